/*
 * Binds HaierModifyWayBillActivity's views through ButterKnife. It binds two photo lists, two time
 * text views and the unload title and layout. Three clicks are routed: tvLoadTime to
 * onLoadTimeClick, tvUnLoadTime to onUnLoadTimeClick and tvSave to onSaveClick. unbind reverses
 * all of this exactly once.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class HaierModifyWayBillActivity_ViewBinding implements Unbinder {
  private HaierModifyWayBillActivity target;

  /**
   * These three fields keep the clickable views so unbind can clear their listeners.
   */
  private View tvLoadTimeView;

  private View tvUnLoadTimeView;

  private View tvSaveView;

  @UiThread
  public HaierModifyWayBillActivity_ViewBinding(HaierModifyWayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierModifyWayBillActivity_ViewBinding(final HaierModifyWayBillActivity target,
      View source) {
    this.target = target;

    View view;
    // Both photo lists must be EmptyRecyclerView instances, otherwise the typed lookup throws
    // during binding.
    target.rcViewLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewLoadPhotos, "field 'rcViewLoadPhotos'", EmptyRecyclerView.class);
    target.rcViewUnLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewUnLoadPhotos, "field 'rcViewUnLoadPhotos'", EmptyRecyclerView.class);
    // The load and unload time views each get both a field and their own click method.
    view = Utils.findRequiredView(source, R.id.tvLoadTime, "field 'tvLoadTime' and method 'onLoadTimeClick'");
    target.tvLoadTime = Utils.castView(view, R.id.tvLoadTime, "field 'tvLoadTime'", TextView.class);
    tvLoadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnLoadTime, "field 'tvUnLoadTime' and method 'onUnLoadTimeClick'");
    target.tvUnLoadTime = Utils.castView(view, R.id.tvUnLoadTime, "field 'tvUnLoadTime'", TextView.class);
    tvUnLoadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnLoadTimeClick(v);
      }
    });
    target.tvUnLoadTitle = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTitle, "field 'tvUnLoadTitle'", TextView.class);
    target.llUnLoadMsg = Utils.findRequiredViewAsType(source, R.id.llUnLoadMsg, "field 'llUnLoadMsg'", LinearLayout.class);
    // tvSave is bound only for its click; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierModifyWayBillActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcViewLoadPhotos = null;
    target.rcViewUnLoadPhotos = null;
    target.tvLoadTime = null;
    target.tvUnLoadTime = null;
    target.tvUnLoadTitle = null;
    target.llUnLoadMsg = null;

    // All three listeners are detached, matching the three clicks wired in the constructor.
    tvLoadTimeView.setOnClickListener(null);
    tvLoadTimeView = null;
    tvUnLoadTimeView.setOnClickListener(null);
    tvUnLoadTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
