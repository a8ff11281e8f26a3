/*
 * Binds the DriverAuthActivity layout to the activity's view fields and routes three views' clicks
 * to its handlers, then undoes this in unbind. The constructor finds each view under the given
 * root, casts it and stores it on the target. It keeps each clickable view in a private field so
 * that unbind can detach its listener later. unbind may run only once, because it nulls target and
 * a second call throws IllegalStateException.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsbase.widget.XViewPager;

public class DriverAuthActivity_ViewBinding implements Unbinder {
  private DriverAuthActivity target;

  private View viewTvNext;

  private View viewTvRight;

  private View viewIvBack;

  @UiThread
  public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
    // The decor view is used as the search root, so the activity's layout must already be
    // inflated; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvNext, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, com.ys.logisticsdriverszt.R.id.tvNext, "field 'tvNext'", TextView.class);
    // Kept here only so unbind can remove the listener again.
    viewTvNext = view;
    // The debouncing listener filters rapid repeated taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
    target.tvAuthExplain = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvAuthExplain, "field 'tvAuthExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onJumpClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpClick(p0);
      }
    });
    // ivBack gets no field on the activity; this binding's reference is the only one unbind can
    // use to clear its listener.
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.ivBack, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAuthActivity target = this.target;
    // Target doubles as the "still bound" flag, so a repeated unbind fails loudly instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvNext = null;
    target.imgbtnBack = null;
    target.tvAuthExplain = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
