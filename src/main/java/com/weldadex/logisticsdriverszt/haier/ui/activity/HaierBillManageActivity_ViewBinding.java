/*
 * Binds the tabLayout and viewPager fields of HaierBillManageActivity to views found in the
 * window's decor view. The pager id is taken from com.m7.imkfsdk.R rather than the app's own R.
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

public class HaierBillManageActivity_ViewBinding implements Unbinder {
    private HaierBillManageActivity target;

    @UiThread
    public HaierBillManageActivity_ViewBinding(HaierBillManageActivity target) {
        // Searches the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HaierBillManageActivity_ViewBinding(HaierBillManageActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.m7.imkfsdk.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaierBillManageActivity target = this.target;
        // A second unbind throws, because target is set to null before the activity's fields are
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
