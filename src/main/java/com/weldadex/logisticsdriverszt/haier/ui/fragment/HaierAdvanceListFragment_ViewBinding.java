/*
 * Links the three view fields of HaierAdvanceListFragment to the views with matching ids under
 * source, and unbind clears them again. findRequiredViewAsType throws if an id is absent or its
 * view has another type, so the layout must hold all three views.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class HaierAdvanceListFragment_ViewBinding implements Unbinder {
    private HaierAdvanceListFragment target;

    @UiThread
    public HaierAdvanceListFragment_ViewBinding(HaierAdvanceListFragment target, View source) {
        this.target = target;

        target.advance_item_rcView = Utils.findRequiredViewAsType(source, R.id.advance_item_rcView, "field 'advance_item_rcView'", EmptyRecyclerView.class);
        target.advance_item_refreshLayout = Utils.findRequiredViewAsType(source, R.id.advance_item_refreshLayout, "field 'advance_item_refreshLayout'", RefreshLayout.class);
        target.advance_item_llEmpty = Utils.findRequiredViewAsType(source, R.id.advance_item_llEmpty, "field 'advance_item_llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaierAdvanceListFragment target = this.target;
        // unbind works once: target is set to null here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advance_item_rcView = null;
        target.advance_item_refreshLayout = null;
        target.advance_item_llEmpty = null;
    }
}
