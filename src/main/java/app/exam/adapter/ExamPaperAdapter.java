/*
 * Binds exam-paper list rows of three kinds, chosen by each item's type: a full paper card, an
 * empty-list row whose button asks the home screen to switch tabs, and a not-logged-in row whose
 * button opens the login route. For a paper card, convert first calls bindViews to load that row's
 * views into the shared public fields, and then bindExamInfo fills them. The fields therefore
 * point at whichever row was bound last, and they must be reloaded before use. The card shows
 * labels, a formatted completion count, either a progress bar or status text, and, for timed
 * papers, a schedule line checked against the current time.
 */
package app.exam.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.event.ChangeHomeTab;
import com.zalvedor.common.widgets.CircleImageView;
import com.zalvedor.common.widgets.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.anim.R;
import app.gzip.NumberFormatter;
import app.gzip.TimeUtils;

public class ExamPaperAdapter extends BaseMultiItemQuickAdapter<ExaminationListData.RowsBean, BaseViewHolder> {


    public TextView tvPaperName;

    public TextView tvCompletionCount;

    public RelativeLayout progressLayout;

    public ProgressBar progressBar;

    public TextView tvCompletionProgress;

    public TextView tvHasCompletion;

    public TextView tvExamDescribe;

    /**
     * Item types 0, 1 and 2 map to the card, empty and not-logged-in layouts, and convert switches
     * on the same three numbers. An item of any other type has no case in convert.
     */
    public ExamPaperAdapter(List<ExaminationListData.RowsBean> data) {
        super(data);
        addItemType(0, R.layout.exam_paper_item);
        addItemType(1, R.layout.exam_empty_item);
        addItemType(2, R.layout.exam_no_login_item);
    }

    @Override
    public void convert(BaseViewHolder helper, ExaminationListData.RowsBean item) {
        switch (item.getItemType()) {
            //不是空菜单
            case 0:
                bindViews(helper);
                bindExamInfo(helper, item);
                break;
            //空菜单状态
            case 1:
                bindGoHomeButton(helper);
                break;
            //未登录状态
            case 2:
                bindLoginButton(helper, item);
                break;
        }
    }

    public final void bindGoHomeButton(BaseViewHolder helper) {
        TextView tvGoHome = helper.getView(R.id.tv_go_home);
        tvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a ChangeHomeTab event carrying 0 on the default EventBus; whichever
                // subscriber is registered for it performs the tab change, not this adapter.
                EventBus.getDefault().post(new ChangeHomeTab(0));
            }
        });
    }

    public final void bindLoginButton(BaseViewHolder helper, ExaminationListData.RowsBean item) {
        Button btnLogin = helper.getView(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // greenChannel makes ARouter skip its interceptors for this navigation. The
                // clicked view's context is used, so the route starts from the hosting screen.
                ARouter.getInstance().build("/mine/LoginRegister").greenChannel().navigation(v.getContext());
            }
        });
    }

    public final void bindExamInfo(final BaseViewHolder helper, ExaminationListData.RowsBean item) {

        String name = item.getProductName();
        // A null or empty name becomes blank text, so a recycled row never keeps the previous
        // item's name.
        tvPaperName.setText(TextUtils.isEmpty(name) ? "" : name);
        QMUIFloatLayout flowLayout = helper.getView(R.id.flow_layout);
        List<String> listFilds = new ArrayList<>();
        final String grade = item.getGradeName();
        final int isCompose = item.getIscompose();
        final String mClass ;

        // A composed paper (isCompose 1) shows the fixed composed-paper label in place of the
        // subject. The year is added only for isCompose 0, so any other value shows grade and
        // subject with no year.
        if (isCompose == 1) {
            mClass = "套卷";
        } else {
            mClass = item.getSubjectName();
        }

        final String year = item.getYears();
        listFilds.add(grade);
        listFilds.add(mClass);
        if (isCompose == 0) {
            listFilds.add(year);
        }
        // A recycled row still holds the labels of the item bound before, so they are cleared
        // first; then one label view is inflated for each entry.
        flowLayout.removeAllViewsInLayout();
        for (String str : listFilds) {
            // 单标签数据设置.
            View labelView = LayoutInflater.from(getContext()).inflate(R.layout.common_item_product_filed,
                    flowLayout, false);
            ((TextView) labelView.findViewById(R.id.tv_filed_name)).setText(str);
            flowLayout.addView(labelView);
        }

        String completeNum = String.valueOf(item.getCompleteNum());
        // The count is passed to NumberFormatter as text, and the localized done-people suffix is
        // appended to the result.
        String numStr = NumberFormatter.format(completeNum, false);
        tvCompletionCount.setText(numStr + getContext().getResources().getString(R.string.has_done_people));

        double completeRate = item.getCompleteRate();
        // Only a rate strictly between 0 and 1 shows the bar. The rate is rounded half-up to two
        // places, then scaled by 100 for both the bar and the label. For example, 0.456 becomes
        // 0.46, the bar is set to 46 and the text ends in 46%. The label's BigDecimal is built
        // from the string form "0.46", so multiplying gives exactly 46 rather than a binary value
        // just below it that toBigInteger would cut to 45.
        if (completeRate > 0 && completeRate < 1) {
            //有进度
            double dProgress = new BigDecimal(completeRate).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            progressLayout.setVisibility(View.VISIBLE);
            tvHasCompletion.setVisibility(View.GONE);
            progressBar.setProgress((int) Math.round(dProgress * 100));
            BigDecimal bigDecimal1 = new BigDecimal("" + dProgress);
            BigDecimal bigDecimal2 = new BigDecimal(100);
            bigDecimal1 = bigDecimal1.multiply(bigDecimal2);
            tvCompletionProgress.setText(getContext().getResources().getString(R.string.has_done_number) + bigDecimal1.toBigInteger() + "%");

        } else {
            progressLayout.setVisibility(View.GONE);
            tvHasCompletion.setVisibility(View.VISIBLE);

            // This branch is reached for rates of 0 or below and of 1 or above. The first test
            // catches everything under 1, so 0 and negative rates show the answer prompt, and only
            // 1 or more shows the done text.
            if (completeRate == 0 || completeRate < 1) {
                //未开始
                tvHasCompletion.setText(getContext().getResources().getString(R.string.answer_question));
            } else if (completeRate >= 1) {
                //已完成答题
                tvHasCompletion.setText(getContext().getResources().getString(R.string.has_done));
            }

        }
        int productTestWay = item.getProductTestWay();
        // Only test ways 2 and 3 carry a schedule. Begin and end are parsed by TimeUtils from the
        // item's strings and compared with TimeUtils' current time. Before begin, the line shows
        // the next-exam text with the raw start string. From begin inclusive to end exclusive, it
        // shows the in-progress text in a second color. From end onward, it shows the ended text.
        if (productTestWay == 2 || productTestWay == 3) {
            tvExamDescribe.setVisibility(View.VISIBLE);
            String testStartTime = item.getTestStartTime();
            String testEndTime = item.getTestEndTime();
            long currentTimeMillis = TimeUtils.currentTime();
            long begin = TimeUtils.parseDateTime(testStartTime);
            long end = TimeUtils.parseDateTime(testEndTime);
            if (currentTimeMillis < begin) {
                //下次考试
                tvExamDescribe.setText(getContext().getResources().getString(R.string.next_exam) + item.getTestStartTime());
                tvExamDescribe.setTextColor(getContext().getResources().getColor(R.color.color_ff999999));
            } else if (currentTimeMillis >= begin && currentTimeMillis < end) {
                //正在考试中
                tvExamDescribe.setText(getContext().getResources().getString(R.string.examing));
                tvExamDescribe.setTextColor(getContext().getResources().getColor(R.color.color_ffdb0003));
            } else if (currentTimeMillis >= end) {
                //考试结束
                tvExamDescribe.setText(getContext().getResources().getString(R.string.all_exam_end));
                tvExamDescribe.setTextColor(getContext().getResources().getColor(R.color.color_ff999999));
            }
        } else {
            tvExamDescribe.setVisibility(View.GONE);
        }
    }

    public final void bindViews(BaseViewHolder helper) {
        // Runs on every bind because these fields belong to the adapter, not the row, so they must
        // be pointed at the current card's views before bindExamInfo writes to them.
        tvPaperName = helper.getView(R.id.tv_paper_name);
        CircleImageView avatar = helper.getView(R.id.iv_avatar);
        tvCompletionCount = helper.getView(R.id.tv_completion_people_count);
        progressLayout = helper.getView(R.id.rl_progress);
        progressBar = helper.getView(R.id.pb_download_progress);
        tvCompletionProgress = helper.getView(R.id.tv_completion_progress);
        tvHasCompletion = helper.getView(R.id.tv_has_completion);
        tvExamDescribe = helper.getView(R.id.tv_exam_describe);
    }
}
