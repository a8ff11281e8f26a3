/*
 * Connects a long press on the ETC QR image to EtcActivity.onEtcQrCodeClick and disconnects it in
 * unbind. No activity fields are assigned, so the view reference kept here is the only one needed
 * for cleanup.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class EtcActivity_ViewBinding implements Unbinder {
  private EtcActivity target;

  private View viewIvEtcQrCode;

  @UiThread
  public EtcActivity_ViewBinding(EtcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtcActivity_ViewBinding(final EtcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivEtcQrCode, "method 'onEtcQrCodeClick'");
    viewIvEtcQrCode = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onEtcQrCodeClick(p0);
        // Returning true consumes the long press, so the view does not also deliver a normal click
        // afterwards.
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EtcActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvEtcQrCode.setOnLongClickListener(null);
    viewIvEtcQrCode = null;
  }
}
