/*
 * Wraps a DatePickerDialog for choosing a birthday. It opens on today's date, cannot go past
 * today, and reports the picked date through OnCheckData as a formatted string.
 */
package cn.com.quademex.views.BirthdayDialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import cn.com.quademex.utils.TimeUtil;

import java.util.Calendar;

/**
 * @类介绍 生日选择对话框，选中的日期以 TimeUtil.sdf1（yyyy-MM-dd）的格式返回
 */
public class BirthdayDialog {

    private final DatePickerDialog dialog;

    public BirthdayDialog(Context context, final OnCheckData onCheckData) {
        Calendar today = Calendar.getInstance();
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar date = Calendar.getInstance();
                // DatePicker months are 0-based, and so is Calendar.set, so the value passes
                // through unchanged; for example March gives month 2 in both.
                date.set(year, month, dayOfMonth);
                // The time of day left in the Calendar has no effect, because only the date part
                // is formatted.
                onCheckData.checkData(TimeUtil.sdf1.format(date.getTime()));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // 生日不晚于今天
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
    }

    public void showDialog() {
        dialog.show();
    }

    public interface OnCheckData {
        void checkData(String date);
    }
}
