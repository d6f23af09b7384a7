/*
 * Converts dp to pixels with the display's density; one shared instance.
 */
package com.wh.authsdk;

import android.content.Context;

public class DensityUtils {

    private static final DensityUtils INSTANCE = new DensityUtils();

    public static DensityUtils getInstance() {
        return INSTANCE;
    }

    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
