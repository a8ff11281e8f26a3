/*
 * Connects RuleActivity's two grid fields and routes the back button's click to onViewClicked.
 * unbind clears both fields and the listener, and it throws if called a second time.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  private View viewBack;

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target) {
    // Uses the decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleActivity_ViewBinding(final RuleActivity target, View source) {
    this.target = target;

    View view;
    target.rcViewClause = Utils.findRequiredViewAsType(source, R.id.rcViewClause, "field 'rcViewClause'", EmptyRecyclerView.class);
    target.rcViewRule = Utils.findRequiredViewAsType(source, R.id.rcViewRule, "field 'rcViewRule'", EmptyRecyclerView.class);
    // The back button's id comes from a different module's R class than the grids' ids.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    viewBack = view;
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
    RuleActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcViewClause = null;
    target.rcViewRule = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
