/*
 * Shows a fragment list supplied by the caller as pages, and titles each page from the tab bean at
 * the same index.
 */
package app.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvedor.common.bean.CommonTabBean;

import java.util.List;

/**
 * TabFragmentPagerAdapter 下标fragment的适配器
 */
public final class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;
    public final List<CommonTabBean> tabList;

    public TabFragmentPagerAdapter(List<Fragment> fragments, List<CommonTabBean> tabList, FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at most in the STARTED
        // state, so only the visible page is resumed.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.tabList = tabList;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments, while titles come from tabList, so tabList needs at
        // least as many entries as fragments.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and set up every page again.
        return POSITION_NONE;
    }

}
