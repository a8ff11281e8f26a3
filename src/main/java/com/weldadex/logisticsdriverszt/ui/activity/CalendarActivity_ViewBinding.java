/*
 * Binds CalendarActivity's title, date picker and time picker fields to their views. Taps on the
 * confirm view go to onConfirmClick and taps on the back view go to onBackClick. Each click passes
 * through a DebouncingOnClickListener, so a second tap that arrives right after the first is
 * dropped and confirm cannot finish twice. unbind nulls the fields and clears the listeners, and
 * may be called only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View confirmView;

  private View backView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup throws if its id is missing or has the wrong view type, so a broken layout
    // fails when binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    // confirmView and backView are kept only so that unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onBackClick'");
    backView = view;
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
    CalendarActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.datePicker = null;
    target.timePicker = null;

    // Clearing the listeners drops their references to the activity along with the view
    // references.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
