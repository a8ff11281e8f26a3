/*
 * Links GoodSrcFragment's view fields and click handlers to an inflated layout. The constructor
 * looks up each view by id in source, casts it to the field's type and assigns it. For the four
 * filter labels it also keeps the view and sets a click listener that forwards to the matching
 * fragment method. unbind undoes this: it nulls the fragment's fields, removes the four listeners,
 * and may run only once per binding.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class GoodSrcFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also marks whether unbind has already
   * run.
   */
  private GoodSrcFragment target;

  /**
   * These label views are kept so unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  private View cityStartView;

  private View cityEndView;

  private View goodsNameView;

  private View vehicleTypeView;

  @UiThread
  public GoodSrcFragment_ViewBinding(final GoodSrcFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    // A single lookup serves both the field and the click handler, so the listener is attached to
    // the same view the field holds.
    view = Utils.findRequiredView(source, R.id.tvCityStart, "field 'tvCityStart' and method 'onCityStartClick'");
    target.tvCityStart = Utils.castView(view, R.id.tvCityStart, "field 'tvCityStart'", TextView.class);
    cityStartView = view;
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap opens the city picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityStartClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCityEnd, "field 'tvCityEnd' and method 'onCityEndClick'");
    target.tvCityEnd = Utils.castView(view, R.id.tvCityEnd, "field 'tvCityEnd'", TextView.class);
    cityEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityEndClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName' and method 'onGoodsNameClick'");
    target.tvGoodsName = Utils.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    goodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoodsNameClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVehicleType, "field 'tvVehicleType' and method 'onVehicleTypeClick'");
    target.tvVehicleType = Utils.castView(view, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    vehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleTypeClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSrcFragment target = this.target;
    // A second call throws instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeat call trips the check above.
    this.target = null;

    target.rcView = null;
    target.tvCityStart = null;
    target.tvCityEnd = null;
    target.tvGoodsName = null;
    target.tvVehicleType = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.llArea = null;

    // Listeners are removed so the label views stop referring to the fragment through the
    // forwarding callbacks.
    cityStartView.setOnClickListener(null);
    cityStartView = null;
    cityEndView.setOnClickListener(null);
    cityEndView = null;
    goodsNameView.setOnClickListener(null);
    goodsNameView = null;
    vehicleTypeView.setOnClickListener(null);
    vehicleTypeView = null;
  }
}
