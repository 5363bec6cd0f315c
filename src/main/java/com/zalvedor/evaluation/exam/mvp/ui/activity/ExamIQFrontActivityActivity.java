/*
 * Shows a test's front page and sends the user on to the matching test screen. attachPresenter
 * sets up the status bar and back button, and shows or hides the structure section by frontType.
 * initData asks the presenter for the page data, and showAssessmentFrontPage fills in the name,
 * the notice list and the question count, then wires the start button to goToExam. goToExam picks
 * the next screen from frontType and occupationInterestStatus and always closes this page. The
 * page also closes itself when a PayOccupationalOrientationTestSuccess event arrives on the main
 * thread.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ColorRes;
import app.anim.LayoutRes;
import app.anim.ViewIds;
import app.exam.contract.AssessmentFrontPagePresenter;
import app.exam.contract.AssessmentFrontPageView;
import app.exam.adapter.NoticeAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.event.PayOccupationalOrientationTestSuccess;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamIQFrontActivityPresenter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 智商测试前台
 * </pre>
 */
@Route(path = "/exam/ExamIQFrontActivityActivity", extras = 100086)
public final class ExamIQFrontActivityActivity extends BaseMvpActivity<AssessmentFrontPageView, AssessmentFrontPagePresenter> implements AssessmentFrontPageView {
    /**
     * 前台页面类型
     */
    @Autowired(name = "exam_front_type")
    public int frontType;


    /**
     * 当前我的职业兴趣测试的状态
     */
    @Autowired(name = "exam_occupation_interest_status")
    public int occupationInterestStatus;

    /**
     * Created on first use by findCachedView. A view that is not found is stored as null, so it is
     * looked up again on every later call.
     */
    public HashMap<Integer, View> viewCache;


    @Override
    public void showAssessmentFrontPage(ExamAssessmentFrontPageData content) {
        ((TextView) findCachedView(ViewIds.tv_exam_name_describe)).setText(content.getTestPaperName());
        TextPaint tv = ((TextView) findCachedView(ViewIds.tv_exam_name_describe)).getPaint();
        // setFlags replaces every paint flag with underline alone, which drops anti-aliasing, so
        // that flag is set again just after.
        tv.setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv.setAntiAlias(true);

        // A new adapter is built from this list on each call, so repeated data replaces the
        // previous notices.
        initNoticeList(content.getNoticeList());

        ((TextView) findCachedView(ViewIds.tv_total_count_and_minute)).setText("共" + content.getTotalAmount() + "题");
        ((TextView) findCachedView(ViewIds.tv_goto_answer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                goToExam();
            }
        });

    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorRes.transparent)
                .titleBar(ViewIds.ntb)
                .keyboardEnable(true)
                .init();
        ((ImageView) findCachedView(ViewIds.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        // Type 1 hides the structure label and section, while 2 and 3 show them. Any other value,
        // such as the default 0, leaves the visibility the layout set.
        int i = this.frontType;
        if (i == 1) {
            ((TextView) findCachedView(ViewIds.tv_exam_structure)).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(ViewIds.ll_exam_structure)).setVisibility(View.GONE);
            return;
        } else if (i == 2) {
            ((TextView) findCachedView(ViewIds.tv_exam_structure)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(ViewIds.ll_exam_structure)).setVisibility(View.VISIBLE);
            return;
        } else if (i != 3) {
            return;
        }
        ((TextView) findCachedView(ViewIds.tv_exam_structure)).setVisibility(View.VISIBLE);
        ((LinearLayout) findCachedView(ViewIds.ll_exam_structure)).setVisibility(View.VISIBLE);
    }

    @Override
    public AssessmentFrontPagePresenter createPresenter() {
        return new ExamIQFrontActivityPresenter();
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void initData() {
        AssessmentFrontPagePresenter presenter = this.getPresenter();
        if (presenter != null) {
            // Skipped when no presenter exists. The type is passed through unchanged along with
            // the literal 1.
            presenter.requestAssessmentFrontPage(this.frontType, 1);
        }
    }

    @Override
    public int attachLayoutRes() {
        return LayoutRes.activity_exam_i_q_front;
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sets a vertical LinearLayoutManager before the adapter, so each notice row is laid out one
     * under another using exam_assessment_front_page_item.
     */
    public final void initNoticeList(List<ExamAssessmentFrontPageData.NoticeListBean> list) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) findCachedView(ViewIds.rl_matters_needing_attention)).setLayoutManager(mLinearLayoutManager);
        NoticeAdapter noticeAdapter = new NoticeAdapter(LayoutRes.exam_assessment_front_page_item, list);
        ((RecyclerView) findCachedView(ViewIds.rl_matters_needing_attention)).setAdapter(noticeAdapter);
    }

    /**
     * Runs on the main thread, because finish must be called on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void closeCurrentPage(PayOccupationalOrientationTestSuccess event) {
        finish();
    }


    /**
     * For example, frontType 3 with occupationInterestStatus 2 opens
     * ExamCareerInteresTestActivity. Type 3 with any other status opens the orientation test
     * detail route instead. Types 1 and 2 open their own test screens, and any other type opens
     * nothing.
     */
    public final void goToExam() {
        Intent intent;
        int i = this.frontType;
        if (i == 1) {
            intent = new Intent(getContext(), ProfessionalInteresTestNewActivity.class);
        } else if (i == 2) {
            intent = new Intent(getContext(), ExamInterestQuestionnaireActivity.class);
        } else if (i != 3) {
            intent = null;
        } else if (occupationInterestStatus == 2) {
            intent = new Intent(getContext(), ExamCareerInteresTestActivity.class);
        } else {
            // greenChannel makes ARouter skip its route interceptors. intent stays null so that
            // startActivity is not called a second time.
            ARouter.getInstance().build("/home/OccupationalOrientationTestDetail").greenChannel().navigation(getContext());
            intent = null;
        }

        if (intent != null) {
            startActivity(intent);
        }

        // Runs on every branch, including the case where nothing was opened.
        finish();
    }

    // Looks a view up once and keeps it by id
    public View findCachedView(int id) {
        // Created lazily so that no map is built until the first view lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
