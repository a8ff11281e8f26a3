/*
 * Binds UploadWeightPaperActivity's views and routes clicks on the time field, the back button and
 * the save button to onViewClicked. unbind undoes this by clearing the fields and detaching the
 * listeners.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;
import com.winspread.base.widget.EmptyRecyclerView;

public class UploadWeightPaperActivity_ViewBinding implements Unbinder {
  private UploadWeightPaperActivity target;

  private View viewTvTime;

  private View viewImgbtnBack;

  private View viewTvSave;

  @UiThread
  public UploadWeightPaperActivity_ViewBinding(UploadWeightPaperActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadWeightPaperActivity_ViewBinding(final UploadWeightPaperActivity target,
      View source) {
    this.target = target;

    View view;
    // tvTitle's id comes from the imported com.weldadex.bankselect.R and the other ids from their
    // fully named R classes. Each lookup throws if the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTimeStar = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvTimeStar, "field 'tvTimeStar'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, com.ys.logisticsdriverszt.R.id.tvTime, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The debouncing listener drops clicks that follow too closely, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcViewPhotos = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.rcViewPhotos, "field 'rcViewPhotos'", EmptyRecyclerView.class);
    // Back and save have no activity fields; only their views are stored, so that unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    viewImgbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvSave, "method 'onViewClicked'");
    viewTvSave = view;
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
    UploadWeightPaperActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTimeStar = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.rcViewPhotos = null;

    // The listeners are removed so the views stop holding the bound activity.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewImgbtnBack.setOnClickListener(null);
    viewImgbtnBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
