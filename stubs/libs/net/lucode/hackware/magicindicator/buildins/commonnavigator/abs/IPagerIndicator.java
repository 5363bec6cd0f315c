/*
 * Stand-in for MagicIndicator (JitPack only, not served here): a tab strip whose titles and line
 * follow the selected page. Only the members the app calls, plus what they need.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** Drawn under the titles; told which title view is selected. */
public interface IPagerIndicator {

    void onPageSelected(View selectedTitle);
}
