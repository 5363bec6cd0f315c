/*
 * Shows a paged, pull-to-refresh list of "my selection" reports. Unlike the category-based list,
 * it takes no arguments, and each row carries its own type and report id. initView wires up the
 * refresh layout and the RecyclerView, and loadData starts a refresh that reaches onRefresh. The
 * refresh and load-more listeners set the shared page and isRefresh fields before calling the
 * presenter. showReports reads them back to finish the right animation and to replace or append
 * rows in the results list it shares with the adapter. Tapping a row's view-report button builds a
 * web URL from that row and routes to a web page screen.
 */
package app.evaluation.report.entrance;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.base.BasePresenterFragment;
import app.module.UserConfig;
import com.app.evaluation.report.R;
import app.report.adapter.MySelectReportAdapter;
import app.report.contract.MySelectReportPresenter;
import app.report.contract.MySelectReportView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MySelectReportListBean;
import com.zalvedor.evaluation.report.mvp.presenter.MySelectReportFPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 我的选择 报告 列表
 */
public final class MySelectReportFragment
        extends BasePresenterFragment<MySelectReportView, MySelectReportPresenter>
        implements MySelectReportView
{
    /**
     * Factory holder; newInstance creates the fragment with no arguments, since nothing here reads
     * any.
     */
    public static final Companion Companion = new Companion();

    /** 控件缓存，key 为控件 id */
    public HashMap viewCache;


    /**
     * Returns the cached view for an id, looking it up in the root view on a miss. With no root
     * view it returns null and caches nothing.
     */
    public View findViewCached(int i)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        if (view==null)
        {
            view = getView();
            if (view==null)
            {
                view = null;
            } else {
                view = view.findViewById(i);
                this.viewCache.put(Integer.valueOf(i),view);
            }
        }
        return view;
    }


    /**
     * Called from onDestroyView so that a recreated view hierarchy never receives stale cached
     * views.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null)
        {
            hashMap.clear();
        }
    }

    /**
     * isRefresh picks which refresh-layout animation showReports finishes; page is one-based, and
     * page 1 means the list is replaced.
     */
    public boolean isRefresh;
    public int pageSize;
    public int page;
    public final Lazy<MySelectReportAdapter> erAdapter;
    /**
     * Shared with the adapter; showReports changes it in place and then notifies.
     */
    public List<MySelectReportListBean.ResultBean> results;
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


    public static final class Companion {
        public Companion() {
        }

        public final MySelectReportFragment newInstance() {
            return new MySelectReportFragment();
        }
    }

    /**
     * Starts at page 1 with 10 rows per page. reportUrl ends in '?' so query parameters can be
     * appended.
     */
    public MySelectReportFragment() {

        this.isRefresh = true;

        this.pageSize = 10;
        this.page = 1;

        // Evaluated on the first getErAdapter call, after the constructor has assigned results, so
        // the adapter never receives a null list.
        this.erAdapter = LazyKt.lazy(() -> new MySelectReportAdapter(getResults()));

        this.results = new ArrayList<>();

        this.reportUrl = "https://exam.school.example/cp-app/#/subjectSel/reportMul?";

        this.reportTitle = "";
    }


    @Override
    public MySelectReportPresenter createPresenter() {
        return new MySelectReportFPresenter();
    }

    public final MySelectReportAdapter getErAdapter() {
        return this.erAdapter.getValue();
    }



    public final List<MySelectReportListBean.ResultBean> getResults() {
        return this.results;
    }

    public final String getReportTitle() {
        return this.reportTitle;
    }

    public final String getReportUrl() {
        return this.reportUrl;
    }

    public final void initRefreshLayout() {
        ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).setEnableOverScrollBounce(true);
        ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).setEnableLoadMore(true);
        ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Restarting at page 1 makes showReports clear the list rather than append to it.
                page = 1;
                isRefresh = true;
                page = 1;
                loadReports();
            }

            // 上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // Moves to the next page; for example, page 2 becomes 3 before the request goes
                // out.
                int nextPage = page;
                nextPage++;
                page = nextPage;
                isRefresh = false;
                loadReports();
            }
        });
    }

    /**
     * Sets up a vertical list on the lazily created adapter; only taps on each row's
     * tv_look_report child trigger navigation.
     */
    public final void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.rv_report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.setAdapter(getErAdapter());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView = (RecyclerView)findViewCached(R.id.rv_report_list);
        recyclerView.setAdapter(getErAdapter());
        getErAdapter().addChildClickViewIds(R.id.tv_look_report);
        getErAdapter().setOnItemChildClickListener(new OnItemChildClickListener()
        {

            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The type comes from the tapped row, not from the fragment, and it goes into both
                // the URL and the title choice.
                int type = getResults().get(i).getType();
                // For report id 7 and type 1 the URL is the base followed by
                // reportId=7&type=1&tokenId= and the current user's token.
                String string = new StringBuilder().append(getReportUrl()).append("reportId=").append(getResults().get(i).getReportId()).append("&type=").append(type).append("&tokenId=").append(UserConfig.Companion.getInstance().getToken()).toString();
                // Both branches set the myselect_recommend_report string, so the title is the same
                // for every type.
                if (type == 1)
                {
                    String string2 = getString(R.string.myselect_recommend_report);
                    setReportTitle(string2);
                } else {
                    String string2 = getString(R.string.myselect_recommend_report);
                    setReportTitle(string2);
                }
                // Sends the title and URL as extras to the routed activity; greenChannel makes
                // ARouter skip its interceptors.
                ARouter.getInstance().build("/exam/CWERActivity").withString("exam_web_title", MySelectReportFragment.this.getReportTitle()).withString("exam_web_url", string).greenChannel().navigation(getContext());
            }
        });
    }

    public final void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    /**
     * Skips the request when no presenter is attached.
     */
    public final void loadReports() {
        MySelectReportPresenter presenter = getPresenter();
        if (presenter != null)
        {
            presenter.loadReports(this.page, this.pageSize);
        }
    }


    /**
     * Needs no arguments; it only wires up the refresh layout and the list.
     */
    @Override
    public void initView(View view)
    {
        super.initView(view);
        initRefreshLayout();
        initRecyclerView();
    }


    /**
     * autoRefresh sends the first load through onRefresh, which sets page 1 and isRefresh.
     */
    @Override
    public void loadData()
    {
        if (((SmartRefreshLayout)findViewCached(R.id.smart_layout))!=null)
        {
            ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).autoRefresh();
        }
    }


    @Override
    public void showContent() {
    }


    @Override
    public void showReports(HttpResult<MySelectReportListBean> httpResult) {
        // The content may be null, and each branch below checks for that before using it.
        MySelectReportListBean mySelectReportListBean = httpResult.getContent();
        if (this.isRefresh)
        {
            ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).finishLoadMore();
        }
        if(this.page==1)
        {
            this.results.clear();
            ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).setEnableLoadMore(true);
            // A missing or empty first page clears the adapter and shows the no-result layout.
            if (mySelectReportListBean==null || mySelectReportListBean.getResult().size()<=0)
            {
                // 无数据时展示空布局
                ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).setEnableOverScrollBounce(true);
                ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).setEnableLoadMore(false);
                getErAdapter().setList(null);
                getErAdapter().setEmptyView(R.layout.common_layout_no_result);
            } else {
                if (mySelectReportListBean.getTotalPage()==1)
                {
                    ((SmartRefreshLayout)findViewCached(R.id.smart_layout)).setEnableLoadMore(false);
                }
                this.results.addAll(mySelectReportListBean.getResult());
                // Start index of the new rows, which is always 0 here because the list was just
                // cleared.
                int listSize = this.results.size();
                listSize-=mySelectReportListBean.getResult().size();
                if(getErAdapter()!=null)
                {
                    getErAdapter().notifyItemRangeChanged(listSize,mySelectReportListBean.getResult().size());
                }
                if(getErAdapter()!=null)
                {
                    getErAdapter().notifyDataSetChanged();
                }
            }
        } else {
            // A later page is appended; with 20 rows already shown and 10 new ones, positions 20
            // to 29 are reported as inserted.
            if (mySelectReportListBean!=null && mySelectReportListBean.getResult().size()!=0)
            {
                this.results.addAll(mySelectReportListBean.getResult());
                int listSize = this.results.size();
                listSize-=mySelectReportListBean.getResult().size();
                if(getErAdapter()!=null)
                {
                    getErAdapter().notifyItemRangeInserted(listSize,mySelectReportListBean.getResult().size());
                }
            } else {
                // An empty later page only shows a "no more data" toast; the message is null when
                // there is no context.
                String message = null;
                Context context = getContext();
                if (context != null)
                {
                    Resources resources = context.getResources();
                    if (resources != null)
                    {
                        message = resources.getString(R.string.no_more_data);
                    }
                }
                ToastUtils.showShort(message);
            }
        }
    }


    /**
     * Inflates the same layout as the category-based list, which is why both fragments look up the
     * same smart_layout and rv_report_list ids.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrance_report;
    }
}
