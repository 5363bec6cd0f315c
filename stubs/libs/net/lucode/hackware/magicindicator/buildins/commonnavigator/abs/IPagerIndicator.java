// Stand-in for MagicIndicator (JitPack only, not served here): the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
