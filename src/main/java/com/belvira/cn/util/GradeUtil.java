/*
 * Maps a grade string from "1" to "20" onto the matching level image of an ImageView, and hides
 * the view when the grade is null or empty.
 */
package com.belvira.cn.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belvira.cn.R;

public class GradeUtil {

    /**
     * A grade outside "1" to "20", such as "0", "21" or "01", matches no case and leaves the
     * view's current image and visibility unchanged. No branch sets the view back to VISIBLE, so a
     * view hidden by an earlier empty grade stays hidden when a valid grade arrives later.
     */
    public static void showGrade(ImageView view, String grade) {
        // TextUtils.isEmpty treats both null and "" as empty, so the view is hidden before the
        // switch runs; a null string reaching the switch would throw.
        if (TextUtils.isEmpty(grade)) {
            view.setVisibility(View.GONE);
            return;
        }
        // The String switch matches with equals, so only the exact digits match: " 3" or "3.0"
        // fall through with no effect.
        switch (grade) {
            case "1":
                view.setImageResource(R.mipmap.level_1);
                break;
            case "2":
                view.setImageResource(R.mipmap.level_2);
                break;
            case "3":
                view.setImageResource(R.mipmap.level_3);
                break;
            case "4":
                view.setImageResource(R.mipmap.level_4);
                break;
            case "5":
                view.setImageResource(R.mipmap.level_5);
                break;
            case "6":
                view.setImageResource(R.mipmap.level_6);
                break;
            case "7":
                view.setImageResource(R.mipmap.level_7);
                break;
            case "8":
                view.setImageResource(R.mipmap.level_8);
                break;
            case "9":
                view.setImageResource(R.mipmap.level_9);
                break;
            case "10":
                view.setImageResource(R.mipmap.level_10);
                break;
            case "11":
                view.setImageResource(R.mipmap.level_11);
                break;
            case "12":
                view.setImageResource(R.mipmap.level_12);
                break;
            case "13":
                view.setImageResource(R.mipmap.level_13);
                break;
            case "14":
                view.setImageResource(R.mipmap.level_14);
                break;
            case "15":
                view.setImageResource(R.mipmap.level_15);
                break;
            case "16":
                view.setImageResource(R.mipmap.level_16);
                break;
            case "17":
                view.setImageResource(R.mipmap.level_17);
                break;
            case "18":
                view.setImageResource(R.mipmap.level_18);
                break;
            case "19":
                view.setImageResource(R.mipmap.level_19);
                break;
            case "20":
                view.setImageResource(R.mipmap.level_20);
                break;
        }
    }

}
