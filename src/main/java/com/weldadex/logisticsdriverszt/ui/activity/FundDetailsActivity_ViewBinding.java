/*
 * Binds FundDetailsActivity's total text, list, refresh layout, empty layout and month text.
 * Debounced taps on tvMonth and on the back button both go to onViewClicked, which tells them
 * apart by view id. The back button's id comes from com.m7.imkfsdk.R, so the layout must contain a
 * view with that id or construction fails. unbind clears the five fields and both listeners, and
 * it throws if called twice.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class FundDetailsActivity_ViewBinding implements Unbinder {
    private FundDetailsActivity target;

    private View viewMonth;

    private View viewBack;

    @UiThread
    public FundDetailsActivity_ViewBinding(FundDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundDetailsActivity_ViewBinding(final FundDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvAllPriceFund = Utils.findRequiredViewAsType(source, R.id.tvAllPriceFund, "field 'tvAllPriceFund'", TextView.class);
        target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        // tvMonth is both a field and a click target. One required lookup feeds castView for the
        // field and viewMonth for unbind.
        view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view is not stored on the activity; only viewBack keeps it, so its listener can
        // be removed later.
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        viewBack = view;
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
        FundDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllPriceFund = null;
        target.rcView = null;
        target.smartRefresh = null;
        target.llEmpty = null;
        target.tvMonth = null;

        // Removing both listeners drops the anonymous instances that capture target, so the views
        // stop referencing the activity.
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
