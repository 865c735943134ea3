/*
 * Stand-in for the Android-PickerView library, which no registry serves: told the chosen date
 * when the picker's confirm button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param date the selected date
     * @param v    the confirm button
     */
    void onTimeSelect(Date date, View v);
}
