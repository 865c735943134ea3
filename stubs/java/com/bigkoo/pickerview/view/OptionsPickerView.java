/*
 * Stand-in for the Android-PickerView library, which no registry serves: a plain linked picker
 * built in code from framework widgets, laid over the Activity's content: a title, two
 * NumberPickers (the second lists the entries of the item chosen in the first) and "取消" /
 * "确定" buttons. Confirm reports onOptionsSelect(first, second, 0, confirm button) and closes;
 * cancel or a touch on the dimmed backdrop closes. Items show getPickerViewText() when they are
 * IPickerViewData, otherwise their toString().
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, whose picker is built from PickerOptions by its builder and draws up to
 * three linked WheelView columns, this one takes its context, title and listener directly, shows
 * two framework NumberPickers and always reports 0 for the third column. Its dismiss() is private,
 * so only the buttons and the backdrop can close it, while the library lets callers dismiss the
 * picker themselves.
 */
public class OptionsPickerView<T> {

    private final OnOptionsSelectListener selectListener;
    private final FrameLayout rootView;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.selectListener = listener;

        Button cancelButton = new Button(context);
        cancelButton.setText("取消");
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(cancelButton);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmButton);

        picker1 = new NumberPicker(context);
        picker2 = new NumberPicker(context);
        picker1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSecondColumn(newVal);
                picker2.setValue(0);
            }
        });
        LinearLayout columns = new LinearLayout(context);
        columns.addView(picker1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        columns.addView(picker2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(Color.WHITE);
        containerView.setClickable(true);
        containerView.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView.addView(columns, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.addView(containerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        rootView.setOnClickListener(close);
        cancelButton.setOnClickListener(close);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (selectListener != null) {
                    selectListener.onOptionsSelect(picker1.getValue(), picker2.getValue(), 0, v);
                }
            }
        });
        setPicker(new ArrayList<T>(), null);
    }

    /** The items of the first column and, for each of them, the items of the second. */
    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        this.options2Items = options2Items;
        setColumn(picker1, options1Items);
        showSecondColumn(0);
    }

    /** Positions both columns (clamped to their entries). */
    public void setSelectOptions(int option1, int option2) {
        picker1.setValue(option1);
        showSecondColumn(picker1.getValue());
        picker2.setValue(option2);
    }

    public void show() {
        if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) rootView.getContext()).findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void showSecondColumn(int option1) {
        setColumn(picker2, options2Items != null && option1 < options2Items.size()
                ? options2Items.get(option1) : null);
    }

    /** Shows the items' texts in the column; an empty column shows one blank entry. */
    private static void setColumn(NumberPicker picker, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(false);
    }
}
