/*
 * Binds MainActivity's tab bar, its four radio buttons, the pager and the scan click when built,
 * and clears them all in unbind. The constructor finds each view by id, so it must run after the
 * layout is set. unbind nulls the fields and the listener and can run only once.
 */
package com.weldadex.logisticsdriverszt;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsbase.widget.XViewPager;
import com.ys.logisticsdriverszt.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View scanView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rgTabbar = Utils.findRequiredViewAsType(source, R.id.rgTabbar, "field 'rgTabbar'", RadioGroup.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'rbHome'", RadioButton.class);
    target.rbWaybill = Utils.findRequiredViewAsType(source, R.id.rbWaybill, "field 'rbWaybill'", RadioButton.class);
    target.rbSettle = Utils.findRequiredViewAsType(source, R.id.rbSettle, "field 'rbSettle'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'rbMe'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", XViewPager.class);
    // The scan view is kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.rbScan, "method 'onScanClick'");
    scanView = view;
    // The debouncing listener drops rapid repeat taps before they reach onScanClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTabbar = null;
    target.rbHome = null;
    target.rbWaybill = null;
    target.rbSettle = null;
    target.rbMe = null;
    target.mViewPager = null;

    scanView.setOnClickListener(null);
    scanView = null;
  }
}
