/*
 * Shows the analysis of a handed-in paper, one page per question in node order. It is opened by
 * the route that the exam screen navigates to after a hand-in, and it reads its ids from ARouter
 * extras. showPaperAnalyse flattens the nodes into questions and pages, and the mark button and
 * the answer-sheet dialog work on that flat list by pager position. The answer sheet is fetched
 * from the server on each click and then shown in showAnswerSheet.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.event.AnalysisPageSelectEvent;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamAnalysisOfTestQuestionsPresenter;

import app.exam.adapter.ExamFragmentPagerAdapter;
import app.exam.analysis.choice.CompoundQuestionsFragment;
import app.exam.analysis.choice.ExamAnalysisCompletionFragment;
import app.exam.analysis.choice.ExamAnalysisSingleChoiceFragment;
import app.exam.contract.AnswerSheetPresenter;
import app.exam.contract.AnswerSheetView;
import app.exam.ui.answersheet.AnalysisPaperDialog;
import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The analysis of a handed-in paper: each question with the student's answer, the reference
 * answer, the score and the analysis; the answer sheet by result; marking a question.
 */
@Route(path = "/exam/PagerExamAnalysisPageActivity")
public final class ExamAnalysisOfTestQuestionsActivity extends BaseMvpActivity<AnswerSheetView, AnswerSheetPresenter> implements AnswerSheetView {
    /**
     * The exam screen passes productId, testPaperId and examRecordId under these keys; questionId
     * is not among them there.
     */
    @Autowired(name = "arouter_key_product_id")
    public String productId;
    @Autowired(name = "arouter_key_test_paper_id")
    public String testPaperId;
    @Autowired(name = "arouter_key_examrecord_id")
    public String examRecordId;
    @Autowired(name = "arouter_key_question_id")
    public String questionId;
    /** Every question of the paper in order. */
    public final List<PaperAnalyseBean.NodeListBean.QuestionListBean> questions = new ArrayList<>();
    public ViewPager viewPager;
    public TextView signView;
    public final AnalysisPaperDialog answerSheetDialog = new AnalysisPaperDialog();
    /** The question whose mark was last submitted. */
    private PaperAnalyseBean.NodeListBean.QuestionListBean markedQuestion;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_exam_analysis_of_test_questions;
    }

    @Override
    public AnswerSheetPresenter createPresenter() {
        return new ExamAnalysisOfTestQuestionsPresenter();
    }

    @Override
    public void initView() {
        // This shared flag is cleared here, as it is when a hand-in starts.
        StaticSave.isExamEnabled = false;
        StaticSave.realHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();
        viewPager = findViewById(R.id.vp);
        signView = findViewById(R.id.tv_sign);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Nothing is cached, so every click sends a new request.
        findViewById(R.id.rl_answer_sheet).setOnClickListener(v -> getPresenter().queryAnswerSheet(examRecordId));
        signView.setOnClickListener(v -> {
            if (questions.isEmpty()) {
                return;
            }
            PaperAnalyseBean.NodeListBean.QuestionListBean question = questions.get(viewPager.getCurrentItem());
            markedQuestion = question;
            // testPaperId arrives as a string and must parse as an int here.
            getPresenter().submitAnswer(Integer.parseInt(testPaperId), question.questionId, question.mark == 1 ? 0 : 1);
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                signView.setSelected(questions.get(position).mark == 1);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().queryPaperAnalyse(examRecordId, testPaperId, questionId, productId);
    }

    @Override
    public void start() {
    }

    /**
     * The pages match the questions list one to one, so a pager position indexes the question
     * directly.
     */
    @Override
    public void showPaperAnalyse(PaperAnalyseBean data) {
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.getNodeList().size(); i++) {
            List<PaperAnalyseBean.NodeListBean.QuestionListBean> list = data.getNodeList().get(i).getQuestionList();
            for (int j = 0; j < list.size(); j++) {
                PaperAnalyseBean.NodeListBean.QuestionListBean question = list.get(j);
                questions.add(question);
                fragments.add(page(i, j, question));
            }
        }
        viewPager.setAdapter(new ExamFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        if (!questions.isEmpty()) {
            signView.setSelected(questions.get(0).mark == 1);
        }
    }

    /** The analysis page of a question of this type. */
    public static BaseFragment page(int i, int j, PaperAnalyseBean.NodeListBean.QuestionListBean question) {
        if (question.questionTypeId <= 4) {
            return ExamAnalysisSingleChoiceFragment.Companion.newInstance(i, j, question);
        } else if (question.questionTypeId == 7) {
            return CompoundQuestionsFragment.FACTORY.newInstance(i, j, question);
        }
        return ExamAnalysisCompletionFragment.Companion.newInstance(i, j, question);
    }

    @Override
    public void showAnswerSheet(List<? extends ExamAnswerSheetBean> data) {
        // The dialog's numbering runs up to the number of pages loaded.
        answerSheetDialog.show4(new ArrayList<>(data), this, questions.size(), new ExamAnalysisOfTestQuestionsActivity$TestQuestionsCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelect(AnalysisPageSelectEvent event) {
        viewPager.setCurrentItem(event.position);
    }

    /**
     * The result's status is not checked; any result toggles the remembered question.
     */
    @Override
    public void showSubmitResult(BaseBean result) {
        PaperAnalyseBean.NodeListBean.QuestionListBean question = markedQuestion;
        if (question == null) {
            return;
        }
        question.mark = question.mark == 1 ? 0 : 1;
        // The comparison is by reference: the button changes only if the marked question is still
        // on screen.
        if (questions.get(viewPager.getCurrentItem()) == question) {
            signView.setSelected(question.mark == 1);
        }
    }

    @Override
    public void showAnalysisSheet(List<? extends ExamAnswerSheetBean> data) {
    }

    @Override
    public void showWrongTopicAnalysis(ExamAnalysisWTBean data) {
    }
}
