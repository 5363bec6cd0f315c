/*
 * Shows the page seen before an exam starts and launches ExamActvityActivity when its start button
 * is pressed. initView wires the buttons and fills the ids from the Intent. initData, also called
 * from start, asks the presenter for the assessment. The presenter answers through showAssessment,
 * which renders the paper name, the notices, the question count and time limit, and the
 * question-type structure. The examAFPD field set there gates the start button. The start and end
 * times that the click handler parses are forwarded by goToExam for test ways 2 and 3.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalvedor.base.base.BaseMvpActivity;
import app.gzip.TimeUtils;
import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.bean.PointIdStatus;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import app.exam.contract.AssessmentPresenter;
import app.exam.contract.AssessmentView;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamAssessmentFrontPagePresenter;
import app.exam.adapter.NoticeAdapter;
import app.exam.adapter.QuestionTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(extras = 100086, path = "/exam/PagerExamFrontPageActivity")
public final class ExamAssessmentFrontPageActivity extends BaseMvpActivity<AssessmentView, AssessmentPresenter> implements AssessmentView {
    /**
     * Map from view id to looked-up view. It is created lazily and filled by
     * _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    @Autowired(name = "do_agin")
    public boolean doAgain;
    /**
     * Assessment data from the presenter. It is null until showAssessment runs, and the start
     * button does nothing while it is null.
     */
    public ExamAssessmentFrontPageData examAFPD;
    @Autowired(name = "arouter_key_is_artificial")
    public int isartificial;
    @Autowired(name = "arouter_key_paperreportid")
    public String paperReportIds;
    @Autowired(name = "arouter_key_product_id")
    public int productId;
    /**
     * Set by the start-button handler from the parsed data times, only for test ways 2 and 3.
     * Otherwise both stay 0.
     */
    public long testEndTime;
    public long testStartTime;
    @Autowired(name = "arouter_key_test_paper_id")
    public int testPaperId;

    public ExamAssessmentFrontPageActivity() {
        new ArrayList<>();
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_exam_assessment_front_page;
    }

    @Override
    public void initView() {

        // Sets dark status-bar text on a transparent bar, uses the R.id.ntb view as the title bar
        // and lets the layout adjust for the soft keyboard.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.transparent).titleBar(R.id.ntb).keyboardEnable(true).init();
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExamAssessmentFrontPageActivity.this.finish();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_goto_answer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (examAFPD == null) {
                    return;
                }
                // Test ways 2 and 3 are bound to a start and end time
                if (examAFPD.getTestWay() != 3 && examAFPD.getTestWay() != 2) {
                    goToExam();
                    return;
                }
                // The current time is read once per click and compared against both parsed bounds.
                long now = TimeUtils.currentTime();
                setTestStartTime(TimeUtils.parseDateTime(examAFPD.getTestStartTime()));
                setTestEndTime(TimeUtils.parseDateTime(examAFPD.getTestEndTime()));
                // Both bounds are in milliseconds from TimeUtils.parseDateTime. Only a click before the
                // start time is refused with a message. Clicks inside the window and after the end
                // time both open the exam.
                if (now >= getTestStartTime() && now <= getTestEndTime()) {
                    goToExam();
                } else if (now < getTestStartTime()) {
                    ToastUtils.showShort(getResources().getString(R.string.before_exam));
                } else {
                    goToExam();
                }
            }
        });
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Injected values win. The StaticSave keys are read only for fields still at their
        // defaults (false or 0). For example, productId injected as 0 but passed under
        // StaticSave.PRODUCTID as 12 ends as 12.
        if (extras != null) {
            if (!this.doAgain) {
                this.doAgain = extras.getBoolean(StaticSave.DOAGAIN, false);
            }
            if (this.productId == 0) {
                this.productId = extras.getInt(StaticSave.PRODUCTID);
            }
            if (this.testPaperId == 0) {
                this.testPaperId = extras.getInt(StaticSave.TESTPAPERID);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public final long getTestEndTime() {
        return this.testEndTime;
    }

    public final long getTestStartTime() {
        return this.testStartTime;
    }

    @Override
    public void initData() {
        // When no presenter is attached, nothing is requested. The value 1 is passed unchanged as
        // the second argument.
        AssessmentPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.requestAssessment(this.testPaperId, 1, this.productId);
        }
    }

    /**
     * Requires examAFPD to be non-null. The start button calls this only after that check.
     */
    public final void goToExam() {
        // Records a start-exam analytics event before leaving the page.
        MobclickAgent.onEvent(this, PointIdStatus.INSTANCE.getSTART_EXAM());
        Intent intent = new Intent(getContext(), ExamActvityActivity.class);
        intent.putExtra(StaticSave.DOAGAIN, this.doAgain);
        intent.putExtra(StaticSave.PRODUCTID, this.productId);
        intent.putExtra(StaticSave.TESTPAPERID, this.testPaperId);
        intent.putExtra("arouter_key_is_artificial", this.isartificial);
        ExamAssessmentFrontPageData examAFPD2 = this.examAFPD;
        // The time window is forwarded only for test ways 2 and 3, the same ways whose times the
        // click handler parsed. For any other way these extras are omitted.
        if (examAFPD2.getTestWay() != 3) {
            ExamAssessmentFrontPageData examAFPD3 = this.examAFPD;
            if (examAFPD3.getTestWay() == 2) {
                intent.putExtra(StaticSave.TESTSTARTTIME, this.testStartTime);
                intent.putExtra(StaticSave.TESTENDTIME, this.testEndTime);
            }
        } else {
            intent.putExtra(StaticSave.TESTSTARTTIME, this.testStartTime);
            intent.putExtra(StaticSave.TESTENDTIME, this.testEndTime);
        }
        startActivity(intent);
        // Finishing removes the front page, so going back from the exam does not return here.
        finish();
    }

    /**
     * Lists the notices vertically with NoticeAdapter, using the list exactly as received.
     */
    public final void initMNARecycleview(List<ExamAssessmentFrontPageData.NoticeListBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView rl_matters_needing_attention = (RecyclerView) _$_findCachedViewById(R.id.rl_matters_needing_attention);
        rl_matters_needing_attention.setLayoutManager(linearLayoutManager);
        NoticeAdapter noticeAdapter = new NoticeAdapter(R.layout.exam_assessment_front_page_item, list);
        rl_matters_needing_attention.setAdapter(noticeAdapter);
    }

    /**
     * Lists the question types vertically with QuestionTypeAdapter, using the list exactly as
     * received.
     */
    public final void initTestStructureRecycleview(List<ExamAssessmentFrontPageData.QuestionTypeListBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView rl_test_structure = (RecyclerView) _$_findCachedViewById(R.id.rl_test_structure);
        rl_test_structure.setLayoutManager(linearLayoutManager);
        QuestionTypeAdapter questionTypeAdapter = new QuestionTypeAdapter(R.layout.exam_test_front_page_item, list);
        rl_test_structure.setAdapter(questionTypeAdapter);
    }

    public final void setTestEndTime(long testEndTime) {
        this.testEndTime = testEndTime;
    }

    public final void setTestStartTime(long testStartTime) {
        this.testStartTime = testStartTime;
    }

    @Override
    public AssessmentPresenter createPresenter() {
        return new ExamAssessmentFrontPagePresenter();
    }

    @Override
    public void loginSuccess() {
    }

    @Override
    public void showAssessment(ExamAssessmentFrontPageData content) {
        // The data is stored first, so the start button works once the page is rendered.
        this.examAFPD = content;
        ((TextView) _$_findCachedViewById(R.id.tv_exam_name_describe)).setText(content.getTestPaperName());
        List<ExamAssessmentFrontPageData.NoticeListBean> noticeList = content.getNoticeList();
        initMNARecycleview(noticeList);
        ((TextView) _$_findCachedViewById(R.id.tv_total_count_and_minute)).setText("共" + content.getTotalAmount() + "题、限时" + content.getTestDuration() + "分钟");
        List<ExamAssessmentFrontPageData.QuestionTypeListBean> questionTypeList = content.getQuestionTypeList();
        initTestStructureRecycleview(questionTypeList);
    }

    @Override
    public void start() {

        // Requests the assessment again through initData.
        initData();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Looks a view up once and keeps it in _$_findViewCache. For example, the first call for
     * R.id.iv_back finds and stores the view, and later calls return the stored one.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A stored null counts as a miss, so an id absent from the layout is looked up again on
        // each call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
