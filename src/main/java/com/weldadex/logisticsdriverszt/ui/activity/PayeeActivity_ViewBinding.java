/*
 * Connects PayeeActivity's annotated fields to views in its layout and sends clicks on tvAdd to
 * onAddClick. The one-argument constructor uses the window's decor view as the search root. unbind
 * reverses the work by nulling the fields and detaching the click listener.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class PayeeActivity_ViewBinding implements Unbinder {
  private PayeeActivity target;

  private View addView;

  @UiThread
  public PayeeActivity_ViewBinding(PayeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayeeActivity_ViewBinding(final PayeeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.rcPayees = Utils.findRequiredViewAsType(source, R.id.rcPayees, "field 'rcPayees'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    // tvAdd is looked up once, used for both the field and the click, and kept in addView so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onAddClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    addView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled,
    // which limits duplicate navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayeeActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPayees = null;
    target.llEmpty = null;
    target.rlContent = null;
    target.refreshLayout = null;
    target.tvAdd = null;

    // Clearing the listener stops the view from keeping a reference to the activity.
    addView.setOnClickListener(null);
    addView = null;
  }
}
