// Stand-in for Android-PickerView's TimePickerView (not served): an AlertDialog holding an android.widget.DatePicker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Shows an AlertDialog with a DatePicker instead of the library's wheels; confirming gives the
 * listener midnight of the picked day in local time, with the positive button as the view.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private final AlertDialog dialog;

    public TimePickerView(final TimePickerBuilder builder) {
        this.builder = builder;
        final DatePicker picker = new DatePicker(builder.context);
        if (builder.startDate != null) {
            picker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            picker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        Calendar shown = builder.date != null ? builder.date : Calendar.getInstance();
        picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));

        dialog = new AlertDialog.Builder(builder.context)
                .setView(picker)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, (d, which) -> {
                    picker.clearFocus();
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    if (builder.listener != null) {
                        builder.listener.onTimeSelect(chosen.getTime(), ((AlertDialog) d).getButton(which));
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
    }

    /** Whether the back key closes the picker. */
    public void setKeyBackCancelable(final boolean keyBackCancelable) {
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable);
    }

    public void show() {
        dialog.show();
        if (builder.submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
        }
    }
}
