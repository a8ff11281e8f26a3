/*
 * Binds SelectVehicleActivity's rcVehicles and llEmpty fields to views found by ID under a root
 * view, and clears them again in unbind.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class SelectVehicleActivity_ViewBinding implements Unbinder {
  private SelectVehicleActivity target;

  @UiThread
  public SelectVehicleActivity_ViewBinding(SelectVehicleActivity activity) {
    // Defaults the root to the activity window's decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SelectVehicleActivity_ViewBinding(SelectVehicleActivity target, View source) {
    this.target = target;

    target.rcVehicles = Utils.findRequiredViewAsType(source, R.id.rcVehicles, "field 'rcVehicles'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVehicleActivity target = this.target;
    // A second unbind throws instead of clearing silently, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcVehicles = null;
    target.llEmpty = null;
  }
}
