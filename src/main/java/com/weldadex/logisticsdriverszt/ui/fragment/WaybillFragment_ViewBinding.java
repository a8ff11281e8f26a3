/*
 * ButterKnife binding for WaybillFragment: the constructor copies three required views from the
 * source view into the fragment's fields, and unbind nulls them again.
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

public class WaybillFragment_ViewBinding implements Unbinder {
  private WaybillFragment target;

  @UiThread
  public WaybillFragment_ViewBinding(WaybillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has the wrong type, naming the field in
    // the message.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the guard above and throw.
    this.target = null;

    target.rcView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
