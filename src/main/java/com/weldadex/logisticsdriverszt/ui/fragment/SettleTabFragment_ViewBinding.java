/*
 * Finds the TabLayout and ViewPager in the inflated layout, assigns them to the fragment's fields,
 * and sets them back to null on unbind.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ys.logisticsdriverszt.R;

public class SettleTabFragment_ViewBinding implements Unbinder {
  private SettleTabFragment target;

  @UiThread
  public SettleTabFragment_ViewBinding(SettleTabFragment target, View source) {
    this.target = target;

    // Both views are required; a missing or wrongly typed view raises an error naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.m7.imkfsdk.R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleTabFragment target = this.target;
    // Unbinding twice is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
