/*
 * Finds this fragment's list, refresh layout and empty view in the inflated layout, writes them
 * into its fields, and clears them again on unbind.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class SettleFragment_ViewBinding implements Unbinder {
  private SettleFragment target;

  @UiThread
  public SettleFragment_ViewBinding(SettleFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the text names the field
    // in the error raised otherwise.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets SettleFragment.refresh detect that the views are gone.
    target.rcView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
