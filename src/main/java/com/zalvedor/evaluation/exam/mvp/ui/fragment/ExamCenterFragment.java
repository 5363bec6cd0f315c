/*
 * Loads the paper list through the presenter with one shared query bean that holds the page and
 * the four filter ids. Each filter pick writes its id into that bean and calls loadData, which
 * goes back to page 1. The option callbacks replace the filter lists, and a popup reads its list
 * when it opens, so it shows whatever options arrived last. Pull-to-refresh reloads page 1 and
 * load-more asks for the next page. showExaminationList either replaces or appends rows, and it
 * turns load-more on while pages remain. The signed-out and empty states are a single placeholder
 * row with its own item type.
 */
package com.zalvedor.evaluation.exam.mvp.ui.fragment;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.exam.adapter.ExamPaperAdapter;
import app.exam.contract.ExaminationListPresenter;
import app.exam.contract.ExaminationListView;
import app.module.UserConfig;
import app.ui.base.BasePresenterFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalvedor.common.bean.ExamListPostBean;
import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.bean.FilterOptionList;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ProductTestWay;
import com.zalvedor.common.event.DissPopwindow;
import com.zalvedor.common.event.PaySuccess;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamPresenter;
import app.exam.ui.answersheet.GradePopupWindow;
import app.exam.ui.answersheet.PeriodPopupWindow;
import app.exam.ui.answersheet.SubjectSelectPopup;
import app.exam.ui.answersheet.ProductTestWayPopupWindow;
import com.zalvedor.common.bean.Grade;
import com.zalvedor.common.bean.Period;
import com.zalvedor.common.bean.Subject;
import android.view.ViewGroup;
import android.widget.TextView;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.anim.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The exam-centre tab: the papers the user bought, with progress, page by page. Signed out it
 * shows the sign-in row, and with no papers the row that goes to the home tab. The period, grade,
 * subject and test-way filters list the choices of select/getSelectDictionary; a pick reloads the
 * list with it. A period narrows the grades and subjects (select/getSelectByPeriod), a grade the
 * subjects (select/getSelectByStage).
 */
@Route(path = "/exam/ExamCenter")
public class ExamCenterFragment extends BasePresenterFragment<ExaminationListView, ExaminationListPresenter> implements ExaminationListView {

    /**
     * The adapter is built over this list, so rows are refilled in place.
     */
    private final List<ExaminationListData.RowsBean> rows = new ArrayList<>();
    private final ExamPaperAdapter adapter = new ExamPaperAdapter(rows);
    /**
     * The same object is sent for every list request. Its filter ids persist across reloads, so
     * later pages keep the current filters.
     */
    private final ExamListPostBean query = new ExamListPostBean();
    private SmartRefreshLayout refresh;
    /**
     * Empty until the options arrive, so a popup opened before then lists nothing.
     */
    private List<ProductTestWay> testWays = new ArrayList<>();
    private ProductTestWayPopupWindow testWayPopup;
    private List<Period> periods = new ArrayList<>();
    private PeriodPopupWindow periodPopup;
    private List<Grade> grades = new ArrayList<>();
    private GradePopupWindow gradePopup;
    private List<Subject> subjects = new ArrayList<>();
    private SubjectSelectPopup subjectPopup;
    private TextView grade;
    private TextView subject;

    @Override
    public ExaminationListPresenter createPresenter() {
        return new ExamPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.exam_fragment_exam_center;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Ten rows per page; loadData and load-more set currentPage.
        query.page = new ExamListPostBean.PageBean();
        query.page.pageSize = 10;
        refresh = view.findViewById(R.id.smart_layout);
        TextView testWay = view.findViewById(R.id.tv_test_way);
        testWay.setOnClickListener(v -> {
            // A new popup is built at each tap over the current list, so it shows the latest
            // options.
            testWayPopup = new ProductTestWayPopupWindow(getContext(), testWays, v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            testWayPopup.setListener(position -> {
                // The test way id goes as a string; the other filters go as numbers.
                query.productTestWay = String.valueOf(testWays.get(position).getId());
                testWay.setText(testWays.get(position).getName());
                loadData();
            });
            testWayPopup.showAsDropDown(v);
        });
        TextView period = view.findViewById(R.id.tv_period);
        grade = view.findViewById(R.id.tv_grade);
        subject = view.findViewById(R.id.tv_subject);
        period.setOnClickListener(v -> {
            periodPopup = new PeriodPopupWindow(getContext(), periods, v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            periodPopup.setListener(position -> {
                query.periodId = periods.get(position).getId();
                period.setText(periods.get(position).getPeriodName());
                // A new period clears the grade and the subject, setting each id to 0 and
                // resetting its label. It then asks for the period's options and reloads.
                query.gradeId = 0;
                grade.setText(R.string.exam_center_grade);
                query.subjectId = 0;
                subject.setText(R.string.exam_center_subject);
                presenter.queryFilterByYear(query.periodId);
                loadData();
            });
            periodPopup.showAsDropDown(v);
        });
        grade.setOnClickListener(v -> {
            gradePopup = new GradePopupWindow(getContext(), grades, v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            gradePopup.setListener(position -> {
                query.gradeId = grades.get(position).getId();
                grade.setText(grades.get(position).getGradeName());
                // A new grade clears only the subject before asking for the grade's options.
                query.subjectId = 0;
                subject.setText(R.string.exam_center_subject);
                presenter.queryFilterByCategory(query.gradeId);
                loadData();
            });
            gradePopup.showAsDropDown(v);
        });
        subject.setOnClickListener(v -> {
            subjectPopup = new SubjectSelectPopup(getContext(), subjects, v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            subjectPopup.setListener(position -> {
                query.subjectId = subjects.get(position).getId();
                subject.setText(subjects.get(position).getSubjectName());
                loadData();
            });
            subjectPopup.showAsDropDown(v);
        });
        // Filter options are requested once, when the view is set up.
        presenter.queryFilterOptions();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, because showExaminationList reads it to choose
                // between appending and replacing.
                query.page.currentPage++;
                presenter.queryExaminationList(new Gson().toJson(query));
            }
        });
    }

    /** Page 1 for a signed-in user; the sign-in row otherwise. */
    @Override
    public void loadData() {
        // Reset even when signed out, so the next signed-in load starts from page 1.
        query.page.currentPage = 1;
        if (UserConfig.getInstance().isLogin()) {
            presenter.queryExaminationList(new Gson().toJson(query));
        } else {
            // No request is made here, so the refresh spinner has to be stopped directly.
            refresh.finishRefresh();
            showState(ExaminationListData.NO_LOGIN);
        }
    }

    @Override
    public void onLoginRefresh() {
        loadData();
    }

    @Override
    public void onLogOut() {
        loadData();
    }

    /** A paid paper joins the list right away. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAfterPay(PaySuccess event) {
        loadData();
    }

    /**
     * Replaces every row with one placeholder and turns load-more off, so no pages follow a state
     * row.
     */
    private void showState(int itemType) {
        ExaminationListData.RowsBean row = new ExaminationListData.RowsBean();
        row.itemType = itemType;
        rows.clear();
        rows.add(row);
        refresh.setEnableLoadMore(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showExaminationList(ExaminationListData data) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // An empty first page shows the no-list row; an empty later page just adds nothing.
        if (query.page.currentPage == 1 && data.rows.isEmpty()) {
            showState(ExaminationListData.EMPTY_NO_LIST);
            return;
        }
        if (query.page.currentPage == 1) rows.clear();
        rows.addAll(data.rows);
        // Page 2 of 3 keeps load-more on; page 3 of 3 turns it off.
        refresh.setEnableLoadMore(query.page.currentPage < data.totalPage);
        adapter.notifyDataSetChanged();
    }

    /** A grade's options: its subjects. */
    @Override
    public void showFilterOptions(HttpResult<FilterOptionList> result) {
        // On failure the old subjects stay.
        if (result.getSuccess()) subjects = result.getContent().getSubject();
    }

    /** The dictionary: its periods, grades, subjects and test ways fill the filters. */
    @Override
    public void showFilterByYear(HttpResult<FilterOptionList> result) {
        if (!result.getSuccess()) return;
        testWays = result.getContent().getProductTestWay();
        periods = result.getContent().getPeriod();
        // The same result also fills grades and subjects, so one response sets all four lists.
        showFilterByCategory(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissPopup(DissPopwindow event) {
        // Only the popups created so far are dismissed.
        if (testWayPopup != null) testWayPopup.dismiss();
        if (periodPopup != null) periodPopup.dismiss();
        if (gradePopup != null) gradePopup.dismiss();
        if (subjectPopup != null) subjectPopup.dismiss();
    }

    /** A period's options: its grades and subjects. */
    @Override
    public void showFilterByCategory(HttpResult<FilterOptionList> result) {
        // On failure the old grades and subjects stay.
        if (!result.getSuccess()) return;
        grades = result.getContent().getGrade();
        subjects = result.getContent().getSubject();
    }
}
