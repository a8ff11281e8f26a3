/*
 * Binds HaierLoadingActivity's views through ButterKnife. It fills thirteen view fields and routes
 * two clicks: tvTime goes to onTimeClick and tvSave goes to onSaveClick. unbind nulls those fields
 * and detaches both listeners, and it may run only once.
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

public class HaierLoadingActivity_ViewBinding implements Unbinder {
  private HaierLoadingActivity target;

  /**
   * Only the two clickable views are kept here, since they are the only ones whose listeners
   * unbind must clear.
   */
  private View tvTimeView;

  private View tvSaveView;

  @UiThread
  public HaierLoadingActivity_ViewBinding(HaierLoadingActivity target) {
    // Searches the whole decor view, so every id must be present somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierLoadingActivity_ViewBinding(final HaierLoadingActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The etWeight field is cast to TextView, so a view of that class or any subclass under this
    // id passes the type check.
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", TextView.class);
    // tvTime is both stored as a field and wired to onTimeClick; a missing id throws during
    // binding.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onTimeClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    target.rcViewPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewPhotos, "field 'rcViewPhotos'", EmptyRecyclerView.class);
    target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tvWeightTitle, "field 'tvWeightTitle'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.llWeight = Utils.findRequiredViewAsType(source, R.id.llWeight, "field 'llWeight'", LinearLayout.class);
    // line2 and line3 are bound as plain View, so any view type is accepted for them.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // tvSave is looked up only to attach onSaveClick; the activity gets no field for it.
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
    HaierLoadingActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPlateNum = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.etWeight = null;
    target.tvTime = null;
    target.rcViewPhotos = null;
    target.tvWeightTitle = null;
    target.tvTimeTitle = null;
    target.tvUnit = null;
    target.llWeight = null;
    target.line2 = null;
    target.line3 = null;

    // Both listeners are removed before the view references are dropped, so the views no longer
    // call into the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
