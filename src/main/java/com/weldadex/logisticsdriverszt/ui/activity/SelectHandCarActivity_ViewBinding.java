/*
 * Binds SelectHandCarActivity's layout and stores the list, the empty view and the right-hand text
 * view in the activity. Debounced clicks from tvRight and the back button both go to the same
 * onViewClicked, which tells them apart by view id. unbind clears the three fields and both
 * listeners and can run once; a second call throws IllegalStateException.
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

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class SelectHandCarActivity_ViewBinding implements Unbinder {
    private SelectHandCarActivity target;

    private View rightView;

    private View backView;

    @UiThread
    public SelectHandCarActivity_ViewBinding(SelectHandCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHandCarActivity_ViewBinding(final SelectHandCarActivity target, View source) {
        this.target = target;

        target.rcVehicles = Utils.findRequiredViewAsType(source, R.id.rcVehicles, "field 'rcVehicles'", EmptyRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        View view;
        // tvRight is both a field and a click source, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button is only a click source, so no field is set for it.
        view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onViewClicked'");
        backView = view;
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
        SelectHandCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as cleared before any field is touched.
        this.target = null;

        target.rcVehicles = null;
        target.llEmpty = null;
        target.tvRight = null;

        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
