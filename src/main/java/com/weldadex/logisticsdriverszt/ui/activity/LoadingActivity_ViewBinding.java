/*
 * Connects LoadingActivity's view fields and click handlers to its layout and undoes the
 * connection on unbind. The constructor looks up each required view in source and stores it in the
 * matching activity field. For four clickable views it also installs a debouncing listener that
 * forwards the click to the activity's handler. Those four views are also kept in this object's
 * own fields, so unbind can detach their listeners after nulling the activity's fields.
 * Construction fails at once if any listed view is missing or has the wrong type.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  /**
   * Kept apart from target.tvTime so unbind can still reach the view after the activity field is
   * cleared.
   */
  private View tvTimeView;

  private View tvSaveView;

  /**
   * The activity has no field for the upload-save or carry-on views, so this reference and the
   * next are the only handles unbind has to remove their listeners.
   */
  private View tvUploadSaveView;

  private View tvUploadCarryOnView;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", TextView.class);
    // tvTime needs both a field and a click handler, so it is found once as a plain View, cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onTimeClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread
    // re-enables them after the current click, so a rapid double tap calls onTimeClick once.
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
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rlPrice, "field 'rlPrice'", RelativeLayout.class);
    // tvSave is handled the same way as tvTime, with a typed field plus a forwarded onSaveClick.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSaveClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
    target.tvWeightStar = Utils.findRequiredViewAsType(source, R.id.tvWeightStar, "field 'tvWeightStar'", TextView.class);
    target.tvTimeStar = Utils.findRequiredViewAsType(source, R.id.tvTimeStar, "field 'tvTimeStar'", TextView.class);
    target.llUploadSave = Utils.findRequiredViewAsType(source, R.id.llUploadSave, "field 'llUploadSave'", LinearLayout.class);
    target.tvOverloadTip = Utils.findRequiredViewAsType(source, R.id.tvOverloadTip, "field 'tvOverloadTip'", TextView.class);
    // Only the click is bound here, so a missing view still fails construction even though no
    // field receives it.
    view = Utils.findRequiredView(source, R.id.tvUploadSave, "method 'onUploadSaveClick'");
    tvUploadSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadSaveClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadCarryOn, "method 'onUploadCarryOnClick'");
    tvUploadCarryOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadCarryOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // Throws on a repeated call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPlateNum = null;
    target.tvPrice = null;
    target.etWeight = null;
    target.tvTime = null;
    target.rcViewPhotos = null;
    target.tvWeightTitle = null;
    target.tvTimeTitle = null;
    target.tvUnit = null;
    target.rlPrice = null;
    target.tvSave = null;
    target.tvWeightStar = null;
    target.tvTimeStar = null;
    target.llUploadSave = null;
    target.tvOverloadTip = null;

    // Each listener is removed and the stored view is then dropped. A second unbind never gets
    // this far, because the null-target check throws first.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvUploadSaveView.setOnClickListener(null);
    tvUploadSaveView = null;
    tvUploadCarryOnView.setOnClickListener(null);
    tvUploadCarryOnView = null;
  }
}
