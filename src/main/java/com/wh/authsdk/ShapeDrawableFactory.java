/*
 * Builds a filled rectangle drawable with equal rounded corners.
 */
package com.wh.authsdk;

import android.graphics.drawable.GradientDrawable;

/**
 * @Description 纯色圆角矩形背景
 */
public class ShapeDrawableFactory {

    public static GradientDrawable createRoundRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // The radius is taken in pixels, not dp.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
