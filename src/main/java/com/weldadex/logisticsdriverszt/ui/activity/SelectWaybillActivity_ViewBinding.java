/*
 * Binds SelectWaybillActivity's annotated view fields and click handler to views in its layout,
 * and undoes that on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each id and fails when a required view is missing or of the wrong
 * type. The submit and back views both call onViewClicked through a debouncing listener, and both
 * views are kept so unbind can remove those listeners.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class SelectWaybillActivity_ViewBinding implements Unbinder {
  private SelectWaybillActivity target;

  private View btnSubmitView;

  private View imgbtnBackView;

  @UiThread
  public SelectWaybillActivity_ViewBinding(SelectWaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWaybillActivity_ViewBinding(final SelectWaybillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, com.weldadex.bankselect.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcWaybills = Utils.findRequiredViewAsType(source, R.id.rcWaybills, "field 'rcWaybills'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores clicks that arrive before its posted reset has run, so a
    // burst of taps sends one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    imgbtnBackView = view;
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
    SelectWaybillActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcWaybills = null;
    target.llEmpty = null;
    target.cbAll = null;
    target.btnSubmit = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' hold on the activity, which the anonymous listeners
    // capture.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
