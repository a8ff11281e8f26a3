/*
 * Looks up MeFragment's views by id, writes them into its fields, and wires four views to its
 * click handlers through debouncing listeners. The constructor keeps its own references to the
 * four clickable views. rlAuth and tvMore have no field on the target, and unbind needs all four
 * to remove their listeners. unbind clears the target fields first, then the listeners and
 * references, and may run only once.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Held only so unbind can call setOnClickListener(null) on this view.
   */
  private View ivAvatarView;

  private View rlRatingBarView;

  private View rlAuthView;

  private View tvMoreView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and typing are split into findRequiredView and castView because the same view also
    // gets a click listener. The description names both bindings for error messages.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ProgressImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the next
    // main-thread pass, so a quick double tap calls onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDriverLicenseHint = Utils.findRequiredViewAsType(source, R.id.tvDriverLicenseHint, "field 'tvDriverLicenseHint'", TextView.class);
    target.tvOilBalance = Utils.findRequiredViewAsType(source, R.id.tvOilBalance, "field 'tvOilBalance'", TextView.class);
    target.tvLngBalance = Utils.findRequiredViewAsType(source, R.id.tvLngBalance, "field 'tvLngBalance'", TextView.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rlRatingBar, "field 'rlRatingBar' and method 'onRlRatingBarClick'");
    target.rlRatingBar = Utils.castView(view, R.id.rlRatingBar, "field 'rlRatingBar'", RelativeLayout.class);
    rlRatingBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlRatingBarClick(v);
      }
    });
    target.rcViewSafe = Utils.findRequiredViewAsType(source, R.id.rcViewSafe, "field 'rcViewSafe'", EmptyRecyclerView.class);
    target.llAccountSafe = Utils.findRequiredViewAsType(source, R.id.llAccountSafe, "field 'llAccountSafe'", LinearLayout.class);
    target.rcViewOther = Utils.findRequiredViewAsType(source, R.id.rcViewOther, "field 'rcViewOther'", EmptyRecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    // rlAuth is bound to a method only, so no target field is set and the view is kept only in
    // rlAuthView.
    view = Utils.findRequiredView(source, R.id.rlAuth, "method 'onAuthClick'");
    rlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no View argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvStatus = null;
    target.tvDriverLicenseHint = null;
    target.tvOilBalance = null;
    target.tvLngBalance = null;
    target.rcView = null;
    target.ratingBar = null;
    target.rlRatingBar = null;
    target.rcViewSafe = null;
    target.llAccountSafe = null;
    target.rcViewOther = null;
    target.llOther = null;

    // Listeners are removed so the views, if they outlive the binding, no longer hold the
    // anonymous listeners that reference target.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    rlRatingBarView.setOnClickListener(null);
    rlRatingBarView = null;
    rlAuthView.setOnClickListener(null);
    rlAuthView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
