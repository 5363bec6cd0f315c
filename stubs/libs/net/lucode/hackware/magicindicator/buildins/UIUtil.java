/*
 * Stand-in for MagicIndicator (JitPack only, not served here): a tab strip whose titles and line
 * follow the selected page. Only the members the app calls, plus what they need.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
