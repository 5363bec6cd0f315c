/*
 * Binds each TestPaper to one list row: a title, a cover that marks presell papers, a row of tag
 * chips, and a status area whose buttons depend on mode, presell and test type. convert fills the
 * static parts first. It then sends exam-type papers (test type 2 or 3) to bindExamStatus, which
 * compares the current time with the paper's start and end times. That method either starts a
 * per-row CountDownTimer through startCountdown or goes straight to updateStatusViews, and
 * updateStatusViews may finish the progress area through bindProgress. The timers live in a
 * SparseArray keyed by the row's status TextView, so rebinding a recycled row cancels that row's
 * previous countdown.
 */
package app.product.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.click.ContextExtKt;
import app.product.R;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.TestPaper;
import com.zalvedor.common.widgets.ProgressView;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * RecyclerView adapter built on BaseQuickAdapter; the superclass inflates the row layout passed in
 * the constructor and calls convert for each visible item, so every method here works on the views
 * of one row through its BaseViewHolder.
 */
public final class TestDirectorAdapter extends BaseQuickAdapter<TestPaper, BaseViewHolder> {
    /**
     * Read through getMode; 0 selects the compact layout in convert, and any other value makes
     * bindExamStatus treat the row as preview mode. Changing it does not refresh rows that are
     * already bound.
     */
    public int mode;
    /**
     * Notified from the countdown callbacks; it stays null until setListener is called, and each
     * call site checks for null first.
     */
    public CountdownListener listener;
    /**
     * Shared across all rows: bindExamStatus writes 2, 3 or 4 here before using it, and convert
     * resets it to -1 for practice papers, so the value only reflects the row bound most recently.
     */
    public int status = -1;
    /**
     * Keyed by the hashCode of a row's tv_example_status view, so each recycled row view holds at
     * most one running countdown; an entry is replaced when that row starts a new one.
     */
    public final SparseArray<CountDownTimer> timers = new SparseArray();

    /**
     * Call when the list goes away so no timer keeps ticking into detached views; it cancels every
     * stored timer but leaves the entries in the array, and later puts overwrite them.
     */
    public final void cancelTimers() {
        if (timers == null) {
            return;
        }
        // SparseArray is walked by index with keyAt, because its keys are sparse hash values and
        // not positions 0..n.
        for (int i = 0; i < timers.size(); ++i) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    /**
     * Binds one row in fixed order: cancel the old timer, reset the progress style, set the title,
     * cover and chips, then pick the status layout. Every branch sets visibility explicitly
     * because the row view may still carry state from a different paper.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TestPaper item) {
        // Throws before any binding if the adapter hands in a null holder or item.
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        View itemView = helper.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "helper.itemView");
        // The row view is reused across items, so the countdown started for the previous item on
        // this view is stopped before new text is written; otherwise its onTick would keep
        // overwriting this item's status text.
        CountDownTimer oldTimer = timers.get(itemView.findViewById(R.id.tv_example_status).hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(true);
        String testPaperName = item.getTestPaperName();
        // A null or whitespace-only name falls back to the text_place placeholder string, the same
        // fallback used for subject and year below.
        boolean testPaperNameNull = testPaperName == null || StringsKt.isBlank(testPaperName);

        String name;
        if (!testPaperNameNull) {
            name = item.getTestPaperName();
        } else {
            name = getContext().getString(R.string.text_place);
            Intrinsics.checkExpressionValueIsNotNull(name, "context.getString(R.string.text_place)");
        }
        helper.setText(R.id.tv_product_name, name);
        // Holds the tag chips; it is emptied and refilled on every bind further down.
        QMUIFloatLayout flowLayout = helper.getView(R.id.flow_layout);
        final RelativeLayout coverLayout = helper.getView(R.id.rl_product_cover);
        // Null, or a value caught by the isBlank check, counts as 0. Otherwise parseInt runs, which
        // throws on non-numeric text. The cover treats any non-zero value as presell, but in mode
        // 0 the status branches act only on 0 and 1.
        String isPresell = item.getIspresell();
        int presell = 0;
        if (isPresell == null || StringsKt.isBlank(isPresell)) {
            presell = 0;
        } else {
            presell = Integer.parseInt(isPresell);
        }
        Context context = this.getContext();
        // If the adapter has no context yet, the cover background and clock icon keep whatever the
        // recycled view last showed.
        if (context != null) {
            if (presell == 0) {
                coverLayout.setBackground(context.getDrawable(R.drawable.normal_product_cover_bg));
                ImageView ivClock = itemView.findViewById(R.id.iv_pre_clock);
                Intrinsics.checkExpressionValueIsNotNull(ivClock, "itemView.iv_pre_clock");
                ivClock.setVisibility(View.GONE);
            } else {
                coverLayout.setBackground(context.getDrawable(R.drawable.pre_product_cover_bg));
                ImageView ivClock = itemView.findViewById(R.id.iv_pre_clock);
                Intrinsics.checkExpressionValueIsNotNull(ivClock, "itemView.iv_pre_clock");
                ivClock.setVisibility(View.VISIBLE);
            }
        }
        // Chips appear in the order they are added: stage, subject, year with a suffix, optional
        // version name, then optional duration in minutes.
        List fields = new ArrayList();
        String stage = item.getStageName();
        String subject = item.getSubjectName();

        if (subject == null || StringsKt.isBlank(subject)) {
            subject = getContext().getString(R.string.text_place);
            Intrinsics.checkExpressionValueIsNotNull(subject, "context.getString(R.string.text_place)");
        } else {
            subject = item.getSubjectName();
        }
        // Stage is added as returned, with no blank check, unlike subject and year which were
        // replaced by the placeholder when blank.
        fields.add(stage);
        fields.add(subject);
        String version = item.getYear();
        if (version == null || StringsKt.isBlank(version)) {
            version = getContext().getString(R.string.text_place);
            Intrinsics.checkExpressionValueIsNotNull(version, "context.getString(R.string.text_place)");
        } else {
            version = item.getYear();
        }
        // The year value, or the placeholder, always gets the 版 suffix; for example a year value
        // of "A" becomes the chip "A版".
        fields.add(version + "版");
        String versionName = item.getVersionName();
        // Version name is the only optional text chip: null or blank values add nothing instead of
        // a placeholder.
        if (!(versionName == null || StringsKt.isBlank(versionName))) {
            fields.add(versionName);
        }
        String testWay = item.getTestWay();
        int testType =0;

        // Blank or missing test way counts as type 0; non-numeric text makes parseInt throw
        // NumberFormatException. Types 2 and 3 take the timed exam path and types 0 and 1 the
        // practice path in the code below.
        if (testWay == null || StringsKt.isBlank(testWay)) {
            testType = 0;
        } else {
            testType = Integer.parseInt(testWay);
        }

        // Only timed types 2 and 3 get a duration chip, e.g. a duration of 90 gives "90分钟".
        if (testType == 2 || testType == 3) {
            fields.add(item.getTestDruation() + "分钟");
        }
        // Without clearing, a recycled row would keep the previous item's chips and add new ones
        // after them.
        flowLayout.removeAllViewsInLayout();
        List toRemove3 = fields;
        Iterator fieldIterator = toRemove3.iterator();

        int status=0;
        // One chip view is inflated per field into the flow layout, with attachToRoot false so
        // that addView attaches it exactly once.
        while (fieldIterator.hasNext()) {
            String filed = (String) fieldIterator.next();
            final View itemView3 = LayoutInflater.from(getContext()).inflate(R.layout.common_item_product_filed, flowLayout, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "LayoutInflater.from(cont…filed, flowLayout, false)");
            TextView tvFiled = itemView3.findViewById(R.id.tv_filed_name);
            Intrinsics.checkExpressionValueIsNotNull(tvFiled, "tvWord");
            tvFiled.setText(filed);
            flowLayout.addView(itemView3);
        }

        String completeNum = item.getCompleteNum();
        int initTestNum = item.getInitTestNum();
        TextView tvBuyAndCompletionPeopleCount = helper.getView(R.id.tv_buy_and_completion_people_count);
        View v = helper.getView(R.id.view);
        LinearLayout layoutAnswerInfo = helper.getView(R.id.layout_answer_info);
        // Mode 0 hides the completion count, the separator view and the answer area entirely; only
        // the status text line can still appear.
        if (this.getMode() == 0) {
            tvBuyAndCompletionPeopleCount.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
            layoutAnswerInfo.setVisibility(View.GONE);
            // Practice types hide the divider. Presell 0 hides the status text and presell 1 shows
            // the locked message.
            if (testType == 0 || testType == 1) {
                View divider = itemView.findViewById(R.id.text_divider);
                Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.text_divider");
                divider.setVisibility(View.GONE);
                if (presell == 0) {
                    TextView tvExtraStatus = itemView.findViewById(R.id.tv_example_status);
                    Intrinsics.checkExpressionValueIsNotNull(tvExtraStatus, "itemView.tv_example_status");
                    tvExtraStatus.setVisibility(View.GONE);
                } else if (presell == 1) {
                    TextView tvExtraStatus = itemView.findViewById(R.id.tv_example_status);
                    Intrinsics.checkExpressionValueIsNotNull(tvExtraStatus, "itemView.tv_example_status");
                    tvExtraStatus.setVisibility(View.VISIBLE);
                    this.showLockedStatus(helper);
                }
            } else if (testType == 2 || testType == 3) {
                // Timed, non-presell papers hand off to bindExamStatus, which shows a countdown or
                // an exam-state message depending on the clock.
                if (presell == 0) {
                    this.bindExamStatus(helper, item, testType);
                } else if (presell == 1) {
                    TextView tvExtraStatus = itemView.findViewById(R.id.tv_example_status);
                    Intrinsics.checkExpressionValueIsNotNull(tvExtraStatus, "itemView.tv_example_status");
                    tvExtraStatus.setVisibility(View.VISIBLE);
                    this.showLockedStatus(helper);
                }
            }
        } else if (presell == 0) {
            // Non-zero mode with a normal paper shows the completion count built from initTestNum,
            // e.g. 12 gives "12人已完成".
            tvBuyAndCompletionPeopleCount.setVisibility(View.VISIBLE);
            v.setVisibility(View.VISIBLE);
            layoutAnswerInfo.setVisibility(View.VISIBLE);
            tvBuyAndCompletionPeopleCount.setText(initTestNum + "人已完成");
            // Parsed into the local status declared above; a non-numeric value makes parseInt
            // throw even though the layout below does not branch on it.
            String status1 = item.getCompleteStatus();

            if (!(status1 == null || StringsKt.isBlank(status1))) {
                status = Integer.parseInt(status1);
            }
            // Timed papers get their status text and buttons from the exam-time logic.
            if (testType == 2 || testType == 3) {
                this.bindExamStatus(helper, item, testType);
            }
            // Practice papers show no status text but do show the divider. The shared status field
            // is reset, and the action buttons are drawn through the status-0 branch of
            // updateStatusViews with no time and test type -1.
            if (testType == 0 || testType == 1) {
                TextView tvExtraStatus = itemView.findViewById(R.id.tv_example_status);
                Intrinsics.checkExpressionValueIsNotNull(tvExtraStatus, "itemView.tv_example_status");
                tvExtraStatus.setVisibility(View.GONE);
                View divider = itemView.findViewById(R.id.text_divider);
                Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.text_divider");
                divider.setVisibility(View.VISIBLE);
                this.status = -1;
                this.updateStatusViews(helper, item, 0, -1L, -1);
            }
        } else {
            // Non-zero mode with a presell paper: counts and the three action sections are hidden,
            // and only the exam button area is shown as a gray placeholder above the locked
            // message.
            TextView tvExtraStatus = itemView.findViewById(R.id.tv_example_status);
            Intrinsics.checkExpressionValueIsNotNull(tvExtraStatus, "itemView.tv_example_status");
            tvExtraStatus.setVisibility(View.VISIBLE);
            View divider = itemView.findViewById(R.id.text_divider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.text_divider");
            divider.setVisibility(View.GONE);
            TextView buyandcompetionpeoplecount = itemView.findViewById(R.id.tv_buy_and_completion_people_count);
            Intrinsics.checkExpressionValueIsNotNull(buyandcompetionpeoplecount, "itemView.tv_buy_and_completion_people_count");
            buyandcompetionpeoplecount.setVisibility(View.GONE);
            View viewline = itemView.findViewById(R.id.view);
            Intrinsics.checkExpressionValueIsNotNull(viewline, "itemView.view");
            viewline.setVisibility(View.GONE);
            LinearLayout answerInfoLayout = itemView.findViewById(R.id.layout_answer_info);
            Intrinsics.checkExpressionValueIsNotNull(answerInfoLayout, "itemView.layout_answer_info");
            answerInfoLayout.setVisibility(View.VISIBLE);
            LinearLayout lldotime = itemView.findViewById(R.id.ll_dotime);
            Intrinsics.checkExpressionValueIsNotNull(lldotime, "itemView.ll_dotime");
            lldotime.setVisibility(View.GONE);
            LinearLayout llAnalyze = itemView.findViewById(R.id.ll_analyze);
            Intrinsics.checkExpressionValueIsNotNull(llAnalyze, "itemView.ll_analyze");
            llAnalyze.setVisibility(View.GONE);
            LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
            Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
            llProgress.setVisibility(View.GONE);
            LinearLayout llExam = itemView.findViewById(R.id.ll_exam);
            Intrinsics.checkExpressionValueIsNotNull(llExam, "itemView.ll_exam");
            llExam.setVisibility(View.VISIBLE);
            LinearLayout llExam2 = itemView.findViewById(R.id.ll_exam);
            Intrinsics.checkExpressionValueIsNotNull(llExam2, "itemView.ll_exam");
            llExam2.setVisibility(View.VISIBLE);
            Context cx = this.getContext();
            LinearLayout llExam3 = itemView.findViewById(R.id.ll_exam);
            Intrinsics.checkExpressionValueIsNotNull(llExam3, "itemView.ll_exam");
            // The gray border background matches the one used for the "starting soon" exam button,
            // so this placeholder looks inactive.
            llExam3.setBackground(cx.getDrawable(R.drawable.progress_bg_gray_border));
            TextView tvExam = itemView.findViewById(R.id.tv_exam_status);
            Intrinsics.checkExpressionValueIsNotNull(tvExam, "itemView.tv_exam_status");
            tvExam.setText("即将更新");
            // Writes the locked text last, so it is what tv_example_status shows for this branch.
            this.showLockedStatus(helper);
        }

    }

    /**
     * Renders a countdown duration, not a clock time: with the zone fixed to GMT the millisecond
     * count is read as an offset from zero, e.g. 3725000 ms gives "01:02:05". Values of a full day
     * or more wrap around, which startCountdown avoids by using this only when less than one whole
     * day remains.
     */
    public final String formatTime(long millisecond) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // Without a fixed zero offset, SimpleDateFormat would add the device time zone and shift
        // the hours shown.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String timeString = formatter.format(millisecond);
        Intrinsics.checkExpressionValueIsNotNull(timeString, "formatter.format(millisecond)");
        return timeString;
    }

    public final int getMode() {
        return mode;
    }

    /**
     * Sets the row's four action sections (ll_exam, ll_progress, ll_dotime, ll_analyze) from
     * status plus the item's counters. status 0 or 1 uses the practice rules; status 2 or 3
     * switches on testType, which callers pass as 2 (before start), 3 (during) or 4 (ended). time
     * is milliseconds to start and is only read in case 2. Any other status changes nothing.
     */
    public final void updateStatusViews(BaseViewHolder helper, TestPaper item, int status, long time, int testType) {
        String paperReportId = item.getPaperReportIds();
        String report = item.getReport();
        int reporttype = 0;

        // report 1 means a report button is offered; blank counts as 0, and non-numeric text makes
        // parseInt throw.
        if (report == null || StringsKt.isBlank(report)) {
            reporttype = 0;
        } else {
            reporttype = Integer.parseInt(report);
        }

        View itemView = helper.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "helper.itemView");

        // Rate is a fraction where 1 means finished; the progress views get it as a float percent,
        // so 0.4 draws a 40% bar.
        double completeRate = 0.0;
        String completeRate2 = item.getCompleteRate();
        if (!(completeRate2 == null || StringsKt.isBlank(completeRate2))) {
            completeRate = Double.parseDouble(completeRate2);
        }

        String completeNum = item.getCompleteNum();
        String allowTestNum = item.getAllowTestNum();

        // Allowed attempts: -1 means no limit, a blank value counts as 0, and it is compared with
        // the number of completed attempts below.
        int allowTestNum2 = 0;
        if (!(allowTestNum == null || StringsKt.isBlank(allowTestNum))) {
            allowTestNum2 = Integer.parseInt(allowTestNum);
        }

        int completeNum2 = 0;
        if (!(completeNum == null || StringsKt.isBlank(completeNum))) {
            completeNum2 = Integer.parseInt(completeNum);
        }

        int completeStatus = 0;
        String completeStatus2 = item.getCompleteStatus();
        if (!(completeStatus2 == null || StringsKt.isBlank(completeStatus2))) {
            completeStatus = Integer.parseInt(completeStatus2);
        }
        // Practice layout: the exam button is always hidden here, and the other sections depend on
        // how many attempts are done.
        if (status == 0 || status == 1) {
            LinearLayout examLayout = itemView.findViewById(R.id.ll_exam);
            Intrinsics.checkExpressionValueIsNotNull(examLayout, "itemView.ll_exam");
            examLayout.setVisibility(View.GONE);
            // No completed attempt yet but a completion status of 1: only the progress bar shows,
            // reading "立即测试" at rate 0 or below and otherwise filled to the rate, capped at 1.
            if (completeNum2 == 0 && completeStatus == 1) {
                LinearLayout llDoTime = itemView.findViewById(R.id.ll_dotime);
                Intrinsics.checkExpressionValueIsNotNull(llDoTime, "itemView.ll_dotime");
                llDoTime.setVisibility(View.GONE);
                LinearLayout llAnalyze = itemView.findViewById(R.id.ll_analyze);
                Intrinsics.checkExpressionValueIsNotNull(llAnalyze, "itemView.ll_analyze");
                llAnalyze.setVisibility(View.GONE);
                LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                llProgress.setVisibility(View.VISIBLE);
                if (completeRate <= 0) {
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(0.0F);
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("立即测试");
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
                } else if (completeRate > 0 && completeRate < 1) {
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent((float) completeRate);
                } else if (completeRate >= 1) {
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(1.0F);
                }
            } else if (completeNum2 >= 1) {
                if (allowTestNum2 == -1) {//不限制次数
                    LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                    Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                    llProgress.setVisibility(View.VISIBLE);
                    // With unlimited attempts, status 0 invites another try at 0%, while status 1
                    // shows the stored rate.
                    if (completeStatus == 0) {
                        ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(0.0F);
                        ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("再做1次");
                        ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
                    } else if (completeStatus == 1) {
                        // Treats rates below one millionth, including negative ones, as zero so
                        // float noise does not draw a sliver of progress. (int) casting below
                        // means rates from 1.0 up to but not including 2.0 count as full, and a
                        // rate of 2 or more changes nothing.
                        if (completeRate - 0.0 < 1e-06) {
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(0.0F);
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("再做1次");
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
                        } else if (completeRate > 0 && completeRate < 1) {
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent((float) completeRate);
                        } else if ((int) completeRate == 1) {
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(1.0F);
                        }
                    }
                } else if (allowTestNum2 >= completeNum2) {//限制次数未完
                    //可做几次
                    int toDoTimes = allowTestNum2 - completeNum2;
                    if (toDoTimes > 0) {//可再做几次
                        LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                        Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                        llProgress.setVisibility(View.VISIBLE);
                        //判断完成状态
                        if (completeStatus == 0) {
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("可再做" + toDoTimes + "次");
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
                        } else if (completeStatus == 1) {
                            if (completeRate - 0.0 < 1e-06) {
                                ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(0.0F);
                                ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("再做1次");
                                ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
                            } else if (completeRate > 0 && completeRate < 1) {
                                ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent((float) completeRate);
                            } else if ((int) completeRate == 1) {
                                ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(1.0F);
                            }
                        }
                    } else {
                        // Attempts used up exactly (allowed equals completed) hides the progress
                        // bar.
                        LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                        Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                        llProgress.setVisibility(View.GONE);
                    }
                } else {
                    // Completed attempts exceed the allowed count (and the limit is not -1), so
                    // the progress bar is hidden as well.
                    LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                    Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                    llProgress.setVisibility(View.GONE);
                }
                // Any paper with at least one completed attempt gets the analysis button, whatever
                // the attempt limit.
                LinearLayout llDoTime = itemView.findViewById(R.id.ll_dotime);
                Intrinsics.checkExpressionValueIsNotNull(llDoTime, "itemView.ll_dotime");
                llDoTime.setVisibility(View.VISIBLE);
                ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setPercent(0.0F);
                ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setShowText("查看解析");
                ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setLightBg(true);
                // The report button appears only when the report flag parsed to 1; otherwise its
                // section is hidden so a recycled row does not keep it.
                if (reporttype == 1) {//有报告
                    LinearLayout llAnalyze = itemView.findViewById(R.id.ll_analyze);
                    Intrinsics.checkExpressionValueIsNotNull(llAnalyze, "itemView.ll_analyze");
                    llAnalyze.setVisibility(View.VISIBLE);
                    ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setPercent(0.0F);
                    ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setShowText("查看报告");
                    ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setLightBg(true);
                } else {
                    LinearLayout llAnalyze = itemView.findViewById(R.id.ll_analyze);
                    Intrinsics.checkExpressionValueIsNotNull(llAnalyze, "itemView.ll_analyze");
                    llAnalyze.setVisibility(View.GONE);
                }
            }
        } else if (status == 2 || status == 3) {
            // Declared outside the switch because only case 4 reads the join flag.
            int joinStatus = 0;
            String tongkao;
            switch (testType) {
                // Before start: only the exam button shows, styled by how many whole minutes
                // remain.
                case 2: {
                    LinearLayout llDoTime = itemView.findViewById(R.id.ll_dotime);
                    Intrinsics.checkExpressionValueIsNotNull(llDoTime, "itemView.ll_dotime");
                    llDoTime.setVisibility(View.GONE);
                    LinearLayout llAnalyze = itemView.findViewById(R.id.ll_analyze);
                    Intrinsics.checkExpressionValueIsNotNull(llAnalyze, "itemView.ll_analyze");
                    llAnalyze.setVisibility(View.GONE);
                    LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                    Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                    llProgress.setVisibility(View.GONE);
                    LinearLayout llExam = itemView.findViewById(R.id.ll_exam);
                    Intrinsics.checkExpressionValueIsNotNull(llExam, "itemView.ll_exam");
                    llExam.setVisibility(View.VISIBLE);
                    // Integer division truncates: 330000 ms is 5.5 minutes and gives 5, and 299999
                    // ms gives 4.
                    int diffMin = (int) (time / 1000 / 60);//相差多少分钟
                    // More than five whole minutes left shows the gray "即将开考" button; e.g. 2 days
                    // in milliseconds gives 2880 minutes.
                    if (diffMin > 5) {//大于5分钟
                        Context cx = this.getContext();
                        LinearLayout llExam2 = itemView.findViewById(R.id.ll_exam);
                        Intrinsics.checkExpressionValueIsNotNull(llExam2, "itemView.ll_exam");
                        llExam2.setBackground(cx.getDrawable(R.drawable.progress_bg_gray_border));
                        TextView tvExam = itemView.findViewById(R.id.tv_exam_status);
                        Intrinsics.checkExpressionValueIsNotNull(tvExam, "itemView.tv_exam_status");
                        tvExam.setText("即将开考");
                    } else {
                        // Zero to four whole minutes switches to the blue "提前进入" button. A value
                        // of exactly 5 matches neither branch, so the button keeps the background
                        // and text it had before.
                        if (diffMin >= 0 && 4 >= diffMin) {//5分钟以内
                            Context cx = this.getContext();
                            LinearLayout llExam3 = itemView.findViewById(R.id.ll_exam);
                            Intrinsics.checkExpressionValueIsNotNull(llExam3, "itemView.ll_exam");
                            llExam3.setBackground(cx.getDrawable(R.drawable.common_btn_blue_bg));
                            TextView tvExam = itemView.findViewById(R.id.tv_exam_status);
                            Intrinsics.checkExpressionValueIsNotNull(tvExam, "itemView.tv_exam_status");
                            tvExam.setText("提前进入");
                        }
                    }
                    break;
                }
                // During the exam. A paper not yet attempted but with completion status 1 shows
                // the exam button or progress by rate; a paper with attempts shows analysis, the
                // optional report and the attempt progress.
                case 3: {
                    // All three sections are hidden first, and exactly one of the rate branches
                    // below shows the section it needs.
                    if (completeNum2 == 0 && completeStatus == 1) {
                        LinearLayout llDoTime = itemView.findViewById(R.id.ll_dotime);
                        Intrinsics.checkExpressionValueIsNotNull(llDoTime, "itemView.ll_dotime");
                        llDoTime.setVisibility(View.GONE);
                        LinearLayout llAnalyze = itemView.findViewById(R.id.ll_analyze);
                        Intrinsics.checkExpressionValueIsNotNull(llAnalyze, "itemView.ll_analyze");
                        llAnalyze.setVisibility(View.GONE);
                        LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                        Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                        llProgress.setVisibility(View.GONE);
                        // Rate 0 or below: no progress to show, so the blue "开始测试" exam button is
                        // used instead of the progress bar.
                        if (completeRate <= (double) 0.0F) {
                            LinearLayout llExam2 = itemView.findViewById(R.id.ll_exam);
                            Intrinsics.checkExpressionValueIsNotNull(llExam2, "itemView.ll_exam");
                            llExam2.setVisibility(View.VISIBLE);
                            Context cx = this.getContext();
                            LinearLayout llExam3 = itemView.findViewById(R.id.ll_exam);
                            Intrinsics.checkExpressionValueIsNotNull(llExam3, "itemView.ll_exam");
                            llExam3.setBackground(cx.getDrawable(R.drawable.common_btn_blue_bg));
                            TextView tvExam = itemView.findViewById(R.id.tv_exam_status);
                            Intrinsics.checkExpressionValueIsNotNull(tvExam, "itemView.tv_exam_status");
                            tvExam.setText("开始测试");
                        } else if (completeRate > 0.0F && completeRate < (double) 1.0F) {
                            LinearLayout llProgress2 = itemView.findViewById(R.id.ll_progress);
                            Intrinsics.checkExpressionValueIsNotNull(llProgress2, "itemView.ll_progress");
                            llProgress2.setVisibility(View.VISIBLE);
                            LinearLayout llExam4 = itemView.findViewById(R.id.ll_exam);
                            Intrinsics.checkExpressionValueIsNotNull(llExam4, "itemView.ll_exam");
                            llExam4.setVisibility(View.GONE);
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent((float) completeRate);
                        } else if (completeRate >= (double) 1.0F) {
                            LinearLayout llProgress3 = itemView.findViewById(R.id.ll_progress);
                            Intrinsics.checkExpressionValueIsNotNull(llProgress3, "itemView.ll_progress");
                            llProgress3.setVisibility(View.VISIBLE);
                            LinearLayout llExam5 = itemView.findViewById(R.id.ll_exam);
                            Intrinsics.checkExpressionValueIsNotNull(llExam5, "itemView.ll_exam");
                            llExam5.setVisibility(View.GONE);
                            ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(1.0F);
                        }
                    } else if (completeNum2 >= 1) {
                        // Already attempted: the analysis button is always shown, and the report
                        // and progress sections are filled after it.
                        LinearLayout llDoTime2 = itemView.findViewById(R.id.ll_dotime);
                        Intrinsics.checkExpressionValueIsNotNull(llDoTime2, "itemView.ll_dotime");
                        llDoTime2.setVisibility(View.VISIBLE);
                        ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setPercent(0.0F);
                        ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setShowText("查看解析");
                        ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setLightBg(true);
                        if (reporttype == 1) {
                            LinearLayout llAnalyze2 = itemView.findViewById(R.id.ll_analyze);
                            Intrinsics.checkExpressionValueIsNotNull(llAnalyze2, "itemView.ll_analyze");
                            llAnalyze2.setVisibility(View.VISIBLE);
                            ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setPercent(0.0F);
                            ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setShowText("查看报告");
                            ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setLightBg(true);
                        } else {
                            LinearLayout llAnalyze2 = itemView.findViewById(R.id.ll_analyze);
                            Intrinsics.checkExpressionValueIsNotNull(llAnalyze2, "itemView.ll_analyze");
                            llAnalyze2.setVisibility(View.GONE);
                        }
                        // bindProgress hides the exam button and decides the progress bar from the
                        // attempt counters.
                        bindProgress(helper, item);
                    }
                    break;
                }
                // After the exam ends, the join flag decides the layout; blank counts as 0, and
                // values other than 0 or 1 leave every section as the view last had it.
                case 4: {
                    tongkao = item.isJoinTongkao();
                    if (tongkao == null || StringsKt.isBlank(tongkao)) {
                        joinStatus = 0;
                    } else {
                        joinStatus = Integer.parseInt(tongkao);
                    }
                    // Not joined: the analysis text is placed in the ll_analyze section and the
                    // do-time section is hidden, so only one analysis button shows.
                    if (joinStatus == 0) {
                        LinearLayout llDoTime = itemView.findViewById(R.id.ll_dotime);
                        Intrinsics.checkExpressionValueIsNotNull(llDoTime, "itemView.ll_dotime");
                        llDoTime.setVisibility(View.GONE);
                        LinearLayout llExam5 = itemView.findViewById(R.id.ll_exam);
                        Intrinsics.checkExpressionValueIsNotNull(llExam5, "itemView.ll_exam");
                        llExam5.setVisibility(View.GONE);
                        LinearLayout llAnalyze2 = itemView.findViewById(R.id.ll_analyze);
                        Intrinsics.checkExpressionValueIsNotNull(llAnalyze2, "itemView.ll_analyze");
                        llAnalyze2.setVisibility(View.VISIBLE);
                        ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setPercent(0.0F);
                        ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setShowText("查看解析");
                        ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setLightBg(true);
                        bindProgress(helper, item);
                    } else if (joinStatus == 1) {
                        // Joined: analysis goes in the do-time section, and ll_analyze is reused
                        // for the report only when report is 1.
                        LinearLayout llExam5 = itemView.findViewById(R.id.ll_exam);
                        Intrinsics.checkExpressionValueIsNotNull(llExam5, "itemView.ll_exam");
                        llExam5.setVisibility(View.GONE);
                        LinearLayout llDoTime2 = itemView.findViewById(R.id.ll_dotime);
                        Intrinsics.checkExpressionValueIsNotNull(llDoTime2, "itemView.ll_dotime");
                        llDoTime2.setVisibility(View.VISIBLE);
                        ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setPercent(0.0F);
                        ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setShowText("查看解析");
                        ((ProgressView) itemView.findViewById(R.id.progress_dotime)).setLightBg(true);
                        if (reporttype == 1) {
                            LinearLayout llAnalyze2 = itemView.findViewById(R.id.ll_analyze);
                            Intrinsics.checkExpressionValueIsNotNull(llAnalyze2, "itemView.ll_analyze");
                            llAnalyze2.setVisibility(View.VISIBLE);
                            ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setPercent(0.0F);
                            ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setShowText("查看报告");
                            ((ProgressView) itemView.findViewById(R.id.progress_analyze)).setLightBg(true);
                        } else {
                            LinearLayout llAnalyze2 = itemView.findViewById(R.id.ll_analyze);
                            Intrinsics.checkExpressionValueIsNotNull(llAnalyze2, "itemView.ll_analyze");
                            llAnalyze2.setVisibility(View.GONE);
                        }
                        bindProgress(helper, item);
                    }
                    break;
                }
            }
        }

    }

    /**
     * Stores the mode only; rows already on screen keep their layout until they are bound again.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Shows the time left before an exam starts. One or more whole days left gives a static day
     * count and no timer; less than a day starts a one-second CountDownTimer that rewrites the row
     * each tick. The status argument is forwarded as updateStatusViews' testType, and
     * bindExamStatus passes 2 here, which selects the before-start case.
     */
    public final void startCountdown(BaseViewHolder helper, int testType, final TestPaper item, final int status) {
        View itemView = helper.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "helper.itemView");
        // Both times are epoch milliseconds; the start time is parsed from the item's string by
        // TimeUtils.
        long current = TimeUtils.getNowMills();
        long startTime = TimeUtils.string2Millis(item.getTestStartTime());
        // whole days left until the exam starts
        long difference = TimeUtils.getTimeSpan(startTime, current, 86400000);
        final Ref.LongRef allTime = new Ref.LongRef();
        // milliseconds left until the exam starts
        allTime.element = TimeUtils.getTimeSpanByNow(startTime, 1);
        Logger.d("剩余时间->" + difference);
        // The cast keeps the day count as a whole number, e.g. 2 days and 3 hours shows "2天".
        if ((int) difference >= 1) {
            TextView tvExtraStatus = itemView.findViewById(R.id.tv_example_status);
            Intrinsics.checkExpressionValueIsNotNull(tvExtraStatus, "itemView.tv_example_status");
            tvExtraStatus.setText("距离开考还剩：" + difference + "天");
            // Draws the exam button once for the full remaining time, which with a day or more is
            // always well over five minutes, so the gray "即将开考" state shows.
            this.updateStatusViews(helper, item, 3, allTime.element, status);
        } else {

            // Looks up a timer already running on this row view under the same key used by convert
            // and by the put below.
            CountDownTimer  timer = this.timers != null ?  this.timers.get(((TextView) (itemView.findViewById(R.id.tv_example_status)))
                    .hashCode()) : null;

            if (timer != null) {
                timer.cancel();
            }

            // Counts down from the remaining milliseconds in one-second steps; start() returns the
            // timer, so tempTimer holds the running instance.
            CountDownTimer tempTimer = new  CountDownTimer(allTime.element, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick redraws the exam button with the new remaining time, so the blue
                    // early-entry button appears once fewer than five whole minutes are left,
                    // without a rebind.
                    updateStatusViews(helper, item, 3, millisUntilFinished, status);
                    // The listener is also called from a tick that reports zero or less, in
                    // addition to onFinish.
                    if (millisUntilFinished <= 0L && listener != null) {
                        CountdownListener listener1 = listener;
                        if (listener1 == null) {
                            Intrinsics.throwNpe();
                        }
                        listener1.onCountdownFinished();
                    }
                    TextView tvExtraStatus = itemView.findViewById(R.id.tv_example_status);
                    Intrinsics.checkExpressionValueIsNotNull(tvExtraStatus, "itemView.tv_example_status");
                    // The text uses formatTime, so it reads as hours, minutes and seconds, e.g.
                    // "01:02:05".
                    tvExtraStatus.setText("距离开考还剩： " + formatTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Called once the countdown ends; the row itself is not redrawn here, so any
                    // change after the start has to come from the listener.
                    if (listener != null) {
                        CountdownListener listener1 = listener;
                        if (listener1 == null) {
                            Intrinsics.throwNpe();
                        }
                        listener1.onCountdownFinished();
                    }

                }
            }.start();

            // Stored so that convert or a later countdown on the same row view can cancel it.
            if (this.timers != null) {
                this.timers.put(((TextView) (itemView.findViewById(R.id.tv_example_status))).hashCode(), tempTimer);
            }

        }

    }

    /**
     * Chooses the status text and action layout for a timed paper from the clock: before the start
     * it counts down, between start and end (both inclusive) it shows the in-progress state, and
     * after the end it shows the finished state. Each window writes the shared status field (2, 3
     * or 4) first.
     */
    public final void bindExamStatus(BaseViewHolder helper, TestPaper item, int testType) {
        View itemView = helper.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "helper.itemView");
        int initTestNum = item.getInitTestNum();
        // Any non-zero mode counts as preview mode here, matching the mode checks in convert.
        boolean isPreviewMode = this.getMode() != 0;
        TextView tvExtraStatus = itemView.findViewById(R.id.tv_example_status);
        Intrinsics.checkExpressionValueIsNotNull(tvExtraStatus, "itemView.tv_example_status");
        tvExtraStatus.setVisibility(View.VISIBLE);
        long startTime = TimeUtils.string2Millis(item.getTestStartTime());
        long endTime = TimeUtils.string2Millis(item.getTestEndTime());
        long curreentTime = TimeUtils.getNowMills();

        // Blank counters count as 0; non-numeric text makes parseInt throw.
        int completeNum = 0;
        String completeNumStr = item.getCompleteNum();
        if (!(completeNumStr == null || StringsKt.isBlank(completeNumStr))) {
            completeNum = Integer.parseInt(completeNumStr);
        }

        int completeStatus = 0;
        String completeStatusStr = item.getCompleteStatus();
        if (!(completeStatusStr == null || StringsKt.isBlank(completeStatusStr))) {
            completeStatus = Integer.parseInt(completeStatusStr);
        }

        // Before the start the completion count and divider are hidden, so only the countdown line
        // remains.
        if (curreentTime < startTime) {//开考前
            // No local status exists in this method, so this writes the shared field, which is
            // then passed to startCountdown.
            status = 2;
            TextView tvBuyAndCompletionPeopleCount = itemView.findViewById(R.id.tv_buy_and_completion_people_count);
            Intrinsics.checkExpressionValueIsNotNull(tvBuyAndCompletionPeopleCount, "itemView.tv_buy_and_completion_people_count");
            tvBuyAndCompletionPeopleCount.setVisibility(View.GONE);
            View divider = itemView.findViewById(R.id.text_divider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.text_divider");
            divider.setVisibility(View.GONE);
            Context context = this.getContext();
            // Without a context, neither the gray text color nor the countdown is applied, so the
            // row keeps its recycled status text.
            if (context != null) {
                TextView textView = itemView.findViewById(R.id.tv_example_status);
                textView.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_text_999));
                // The countdown only starts when getContext() returns a context.
                this.startCountdown(helper, testType, item, status);
                TextPaint tp = ((TextView) itemView.findViewById(R.id.tv_example_status)).getPaint();
                Intrinsics.checkExpressionValueIsNotNull(tp, "itemView.tv_example_status.paint");
                tp.setFakeBoldText(false);
            }
        } else if (startTime <= curreentTime && endTime >= curreentTime) {//开考中
            // In progress: count and divider are hidden again, because a recycled row may have
            // shown them.
            status = 3;
            TextView tvBuyAndCompletionPeopleCount = itemView.findViewById(R.id.tv_buy_and_completion_people_count);
            Intrinsics.checkExpressionValueIsNotNull(tvBuyAndCompletionPeopleCount, "itemView.tv_buy_and_completion_people_count");
            tvBuyAndCompletionPeopleCount.setVisibility(View.GONE);
            View divider = itemView.findViewById(R.id.text_divider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.text_divider");
            divider.setVisibility(View.GONE);
            Context context = this.getContext();
            if (context != null) {
                if (isPreviewMode) {
                    // In preview mode, a paper not yet attempted with completion status 1 gets the
                    // red bold prompt to join; any other combination shows the gray "submitted"
                    // text.
                    if (completeStatus == 1 && completeNum == 0) {
                        TextView textView = itemView.findViewById(R.id.tv_example_status);
                        textView.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_text_red));
                        TextView  statusView = itemView.findViewById(R.id.tv_example_status);
                        Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                        statusView.setText("已开考，请尽快加入考试！");
                        statusView  = itemView.findViewById(R.id.tv_example_status);
                        Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                        TextPaint tp = statusView.getPaint();
                        Intrinsics.checkExpressionValueIsNotNull(tp, "itemView.tv_example_status.paint");
                        tp.setFakeBoldText(true);
                    } else {
                        TextView textView = itemView.findViewById(R.id.tv_example_status);
                        textView.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_text_999));
                        TextView  statusView = itemView.findViewById(R.id.tv_example_status);
                        Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                        statusView.setText("统考已提交！");
                        statusView = itemView.findViewById(R.id.tv_example_status);
                        Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                        TextPaint tp =  statusView.getPaint();
                        Intrinsics.checkExpressionValueIsNotNull(tp, "itemView.tv_example_status.paint");
                        tp.setFakeBoldText(false);
                    }
                } else {
                    TextView textView = itemView.findViewById(R.id.tv_example_status);
                    textView.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_text_red));
                    TextView  statusView = itemView.findViewById(R.id.tv_example_status);
                    Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                    statusView.setText("已开考，请尽快购买试卷！");
                    statusView = itemView.findViewById(R.id.tv_example_status);
                    Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                    TextPaint tp = statusView.getPaint();
                    Intrinsics.checkExpressionValueIsNotNull(tp, "itemView.tv_example_status.paint");
                    tp.setFakeBoldText(true);
                }

                // status is 3 here, so updateStatusViews runs its during-exam case (testType 3)
                // with no time value.
                updateStatusViews(helper, item, status, -1L, 3);
            }
        } else if (curreentTime > endTime) {//关闭考试 已结束
            // After the end the field becomes 4, but the layout call below passes 3 as status and
            // 4 as testType, which selects the ended case in updateStatusViews.
            status = 4;
            String isJoin = item.isJoinTongkao();
            int isJoinT = 0;
            if (isJoin == null || StringsKt.isBlank(isJoin)) {
                isJoinT= 0 ;
            } else {
                isJoinT = Integer.parseInt(isJoin);
            }
            if (isPreviewMode) {
                // Join flag 0 gives the orange "not taken" text and 1 the gray "ended" text. Other
                // values leave the status text unchanged, though the count and layout below are
                // still updated.
                switch (isJoinT) {
                    case 0:
                        Context context = this.getContext();
                        if (context != null) {
                            TextView textView = itemView.findViewById(R.id.tv_example_status);
                            textView.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_fff86c2c));
                            TextView  statusView = itemView.findViewById(R.id.tv_example_status);
                            Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                            statusView.setText("未参加此试卷考试 ");
                            statusView = itemView.findViewById(R.id.tv_example_status);
                            Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                            TextPaint tp = statusView.getPaint();
                            Intrinsics.checkExpressionValueIsNotNull(tp, "itemView.tv_example_status.paint");
                            tp.setFakeBoldText(false);
                        }
                        break;
                    case 1:
                        context = this.getContext();
                        if (context != null) {
                            TextView textView = itemView.findViewById(R.id.tv_example_status);
                            textView.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_text_999));
                            TextView  statusView = itemView.findViewById(R.id.tv_example_status);
                            Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                            statusView.setText("已结束");
                            statusView = itemView.findViewById(R.id.tv_example_status);
                            Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                            TextPaint tp = statusView.getPaint();
                            Intrinsics.checkExpressionValueIsNotNull(tp, "itemView.tv_example_status.paint");
                            tp.setFakeBoldText(false);
                        }
                }

                // The ended state shows the completion count with the divider, e.g. initTestNum 12
                // gives "12人已完成".
                TextView tvBuyAndCompletionPeopleCount = itemView.findViewById(R.id.tv_buy_and_completion_people_count);
                Intrinsics.checkExpressionValueIsNotNull(tvBuyAndCompletionPeopleCount, "itemView.tv_buy_and_completion_people_count");
                tvBuyAndCompletionPeopleCount.setText(initTestNum + "人已完成");
                tvBuyAndCompletionPeopleCount = itemView.findViewById(R.id.tv_buy_and_completion_people_count);
                Intrinsics.checkExpressionValueIsNotNull(tvBuyAndCompletionPeopleCount, "itemView.tv_buy_and_completion_people_count");
                tvBuyAndCompletionPeopleCount.setVisibility(View.VISIBLE);
                View divider = itemView.findViewById(R.id.text_divider);
                Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.text_divider");
                divider.setVisibility(View.VISIBLE);
                // Draws the ended layout, where the join flag decides between the analysis-only
                // and the analysis-plus-report buttons.
                this.updateStatusViews(helper, item, 3, -1L, 4);
            } else {
                // Outside preview mode the text is always the gray ended message, whatever the
                // join flag.
                Context context = this.getContext();
                if (context != null) {
                    TextView textView = itemView.findViewById(R.id.tv_example_status);
                    textView.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_text_999));
                    TextView  statusView = itemView.findViewById(R.id.tv_example_status);
                    Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                    statusView.setText("已结束 ");
                    statusView = itemView.findViewById(R.id.tv_example_status);
                    Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
                    TextPaint tp = statusView.getPaint();
                    Intrinsics.checkExpressionValueIsNotNull(tp, "itemView.tv_example_status.paint");
                    tp.setFakeBoldText(false);
                }

                TextView tvBuyAndCompletionPeopleCount = itemView.findViewById(R.id.tv_buy_and_completion_people_count);
                Intrinsics.checkExpressionValueIsNotNull(tvBuyAndCompletionPeopleCount, "itemView.tv_buy_and_completion_people_count");
                tvBuyAndCompletionPeopleCount.setText(initTestNum + "人已完成");
                tvBuyAndCompletionPeopleCount  = itemView.findViewById(R.id.tv_buy_and_completion_people_count);
                Intrinsics.checkExpressionValueIsNotNull(tvBuyAndCompletionPeopleCount, "itemView.tv_buy_and_completion_people_count");
                tvBuyAndCompletionPeopleCount.setVisibility(View.VISIBLE);
                View divider = itemView.findViewById(R.id.text_divider);
                Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.text_divider");
                divider.setVisibility(View.VISIBLE);
                // Uses the same ended layout as preview mode, so the join flag still decides which
                // buttons appear.
                this.updateStatusViews(helper, item, 3, -1L, 4);
            }
        }

    }

    /**
     * Replaces any earlier listener; timers already running read the field when they fire, so they
     * call the new one.
     */
    public final void setListener(CountdownListener listener) {
        this.listener = listener;
    }

     /**
      * Each row inflates test_recycle_test_director_list_item, and the list is handed to the base
      * adapter as the data set convert reads from.
      */
     public TestDirectorAdapter( List<TestPaper> items) {
        super(R.layout.test_recycle_test_director_list_item, items);
    }

    /**
     * Writes the locked message in bold with the app color into the status line; without a context
     * nothing is changed, so callers that made the line visible may show stale text.
     */
    public final void showLockedStatus(BaseViewHolder helper) {
        View itemView = helper.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "helper.itemView");
        Context context = this.getContext();
        if (context != null) {
            TextView textView = itemView.findViewById(R.id.tv_example_status);
            textView.setTextColor(ContextExtKt.getCompactColor(context, R.color.app_color));
            TextView  statusView = itemView.findViewById(R.id.tv_example_status);
            Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
            statusView.setText("已锁定，待更新！");
            statusView = itemView.findViewById(R.id.tv_example_status);
            Intrinsics.checkExpressionValueIsNotNull(statusView, "itemView.tv_example_status");
            TextPaint tp =  statusView.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(tp, "itemView.tv_example_status.paint");
            tp.setFakeBoldText(true);
        }

    }

    /**
     * Hides the exam button and sets the main progress bar from the attempt limit, attempts done
     * and completion rate, using the same thresholds as the practice branch of updateStatusViews
     * but with its own button texts.
     */
    public final void bindProgress(BaseViewHolder helper, TestPaper item) {
        View itemView = helper.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "helper.itemView");
        LinearLayout llExam = itemView.findViewById(R.id.ll_exam);
        Intrinsics.checkExpressionValueIsNotNull(llExam, "itemView.ll_exam");
        llExam.setVisibility(View.GONE);
        String completeNum = item.getCompleteNum();
        String allowNum = item.getAllowTestNum();

        int allowTestNum2 = 0;
        if (!(allowNum == null || StringsKt.isBlank(allowNum))) {
            allowTestNum2 = Integer.parseInt(allowNum);
        }

        int completeNum2 = 0;
        if (!(completeNum == null || StringsKt.isBlank(completeNum))) {
            completeNum2 = Integer.parseInt(completeNum);
        }
        int completeStatus = 0;
        String completeStatus2 = item.getCompleteStatus();
        if (!(completeStatus2 == null || StringsKt.isBlank(completeStatus2))) {
            completeStatus = Integer.parseInt(completeStatus2);
        }

        double completeRate = 0.0;
        String completeRate2  = item.getCompleteRate();
        if (!(completeRate2  == null || StringsKt.isBlank(completeRate2 ))) {
            completeRate = Double.parseDouble(completeRate2);
        }

        int isJoinTK = 0;
        String isJoinTkao = item.isJoinTongkao();
        if (!(isJoinTkao == null || StringsKt.isBlank(isJoinTkao))) {
            isJoinTK = Integer.parseInt(isJoinTkao);
        }
        // Unlimited attempts always show the progress bar; status 0 shows "再次练习" at 0%, while
        // status 1 shows the stored rate.
        if (allowTestNum2 == -1) {//不限制次数
            LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
            Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
            llProgress.setVisibility(View.VISIBLE);
            // Completion statuses other than 0 or 1 leave the bar at its previous percent and
            // text.
            if (completeStatus == 0) {
                ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(0.0F);
                ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("再次练习");
                ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
            } else if (completeStatus == 1) {
                // Rates below one millionth count as zero; a rate of 2 or more matches neither
                // later branch and changes nothing.
                if (completeRate - 0.0 < 1e-06) {
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(0.0F);
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("再次练习");
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
                } else if (completeRate > 0 && completeRate < 1) {
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent((float) completeRate);
                } else if ((int) completeRate == 1) {
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(1.0F);
                }
            }
        } else if (allowTestNum2 >= completeNum2) {
            // Attempts left, e.g. allowed 5 and completed 2 gives 3, shown as "可再做3次".
            int toDoTimes = allowTestNum2 - completeNum2;
            if (toDoTimes > 0) {//可再做几次
                // At status 0 only the text and dark style are set, so the bar keeps any percent
                // set by an earlier bind.
                if (completeStatus == 0) {
                    LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                    Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                    llProgress.setVisibility(View.VISIBLE);
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("可再做" + toDoTimes + "次");
                    ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
                } else if (completeStatus == 1) {
                    LinearLayout pro = itemView.findViewById(R.id.ll_progress);
                    Intrinsics.checkExpressionValueIsNotNull(pro, "itemView.ll_progress");
                    pro.setVisibility(View.VISIBLE);
                    // At status 1 with a zero rate, the remaining-attempts text replaces the bar;
                    // a rate between 0 and 1 fills the bar instead.
                    if (completeRate - 0.0 < 1e-06) {
                        ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(0.0F);
                        ((ProgressView) itemView.findViewById(R.id.progress_now)).setShowText("可再做" + toDoTimes + "次");
                        ((ProgressView) itemView.findViewById(R.id.progress_now)).setLightBg(false);
                    } else if (completeRate > 0 && completeRate < 1) {
                        ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent((float) completeRate);
                    } else if ((int) completeRate == 1) {
                        ((ProgressView) itemView.findViewById(R.id.progress_now)).setPercent(1.0F);
                    }
                }
            } else {
                // No attempts left (allowed equals completed), so the progress bar is hidden.
                LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
                Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
                llProgress.setVisibility(View.GONE);
            }
        } else {
            // Completed attempts exceed a non-negative limit, so the progress bar is hidden.
            LinearLayout llProgress = itemView.findViewById(R.id.ll_progress);
            Intrinsics.checkExpressionValueIsNotNull(llProgress, "itemView.ll_progress");
            llProgress.setVisibility(View.GONE);
        }

    }


    /**
     * Callback for the end of a row's countdown; it is called from the timer's onFinish and from a
     * tick that reports zero or less time left, so it may run more than once per countdown.
     */
    public interface CountdownListener {
        void onCountdownFinished();
    }
}
