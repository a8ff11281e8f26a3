/*
 * Connects HandCarsActivity's annotated fields to views found by id under a root view. The add
 * label and the back button are wired to the activity's onViewClicked through debouncing click
 * listeners. unbind undoes both steps and may run only once.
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
import com.winspread.base.widget.EmptySwipeRecyclerView;
import com.ys.logisticsdriverszt.R;

/**
 * Holds the activity and the two clickable views so that unbind can clear fields and listeners
 * later.
 */
public class HandCarsActivity_ViewBinding implements Unbinder {
  private HandCarsActivity target;

  private View addView;

  private View backView;

  @UiThread
  public HandCarsActivity_ViewBinding(HandCarsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandCarsActivity_ViewBinding(final HandCarsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout must keep these ids and view classes.
    target.rcCars = Utils.findRequiredViewAsType(source, R.id.rcCars, "field 'rcCars'", EmptySwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // Kept so unbind can remove this listener; tvAdd is both a bound field and a click target.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onViewClicked'");
    // The back button has no field in the activity and is bound only for its click; the reference
    // exists just for unbind.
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
    HandCarsActivity target = this.target;
    // A second unbind, or one after target has been cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCars = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvAdd = null;

    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
