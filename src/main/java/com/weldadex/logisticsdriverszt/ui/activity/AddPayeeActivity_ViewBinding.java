/*
 * Binds AddPayeeActivity's three text fields and default switch from the layout, and forwards
 * clicks on the tvBind view to onBindClick. The two-argument constructor does the lookups; the
 * one-argument form searches under the window's decor view. unbind clears the activity's view
 * fields and the click listener, and it may run only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class AddPayeeActivity_ViewBinding implements Unbinder {
  private AddPayeeActivity target;

  /**
   * Kept so unbind can detach the listener, which holds a reference to target.
   */
  private View bindButton;

  @UiThread
  public AddPayeeActivity_ViewBinding(AddPayeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayeeActivity_ViewBinding(final AddPayeeActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
    target.swDefault = Utils.findRequiredViewAsType(source, R.id.swDefault, "field 'swDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tvBind, "method 'onBindClick'");
    bindButton = view;
    // The debouncing base ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayeeActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etIdNum = null;
    target.swDefault = null;

    bindButton.setOnClickListener(null);
    bindButton = null;
  }
}
