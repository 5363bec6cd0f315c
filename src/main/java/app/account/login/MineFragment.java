package app.account.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.module.UserConfig;
import app.gzip.ImageLoader;
import app.gzip.PhoneCallHelper;
import app.ui.base.BasePresenterFragment;
import app.click.OnLazyClickListener;
import app.res.color4.LayoutRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;
import app.mvp.contract2.UserStatisticsPresenter;
import app.mvp.contract2.UserStatisticsView;

import com.blankj.utilcode.util.ActivityUtils;

import kotlin.text.StringsKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvedor.base.bean.LogOutSuccess;
import com.zalvedor.base.bean.LoginSuccess;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.UserQuestionStatistics;
import com.zalvedor.common.event.CommitSuccess;
import com.zalvedor.common.event.UpDatePersonInfoSuccess;
import com.zalvedor.common.widgets.CircleImageView;
import com.welrirel.mine.mvp.presenter.MinePresenter;
import com.welrirel.mine.mvp.ui.activity.AnswerRecordActivity;
import com.welrirel.mine.mvp.ui.activity.FeedBackActivity;
import com.welrirel.mine.mvp.ui.activity.LoginAndRegisterActivity;
import com.welrirel.mine.mvp.ui.activity.MarkQuestionListActivity;
import com.welrirel.mine.mvp.ui.activity.MineCollectionActivity;
import com.welrirel.mine.mvp.ui.activity.ErrorQuestionActivity;
import com.welrirel.mine.mvp.ui.activity.MineMessageActivity;
import com.welrirel.mine.mvp.ui.activity.MineOrderActivity;
import com.welrirel.mine.mvp.ui.activity.SettingActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/Mine")
public final class MineFragment extends BasePresenterFragment<UserStatisticsView, UserStatisticsPresenter> implements UserStatisticsView, OnLazyClickListener {

    public HashMap viewCache;
    public final int menuSize = 9;

    public MineFragment() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.mine_fragment_mine;
    }

    @Override
    public UserStatisticsPresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Every id here must exist in the layout: findCachedView returns null for a missing view, and
     * the setOnClickListener call on it then throws.
     */
    public final void bindClickListeners() {
        ImageView mineSettingIv = (ImageView) findCachedView(ViewIds.iv_setting);
        mineSettingIv.setOnClickListener(this);
        LinearLayout mineOrderLayout = (LinearLayout) findCachedView(ViewIds.layout_mine_order);
        mineOrderLayout.setOnClickListener(this);
        LinearLayout errorQuestionLayout = (LinearLayout) findCachedView(ViewIds.layout_mine_error_question);
        errorQuestionLayout.setOnClickListener(this);
        LinearLayout markQuestionItemLayout = (LinearLayout) findCachedView(ViewIds.layout_marks_question);
        markQuestionItemLayout.setOnClickListener(this);
        LinearLayout layoutMineCollections = (LinearLayout) findCachedView(ViewIds.layout_mine_collections);
        layoutMineCollections.setOnClickListener(this);
        LinearLayout recordItemLayout = (LinearLayout) findCachedView(ViewIds.layout_record);
        recordItemLayout.setOnClickListener(this);
        LinearLayout feedBackItemLayout = (LinearLayout) findCachedView(ViewIds.layout_feed_back);
        feedBackItemLayout.setOnClickListener(this);
        LinearLayout messageItemLayout = (LinearLayout) findCachedView(ViewIds.layout_message);
        messageItemLayout.setOnClickListener(this);
        LinearLayout layoutEntranceReport = (LinearLayout) findCachedView(ViewIds.layout_entrance_report);
        layoutEntranceReport.setOnClickListener(this);
        TextView tvLogin = (TextView) findCachedView(ViewIds.tv_login);
        tvLogin.setOnClickListener(this);
        CircleImageView ivAvatar = (CircleImageView) findCachedView(ViewIds.iv_avatar);
        ivAvatar.setOnClickListener(this);
        View app_info = findCachedView(ViewIds.app_info);
        app_info.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        bindClickListeners();

    }

    @Override
    public void loadData() {
        // Logged-out users trigger no requests here, so the statistics panel stays hidden until a
        // LoginSuccess event arrives.
        if (UserConfig.Companion.getInstance().isLogin()) {
            UserStatisticsPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.fetchStudentInfo();
            }
            UserStatisticsPresenter instance = getPresenter();
            if (instance != null) {
                instance.fetchUserStatistics();
            }
        }
    }

    /**
     * 请求请求统计成功回调
     */
    @Override
    public void onUserStatistics(HttpResult<UserQuestionStatistics> result) {
        // On a failed result the counters keep whatever they showed before.
        if (result.getSuccess()) {
            TextView tv_do_question_number = (TextView) findCachedView(ViewIds.tv_do_question_number);
            tv_do_question_number.setText(String.valueOf(result.getContent().getQuestionNum()));
            TextView tv_do_testpaper_number = (TextView) findCachedView(ViewIds.tv_do_testpaper_number);
            tv_do_testpaper_number.setText(String.valueOf(result.getContent().getPaperNum()));
            double rate = 0.0;
            String correctRate = result.getContent().getCorrectRate();
            // A null or blank rate is shown as 0.
            if (correctRate != null && !StringsKt.isBlank(correctRate)) {
                rate = Double.parseDouble(result.getContent().getCorrectRate());
            }
            TextView tv_correctRate = (TextView) findCachedView(ViewIds.tv_correct_rate);
            // The rate is a fraction scaled to a whole percent and truncated, not rounded: 0.875
            // becomes 87.5 and is shown as 87.
            tv_correctRate.setText(String.valueOf((int) ((float) rate * 100)));
        }
    }

    @Override
    public void onStudentInfo(HttpResult<StudentInfo> result) {
        // A successful result with no content is ignored, so the header keeps its previous state.
        if (result.getSuccess() && result.getContent() != null) {
            showStudentInfo(result.getContent());
        }
    }

    public final void showStudentInfo(StudentInfo it) {
        isDataLoaded = true;
        Context context = getContext();
        String headImg = it.getHeadImg();
        // The avatar path from the server is turned into an absolute URL before loading.
        ImageLoader.instance.loadAvatar(context, PhoneCallHelper.Companion.toAbsoluteUrl(headImg), (CircleImageView) findCachedView(ViewIds.iv_avatar));
        TextView tv_account = (TextView) findCachedView(ViewIds.tv_account);
        tv_account.setVisibility(View.VISIBLE);
        tv_account.setText(it.getUsername());
        TextView tv_login = (TextView) findCachedView(ViewIds.tv_login);
        tv_login.setVisibility(View.INVISIBLE);
        StringBuilder builder = new StringBuilder();
        String schoolId = it.getSchoolId();
        // Without a school the class line still becomes visible, but it shows a prompt to fill in
        // information instead of school details.
        if (schoolId == null || StringsKt.isBlank(schoolId)) {
            builder.append(getString(StringResources.please_fill_in_information));
            TextView tv_class = (TextView) findCachedView(ViewIds.tv_class);
            tv_class.setVisibility(View.VISIBLE);
        } else {
            TextView tv_class = (TextView) findCachedView(ViewIds.tv_class);
            tv_class.setVisibility(View.VISIBLE);
            // School, stage and class names are joined with no separator. Stage and class are
            // skipped when blank.
            builder.append(it.getSchoolName());
            String stageName = it.getStageName();
            if (stageName != null && !StringsKt.isBlank(stageName)) {
                builder.append(it.getStageName());
            }
            String className = it.getClassName();
            if (className != null && !StringsKt.isBlank(className)) {
                builder.append(it.getClassName());
            }
        }
        TextView tv_class = (TextView) findCachedView(ViewIds.tv_class);
        tv_class.setText(builder.toString());
        // The login flag is set on every successful profile load, not only when a login happens.
        UserConfig.Companion.getInstance().setLogin(true);

        String name = it.getUsername();
        // Blank name and phone are stored as the text_empty string rather than as blank. The
        // account label above still shows the raw username.
        String username = (name == null || StringsKt.isBlank(name)) ? getString(StringResources.text_empty) : it.getUsername();
        String telephone = it.getTelephone();
        String realPhone = (telephone == null || StringsKt.isBlank(telephone)) ? getString(StringResources.text_empty) : it.getTelephone();
        UserConfig.Companion.getInstance().setUsername(username);
        UserConfig.Companion.getInstance().setUserPhone(realPhone);
        // The statistics panel becomes visible only once student info has arrived, even if the
        // statistics callback came first.
        LinearLayout layoutStatistics = (LinearLayout) findCachedView(ViewIds.layout_question_statistics);
        layoutStatistics.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void logOutSuccess(LogOutSuccess event) {
        LinearLayout layoutStatistics = (LinearLayout) findCachedView(ViewIds.layout_question_statistics);
        layoutStatistics.setVisibility(View.GONE);
        TextView tv_account = (TextView) findCachedView(ViewIds.tv_account);
        tv_account.setVisibility(View.INVISIBLE);
        TextView tv_login = (TextView) findCachedView(ViewIds.tv_login);
        tv_login.setVisibility(View.VISIBLE);
        TextView tv_class = (TextView) findCachedView(ViewIds.tv_class);
        tv_class.setVisibility(View.INVISIBLE);
        Context context = getContext();
        ImageLoader.instance.loadAvatar(context, "", (CircleImageView) findCachedView(ViewIds.iv_avatar));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loginSuccess(LoginSuccess event) {
        // A fresh login refetches both profile and statistics, because the header was reset on
        // logout.
        UserStatisticsPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.fetchStudentInfo();
        }

        presenter = this.getPresenter();
        if (presenter != null) {
            presenter.fetchUserStatistics();
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showContent() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshUserExamStat(CommitSuccess event) {
        // A commit only changes answer counts, so only statistics are refetched.
        UserStatisticsPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.fetchUserStatistics();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void upDateStudentInfo(UpDatePersonInfoSuccess event) {
        // A profile edit refetches only student info, which redraws the header and the class line.
        UserStatisticsPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.fetchStudentInfo();
        }

    }


    @Override
    public void onClick(View view) {
        // Clicks go through the interface's default implementation; the per-view handling lives in
        // onLazyClick.
        OnLazyClickListener.DefaultImpls.onClick(this, view);
    }

    @Override
    public void onLazyClick(View view) {
        // Only the avatar, the login text and app_info are reachable while logged out. Every other
        // entry sends a logged-out user to LoginAndRegisterActivity instead of its own screen. For
        // a logged-in user, tapping the avatar or login text does nothing, and app_info has no
        // action either way.
        int id = view.getId();
        if (id == ViewIds.iv_avatar || id == ViewIds.tv_login) {
            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            }
        } else if (id == ViewIds.iv_setting) {
            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(getContext(), SettingActivity.class));
            }
        } else if (id == ViewIds.layout_mine_order) { //我的订单
            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(getContext(), MineOrderActivity.class));
            }
        } else if (id == ViewIds.layout_mine_error_question) { //我的错题本
            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(getContext(), ErrorQuestionActivity.class));
            }
        } else if (id == ViewIds.layout_marks_question) { //我的标记
            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(getContext(), MarkQuestionListActivity.class));
            }
        } else if (id == ViewIds.layout_mine_collections) { //我的收藏
            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(getContext(), MineCollectionActivity.class));
            }
        } else if (id == ViewIds.layout_record) { //答题记录
            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(getContext(), AnswerRecordActivity.class));
            }
        } else if (id == ViewIds.layout_feed_back) { //意见反馈
            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(getContext(), FeedBackActivity.class));
            }
        } else if (id == ViewIds.layout_message) { //消息

            if (!UserConfig.Companion.getInstance().isLogin()) {
                ActivityUtils.startActivity(new Intent(getContext(), LoginAndRegisterActivity.class));
            } else {
                ActivityUtils.startActivity(new Intent(getContext(), MineMessageActivity.class));
            }
        } else if (id == ViewIds.app_info) {
        }
    }

    /**
     * Looks views up once per id and keeps them until clearViewCache runs. Returns null when the
     * fragment has no view yet or it has been destroyed. A lookup that found nothing is stored as
     * null, so it looks the same as an empty slot and is searched again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(viewId);
                viewCache.put(viewId, view);
            }
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is torn down. Otherwise a recreated view would be
        // served views from the old hierarchy.
        clearViewCache();
    }
}
