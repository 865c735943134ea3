/*
 * Stand-in for the Android-PickerView library, which no registry serves: collects the options of
 * a date picker and builds a TimePickerView, a plain framework DatePicker with a title, a cancel
 * and a confirm button. The wheel-look options (visible rows, divider colour, alpha gradient)
 * have no counterpart on the framework picker and are accepted without effect; only year, month
 * and day can be picked (the setType columns for hours, minutes and seconds are not offered).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener selectListener;
    private OnTimeSelectChangeListener changeListener;
    private View.OnClickListener cancelListener;
    private boolean dialog;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** true: shown in its own Dialog; false: laid over the Activity's content. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        dialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean gradient) {
        return this;
    }

    /** The selectable range, both ends included; null leaves that end open. */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    /** The date shown first (today if never set). */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** Columns year, month, day, hour, minute, second; the date columns are always shown here. */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, dialog, startDate, endDate, date,
                selectListener, changeListener, cancelListener);
    }
}
