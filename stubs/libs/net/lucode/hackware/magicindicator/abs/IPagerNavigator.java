/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served): a
 * tab bar bound to a ViewPager; the members the app calls only.
 */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: told of the pager's selection. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
