/*
 * Links the list, refresh layout and empty view of HaierBillManageFragment to the views with
 * matching ids under source, and unbind clears them. findRequiredViewAsType throws if any id is
 * absent or its view has another type.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class HaierBillManageFragment_ViewBinding implements Unbinder {
    private HaierBillManageFragment target;

    @UiThread
    public HaierBillManageFragment_ViewBinding(HaierBillManageFragment target, View source) {
        this.target = target;

        target.rcViewBill = Utils.findRequiredViewAsType(source, R.id.rcViewBill, "field 'rcViewBill'", EmptyRecyclerView.class);
        target.smartRefreshBill = Utils.findRequiredViewAsType(source, R.id.smartRefreshBill, "field 'smartRefreshBill'", SmartRefreshLayout.class);
        target.llEmptyBill = Utils.findRequiredViewAsType(source, R.id.llEmptyBill, "field 'llEmptyBill'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaierBillManageFragment target = this.target;
        // unbind works once: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcViewBill = null;
        target.smartRefreshBill = null;
        target.llEmptyBill = null;
    }
}
