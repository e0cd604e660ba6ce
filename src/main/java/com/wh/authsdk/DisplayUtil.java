/*
 * Singleton that converts dp to pixels, rounding to the nearest whole pixel.
 */
package com.wh.authsdk;

import android.content.Context;
import android.content.res.Resources;

/**
 * @Description dp 与像素换算，按屏幕密度
 */
public class DisplayUtil {
    private static DisplayUtil instance;

    public static DisplayUtil getInstance() {
        if (instance == null) {
            instance = new DisplayUtil();
        }
        return instance;
    }

    public int dp2px(Context context, int dp) {
        return toPx(dp, context.getResources().getDisplayMetrics().density);
    }

    /**
     * Uses the system's density rather than a context's.
     */
    public int dpToPx(float dp) {
        return toPx(dp, Resources.getSystem().getDisplayMetrics().density);
    }

    private int toPx(float dp, float density) {
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }
}
