/*
 * Binds HaierESignActivity's views through ButterKnife. It looks up each required view by id and
 * assigns it to the activity's fields. The back button and the two contract buttons are routed to
 * onViewClicked. unbind clears both the fields and the listeners.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;

/**
 * Holds the target and the clickable views so unbind can detach the listeners later.
 */
public class HaierESignActivity_ViewBinding implements Unbinder {
  private HaierESignActivity target;

  private View imgbtnBackView;

  private View btnYunshunView;

  private View btnShuzhiView;

  @UiThread
  public HaierESignActivity_ViewBinding(HaierESignActivity target) {
    // With one argument, the window's decor view is used as the root that every id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierESignActivity_ViewBinding(final HaierESignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, so binding fails at
    // once and not at a later click.
    view = Utils.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack' and method 'onViewClicked'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
    imgbtnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three buttons call the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.weldadex.bankselect.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.btn_shuzhi, "field 'btnShuzhi' and method 'onViewClicked'");
    target.btnShuzhi = Utils.castView(view, com.ys.logisticsdriverszt.R.id.btn_shuzhi, "field 'btnShuzhi'", Button.class);
    btnShuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.btn_yunshun, "field 'btnYunshun' and method 'onViewClicked'");
    target.btnYunshun = Utils.castView(view, com.ys.logisticsdriverszt.R.id.btn_yunshun, "field 'btnYunshun'", Button.class);
    btnYunshunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text-only views get a field but no listener.
    target.tvAuthExplain = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvAuthExplain, "field 'tvAuthExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierESignActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvTitle = null;
    target.btnShuzhi = null;
    target.btnYunshun = null;
    target.tvAuthExplain = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    btnShuzhiView.setOnClickListener(null);
    btnShuzhiView = null;
    btnYunshunView.setOnClickListener(null);
    btnYunshunView = null;
  }
}
