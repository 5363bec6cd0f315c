/*
 * Runs one sitting of an exam paper. The paper comes in through showPaperInfo, which builds three
 * parallel structures in the same order: the answer record that is saved, the flat question list
 * with each question's node and index, and one page per question. Answers posted by the question
 * pages over EventBus update both the record and the question, and every change triggers save(0).
 * Handing in, whether from the answer sheet or the timer, sets handIn, and then save(1) and any
 * saves still pending are collected in saveAnswerResult. That method either closes the screen or
 * reopens the exam.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.AnswerBean;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ChildBean;
import com.zalvedor.common.bean.ChoicePageSelectEvent;
import com.zalvedor.common.bean.ExamChildBean;
import com.zalvedor.common.bean.ExamAnswerBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.ExamQueryPaperInfoBean;
import com.zalvedor.common.bean.ExamWrongExercisesBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.JudgeBean;
import com.zalvedor.common.bean.QuestionListBean;
import com.zalvedor.common.bean.SaveAnswerBean;
import com.zalvedor.common.event.CommitSuccess;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.contract.ExamActvityContract;
import com.zalvedor.evaluation.exam.mvp.event.CompoundEvent;
import com.zalvedor.evaluation.exam.mvp.event.JudgeAnswerEvent;
import com.zalvedor.evaluation.exam.mvp.event.PageSelectEvent;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamActvityPresenter;

import app.exam.adapter.ExamFragmentPagerAdapter;
import app.exam.analysis.choice.CompoundQuestionsFragment2;
import app.exam.analysis.choice.ExamCompletionFragment2;
import app.exam.analysis.choice.SingleChoiceQuestionFragment;
import app.exam.ui.answersheet.AnswerSheetDialog;
import app.exam.ui.answersheet.AutoCommitDialog;
import app.exam.ui.answersheet.ConfirmCommitDialog;
import app.exam.ui.answersheet.LeaveDialog;
import app.exam.ui.answersheet.SignOutDialog;
import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Taking an exam: loads the paper, pages through its questions, saves each answer the question
 * pages post (the answers also stay cached for CrashHandler), marks questions, shows the answer
 * sheet and hands the paper in, by hand or when the time runs out.
 */
public final class ExamActvityActivity extends BaseMvpActivity<ExamActvityContract.View, ExamActvityContract.Presenter> implements ExamActvityContract.View {
    public boolean doAgain;
    public int productId;
    public int testPaperId;
    public int isartificial;
    public ExamQueryPaperInfoBean paperInfo;
    /** The answers as they are saved: one entry per node and question of the paper. */
    public ExamAnswerBean answerBean;
    /** Every question of the paper in order, with its node and question index. */
    public final List<QuestionListBean> questions = new ArrayList<>();
    /**
     * Parallel to questions: entry n holds {node index, question index in that node} for page n,
     * so an event's (i, j) can be mapped back to a page.
     */
    public final List<int[]> indexes = new ArrayList<>();
    public ViewPager viewPager;
    public TextView timeView;
    public TextView signView;
    /** The question whose mark was last asked to change. */
    private QuestionListBean signQuestion;
    /**
     * Null before the paper loads and after the countdown has run out; saveAnswerResult restarts
     * it only while it is non-null.
     */
    public CountDownTimer timer;
    public long startTime;
    /** Set while the paper is being handed in. */
    public boolean handIn;
    /** Saves sent and not answered yet; the hand-in's result is the first status other than "0" once handIn is set. */
    public int pendingSaves;
    /**
     * Null until the first save result arrives after hand-in starts; a later "0" never replaces a
     * stored failure, so statuses "0" then "60002" leave "60002".
     */
    public String handInStatus;
    public final AnswerSheetDialog answerSheetDialog = new AnswerSheetDialog();
    public final AutoCommitDialog autoCommitDialog = new AutoCommitDialog();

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
        // Every value has a default, so a missing extra gives 0 or false. The StaticSave flags set
        // below are shared statics that other screens also set.
        doAgain = getIntent().getBooleanExtra(StaticSave.DOAGAIN, false);
        productId = getIntent().getIntExtra(StaticSave.PRODUCTID, 0);
        testPaperId = getIntent().getIntExtra(StaticSave.TESTPAPERID, 0);
        isartificial = getIntent().getIntExtra("arouter_key_is_artificial", 0);
        StaticSave.doAgain = doAgain;
        StaticSave.isExamEnabled = true;
        StaticSave.realHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();
        viewPager = findViewById(R.id.vp);
        timeView = findViewById(R.id.tv_time);
        signView = findViewById(R.id.tv_sign);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rl_answer_sheet).setOnClickListener(v -> showAnswerSheet());
        // The clicked question is remembered because the result comes back asynchronously and the
        // user may page away first; nothing is toggled locally until setSignResult confirms it.
        signView.setOnClickListener(v -> {
            if (questions.isEmpty()) {
                return;
            }
            QuestionListBean question = questions.get(viewPager.getCurrentItem());
            signQuestion = question;
            getPresenter().setSign(testPaperId, question.getQuestionId(), question.getMark() == 1 ? 0 : 1);
        });
        // The mark button always shows the mark of the page now on screen.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                signView.setSelected(questions.get(position).getMark() == 1);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().getTesQuestions(String.valueOf(productId), testPaperId);
    }

    @Override
    public void start() {
    }

    /**
     * For each node and question, this adds one answer entry, one questions entry, one indexes
     * entry and one page. For example, nodes of 3 and 2 questions give 5 pages, with indexes
     * {0,0},{0,1},{0,2},{1,0},{1,1}, so page 3 is node 1, question 0.
     */
    @Override
    public void showPaperInfo(ExamQueryPaperInfoBean data) {
        paperInfo = data;
        answerBean = new ExamAnswerBean();
        answerBean.setProductId(String.valueOf(productId));
        answerBean.setTestPaperId(data.getTestPaperId());
        answerBean.setNodeList(new ArrayList<>());
        List<BaseFragment> fragments = new ArrayList<>();
        List<ExamQueryPaperInfoBean.NodeListBean> nodes = data.getNodeList();
        for (int i = 0; i < nodes.size(); i++) {
            ExamAnswerBean.NodeListBean node = new ExamAnswerBean.NodeListBean();
            node.setNodeId(nodes.get(i).getNodeId());
            node.setQuestionList(new ArrayList<>());
            answerBean.getNodeList().add(node);
            List<QuestionListBean> list = nodes.get(i).getQuestionList();
            for (int j = 0; j < list.size(); j++) {
                QuestionListBean question = list.get(j);
                ExamAnswerBean.NodeListBean.QuestionListBean answer = new ExamAnswerBean.NodeListBean.QuestionListBean();
                answer.questionId = question.getQuestionId();
                answer.questionTypeId = question.getQuestionTypeId();
                // A null answer becomes an empty list so the saved JSON carries the field; Gson
                // leaves null fields out by default.
                answer.userAnswer = question.getUserAnswer() == null ? new ArrayList<>() : question.getUserAnswer();
                answer.audioPlayCount = question.getAudioPlayCount();
                // Only questions with parts get a child list; onAnswer reads it for type 7.
                if (question.getChild() != null) {
                    answer.child = new ArrayList<>();
                    for (ExamChildBean part : question.getChild()) {
                        ChildBean child = new ChildBean();
                        child.questionId = part.getQuestionId();
                        child.questionTypeId = part.getQuestionTypeId();
                        child.userAnswer = part.getUserAnswer() == null ? new ArrayList<>() : part.getUserAnswer();
                        answer.child.add(child);
                    }
                }
                node.getQuestionList().add(answer);
                questions.add(question);
                indexes.add(new int[]{i, j});
                fragments.add(page(i, j, question));
            }
        }
        viewPager.setAdapter(new ExamFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        if (!questions.isEmpty()) {
            signView.setSelected(questions.get(0).getMark() == 1);
        }
        // Time spent in this sitting is measured from here and added to the paper's usedTime, both
        // for the countdown and for the saved duration.
        startTime = System.currentTimeMillis();
        startTimer();
    }

    /** Counts down the time left on the paper and hands it in when it runs out. */
    private void startTimer() {
        // testDuration is in minutes and used is in seconds. For example, 90 minutes with 600 s
        // already used gives 5400 - 600 = 4800 s. A restart after a refused hand-in recomputes
        // this from the same sources, and max(0, …) makes an overrun paper finish at once.
        long used = paperInfo.getUsedTime() + (System.currentTimeMillis() - startTime) / 1000;
        timer = new CountDownTimer(Math.max(0, paperInfo.getTestDuration() * 60L - used) * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are not wrapped at 60, so 4800 s left shows as "80:00".
                long seconds = millisUntilFinished / 1000;
                timeView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                timer = null;                               // time is up: a refused hand-in does not count down again
                timeView.setText("00:00");
                // This dialog stays up until the last pending save is answered in
                // saveAnswerResult.
                autoCommitDialog.show(ExamActvityActivity.this, 0);
                commit();
            }
        };
        timer.start();
    }

    /** A question page (or a part of a compound question) posted its answer: keep it, cache it and save it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswer(JudgeAnswerEvent event) {
        // i and j come from the posting page and index the answer record and indexOf's page
        // directly. The QuestionListBean is updated as well because the answer sheet reads its
        // userAnswer.
        ExamAnswerBean.NodeListBean.QuestionListBean answer = answerBean.getNodeList().get(event.i).getQuestionList().get(event.j);
        QuestionListBean question = questions.get(indexOf(event.i, event.j));
        // Type 7 is the compound question, and event.k picks the part. The whole question's
        // userAnswer takes the latest part's answer, and that is what the answer sheet checks.
        if (answer.questionTypeId == 7) {
            ChildBean child = answer.child.get(event.k);
            child.userAnswer = partAnswerOf(child.questionTypeId, event);
            child.audioPlayCount = event.audioPlayCount;
            child.imageId = event.imageId;
            question.getChild().get(event.k).setUserAnswer(child.userAnswer);
            question.setUserAnswer(child.userAnswer);
        } else {
            answer.userAnswer = answerOf(answer.questionTypeId, event);
            answer.audioPlayCount = event.audioPlayCount;
            answer.imageId = event.imageId;
            question.setUserAnswer(answer.userAnswer);
        }
        // Every posted answer saves the whole record at once, with status 0.
        save(0);
    }

    /** The answer values a part of a compound question posted: a written part sends them as answerBeans. */
    public static List<AnswerBean> partAnswerOf(int type, JudgeAnswerEvent event) {
        // For parts, a written type (5 and above) is read from answerBeans, not from
        // completeAnswerList.
        return type >= 5 ? new ArrayList<>(event.answerBeans) : answerOf(type, event);
    }

    /** The answer values a page of this question type posted: the written ones, or one value of chosen keys. */
    public static List<AnswerBean> answerOf(int type, JudgeAnswerEvent event) {
        // Type 4 keeps the key of the last selected judge entry. Types below 4 sort and join the
        // chosen keys, so ["C","A"] becomes "AC". When nothing is chosen, the list is empty, which
        // the answer sheet counts as unanswered.
        if (type >= 5) {
            return new ArrayList<>(event.completeAnswerList);
        }
        String value = "";
        if (type == 4) {
            for (JudgeBean judge : event.judgeBeans) {
                if (judge.isSelected()) {
                    value = judge.getKey();
                }
            }
        } else {
            List<String> keys = new ArrayList<>(event.singAnswerList);
            java.util.Collections.sort(keys);
            value = android.text.TextUtils.join("", keys);
        }
        List<AnswerBean> values = new ArrayList<>();
        if (!value.isEmpty()) {
            AnswerBean bean = new AnswerBean();
            bean.setVal(value);
            values.add(bean);
        }
        return values;
    }

    /** A compound question's audio was played: keep its play count. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompoundPlayed(CompoundEvent event) {
        answerBean.getNodeList().get(event.i).getQuestionList().get(event.j).audioPlayCount = event.audioPlayCount;
        save(0);
    }

    /** The page that shows a question of this type. */
    public static BaseFragment page(int i, int j, QuestionListBean question) {
        // Types 1–4 share the choice page and 7 gets the compound page; every other type, 5, 6 and
        // 8 and above, gets the completion page.
        if (question.getQuestionTypeId() <= 4) {
            return SingleChoiceQuestionFragment.Companion.newInstance(i, j, question);
        } else if (question.getQuestionTypeId() == 7) {
            return CompoundQuestionsFragment2.CompoundQuestionsFactory.newInstance(i, j, question);
        }
        return ExamCompletionFragment2.Factory.newInstance(i, j, question);
    }

    public int indexOf(int i, int j) {
        return indexOf(indexes, i, j);
    }

    /** The position among the pages of the question at node (or group) i, index j. */
    public static int indexOf(List<int[]> indexes, int i, int j) {
        // This is a linear scan in page order and returns -1 when no page has that node and index.
        for (int n = 0; n < indexes.size(); n++) {
            if (indexes.get(n)[0] == i && indexes.get(n)[1] == j) {
                return n;
            }
        }
        return -1;
    }

    /** A single choice was made: on to the next question. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceMade(ChoicePageSelectEvent event) {
        // On the last page a choice leaves the pager where it is.
        if (viewPager.getCurrentItem() < questions.size() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelect(PageSelectEvent event) {
        viewPager.setCurrentItem(event.position);
    }

    /** Saves the answers with this status (0 answering, 1 handed in), caching them first. */
    public void save(int status) {
        // The JSON is cached before the request, so it stays stored even if the request fails;
        // only a successful hand-in removes it. Duration is in whole seconds, this sitting plus
        // the paper's usedTime.
        answerBean.setStatus(status);
        answerBean.setDuration((int) ((System.currentTimeMillis() - startTime) / 1000) + paperInfo.getUsedTime());
        String json = new Gson().toJson(answerBean);
        SPUtils.getInstance().put(StaticSave.SAVEANSWERBEAN, json);
        // This is decremented once per result in saveAnswerResult. Hand-in waits until it falls
        // back to 0.
        pendingSaves++;
        getPresenter().saveAnswer(json);
    }

    public void commit() {
        // handIn is set before save(1), so saves still pending from answers are also counted
        // toward the hand-in's outcome. The timer is cancelled but kept, so a refused hand-in can
        // restart it.
        handIn = true;
        StaticSave.isExamEnabled = false;
        if (timer != null) {
            timer.cancel();
        }
        save(1);
    }

    public void showAnswerSheet() {
        if (paperInfo == null) {
            return;
        }
        // Sections follow paper node order, and each section is numbered on from the ones already
        // added.
        List<ExamAnswerSheetBean> sheet = new ArrayList<>();
        for (ExamQueryPaperInfoBean.NodeListBean node : paperInfo.getNodeList()) {
            sheet.add(section(node.getNodeTitle(), node.getQuestionList(), sheet));
        }
        showAnswerSheet(this, answerSheetDialog, sheet, questions.size(), this::commit);
    }

    /** One section of the answer sheet: its questions numbered on from the sections before, answered or not. */
    public static ExamAnswerSheetBean section(String title, List<QuestionListBean> questions, List<ExamAnswerSheetBean> before) {
        // With an earlier section of 3 questions, this section's first question is numbered 4.
        int sort = 0;
        for (ExamAnswerSheetBean earlier : before) {
            sort += earlier.getQuestionList().size();
        }
        ExamAnswerSheetBean section = new ExamAnswerSheetBean();
        section.setNodeTitle(title);
        section.setQuestionList(new ArrayList<>());
        for (QuestionListBean question : questions) {
            ExamAnswerSheetBean.QuestionListBean item = new ExamAnswerSheetBean.QuestionListBean();
            item.setSort(++sort);
            // The question is counted as answered only when its userAnswer list is present and
            // non-empty.
            item.setCompleted(question.getUserAnswer() != null && !question.getUserAnswer().isEmpty());
            section.getQuestionList().add(item);
        }
        return section;
    }

    /** Shows the answer sheet; its hand-in asks for confirmation, then commits. */
    public static void showAnswerSheet(android.app.Activity activity, AnswerSheetDialog dialog, List<ExamAnswerSheetBean> sheet, int count, Runnable commit) {
        dialog.show(sheet, count, activity, new AnswerSheetDialog.AnswerSheetListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onHandIn() {
                // Handing in from the sheet needs a second confirmation; cancelling leaves the
                // exam running.
                new ConfirmCommitDialog().show(activity, new ConfirmCommitDialog.ConfirmCommitListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        commit.run();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; only the second dialog's sign-out calls
        // finish().
        leave(this, StaticSave.exam_normal_question);
    }

    /** Leaving asks twice (leave, then sign out with this kind of question's text) before the screen closes. */
    public static void leave(android.app.Activity activity, int kind) {
        new LeaveDialog().show(activity, new LeaveDialog.LeaveListener() {
            @Override
            public void onContinue() {
            }

            @Override
            public void onSignOut() {
                new SignOutDialog().show(activity, kind, new SignOutDialog.SignOutListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSignOut() {
                        activity.finish();
                    }
                });
            }
        });
    }

    @Override
    public void saveAnswerResult(HttpResult<SaveAnswerBean> result) {
        // Every result, hand-in or not, settles one pending save and can supply the examRecordId
        // that is later passed to the analysis screen.
        pendingSaves--;
        SaveAnswerBean content = result.getContent();
        if (content != null && content.getExamRecordId() != null) {
            answerBean.setExamRecordId(content.getExamRecordId());
        }
        if (!handIn) {
            return;
        }
        if (handInStatus == null || !"0".equals(result.getStatusCode())) {
            handInStatus = result.getStatusCode();
        }
        // The outcome is decided only once every save sent has been answered.
        if (pendingSaves > 0) {
            return;
        }
        autoCommitDialog.dismiss();
        // Any status other than "0" and "60002" refuses the hand-in: the exam is re-enabled and
        // the countdown resumes unless it had already run out.
        if (!"0".equals(handInStatus) && !"60002".equals(handInStatus)) {
            handIn = false;
            handInStatus = null;
            StaticSave.isExamEnabled = true;
            showMessage(result.getErrorMsg());
            if (timer != null) {
                startTimer();
            }
            return;
        }
        // Both accepted statuses clear the cached answers and post CommitSuccess. Only "0" opens
        // the analysis; "60002" shows the message and just closes.
        SPUtils.getInstance().remove(StaticSave.SAVEANSWERBEAN);
        EventBus.getDefault().post(new CommitSuccess());
        if ("0".equals(handInStatus)) {
            // This route is the one declared by ExamAnalysisOfTestQuestionsActivity, which reads
            // these three keys.
            ARouter.getInstance().build("/exam/PagerExamAnalysisPageActivity")
                    .withString("arouter_key_product_id", String.valueOf(productId))
                    .withString("arouter_key_test_paper_id", String.valueOf(testPaperId))
                    .withString("arouter_key_examrecord_id", answerBean.getExamRecordId())
                    .navigation(this);
        } else {
            showMessage(result.getErrorMsg());
        }
        finish();
    }

    @Override
    public void setSignResult(BaseBean result) {
        // A failed request leaves the mark unchanged.
        if (!"0".equals(result.getStatusCode())) {
            return;
        }
        QuestionListBean question = signQuestion;
        // This toggles the question that was clicked, even after a page change; the button then
        // follows whatever page is on screen.
        question.setMark(question.getMark() == 1 ? 0 : 1);
        signView.setSelected(questions.get(viewPager.getCurrentItem()).getMark() == 1);
    }

    @Override
    public void showErrorPractice(HttpResult<List<ExamWrongExercisesBean>> result) {
    }

    @Override
    public void saveAnswerWTSuccess(HttpResult<SaveAnswerBean> result) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from handing the paper in after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
