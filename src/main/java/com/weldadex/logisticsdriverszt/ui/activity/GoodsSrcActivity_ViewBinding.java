/*
 * Binds GoodsSrcActivity's tabLayout and viewPager fields by id, searching the window's decor view
 * when no root view is given, and nulls both fields on unbind.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ys.logisticsdriverszt.R;

public class GoodsSrcActivity_ViewBinding implements Unbinder {
  private GoodsSrcActivity target;

  @UiThread
  public GoodsSrcActivity_ViewBinding(GoodsSrcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSrcActivity_ViewBinding(GoodsSrcActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSrcActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
