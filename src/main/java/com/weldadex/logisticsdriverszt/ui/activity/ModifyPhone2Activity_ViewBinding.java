/*
 * Binds ModifyPhone2Activity's phone input field and routes clicks on the back and save buttons to
 * the activity's single onViewClicked method, which switches on the view id. The two button views
 * are kept here only so unbind can remove their listeners. Unbind clears the input field and both
 * listeners, and throws if it is called a second time.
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

public class ModifyPhone2Activity_ViewBinding implements Unbinder {
  private ModifyPhone2Activity target;

  private View imgbtnBackView;

  private View tvSaveView;

  @UiThread
  public ModifyPhone2Activity_ViewBinding(ModifyPhone2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhone2Activity_ViewBinding(final ModifyPhone2Activity target, View source) {
    this.target = target;

    View view;
    target.livPhone = Utils.findRequiredViewAsType(source, R.id.livPhone, "field 'livPhone'", LoginInputView.class);
    // The back button is looked up by an id from another library's R class, so the layout must
    // contain a view with that id or construction throws.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    imgbtnBackView = view;
    // Debouncing ignores clicks until the previous one is released on the main thread, so a rapid
    // double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button shares the back button's handler, so onViewClicked must keep a case for each
    // id or the click is ignored.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhone2Activity target = this.target;
    // A repeated unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livPhone = null;

    // Each button's listener is removed and its stored reference dropped, after the input field is
    // cleared.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
