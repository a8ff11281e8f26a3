/*
 * Connects EvaluateDetailActivity's view fields to views found under a root view, wires its back
 * button, and undoes all of this on unbind. The one-argument constructor uses the window's decor
 * view as that root. The two-argument constructor does the lookups, and each one fails if its id
 * is missing or the view has the wrong type. unbind may run once after construction. It clears
 * every bound field and the back button's listener so the activity is no longer referenced from
 * here.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.ProgressImageView;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; after that it is null, which marks the bindings as cleared.
   */
  private EvaluateDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener installed in the constructor.
   */
  private View imgbtnBackView;

  @UiThread
  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the view is absent or is not of the given
    // class. The ids come from several R classes, so the inflated layout must contain every one of
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAvatars = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.ivAvatars, "field 'ivAvatars'", ProgressImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvName, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvTotalScore, "field 'tvTotalScore'", TextView.class);
    target.tvCarrierQualificationScore = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvCarrierQualificationScore, "field 'tvCarrierQualificationScore'", TextView.class);
    target.tvCarScore = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvCarScore, "field 'tvCarScore'", TextView.class);
    target.tvSignScore = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvSignScore, "field 'tvSignScore'", TextView.class);
    target.tvTrailScore = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvTrailScore, "field 'tvTrailScore'", TextView.class);
    target.tvTransportCount = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvTransportCount, "field 'tvTransportCount'", TextView.class);
    target.tvEvaluateOwner = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvEvaluateOwner, "field 'tvEvaluateOwner'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.srcollview = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.srcollview, "field 'srcollview'", NestedScrollView.class);
    // Uses an untyped lookup because only a click listener is attached; no field is assigned.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    imgbtnBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's no-argument
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    // A second unbind throws here instead of running against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAvatars = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvTotalScore = null;
    target.tvCarrierQualificationScore = null;
    target.tvCarScore = null;
    target.tvSignScore = null;
    target.tvTrailScore = null;
    target.tvTransportCount = null;
    target.tvEvaluateOwner = null;
    target.recyclerView = null;
    target.srcollview = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
