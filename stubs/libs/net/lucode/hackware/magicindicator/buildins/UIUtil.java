/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served): a
 * tab bar bound to a ViewPager; the members the app calls only.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
