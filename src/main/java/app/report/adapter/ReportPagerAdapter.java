/*
 * Supplies five report fragments to a view pager, with the titles and the page count taken from
 * the tab list. The fragments are all built in the constructor and kept for the adapter's
 * lifetime.
 */
package app.report.adapter;

import androidx.fragment.app.Fragment;

import app.evaluation.report.entrance.EntranceReportFragment;
import app.evaluation.report.entrance.EntranceReportFragment3;
import app.evaluation.report.entrance.MySelectReportFragment;
import app.evaluation.report.entrance.OccupationInterestReportFragment;

import com.zalvedor.common.bean.CommonTabBean;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class ReportPagerAdapter extends FragmentPagerAdapter {
    public final List<CommonTabBean> tabs;
    public final List<Fragment> fragments;

    /**
     * The tab list must hold at least two entries, since the first two entrance fragments take
     * their titles from tabs 0 and 1.
     */
    public ReportPagerAdapter(List<CommonTabBean> list, FragmentManager fm) {
        super(fm);
        this.tabs = list;
        
        this.fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(EntranceReportFragment.Companion.newInstance(tabs.get(0).getTitle()));
        fragments.add(EntranceReportFragment.Companion.newInstance(tabs.get(1).getTitle()));
        fragments.add(OccupationInterestReportFragment.Companion.newInstance());
        fragments.add(MySelectReportFragment.Companion.newInstance());
        fragments.add(EntranceReportFragment3.Companion.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the tabs, yet only five fragments exist, so no position from five
        // upward has a fragment.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on each data-set change, so
        // pages are rebuilt.
        return POSITION_NONE;
    }
}
