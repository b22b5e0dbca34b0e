/*
 * Lets the user pick a departure time in one dialog that holds a DatePicker and a 24-hour
 * TimePicker, both starting at the current moment. One Calendar supplies the starting values. On
 * 确定 it takes the picked fields and is formatted into the TextView; 取消 leaves the TextView
 * unchanged.
 */
package com.belrivel.mdcxlift.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belrivel.mdcxlift.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 预约时间选择：日期和时间选择器放在一个对话框里，确定后把 "yyyy-MM-dd HH:mm" 写入 TextView。
 * 日期可选范围为今天起 days 天之内。
 */
public class DateTimePickUtils {
    private Activity activity;
    private TextView textView;
    private int days;

    /**
     * @param initDateTime 不用，初始时间总是当前时间
     * @param days         可预约的天数（今天之后）
     */
    public DateTimePickUtils(Activity activity, String initDateTime, TextView textView, int days) {
        this.activity = activity;
        this.textView = textView;
        this.days = days;
    }

    public void dateTimePicKDialog() {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_date_time_pick, null);
        final DatePicker datePicker = (DatePicker) layout.findViewById(R.id.date_pick_date);
        // The selectable dates run from just before now to days days ahead. The 24L makes the
        // product a long, so days = 30 gives a span of 2,592,000,000 ms without int overflow.
        datePicker.setMinDate(now - 1000);
        datePicker.setMaxDate(now + days * 24L * 60 * 60 * 1000);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = (TimePicker) layout.findViewById(R.id.date_pick_time);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        new AlertDialog.Builder(activity)
                .setTitle("选择出发时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // calendar.set changes only year through minute, so seconds and
                        // milliseconds stay as they were when the dialog opened. The format drops
                        // them anyway.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        textView.setText(format.format(calendar.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
