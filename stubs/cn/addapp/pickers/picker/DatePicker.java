/*
 * Stand-in for the AndroidPicker library's year-month-day picker: opens an
 * android.app.DatePickerDialog within the set range. Written for this app's callers.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        /** Month and day come zero-padded to two digits. */
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnYearMonthDayPickListener onDatePickListener;
    // Kept for the callers; a DatePickerDialog has no use for them.
    private boolean canLoop;
    private int topPadding;
    private boolean weightEnable;
    private int selectedTextColor;
    private int gravity;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * In the AndroidPicker library, setCanLoop, setTopPadding, setWeightEnable,
     * setSelectedTextColor and setGravity change the look or scrolling of its wheel picker; in
     * this stub each only stores its value, which nothing reads.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** month is 1-based. */
    public void setRangeStart(int year, int month, int day) {
        rangeStart = date(year, month, day);
    }

    /** month is 1-based. */
    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = date(year, month, day);
    }

    /** month is 1-based. */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity,
                (view, year, month, dayOfMonth) -> onDatePickListener.onDatePicked(String.valueOf(year),
                        String.format(Locale.US, "%02d", month + 1), String.format(Locale.US, "%02d", dayOfMonth)),
                selectedYear, selectedMonth - 1, selectedDay);
        if (rangeStart != null) {
            dialog.getDatePicker().setMinDate(rangeStart.getTimeInMillis());
        }
        if (rangeEnd != null) {
            dialog.getDatePicker().setMaxDate(rangeEnd.getTimeInMillis());
        }
        dialog.show();
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }
}
