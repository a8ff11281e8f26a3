/*
 * Lets the user pick a date and a 24-hour time, and returns them to the caller as one Calendar
 * through setResult. The pickers are read only when confirm is tapped. The back button finishes
 * the screen without setting a result.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.winspread.base.MBaseActivity;
import com.ys.logisticsdriverszt.R;

import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Picks a day and a time of day; the chosen moment goes back to the caller as a Calendar under
 * "calendarDay" with RESULT_OK. Leaving by back returns nothing.
 */
@Route(path = "/logis_app/CalendarActivity")
public class CalendarActivity extends MBaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.timePicker)
    TimePicker timePicker;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_calendar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.calendar_title);
        // 24-hour mode only changes how the picker displays time; getHour returns 0 to 23 either
        // way.
        timePicker.setIs24HourView(true);
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClick(View v) {
        Calendar calendarDay = Calendar.getInstance();
        // getMonth is zero-based, as Calendar.set expects, so no shift is needed. For example,
        // picking the 5th of March at 14:30 gives month 2, hour 14 and minute 30, in the device's
        // time zone.
        calendarDay.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        // set already zeroes the seconds, but the milliseconds still come from getInstance().
        // Clearing them here makes the value an exact minute.
        calendarDay.set(Calendar.MILLISECOND, 0);
        Intent data = new Intent();
        // Calendar is Serializable, so it goes into the intent as a serializable extra and must be
        // read back that way.
        data.putExtra("calendarDay", calendarDay);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.imgbtnBack)
    public void onBackClick(View v) {
        // Finishing without setResult leaves the result as RESULT_CANCELED with no data.
        finish();
    }
}
