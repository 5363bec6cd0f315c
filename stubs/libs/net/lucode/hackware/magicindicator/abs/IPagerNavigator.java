/*
 * Stand-in for MagicIndicator (JitPack only, not served here): a tab strip whose titles and line
 * follow the selected page. Only the members the app calls, plus what they need.
 */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: told when it is attached and when a page is selected. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
