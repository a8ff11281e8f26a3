/*
 * Connects OilOrderActivity's title, list, refresh container and empty-state views to its fields.
 * It sets no click listeners, so unbind only clears those four fields.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;

public class OilOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind call fail.
   */
  private OilOrderActivity target;

  @UiThread
  public OilOrderActivity_ViewBinding(OilOrderActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderActivity_ViewBinding(OilOrderActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or has the
    // wrong view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcView = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilOrderActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
