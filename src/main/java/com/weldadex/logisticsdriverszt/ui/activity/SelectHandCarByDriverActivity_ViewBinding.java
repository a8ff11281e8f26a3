/*
 * Binds the activity's list, refresh layout and empty-view fields, and sends clicks on the back
 * button and the right-hand title text to onViewClicked through debouncing listeners. It keeps
 * both clickable views so that unbind can detach their listeners and null every reference it set.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class SelectHandCarByDriverActivity_ViewBinding implements Unbinder {
  private SelectHandCarByDriverActivity target;

  private View imgbtnBackView;

  private View tvRightView;

  @UiThread
  public SelectHandCarByDriverActivity_ViewBinding(SelectHandCarByDriverActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHandCarByDriverActivity_ViewBinding(final SelectHandCarByDriverActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.rcCars = Utils.findRequiredViewAsType(source, R.id.rcCars, "field 'rcCars'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onViewClicked'");
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHandCarByDriverActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCars = null;
    target.refreshLayout = null;
    target.llEmpty = null;

    // Listeners are removed before the views are released, so the detached views no longer call
    // into the activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
