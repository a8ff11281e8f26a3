/*
 * ButterKnife binding for WaybillTabFragment: the constructor assigns the required tab layout and
 * view pager from the source view, and unbind clears them.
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

public class WaybillTabFragment_ViewBinding implements Unbinder {
  private WaybillTabFragment target;

  @UiThread
  public WaybillTabFragment_ViewBinding(WaybillTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager id comes from a different R class; a missing or mistyped view throws with the
    // field named.
    target.viewPager = Utils.findRequiredViewAsType(source, com.m7.imkfsdk.R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any second unbind throw at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
