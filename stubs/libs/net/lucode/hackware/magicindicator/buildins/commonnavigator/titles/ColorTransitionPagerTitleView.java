/*
 * Stand-in for MagicIndicator (JitPack only, not served here): a tab strip whose titles and line
 * follow the selected page. Only the members the app calls, plus what they need.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** A title that takes the selected colour when selected (no scroll transition here). */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
