/*
 * Reads the practice id, sets the shared StaticSave flags and asks the presenter for the
 * error-book practice. showErrorPractice flattens the groups into three lists, answers, questions
 * and indexes, plus one pager page per question, all in the same order. A flat position therefore
 * means the same question in each. Answer events from the pages find that position through indexes
 * and write into both the answer bean and the question bean. The answer sheet is built from the
 * groups and hands the practice in through commit. On success the analysis opens with the record
 * id the server returns.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ChildBean;
import com.zalvedor.common.bean.ChoicePageSelectEvent;
import com.zalvedor.common.bean.ExamAnswerBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.ExamAnswerWTSheetBean;
import com.zalvedor.common.bean.ExamChildBean;
import com.zalvedor.common.bean.ExamQueryPaperInfoBean;
import com.zalvedor.common.bean.ExamWrongExercisesBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.QuestionListBean;
import com.zalvedor.common.bean.SaveAnswerBean;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.contract.ExamActvityContract;
import com.zalvedor.evaluation.exam.mvp.event.JudgeAnswerEvent;
import com.zalvedor.evaluation.exam.mvp.event.PageSelectEvent;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamActvityPresenter;

import app.exam.adapter.ExamFragmentPagerAdapter;
import app.exam.ui.answersheet.AnswerSheetDialog;
import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Answering a practice drawn from the error book: loads its questions (grouped by type), keeps the
 * answers the question pages post, and hands them in from the answer sheet; then its analysis opens.
 */
public final class ExamWrongExercisesActivity extends BaseMvpActivity<ExamActvityContract.View, ExamActvityContract.Presenter> implements ExamActvityContract.View {
    /**
     * Read from the intent and sent back with the answers.
     */
    public String practiceId;
    /**
     * Null until the practice loads; showAnswerSheet does nothing until then.
     */
    public List<ExamWrongExercisesBean> groups;
    /** The answers in question order, as they are handed in. */
    public final List<ExamAnswerBean.NodeListBean.QuestionListBean> answers = new ArrayList<>();
    /** Every question of the practice in order, with its group and question index. */
    public final List<QuestionListBean> questions = new ArrayList<>();
    /**
     * For each flat position, its group index and its index inside the group. The second question
     * of the third group is {2, 1}.
     */
    public final List<int[]> indexes = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Set once the pages exist, so the duration counts from when the questions were shown.
     */
    public long startTime;
    public final AnswerSheetDialog answerSheetDialog = new AnswerSheetDialog();

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_exam_actvity;
    }

    @Override
    public ExamActvityContract.Presenter createPresenter() {
        return new ExamActvityPresenter();
    }

    @Override
    public void initView() {
        practiceId = getIntent().getStringExtra(StaticSave.PRACTICEID);
        // Shared static flags are set for this session; commit turns isExamEnabled off again.
        StaticSave.doAgain = false;
        StaticSave.isExamEnabled = true;
        viewPager = findViewById(R.id.vp);
        findViewById(R.id.tv_sign).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rl_answer_sheet).setOnClickListener(v -> showAnswerSheet());
    }

    @Override
    public void initData() {
        getPresenter().errorPractice(practiceId);
    }

    @Override
    public void start() {
    }

    @Override
    public void showErrorPractice(HttpResult<List<ExamWrongExercisesBean>> result) {
        // With no content nothing is built, so the pager stays empty and groups stays null.
        if (result.getContent() == null) {
            return;
        }
        groups = result.getContent();
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            List<QuestionListBean> list = groups.get(i).getQuestionList();
            for (int j = 0; j < list.size(); j++) {
                QuestionListBean question = list.get(j);
                // Each question gets an empty answer up front, so a question the user skips is
                // still handed in with an empty list.
                ExamAnswerBean.NodeListBean.QuestionListBean answer = new ExamAnswerBean.NodeListBean.QuestionListBean();
                answer.questionId = question.getQuestionId();
                answer.questionTypeId = question.getQuestionTypeId();
                answer.userAnswer = new ArrayList<>();
                // One child answer is made per part, in part order, so event.k can index them
                // later.
                if (question.getChild() != null) {
                    answer.child = new ArrayList<>();
                    for (ExamChildBean part : question.getChild()) {
                        ChildBean child = new ChildBean();
                        child.questionId = part.getQuestionId();
                        child.questionTypeId = part.getQuestionTypeId();
                        child.userAnswer = new ArrayList<>();
                        answer.child.add(child);
                    }
                }
                answers.add(answer);
                questions.add(question);
                // Answers, questions, indexes and pages are appended together here, which keeps
                // their positions aligned.
                indexes.add(new int[]{i, j});
                fragments.add(ExamActvityActivity.page(i, j, question));
            }
        }
        viewPager.setAdapter(new ExamFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        startTime = System.currentTimeMillis();
    }

    /** A question page (or a part of a compound question) posted its answer: keep it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswer(JudgeAnswerEvent event) {
        // Turns the event's group and in-group index into the flat position shared by answers,
        // questions and pages.
        int n = indexOf(event.i, event.j);
        ExamAnswerBean.NodeListBean.QuestionListBean answer = answers.get(n);
        // Type 7 answers are kept per part, in the child chosen by event.k. The whole question's
        // userAnswer is then set to the answer of the latest part.
        if (answer.questionTypeId == 7) {
            ChildBean child = answer.child.get(event.k);
            child.userAnswer = ExamActvityActivity.partAnswerOf(child.questionTypeId, event);
            child.imageId = event.imageId;
            // The question beans are the same objects held in groups, so the answer sheet built
            // from groups sees these answers.
            questions.get(n).getChild().get(event.k).setUserAnswer(child.userAnswer);
            questions.get(n).setUserAnswer(child.userAnswer);
        } else {
            answer.userAnswer = ExamActvityActivity.answerOf(answer.questionTypeId, event);
            answer.imageId = event.imageId;
            questions.get(n).setUserAnswer(answer.userAnswer);
        }
    }

    public int indexOf(int i, int j) {
        return ExamActvityActivity.indexOf(indexes, i, j);
    }

    /** A single choice was made: on to the next question. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceMade(ChoicePageSelectEvent event) {
        // On the last question the pager stays where it is.
        if (viewPager.getCurrentItem() < questions.size() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelect(PageSelectEvent event) {
        viewPager.setCurrentItem(event.position);
    }

    /** Hands the practice in with every answer kept. */
    public void commit() {
        StaticSave.isExamEnabled = false;
        ExamAnswerWTSheetBean sheet = new ExamAnswerWTSheetBean();
        sheet.setPracticeId(practiceId);
        // Whole seconds since the pages were built, truncated; 95,400 ms gives 95.
        sheet.setDuration((int) ((System.currentTimeMillis() - startTime) / 1000));
        // Every kept answer goes, including the empty ones of skipped questions.
        sheet.setQuestionList(answers);
        sheet.setStatus(1);
        getPresenter().saveAnswerWT(new Gson().toJson(sheet));
    }

    public void showAnswerSheet() {
        if (groups == null) {
            return;
        }
        List<ExamAnswerSheetBean> sheet = new ArrayList<>();
        for (ExamWrongExercisesBean group : groups) {
            // One section per group in group order, each built with the sections made before it.
            sheet.add(ExamActvityActivity.section(group.getQuestionTypeName(), group.getQuestionList(), sheet));
        }
        // commit is passed in as the hand-in action.
        ExamActvityActivity.showAnswerSheet(this, answerSheetDialog, sheet, questions.size(), this::commit);
    }

    @Override
    public void onBackPressed() {
        ExamActvityActivity.leave(this, StaticSave.exam_wrong_question);
    }

    /** Handed in: on to the practice's analysis. */
    @Override
    public void saveAnswerWTSuccess(HttpResult<SaveAnswerBean> result) {
        ARouter.getInstance().build("/exam/PagerExamAnalysisWrongTestActivity")
                .withString("arouter_key_recordId", result.getContent().getRecordId())
                .navigation(this);
        // Finishing removes the handed-in practice from the back stack.
        finish();
    }

    @Override
    public void showPaperInfo(ExamQueryPaperInfoBean data) {
    }

    @Override
    public void saveAnswerResult(HttpResult<SaveAnswerBean> result) {
    }

    @Override
    public void setSignResult(BaseBean result) {
    }
}
