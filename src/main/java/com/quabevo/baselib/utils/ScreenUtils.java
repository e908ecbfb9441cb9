/*
 * Screen helpers that read the Context's display metrics.
 */
package com.quabevo.baselib.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        // Adding 0.5 rounds to the nearest pixel: 15sp at scaledDensity 1.5 gives 22.5 + 0.5 =
        // 23px.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
