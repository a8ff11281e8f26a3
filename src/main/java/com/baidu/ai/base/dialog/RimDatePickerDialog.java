/*
 * Date picker dialog built on CommonDialogBase. curentCalender holds the chosen date: the picker
 * writes each change into it and getCurrentDate reads from it. On show, the base first creates a
 * picker set to the calendar's date. updateTime then moves both the calendar and the picker to
 * mDate. mFlag is an integer kept for the caller and not used by the dialog.
 */
package com.baidu.ai.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.baidu.ai.base.R;
import com.baidu.ai.base.util.CalendarUtil;

import java.util.Calendar;
import java.util.Date;

public class RimDatePickerDialog extends CommonDialogBase implements DatePicker.OnDateChangedListener {
    /**
     * Exactly one instance, which getCurrentCalanderForCheck hands out; changes made by a caller
     * change the dialog's selection.
     */
    private Calendar curentCalender;
    private DatePicker mDatePicker;
    private Date mDate;
    private int mFlag;


    public RimDatePickerDialog(Context context) {
        super(context, R.style.RimThemeDatePickDialog);
        this.curentCalender = Calendar.getInstance();
        // Defaults to the time of construction. After setDate(null), updateTime keeps the calendar
        // as it is.
        this.mDate = new Date();
        this.mFlag = 0;
    }

    @Override
    protected View generateContent() {
        this.mDatePicker = new DatePicker(getContext());
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.rim_dimen_20dp);
        this.mDatePicker.setPadding(dimensionPixelSize, 0, dimensionPixelSize, dimensionPixelSize);
        this.mDatePicker.setCalendarViewShown(false);
        // This works here because the base finds mTitle before it calls generateContent.
        setTitle(R.string.rim_dlg_datepicker_title);

        int curYear = this.curentCalender.get(Calendar.YEAR);
        int curMonth = this.curentCalender.get(Calendar.MONTH);
        int curDay = this.curentCalender.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, matching what DatePicker expects; for example, March is
        // passed as 2.
        this.mDatePicker.init(curYear, curMonth, curDay, this);
        return this.mDatePicker;
    }

    public Calendar getCurrentCalanderForCheck() {
        return this.curentCalender;
    }

    public String getCurrentDate() {
        return CalendarUtil.getYYYYMMDD(this.curentCalender,".");
    }

    public int getFlag() {
        return this.mFlag;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day change; the calendar's time-of-day fields stay as they were.
        this.curentCalender.set(year, monthOfYear, dayOfMonth);
    }

    public void setDate(Date date) {
        this.mDate = date;
    }

    public void setFlag(int flag) {
        this.mFlag = flag;
    }

    @Override
    public void show() {
        // super.show creates the dialog on the first call, so mDatePicker exists before updateTime
        // uses it.
        super.show();
        updateTime();
    }

    /**
     * Throws if called before the first show, because mDatePicker is still null then.
     */
    public void updateTime() {
        if (this.mDate != null) {
            this.curentCalender.setTime(this.mDate);
            int curYear = this.curentCalender.get(Calendar.YEAR);
            int curMonth = this.curentCalender.get(Calendar.MONTH);
            int curDay = this.curentCalender.get(Calendar.DAY_OF_MONTH);
            this.mDatePicker.updateDate(curYear, curMonth, curDay);
        }
    }
}
