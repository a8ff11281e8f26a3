/*
 * Binds VehicleTypeActivity's rcTypes field to the EmptyRecyclerView with id rcTypes, looking it
 * up under the window's decor view when no root is given, and clears it on unbind.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class VehicleTypeActivity_ViewBinding implements Unbinder {
  private VehicleTypeActivity target;

  @UiThread
  public VehicleTypeActivity_ViewBinding(VehicleTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleTypeActivity_ViewBinding(VehicleTypeActivity target, View source) {
    this.target = target;

    target.rcTypes = Utils.findRequiredViewAsType(source, R.id.rcTypes, "field 'rcTypes'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleTypeActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTypes = null;
  }
}
