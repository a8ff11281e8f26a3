/*
 * Binds the evaluation form's name label, rating bar and note field onto EvaluateActivity and
 * routes taps on the save button to onSaveClick. unbind clears those fields and the save listener,
 * and it may be called only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.FJEditTextCount;
import com.ys.logisticsdriverszt.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View viewTvSave;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.fjEdit = Utils.findRequiredViewAsType(source, R.id.fjEdit, "field 'fjEdit'", FJEditTextCount.class);
    // The save button is only looked up for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Target works as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ratingBar = null;
    target.fjEdit = null;

    // Detaching the listener stops the save view from keeping the activity reachable.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
