/*
 * Supplies a pager with pages taken from a fragment list in order, with the page count equal to
 * the list size.
 */
package app.exam.adapter;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExamFragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter{
    public List<BaseFragment> fragments = new ArrayList<>();

    public ExamFragmentPagerAdapter(androidx.fragment.app.FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The caller's list is stored as given rather than copied, so later changes to it affect
        // lookups.
        this.fragments = fragments;
    }

    // 返回指定位置的页面
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
