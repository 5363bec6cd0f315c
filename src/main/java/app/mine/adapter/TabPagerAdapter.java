/*
 * Serves one OrderListFragment per tab to a ViewPager, with tab titles taken from the same tab
 * list.
 */
package app.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvedor.common.bean.CommonTabBean;

import java.util.ArrayList;
import java.util.List;

import app.account.login.OrderListFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<CommonTabBean> tabs;

    /**
     * All fragments are created up front in tab order, so index i of fragments matches index i of
     * tabs. getCount reads the tab list, which held the same entries at construction.
     */
    public TabPagerAdapter(List<CommonTabBean> list, FragmentManager fm) {
        super(fm);
        this.tabs = list;
        this.fragments = (List) (new ArrayList());
        this.fragments.clear();

        for(CommonTabBean item: list){
            this.fragments.add(OrderListFragment.Companion.newInstance(item));
        }
    }

    @Override
    public Fragment getItem(int position) {
        Object fragment = this.fragments.get(position);
        return (Fragment) fragment;
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the title of the tab at the same index as its fragment.
        CommonTabBean tab = this.tabs.get(position);
        return tab.getTitle();
    }

    // POSITION_NONE, so pages are always rebuilt on data changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
