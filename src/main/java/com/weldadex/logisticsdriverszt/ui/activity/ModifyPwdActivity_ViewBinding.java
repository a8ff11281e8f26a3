/*
 * Binds ModifyPwdActivity's three password input rows and sends debounced taps on tvSave to
 * onSaveClick. unbind nulls the three fields and detaches the save listener, and it throws if
 * called a second time.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.ys.logisticsdriverszt.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View saveView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livOldPwd = null;
    target.livNewPwd = null;
    target.livNewPwdRepeat = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.livOldPwd = Utils.findRequiredViewAsType(source, R.id.livOldPwd, "field 'livOldPwd'", LoginInputView.class);
    target.livNewPwd = Utils.findRequiredViewAsType(source, R.id.livNewPwd, "field 'livNewPwd'", LoginInputView.class);
    target.livNewPwdRepeat = Utils.findRequiredViewAsType(source, R.id.livNewPwdRepeat, "field 'livNewPwdRepeat'", LoginInputView.class);
    // tvSave has no field in the activity, so the view is held here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }
}
