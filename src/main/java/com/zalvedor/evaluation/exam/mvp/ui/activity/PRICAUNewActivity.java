/*
 * Shows a user's score and chosen subject from index info and offers to create or regenerate a
 * report. initData asks the presenter for index info, and showIndexInfo, the view callback for
 * that data, fills the views, keeps the bean in indexInfo, reports a tracking point and switches
 * the action label and history link. Clicks go through onClick either to
 * PerfectInformationNewActivity, which gets a flag from the stored bean, or to a home tab through
 * EventBus. PayReportSuccess and RefreshPRICAUEvent both request the info again, and views are
 * looked up once and reused through findViewCached.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exam.contract.IndexInfoPresenter;
import app.exam.contract.IndexInfoView;
import app.exam.ui.answersheet.GenerateReportDialog;

import com.zalvedor.evaluation.exam.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.IndexInfoBean;
import com.zalvedor.common.bean.PointIdStatus;
import com.zalvedor.common.constant.FlagContant;
import com.zalvedor.common.event.ChangeHomeTab;
import com.zalvedor.common.event.PayReportSuccess;
import com.zalvedor.common.event.RefreshPRICAUEvent;
import com.zalvedor.evaluation.exam.mvp.presenter.PRICAUPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(extras = 100086, path = "/exam/PRICAUNewActivity")
public final class PRICAUNewActivity extends BaseMvpActivity<IndexInfoView, IndexInfoPresenter> implements IndexInfoView, View.OnClickListener {

    /**
     * Starts as an empty bean so goToPerfectInformation can read isHasInterestReport before any
     * response arrives, and showIndexInfo replaces it with each new response.
     */
    public IndexInfoBean indexInfo = new IndexInfoBean();

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_pricau_new;
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();

        // Sets a transparent status bar with dark icons at the given alpha, offsets the ntb title
        // bar below it and lets the layout adjust when the keyboard opens.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.transparent).titleBar(R.id.ntb).keyboardEnable(true).init();

        ((ImageView) findViewCached(R.id.iv_back)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        PRICAUNewActivity.this.finish();
                    }
                }
        );

        bindClickListeners();

        // Sets the shared static flag each time the presenter is attached.
        FlagContant.isFinish = true;
    }

    @Override
    public IndexInfoPresenter createPresenter() {
        return new PRICAUPresenter();
    }

    public final void createReport() {
        goToPerfectInformation();
    }


    public final void bindClickListeners() {
        ((LinearLayout) findViewCached(R.id.ll_look_history_report)).setOnClickListener(this);
        ((TextView) findViewCached(R.id.tv_octgrr)).setOnClickListener(this);
    }

    public final void goToHomeTab() {
        // The event is built with 3 and its table position then set to 4, and the activity
        // finishes before posting it.
        ChangeHomeTab tab = new ChangeHomeTab(3);
        tab.setTablePosition(4);
        finish();
        EventBus.getDefault().post(tab);
    }

    public final void goToPerfectInformation() {
        Intent intent = new Intent(getContext(), PerfectInformationNewActivity.class);
        // Uses whatever indexInfo holds at click time, so before the first response this is the
        // empty bean's value.
        intent.putExtra("exam_ishasinterestreport", indexInfo.isHasInterestReport());
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public final void dismissDialog() {
        // Checks both the wrapper and its inner dialog so onDestroy does nothing when no report
        // dialog exists.
        if ((examDialog != null) && (examDialog.dialog != null)) {
            examDialog.dialog.dismiss();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showIndexInfo(IndexInfoBean content) {
        this.indexInfo = content;
        double score = content.getScore();
        String subjectName = content.getSubjectName();

        // Zero or negative scores show the placeholder in grey, for example 0.0, while 85.5 shows
        // as "85.5" in dark text through String.valueOf.
        if (score <= 0) {
            ((TextView) findViewCached(R.id.tv_score)).setText(getResources().getString(R.string.to_be_improved));
            TextView textView = (TextView) findViewCached(R.id.tv_score);
            textView.setTextColor(getResources().getColor(R.color.color_ff999999));
        } else {
            ((TextView) findViewCached(R.id.tv_score)).setText(String.valueOf(score));
            TextView textView = (TextView) findViewCached(R.id.tv_score);
            textView.setTextColor(getResources().getColor(R.color.color_ff333333));
        }
        // A null or empty subject name shows the same grey placeholder.
        if (TextUtils.isEmpty(subjectName)) {
            ((TextView) findViewCached(R.id.tv_select_subject)).setText(getResources().getString(R.string.to_be_improved));
            TextView textView = (TextView) findViewCached(R.id.tv_select_subject);
            textView.setTextColor(getResources().getColor(R.color.color_ff999999));
        } else {
            ((TextView) findViewCached(R.id.tv_select_subject)).setText(subjectName);
            TextView textView = (TextView) findViewCached(R.id.tv_select_subject);
            textView.setTextColor(getResources().getColor(R.color.color_ff333333));
        }

        // With an existing preference report the edit tracking point is sent, the button reads as
        // regenerate and the history link shows; otherwise the fill point is sent and the link is
        // hidden.
        if (content.isHasPreferenceReport()) {
            IndexInfoPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.reportPoint(PointIdStatus.INSTANCE.getEDIT_CREATE_PREFERENCE(), 2);
            }
            ((TextView) findViewCached(R.id.tv_octgrr)).setText(getResources().getString(R.string.to_modify_and_regenerate_the_report));
            ((LinearLayout) findViewCached(R.id.ll_look_history_report)).setVisibility(View.VISIBLE);
        } else {
            IndexInfoPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.reportPoint(PointIdStatus.INSTANCE.getFILL_CREATE_PREFERENCE(), 2);
            }
            ((LinearLayout) findViewCached(R.id.ll_look_history_report)).setVisibility(View.GONE);
            ((TextView) findViewCached(R.id.tv_octgrr)).setText(getResources().getString(R.string.to_refine_and_generate_reports));
        }

    }

    public void showClick(HttpResult<Object> it) {
    }

    @Override
    public void initData() {
        IndexInfoPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.requestIndexInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, so neither branch matches and the click is ignored.
        Integer num = v != null ? v.getId() : null;
        int tv_octgrr_id = R.id.tv_octgrr;
        if (num != null && num.intValue() == tv_octgrr_id) {
            createReport();
        } else {
            int ll_look_history_report_id = R.id.ll_look_history_report;
            if (num != null && num.intValue() == ll_look_history_report_id) {
                // The history link goes to the home tab rather than opening a report here.
                goToHomeTab();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissal runs after the base teardown.
        dismissDialog();
    }

    /**
     * Runs on the main thread and reloads index info so the score, subject and button reflect the
     * paid report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void payReportSuccessEvent(PayReportSuccess payReportSuccess) {
        IndexInfoPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.requestIndexInfo();
        }
    }

    /**
     * Same reload as the payment event, for any part of the app that asks this screen to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshPRICAUEvent(RefreshPRICAUEvent refreshPRICAUEvent) {
        IndexInfoPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.requestIndexInfo();
        }
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void start() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Maps view ids to views, created on first lookup.
     */
    private HashMap viewCache;

    // Looks up a view by id once and keeps it for later calls.
    public View findViewCached(int i) {
        if(viewCache == null){
            viewCache = new HashMap<Integer, View>();
        }
        // A missing id is stored as null, so later calls for it fall through to findViewById
        // again.
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }


    /**
     * Read only by dismissDialog in this class.
     */
    public GenerateReportDialog examDialog = null ;
}
