/*
 * Shows a paged, pull-to-refresh list of evaluation reports for one report category, which comes
 * from the "report_type" argument. initView turns that argument into a numeric type (0 or 1) and
 * then wires up the refresh layout and the RecyclerView. loadData starts the refresh animation,
 * and the refresh layout then calls onRefresh. Each refresh or load-more listener sets the shared
 * page and isRefresh fields before it asks the presenter for a page. showReports reads those same
 * fields to decide which animation to finish and whether to replace or append rows in the results
 * list, which it shares with the adapter. Tapping an item's view-report button builds a web URL
 * and routes to a web page screen.
 */
package app.evaluation.report.entrance;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.base.BasePresenterFragment;
import app.module.UserConfig;
import com.app.evaluation.report.R;
import app.report.adapter.EvaluateReportAdapter;
import app.report.contract.EvaluateReportPresenter;
import app.report.contract.EvaluateReportView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalvedor.common.bean.EvaluateReportListBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.report.mvp.presenter.EntranceReportFPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 升学评估 报告 列表
 */
public final class EntranceReportFragment
        extends BasePresenterFragment<EvaluateReportView, EvaluateReportPresenter>
        implements EvaluateReportView {

    /**
     * Factory holder: newInstance stores the category under "report_type", and initView throws if
     * that argument is absent.
     */
    public static final Companion Companion = new Companion();

    /** 控件缓存，key 为控件 id */
    public HashMap viewCache;

    /**
     * Finds a view in the fragment's root by id and caches it by id. It returns null without
     * caching when the fragment has no root view, so callers that cast and dereference need the
     * view to exist.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Runs from onDestroyView so that views from a destroyed hierarchy are not handed out after
     * the view is recreated.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** 报告类别：0 过程评价报告，1 综合报告 */
    public int type;
    public String reportType;
    /**
     * True while the pending request came from pull-to-refresh; showReports uses it to pick
     * finishRefresh or finishLoadMore.
     */
    public boolean isRefresh;
    public int pageSize;
    /**
     * One-based page number sent to the presenter; showReports treats page 1 as "replace the list"
     * and any other page as "append".
     */
    public int page;
    public final Lazy<EvaluateReportAdapter> erAdapter;
    /**
     * Backing list handed to the adapter; showReports changes it in place and then notifies the
     * adapter.
     */
    public List<EvaluateReportListBean.ResultBean> results;
    /**
     * Base address ending in '?', so the click handler can append query parameters directly.
     */
    public String reportUrl;
    public String reportTitle;

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Supplies the presenter that loadReports calls with the page and page size.
     */
    @Override
    public EvaluateReportPresenter createPresenter() {
        return new EntranceReportFPresenter();
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Put the category label into the arguments rather than a constructor, because the system
         * recreates fragments through the no-argument constructor and restores only the Bundle.
         */
        public final EntranceReportFragment newInstance(String reportType) {
            EntranceReportFragment fragment = new EntranceReportFragment();
            Bundle args = new Bundle();
            args.putString("report_type", reportType);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public EntranceReportFragment() {

        this.reportType = "";

        this.isRefresh = true;

        this.pageSize = 10;
        this.page = 1;

        // The lambda runs on the first getErAdapter call, after the constructor has finished, so
        // getResults already returns the list assigned on the next line.
        this.erAdapter = LazyKt.lazy(() -> new EvaluateReportAdapter(getResults()));


        this.results = new ArrayList<>();

        this.reportUrl = "https://exam.school.example/cp-app/#/report2?";

        this.reportTitle = "";
    }

    public final List<EvaluateReportListBean.ResultBean> getResults() {
        return this.results;
    }

    public final String getReportTitle() {
        return this.reportTitle;
    }

    public final void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public final int getType() {
        return this.type;
    }

    public final String getReportUrl() {
        return this.reportUrl;
    }

    /**
     * Enables load-more at first; showReports later turns it off when the server reports one page
     * or returns nothing.
     */
    public final void initRefreshLayout() {
        ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).setEnableOverScrollBounce(true);
        ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).setEnableLoadMore(true);
        ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showReports clear the list and rebuild it.
                page = 1;
                isRefresh = true;
                page = 1;
                loadReports();
            }

            // 上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, this requests page 3 with the page
                // size of 10.
                page = page + 1;
                isRefresh = false;
                loadReports();
            }
        });
    }

    /**
     * Uses a vertical list bound to the lazily created adapter, and listens for taps only on each
     * row's tv_look_report child.
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.setAdapter(getErAdapter());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView = (RecyclerView) findViewCached(R.id.rv_report_list);
        recyclerView.setAdapter(getErAdapter());
        getErAdapter().addChildClickViewIds(R.id.tv_look_report);
        getErAdapter().setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes results directly. For id 42 and type 0 the URL is the base
                // followed by reportId=42&type=0&tokenId= and the current user's token.
                String string = new StringBuilder().append(getReportUrl()).append("reportId=").append(getResults().get(i).getId()).append("&type=").append(getType()).append("&tokenId=").append(UserConfig.Companion.getInstance().getToken()).toString();
                // The title follows the fragment's category: type 0 uses the process-evaluation
                // title and every other type uses the comprehensive-report title.
                if (getType() == 0) {
                    String string2 = getString(R.string.process_evaluation_report1);
                    setReportTitle(string2);
                } else {
                    String string2 = getString(R.string.comprehensive_report1);
                    setReportTitle(string2);
                }
                // Passes the title and URL as extras to the routed activity; greenChannel makes
                // ARouter skip its interceptors for this navigation.
                ARouter.getInstance().build("/exam/CWERActivity").withString("exam_web_title", getReportTitle()).withString("exam_web_url", string).greenChannel().navigation(getContext());
            }
        });
    }

    /**
     * Does nothing when no presenter is attached, so a refresh triggered without one never
     * finishes its animation.
     */
    public final void loadReports() {
        EvaluateReportPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadReports(this.page, this.pageSize);
        }
    }

    /**
     * Requires both the "report_type" argument and an attached context, and throws
     * NullPointerException without either. Type becomes 0 only when the label equals the
     * process_evaluation_report string; any other label gives 1.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle arguments = getArguments();
        String reportType = arguments != null ? arguments.getString("report_type") : null;
        if (reportType == null) {
            throw new NullPointerException();
        }
        this.reportType = reportType;
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        if (reportType.equals(context.getResources().getString(R.string.process_evaluation_report))) {
            this.type = 0;
        } else {
            this.type = 1;
        }
        // Wires the views only after type is set, because the click handler reads type.
        initRefreshLayout();
        initRecyclerView();
    }

    /**
     * autoRefresh routes the first load through onRefresh, so it sets page 1 and isRefresh just as
     * a manual pull does.
     */
    @Override
    public void loadData() {
        if (((SmartRefreshLayout) findViewCached(R.id.smart_layout)) != null) {
            ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).autoRefresh();
        }
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showReports(HttpResult<EvaluateReportListBean> httpResult) {
        // Content may be null; each branch below checks for that before reading the result list.
        EvaluateReportListBean content = httpResult.getContent();
        if (this.isRefresh) {
            ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).finishLoadMore();
        }
        int i;
        if (this.page == 1) {
            this.results.clear();
            // An empty or missing first page turns off load-more and shows the no-result layout
            // instead of rows.
            if (content != null && content.getResult().size() > 0) {
                ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).setEnableLoadMore(content.getTotalPage() != 1);
                this.results.addAll(content.getResult());
                // Index where the new rows start; on page 1 the list was just cleared, so this is
                // 0.
                i = this.results.size() - content.getResult().size();
                if (getErAdapter() != null) {
                    getErAdapter().notifyItemRangeChanged(i, content.getResult().size());
                }
                if (getErAdapter() != null) {
                    getErAdapter().notifyDataSetChanged();
                }
            } else {
                // 无数据时展示空布局
                ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).setEnableOverScrollBounce(true);
                ((SmartRefreshLayout) findViewCached(R.id.smart_layout)).setEnableLoadMore(false);
                getErAdapter().setList(null);
                getErAdapter().setEmptyView(R.layout.common_layout_no_result);
            }
        } else if (content != null && content.getResult().size() != 0) {
            this.results.addAll(content.getResult());
            i = this.results.size() - content.getResult().size();
            if (getErAdapter() != null) {
                getErAdapter().notifyItemRangeInserted(i, content.getResult().size());
            }
        } else {
            // An empty later page only shows a "no more data" toast; the message stays null if the
            // fragment has no context.
            String message = null;
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    message = resources.getString(R.string.no_more_data);
                }
            }
            ToastUtils.showShort(message);
        }
    }

    /**
     * The first call creates the adapter around results; later calls return that same instance.
     */
    public final EvaluateReportAdapter getErAdapter() {
        return this.erAdapter.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrance_report;
    }
}
