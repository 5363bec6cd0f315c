/*
 * Shows a paged list of career interest test reports in a RecyclerView inside a
 * SmartRefreshLayout. Pull-to-refresh resets to page 1 and load-more moves to the next page; both
 * call requestData, which asks the presenter for pageNumber and pageSize, and the presenter
 * replies through showReports. pageNumber and refresh are state shared between the listener and
 * showReports: refresh decides which spinner to finish, and page 1 decides whether results replace
 * or extend the list. loadData starts the first load by auto-refreshing. Tapping an item's
 * view-report control opens a web route with the user token and that item's record id.
 */
package app.evaluation.report.entrance;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BasePresenterFragment;
import app.module.UserConfig;
import app.main.evaluation.report.R;
import app.report.adapter.OccupationInterestReportAdapter;
import app.report.contract.OccupationInterestPresenter;
import app.report.contract.OccupationInterestView;

import com.blankj.utilcode.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OccupationInterestReportsBean;
import com.zalvedor.evaluation.report.mvp.presenter.PitReportPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OccupationInterestReportFragment
        extends BasePresenterFragment<OccupationInterestView, OccupationInterestPresenter>
        implements OccupationInterestView {

    /**
     * newInstance only calls the no-argument constructor and attaches no arguments.
     */
    public static final Companion Companion = new Companion();

    public HashMap viewCache;
    /**
     * Read in showReports to choose between finishRefresh and finishLoadMore.
     */
    public boolean refresh = true; // 是否为刷新
    public int pageSize = 10; // 每页显示条数
    /**
     * Pages start at 1, and showReports treats page 1 as a full replacement of the list.
     */
    public int pageNumber = 1; // 页码

    /** 展示所有的评测报告 */
    public List<OccupationInterestReportsBean.ResultBean> reportList = new ArrayList<>();

    public final Lazy<OccupationInterestReportAdapter> erAdapter$delegate = LazyKt.lazy(() -> new OccupationInterestReportAdapter(getReportList()));

    public static final class Companion {
        public Companion() {
        }

        public final OccupationInterestReportFragment newInstance() {
            return new OccupationInterestReportFragment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrance_report;
    }

    @Override
    public OccupationInterestPresenter createPresenter() {
        return new PitReportPresenter();
    }

    public final List<OccupationInterestReportsBean.ResultBean> getReportList() {
        return reportList;
    }

    public final OccupationInterestReportAdapter getErAdapter() {
        return erAdapter$delegate.getValue();
    }

    /**
     * Load-more starts enabled; showReports turns it off when there is only one page in total or
     * no results.
     */
    public final void setupRefreshLayout() {
        ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).setEnableOverScrollBounce(true);
        ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).setEnableLoadMore(true);
        ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and marking refresh makes showReports clear the list before
                // adding the results.
                pageNumber = 1;
                refresh = true;
                pageNumber = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after page 1 this asks for page 2.
                pageNumber++;
                refresh = false;
                requestData();
            }
        });
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.setAdapter(getErAdapter());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView reportListView = (RecyclerView) findCachedView(R.id.rv_report_list);
        reportListView.setAdapter(getErAdapter());
        getErAdapter().addChildClickViewIds(R.id.tv_look_report);
        // The tapped position is used as an index into reportList. The record id and the user
        // token go into the report URL, and the page opens through the web route with a title;
        // greenChannel skips the router's interceptors.
        getErAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            int reportId = getReportList().get(position).getRecordId();
            String url = "https://reports.example/cp-app/#/subjectSel/reportHolland?tokenId="
                    + UserConfig.Companion.getInstance().getToken() + "&recordId=" + reportId;
            String title = getString(R.string.career_interest_test_report);
            ARouter.getInstance().build("/exam/CWERActivity")
                    .withString("exam_web_title", title)
                    .withString("exam_web_url", url)
                    .greenChannel()
                    .navigation(getContext());
        });
    }

    /** 请求分页数据 */
    public final void requestData() {
        // When the presenter is null, nothing is requested.
        OccupationInterestPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadReports(pageNumber, pageSize);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setupRefreshLayout();
        setupRecyclerView();
    }

    @Override
    public void loadData() {
        // The layout is null once the view is gone. autoRefresh runs the refresh animation and
        // fires onRefresh, so the first page loads through the same path as a pull.
        SmartRefreshLayout smartLayout = (SmartRefreshLayout) findCachedView(R.id.smart_layout);
        if (smartLayout != null) {
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void showReports(HttpResult<OccupationInterestReportsBean> it) {
        // Content may be null, and the null case below is handled like an empty result.
        OccupationInterestReportsBean content = it.getContent();
        // Finishes whichever spinner started this request.
        if (refresh) {
            ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).finishLoadMore();
        }
        if (pageNumber == 1) {
            reportList.clear();
            if (content != null && content.getResult().size() > 0) {
                // A total of one page means nothing more to load, so load-more is turned off;
                // otherwise it is turned back on.
                if (content.getTotalPage() == 1) {
                    ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).setEnableLoadMore(false);
                } else {
                    ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).setEnableLoadMore(true);
                }
                reportList.addAll(content.getResult());
                // After the clear, currPos is always 0; for example, 10 results give the range 0
                // to 9.
                int currPos = reportList.size() - content.getResult().size();
                OccupationInterestReportAdapter adapter = getErAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(currPos, content.getResult().size());
                }
                OccupationInterestReportAdapter adapter1 = getErAdapter();
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
            } else {
                ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).setEnableOverScrollBounce(true);
                ((SmartRefreshLayout) findCachedView(R.id.smart_layout)).setEnableLoadMore(false);
                // With no results, the adapter is cleared and the no-result layout is shown as its
                // empty view.
                getErAdapter().setList(null);
                getErAdapter().setEmptyView(R.layout.common_layout_no_result);
            }
        } else {
            // On a later page, an empty result only shows a no-more-data toast. The message is
            // looked up step by step because the context can be null once the fragment is
            // detached.
            if (content == null || content.getResult().size() == 0) {
                String message = null;
                Context context = getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        message = resources.getString(R.string.no_more_data);
                    }
                }
                ToastUtils.showShort(message);
            } else {
                reportList.addAll(content.getResult());
                // For example, 10 items already shown plus 10 new makes size 20, so currPos is 10
                // and items 10 to 19 are reported as inserted.
                int currPos = reportList.size() - content.getResult().size();
                OccupationInterestReportAdapter adapter = getErAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(currPos, content.getResult().size());
                }
            }
        }
    }

    /**
     * Same id-to-view cache as the entrance fragment: null when there is no root view, otherwise
     * the found view is cached.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void showContent() {
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is destroyed so stale views are never returned.
        super.onDestroyView();
        clearViewCache();
    }
}
