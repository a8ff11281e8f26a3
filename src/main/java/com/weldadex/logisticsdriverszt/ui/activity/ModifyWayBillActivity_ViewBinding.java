/*
 * Connects ModifyWayBillActivity to its layout. Views from the load and unload sections, including
 * photo lists, weight inputs, time and unit labels, and the unload container, become fields. Taps
 * on the load and unload time labels go to onLoadTimeClick and onUnLoadTimeClick, and tvSave goes
 * to onSaveClick, all through debounced listeners. The one-argument constructor searches the
 * activity's decor view, and unbind reverses every assignment.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class ModifyWayBillActivity_ViewBinding implements Unbinder {
  private ModifyWayBillActivity target;

  private View loadTimeView;

  private View unLoadTimeView;

  private View saveView;

  @UiThread
  public ModifyWayBillActivity_ViewBinding(ModifyWayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyWayBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException.
    this.target = null;

    target.rcViewLoadPhotos = null;
    target.rcViewUnLoadPhotos = null;
    target.etLoadWeight = null;
    target.etUnLoadWeight = null;
    target.tvLoadTime = null;
    target.tvUnLoadTime = null;
    target.tvLoadUnit = null;
    target.tvUnLoadUnit = null;
    target.tvUnLoadTitle = null;
    target.llUnLoadMsg = null;

    // Listeners are removed through the separately held views, since tvSave has no field in the
    // activity.
    loadTimeView.setOnClickListener(null);
    loadTimeView = null;
    unLoadTimeView.setOnClickListener(null);
    unLoadTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }

  @UiThread
  public ModifyWayBillActivity_ViewBinding(final ModifyWayBillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and the field types must stay in step.
    target.rcViewLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewLoadPhotos, "field 'rcViewLoadPhotos'", EmptyRecyclerView.class);
    target.rcViewUnLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewUnLoadPhotos, "field 'rcViewUnLoadPhotos'", EmptyRecyclerView.class);
    target.etLoadWeight = Utils.findRequiredViewAsType(source, R.id.etLoadWeight, "field 'etLoadWeight'", EditText.class);
    target.etUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.etUnLoadWeight, "field 'etUnLoadWeight'", EditText.class);
    // Each time label is looked up once and used both as a field and as a click source; castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvLoadTime, "field 'tvLoadTime' and method 'onLoadTimeClick'");
    target.tvLoadTime = Utils.castView(view, R.id.tvLoadTime, "field 'tvLoadTime'", TextView.class);
    loadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnLoadTime, "field 'tvUnLoadTime' and method 'onUnLoadTimeClick'");
    target.tvUnLoadTime = Utils.castView(view, R.id.tvUnLoadTime, "field 'tvUnLoadTime'", TextView.class);
    unLoadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnLoadTimeClick(p0);
      }
    });
    target.tvLoadUnit = Utils.findRequiredViewAsType(source, R.id.tvLoadUnit, "field 'tvLoadUnit'", TextView.class);
    target.tvUnLoadUnit = Utils.findRequiredViewAsType(source, R.id.tvUnLoadUnit, "field 'tvUnLoadUnit'", TextView.class);
    target.tvUnLoadTitle = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTitle, "field 'tvUnLoadTitle'", TextView.class);
    target.llUnLoadMsg = Utils.findRequiredViewAsType(source, R.id.llUnLoadMsg, "field 'llUnLoadMsg'", LinearLayout.class);
    // The save view gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }
}
