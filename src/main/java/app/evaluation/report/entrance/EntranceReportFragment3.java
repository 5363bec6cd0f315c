/*
 * Shows a paged list of reports in a pull-to-refresh list whose data comes from a presenter. A
 * pull or an auto refresh sets pageNum to 1, and load more raises it by one. Both then call
 * requestReportList, and the presenter answers through showReports. That method finishes the
 * matching animation and then either replaces or appends to resultList, which the lazily built
 * adapter was created from. Views are looked up by id through findCachedView and cached until the
 * view is destroyed. Tapping a row's report button opens that report's web address in a routed web
 * page screen.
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
import app.res.color.LayoutRes;
import app.res.color4.StringResources;
import app.res.color.ViewIds;
import app.report.adapter.ReferenceReportAdapter;
import app.report.contract.ReferenceReportPresenter;
import app.report.contract.ReferenceReportView;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.RreferenceReportListBean;
import com.zalvedor.evaluation.report.mvp.presenter.VrrReportFPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EntranceReportFragment3 extends BasePresenterFragment<ReferenceReportView, ReferenceReportPresenter> implements ReferenceReportView{
    /**
     * Kotlin property metadata for erAdapter; getErAdapter reads entry 0, but the adapter itself
     * comes only from the Lazy.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EntranceReportFragment3.class), "erAdapter", "getErAdapter()Lcom/zalvedor/evaluation/report/adapter/VrrReportAdapter;"))};

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each call returns a new fragment with the default paging state: page 1, 10 per page.
         */
        public final EntranceReportFragment3 newInstance() {
            return new EntranceReportFragment3();
        }
    }

    /**
     * True while the pending request came from refresh and false for load more, so showReports
     * knows which animation to finish.
     */
    public boolean isRefresh = true;
    public int pageSize = 10;
    /**
     * One-based page index; the value 1 makes showReports clear and replace the list instead of
     * appending to it.
     */
    public int pageNum = 1;
    /**
     * The adapter is built on the first getErAdapter call, over resultList.
     */
    public final Lazy erAdapter$delegate = LazyKt.lazy(new ErAdapterInitializer());
    /**
     * showReports changes this list in place and then notifies the adapter.
     */
    public List<RreferenceReportListBean.ResultBean> resultList = new ArrayList<>();
    /**
     * The base address ends in '?', so the click handler appends query parameters straight after
     * it.
     */
    public String reportUrl = "https://exam.example/cp-app/#/volunteer?";
    public String title = "";
    /**
     * Maps a view id to its found View; it is created on the first lookup.
     */
    public HashMap viewCache;


    /**
     * Supplies the adapter to the Lazy, which runs it once on first access.
     */
    final class ErAdapterInitializer extends Lambda<ReferenceReportAdapter> implements Function0<ReferenceReportAdapter> {
         ErAdapterInitializer() {
            super(0);
        }

        @Override
        public final ReferenceReportAdapter invoke() {
            return new ReferenceReportAdapter(getResultList());
        }
    }

    @Override
    public ReferenceReportPresenter createPresenter() {
        return new VrrReportFPresenter();
    }

    public final List<RreferenceReportListBean.ResultBean> getResultList() {
        return this.resultList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getReportUrl() {
        return this.reportUrl;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void loadData() {
        // autoRefresh fires onRefresh, so the first page is requested by the same path as a manual
        // pull; if the layout is not found, nothing is requested.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ViewIds.smart_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    public final ReferenceReportAdapter getErAdapter() {
        Lazy erAdapter = this.erAdapter$delegate;
        KProperty property = delegatedProperties[0];
        return (ReferenceReportAdapter) erAdapter.getValue();
    }

    /**
     * Load more starts enabled; showReports turns it off when the first page reports one total
     * page or no results.
     */
    public final void initRefreshLayout() {
        ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).setEnableOverScrollBounce(true);
        ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).setEnableLoadMore(true);
        // Refresh restarts from the first page, load more requests the next one.
        ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After pages 1 to 3 have loaded, a pull sets pageNum back to 1, so the reply
                // replaces all rows instead of adding to them.
                pageNum = 1;
                isRefresh = true;
                pageNum = 1;
                requestReportList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the reply arrives; for example, 1 becomes 2
                // and showReports then appends.
                pageNum = pageNum + 1;
                isRefresh = false;
                requestReportList();
            }
        });
    }


    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rv_report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.setAdapter(getErAdapter());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView = (RecyclerView) findCachedView(ViewIds.rv_report_list);
        recyclerView.setAdapter(getErAdapter());
        // Only taps on this child view reach the listener below.
        getErAdapter().addChildClickViewIds(ViewIds.tv_look_report);
        // Opens the selected report in the web page activity.
        getErAdapter().setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes resultList, the adapter's data; an id of 42 gives the base
                // address followed by reportId=42&tokenId= and the user's token.
                String url = getReportUrl() + "reportId="
                        + getResultList().get(position).getId() + "&tokenId="
                        + UserConfig.Companion.getInstance().getToken();
                String string = getString(StringResources.vrr_report);
                setTitle(string);
                // greenChannel skips the router's interceptors; the title and address are passed
                // as extras under the keys the web screen reads.
                ARouter.getInstance().build("/exam/CWERActivity").withString("exam_web_title", getTitle())
                        .withString("exam_web_url", url).greenChannel().navigation(getContext());
            }
        });
    }


    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain smart_layout and rv_report_list, which are found by id.
        return LayoutRes.fragment_entrance_report;
    }

    public final void requestReportList() {
        // Without a presenter, no request is made and the refresh animation is left running.
        ReferenceReportPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadReports(this.pageNum, this.pageSize);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showReports(HttpResult<RreferenceReportListBean> httpResult) {
        // The refresh or load-more animation is finished for every reply, empty or not, before the
        // list is touched.
        RreferenceReportListBean content = httpResult.getContent();

        if (this.isRefresh) {
            ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).finishLoadMore();
        }
        int i = this.pageNum;

        // First page: clear the old rows and show only this reply.
        if (i == 1) {
            this.resultList.clear();
            if (content != null && content.getResult().size() > 0) {
                // A total of one page means nothing more to load, so load more is turned off.
                if (content.getTotalPage() == 1) {
                    ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).setEnableLoadMore(false);
                } else {
                    ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).setEnableLoadMore(true);
                }
                this.resultList.addAll(content.getResult());
                // After the clear, this start index is always 0; for example, 10 results update
                // rows 0 to 9.
                i = this.resultList.size() - content.getResult().size();
                RecyclerView.Adapter erAdapter = getErAdapter();
                if (erAdapter != null) {
                    erAdapter.notifyItemRangeChanged(i, content.getResult().size());
                }
                erAdapter = getErAdapter();
                if (erAdapter != null) {
                    erAdapter.notifyDataSetChanged();
                }
            } else {
                ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).setEnableOverScrollBounce(true);
                ((SmartRefreshLayout) findCachedView(ViewIds.smart_layout)).setEnableLoadMore(false);
                // An empty first page empties the adapter and shows the no-result layout.
                getErAdapter().setList(null);
                getErAdapter().setEmptyView(LayoutRes.common_layout_no_result);
            }
        } else if (content == null || content.getResult().size() == 0) {
            Context context = getContext();
            String message = null;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    message = resources.getString(StringResources.no_more_data);
                }
            }
            ToastUtils.showShort(message);
        } else {
            // Append: with 10 rows already shown and 10 new ones, the size becomes 20, so i is 10
            // and rows 10 to 19 are inserted.
            this.resultList.addAll(content.getResult());
            i = this.resultList.size() - content.getResult().size();
            RecyclerView.Adapter erAdapter2 = getErAdapter();
            if (erAdapter2 != null) {
                erAdapter2.notifyItemRangeInserted(i, content.getResult().size());
            }
        }
    }

    @Override
    public void showContent() {
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    public View findCachedView(int i) {
        // If an id is not found, null is stored, and the next call treats it as a miss and
        // searches again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Before the view exists or after it is gone, every lookup returns null.
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so that a recreated view hierarchy is searched fresh instead of
        // returning views from the destroyed one.
        clearViewCache();
    }
}
