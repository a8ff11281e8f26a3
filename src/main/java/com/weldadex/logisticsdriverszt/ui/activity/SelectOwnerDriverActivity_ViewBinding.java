/*
 * Binds the activity's search box, search bar, list, refresh layout and empty-view fields, and
 * sends clicks on the right-hand title text to onConfirmClick through a debouncing listener. It
 * keeps that one clickable view so that unbind can detach its listener and null every reference it
 * set.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class SelectOwnerDriverActivity_ViewBinding implements Unbinder {
  private SelectOwnerDriverActivity target;

  private View tvRightView;

  @UiThread
  public SelectOwnerDriverActivity_ViewBinding(SelectOwnerDriverActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOwnerDriverActivity_ViewBinding(final SelectOwnerDriverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.waybillInputText = Utils.findRequiredViewAsType(source, R.id.waybillInputText, "field 'waybillInputText'", CleanableEditView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.rcCars = Utils.findRequiredViewAsType(source, R.id.rcCars, "field 'rcCars'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onConfirmClick'");
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps, so confirm is not sent twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOwnerDriverActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybillInputText = null;
    target.llSearch = null;
    target.rcCars = null;
    target.refreshLayout = null;
    target.llEmpty = null;

    // The listener is removed before the view is released, so the detached view no longer calls
    // into the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
