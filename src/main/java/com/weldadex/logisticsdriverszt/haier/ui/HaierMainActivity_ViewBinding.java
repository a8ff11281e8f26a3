/*
 * Connects the four view fields of HaierMainActivity to views found by id under a root view, and
 * clears them again in unbind.
 */
package com.weldadex.logisticsdriverszt.haier.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldadex.logisticsbase.widget.XViewPager;
import com.ys.logisticsdriverszt.R;

public class HaierMainActivity_ViewBinding implements Unbinder {
  private HaierMainActivity target;

  @UiThread
  public HaierMainActivity_ViewBinding(HaierMainActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierMainActivity_ViewBinding(HaierMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another type, and names the field in
    // its message.
    target.rgTabbar = Utils.findRequiredViewAsType(source, R.id.rgTabbar, "field 'rgTabbar'", RadioGroup.class);
    target.rbWaybill = Utils.findRequiredViewAsType(source, R.id.rbWaybill, "field 'rbWaybill'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'rbMe'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierMainActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTabbar = null;
    target.rbWaybill = null;
    target.rbMe = null;
    target.mViewPager = null;
  }
}
