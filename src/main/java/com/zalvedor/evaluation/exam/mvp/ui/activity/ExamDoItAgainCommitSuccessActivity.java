/*
 * Shows the analysis of a handed-in error practice, one page per question. It loads by the record
 * id from the intent. Questions arrive grouped by question type; each group is flattened into
 * pages through ExamAnalysisOfTestQuestionsActivity.page. The page count is kept for the answer
 * sheet. The sheet is requested on each click and shown when its data arrives, and picking a
 * question there moves the pager through AnalysisPageSelectEvent.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.common.bean.QuestionTypeListBean;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.event.AnalysisPageSelectEvent;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamDoItAgainCommitSuccessPresenter;

import app.exam.adapter.ExamFragmentPagerAdapter;
import app.exam.contract.ExamAnalysisPresenter;
import app.exam.contract.ExamAnalysisView;
import app.exam.ui.answersheet.AnalysisPaperDialog;
import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The analysis of a handed-in error practice (from the practice records): each question with the
 * student's answer, the reference answer and the analysis, by question type; the answer sheet.
 */
@Route(path = "/exam/PagerExamAnalysisWrongTestActivity")
public final class ExamDoItAgainCommitSuccessActivity extends BaseMvpActivity<ExamAnalysisView, ExamAnalysisPresenter> implements ExamAnalysisView {
    /**
     * This is read as a plain intent extra in initView, not injected.
     */
    public String recordId;
    /**
     * This stays 0 until the analysis arrives, so an earlier answer sheet is numbered against 0
     * pages.
     */
    public int questionCount;
    public ViewPager viewPager;
    public final AnalysisPaperDialog answerSheetDialog = new AnalysisPaperDialog();

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_exam_do_it_again_commit_success;
    }

    @Override
    public ExamAnalysisPresenter createPresenter() {
        return new ExamDoItAgainCommitSuccessPresenter();
    }

    @Override
    public void initView() {
        // This shared flag is cleared here, as it is on the paper analysis screen.
        StaticSave.isExamEnabled = false;
        recordId = getIntent().getStringExtra("arouter_key_recordId");
        viewPager = findViewById(R.id.vp);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_answer_sheet).setOnClickListener(v -> getPresenter().requestAnswerSheet(recordId));
    }

    @Override
    public void initData() {
        getPresenter().requestExamAnalysis(recordId);
    }

    @Override
    public void start() {
    }

    /**
     * i is the index of the type group, not of a paper node, and j is the position within that
     * group.
     */
    @Override
    public void showExamAnalysis(HttpResult<ExamAnalysisWTBean> result) {
        List<BaseFragment> fragments = new ArrayList<>();
        List<QuestionTypeListBean> types = result.getContent().getQuestionTypeList();
        for (int i = 0; i < types.size(); i++) {
            List<PaperAnalyseBean.NodeListBean.QuestionListBean> list = types.get(i).getQuestionList();
            for (int j = 0; j < list.size(); j++) {
                fragments.add(ExamAnalysisOfTestQuestionsActivity.page(i, j, list.get(j)));
            }
        }
        questionCount = fragments.size();
        viewPager.setAdapter(new ExamFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void showAnswerSheet(List<? extends ExamAnswerSheetBean> list) {
        // No callback is passed, unlike the paper analysis screen.
        answerSheetDialog.show4(new ArrayList<>(list), this, questionCount, null);
    }

    /**
     * Positions come from the answer sheet and are taken as they are, with no bounds check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelect(AnalysisPageSelectEvent event) {
        viewPager.setCurrentItem(event.position);
    }

    @Override
    public void showPaperAnalysis(HttpResult<PaperAnalyseBean> result) {
    }

    @Override
    public void showAnswerSheetForPaper(List<? extends ExamAnswerSheetBean> list) {
    }
}
