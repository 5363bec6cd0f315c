/*
 * Tab pager for question types that builds one MarkSubjectQuestionListFragment per type, in list
 * order, as soon as it is constructed. Each position maps to one type: the page holds that type's
 * fragment and the tab shows its question name. The list reference passed in is kept, and it sets
 * both the page count and the titles.
 */
package app.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.account.login.MarkSubjectQuestionListFragment;

import com.zalvedor.common.bean.QuestionTypeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * QuestionTypeTabPagerAdapter 题目类型的适配器
 */
public final class QuestionTypeTabPagerAdapter extends FragmentPagerAdapter {

    public final List<QuestionTypeBean> questionTypes;
    public final List<Fragment> fragments;

    public QuestionTypeTabPagerAdapter(List<QuestionTypeBean> list, FragmentManager fm) {
        super(fm);
        this.questionTypes = list;
        this.fragments = new ArrayList<>();

        this.fragments.clear();
        List<Fragment> fragmentList = this.fragments;
        List<QuestionTypeBean> types = this.questionTypes;
        Iterator<QuestionTypeBean> iterator = types.iterator();

        // The loop keeps the list order, so fragment i belongs to type i.
        while(iterator.hasNext()) {
            QuestionTypeBean bean = iterator.next();
            Fragment fragment = MarkSubjectQuestionListFragment.Companion.newInstance(bean);

            fragmentList.add(fragment);

        }



    }
    @Override
    public Fragment getItem(int position) {

        // Hands back the fragment made in the constructor; the position must be a valid index into
        // fragments.
        return fragments.get(position);
    }




    public final List<Fragment> getFragments() {
        return this.fragments;
    }

    @Override
    public int getCount() {
        // The page count is read from questionTypes, so it agrees with the fragment list only if
        // that list has not grown or shrunk since construction.
        return this.questionTypes.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {

        return this.questionTypes.get(position).getQuestionName();

    }

    @Override
    public int getItemPosition(Object object) {
        // -2 equals PagerAdapter.POSITION_NONE, so each notifyDataSetChanged makes the pager drop
        // and set up every page again.
        return -2;
    }
}
