/*
 * Binds ModifyPhoneTipActivity's current-phone label and attaches debounced click listeners to the
 * back and Next views. Both listeners call onViewClicked, which tells them apart by id. unbind
 * clears the label field and both listeners.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class ModifyPhoneTipActivity_ViewBinding implements Unbinder {
  private ModifyPhoneTipActivity target;

  private View backView;

  private View nextView;

  @UiThread
  public ModifyPhoneTipActivity_ViewBinding(ModifyPhoneTipActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneTipActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPhone = null;

    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }

  @UiThread
  public ModifyPhoneTipActivity_ViewBinding(final ModifyPhoneTipActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tvCurrentPhone, "field 'tvCurrentPhone'", TextView.class);
    // As in ModifyPhoneActivity, the back button id comes from the com.m7.imkfsdk R class. Each
    // required lookup throws if its id is missing from the layout.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
