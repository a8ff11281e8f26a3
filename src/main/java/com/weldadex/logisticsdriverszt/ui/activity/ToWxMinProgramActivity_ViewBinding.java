/*
 * Binds the screen's views for ButterKnife. The constructor fills the title and WebView fields
 * from the layout and wires the back button to onViewClicked. unbind reverses this and may run
 * only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;

public class ToWxMinProgramActivity_ViewBinding implements Unbinder {
  private ToWxMinProgramActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backView;

  @UiThread
  public ToWxMinProgramActivity_ViewBinding(ToWxMinProgramActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToWxMinProgramActivity_ViewBinding(final ToWxMinProgramActivity target, View source) {
    this.target = target;

    // A missing view or a wrong view type makes the lookup throw, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops extra clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToWxMinProgramActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
