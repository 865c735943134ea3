/*
 * Stand-in for the Android-PickerView library, which no registry serves: told the date each time
 * the user changes it in the picker, before confirming.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
