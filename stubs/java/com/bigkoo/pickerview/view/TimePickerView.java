/*
 * Stand-in for the Android-PickerView library, which no registry serves: a plain date picker
 * built in code from framework widgets, a title, a DatePicker (spinners, limited to the range,
 * starting at the given date), and "取消" / "确定" buttons. Changing the date reports
 * onTimeSelectChanged; confirm reports onTimeSelect(date, confirm button) and closes; cancel
 * calls the cancel listener and closes. In dialog mode it lives in a Dialog, otherwise it is
 * laid over the Activity's content.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final View.OnClickListener cancelListener;
    /** Holds the container; the Dialog's content, or the overlay on the Activity. */
    private final FrameLayout rootView;
    private final LinearLayout containerView;
    private final TextView titleView;
    private final DatePicker datePicker;
    /** The picked day; keeps the time of day of the start date. */
    private final Calendar selected;
    private Dialog dialog;

    public TimePickerView(Context context, boolean isDialog, Calendar startDate, Calendar endDate,
                          Calendar date, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener,
                          View.OnClickListener cancelListener) {
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.cancelListener = cancelListener;

        Button cancelButton = new Button(context);
        cancelButton.setText("取消");
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(cancelButton);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmButton);

        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        selected = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        selected.set(year, month, day);
                        if (TimePickerView.this.changeListener != null) {
                            TimePickerView.this.changeListener.onTimeSelectChanged(selected.getTime());
                        }
                    }
                });
        // The picker clamps a start date outside the range; keep what it shows.
        selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

        containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(Color.WHITE);
        containerView.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        containerView.addView(datePicker, pickerParams);
        rootView = new FrameLayout(context);
        rootView.addView(containerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.cancelListener != null) {
                    TimePickerView.this.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.selectListener != null) {
                    TimePickerView.this.selectListener.onTimeSelect(selected.getTime(), v);
                }
                dismiss();
            }
        });

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            // Over the Activity, a dimmed backdrop that closes the picker when touched.
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            containerView.setClickable(true);
        }
    }

    /** The Dialog holding the picker in dialog mode, otherwise null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's container, a child of a FrameLayout (so it takes FrameLayout params). */
    public ViewGroup getDialogContainerLayout() {
        return containerView;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) rootView.getContext()).findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
