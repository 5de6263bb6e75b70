/*
 * Shows a native date picker dialog from JS and returns the chosen date through a callback. show
 * builds a new dialog on the Activity given at construction, replacing the stored one on each
 * call. It applies optional bounds and displays the dialog, and the inner listener then forwards
 * the year, month and day.
 */
package com.cymetix.store.date;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DatePickerModule extends ReactContextBaseJavaModule {

    private final String REACT_CLASS = "DatePickerModule";

    private Activity mActivity;
    private DatePickerDialog mDatePickerDialog;

    private final class OnDateSetListener implements DatePickerDialog.OnDateSetListener {
        private Callback mCallback;

        public OnDateSetListener(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Forwards only while the picker view is shown. The month is zero-based, as DatePicker
            // reports it.
            if (view.isShown() && mCallback != null) {
                mCallback.invoke(year, monthOfYear, dayOfMonth);
            }
        }
    }

    public DatePickerModule(ReactApplicationContext reactContext, Activity activity) {
        super(reactContext);
        mActivity = activity;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void show(int y, int m, int d, String maxDate, String minDate, Callback callback) {
        mDatePickerDialog = new DatePickerDialog(mActivity, new OnDateSetListener(callback), y, m, d);
        // 不显示日历
        mDatePickerDialog.getDatePicker().setCalendarViewShown(false);
        // The string "0" means no bound. Any other value is parsed with Long.valueOf as epoch
        // milliseconds, so a non-numeric string throws NumberFormatException before the dialog
        // opens.
        if (!"0".equals(maxDate)) {
            mDatePickerDialog.getDatePicker().setMaxDate(Long.valueOf(maxDate));
        }
        if (!"0".equals(minDate)) {
            mDatePickerDialog.getDatePicker().setMinDate(Long.valueOf(minDate));
        }
        mDatePickerDialog.show();
    }
}
