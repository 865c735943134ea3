/*
 * Stand-in for the Android-PickerView library, which no registry serves: told the chosen
 * positions when the options picker's confirm button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 position in the first column
     * @param options2 position in the second column
     * @param options3 position in the third column (always 0: two columns here)
     * @param v        the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
