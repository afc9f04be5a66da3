/*
 * Turns a 1-based index into one of eight fixed color ints.
 */
package com.lantetix.shanghu.tongji;

import android.graphics.Color;
import android.util.Log;

public class ColorUtil {
    static String[] colors = {"#ff0000", "#FF8000", "#FFFF00", "#00ff00", "#00FFFF", "#0000ff", "#8000FF", "#EF1C25"};

    /**
     * i must be 1 to 8: getColor(1) reads colors[0], while 0 or 9 throws an index exception.
     */
    public static int getColor(int i) {
        Log.d("TAG", colors[i - 1]);
        return Color.parseColor(colors[i - 1]);
    }
}
