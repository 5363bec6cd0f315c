/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served): a
 * tab bar bound to a ViewPager; the members the app calls only.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title. */
public interface IPagerIndicator {

    void onPageSelected(int position, int totalCount);
}
