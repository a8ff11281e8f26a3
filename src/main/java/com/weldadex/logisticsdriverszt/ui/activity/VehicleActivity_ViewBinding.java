/*
 * Binds VehicleActivity's list, empty view, refresh layout and add button to its fields, and
 * routes taps on the add button to onAddClick through a click listener that ignores rapid repeat
 * taps. The one-argument constructor searches the window's decor view, and the two-argument one
 * does the lookups against any given root. unbind clears the fields and the listener and may run
 * only once.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.winspread.base.widget.EmptySwipeRecyclerView;
import com.ys.logisticsdriverszt.R;

public class VehicleActivity_ViewBinding implements Unbinder {
    private VehicleActivity target;

    private View viewTvAdd;

    @UiThread
    public VehicleActivity_ViewBinding(VehicleActivity target) {
        // The decor view is the search root, so the content layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleActivity_ViewBinding(final VehicleActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.rcCars = Utils.findRequiredViewAsType(source, R.id.rcCars, "field 'rcCars'", EmptySwipeRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // tvAdd is looked up once and serves both as the field, cast to TextView, and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onAddClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleActivity target = this.target;
        // Throws on a second call, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcCars = null;
        target.llEmpty = null;
        target.refreshLayout = null;
        target.tvAdd = null;

        // Removes the listener before dropping the reference, so the view no longer calls into the
        // activity.
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
