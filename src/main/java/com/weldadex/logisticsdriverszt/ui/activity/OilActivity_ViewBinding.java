/*
 * Connects the OilActivity screen to its layout: it finds thirteen views under a root view, stores
 * them in the activity's fields, and puts debounced click listeners on six views. Those six views
 * forward taps to two activity methods: onViewClicked serves the right-hand title text and the
 * back button, and onPupuClick serves the four filter header rows. Each view with a listener is
 * also kept in a field here so that unbind can detach it again. Lookups run once, in the
 * constructor, and unbind may run only once afterward.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.winspread.base.widget.EmptyRecyclerView;

import me.grantland.widget.AutofitTextView;

public class OilActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OilActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * view fields below.
   */
  private View viewTvRight;

  private View viewLocationRel;

  private View viewCodeRel;

  private View viewSortRel;

  private View viewAllListRel;

  private View viewBack;

  @UiThread
  public OilActivity_ViewBinding(OilActivity target) {
    // With no root view given, the search covers the whole window through its decor view, so every
    // id must be somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilActivity_ViewBinding(final OilActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that names the quoted field if the id is missing or
    // the view has another type. Ids come from several modules' R classes.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.rcView = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout_rel = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.refreshLayout_rel, "field 'refreshLayout_rel'", RelativeLayout.class);
    target.popu_background = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.popu_background, "field 'popu_background'", TextView.class);
    target.oil_popu_title = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.oil_popu_title, "field 'oil_popu_title'", LinearLayout.class);
    target.oil_title_location = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.oil_title_location, "field 'oil_title_location'", AutofitTextView.class);
    target.oil_title_code = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.oil_title_code, "field 'oil_title_code'", AutofitTextView.class);
    target.oil_title_sort = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.oil_title_sort, "field 'oil_title_sort'", AutofitTextView.class);
    target.oil_title_alllist = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.oil_title_alllist, "field 'oil_title_alllist'", AutofitTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.webView, "field 'webView'", WebView.class);
    // tvRight is both a field and a click source, so the view is looked up first, kept in the
    // shared local, and then cast for the field.
    target.tvRight = Utils.castView(view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.tvRight, "field 'tvRight' and method 'onViewClicked'"), com.m7.imkfsdk.R.id.tvRight, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops a rapid repeat tap before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All four header rows call the same handler, so onPupuClick has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.oil_title_location_rel, "method 'onPupuClick'");
    viewLocationRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPupuClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.oil_title_code_rel, "method 'onPupuClick'");
    viewCodeRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPupuClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.oil_title_sort_rel, "method 'onPupuClick'");
    viewSortRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPupuClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.oil_title_alllist_rel, "method 'onPupuClick'");
    viewAllListRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPupuClick(v);
      }
    });
    // The back button shares onViewClicked with tvRight; the handler receives the tapped view to
    // choose its action.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    viewBack = view;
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
    OilActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds these views after unbinding.
    target.tvTitle = null;
    target.tvLocation = null;
    target.rcView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.refreshLayout_rel = null;
    target.popu_background = null;
    target.oil_popu_title = null;
    target.oil_title_location = null;
    target.oil_title_code = null;
    target.oil_title_sort = null;
    target.oil_title_alllist = null;
    target.webView = null;
    target.tvRight = null;

    // Listeners capture the activity, so each is detached before the view reference is dropped.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLocationRel.setOnClickListener(null);
    viewLocationRel = null;
    viewCodeRel.setOnClickListener(null);
    viewCodeRel = null;
    viewSortRel.setOnClickListener(null);
    viewSortRel = null;
    viewAllListRel.setOnClickListener(null);
    viewAllListRel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
