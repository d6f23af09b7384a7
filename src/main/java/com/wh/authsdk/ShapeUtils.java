/*
 * Builds solid drawables for view backgrounds.
 */
package com.wh.authsdk;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    /**
     * A rectangle of the given ARGB colour with corners of the given radius in pixels.
     */
    public static GradientDrawable roundRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
