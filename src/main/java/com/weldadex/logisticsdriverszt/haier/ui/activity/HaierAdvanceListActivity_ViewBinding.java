/*
 * Binds HaierAdvanceListActivity's tab layout and view pager to their views by id, and clears them
 * again on unbind. findRequiredViewAsType fails if a view is missing or has another type. unbind
 * may run only once.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ys.logisticsdriverszt.R;

public class HaierAdvanceListActivity_ViewBinding implements Unbinder {
  private HaierAdvanceListActivity target;

  @UiThread
  public HaierAdvanceListActivity_ViewBinding(HaierAdvanceListActivity target) {
    // Uses the window's decor view as the root, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierAdvanceListActivity_ViewBinding(HaierAdvanceListActivity target, View source) {
    this.target = target;

    target.advance_tabLayout = Utils.findRequiredViewAsType(source, R.id.advance_tabLayout, "field 'advance_tabLayout'", TabLayout.class);
    target.advance_viewPager = Utils.findRequiredViewAsType(source, R.id.advance_viewPager, "field 'advance_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierAdvanceListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advance_tabLayout = null;
    // Clearing the fields drops the activity's references to its views after unbinding.
    target.advance_viewPager = null;
  }
}
