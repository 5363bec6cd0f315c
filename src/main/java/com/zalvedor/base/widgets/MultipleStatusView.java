/*
 * Layout that shows one of content, loading, empty, error or no-network views at a time. Each
 * status view is inflated lazily on its first show, cached in a field, inserted at child index 0,
 * and its ID is added to mOtherIds. showViewById then makes the child with that ID visible and
 * every other child GONE. showContent() works the other way round: it hides children whose ID is
 * in mOtherIds and shows the rest, so the children declared in XML act as content. Layout IDs come
 * from styled attributes with bundled defaults, and detaching removes the status views and drops
 * the cached views and the retry listener.
 */
package com.zalvedor.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.res2.ResourceIds;
import app.res.Layouts;
import app.res.Styleables;

import java.util.ArrayList;

public class MultipleStatusView extends RelativeLayout {

    public static final String TAG = "MultipleStatusView";

    /**
     * Marks that no content layout was given; it matches the -1 default read in the constructor.
     */
    public static final int NULL_RESOURCE_ID = -1;

    /**
     * Shared by every instance; the one-argument show methods pass this same params object to
     * addView.
     */
    public static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    /**
     * 空
     */
    public static final int STATUS_EMPTY = 0x02;
    /**
     * 错误
     */
    public static final int STATUS_ERROR = 0x03;
    /**
     * 网络不给力
     */
    public static final int STATUS_NO_NETWORK = 0x04;

    public View mContentView;
    public View mLoadingView;
    public View mNoNetworkView;
    public View mErrorView;
    public View mEmptyView;

    public int mEmptyViewResId;
    public int mErrorViewResId;
    public int mLoadingViewResId;
    public int mNoNetworkViewResId;
    public int mContentViewResId;

    public final LayoutInflater mInflater;
    public final ArrayList<Integer> mOtherIds = new ArrayList<>();
    /**
     * Status last set by a show method; it starts at 0, which equals STATUS_CONTENT.
     */
    public int mViewStatus;

    /**
     * Wired to a retry view only when that status view is first created, so setting it later does
     * not reach views already added.
     */
    public View.OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                Styleables.MultipleStatusView, defStyle, 0);
        // Each status attribute falls back to a bundled layout; content has no default and stays
        // -1.
        mEmptyViewResId = a.getResourceId(Styleables.MultipleStatusView_emptyView, Layouts.empty_view);
        mErrorViewResId = a.getResourceId(Styleables.MultipleStatusView_errorView, Layouts.error_view);
        mLoadingViewResId = a.getResourceId(Styleables.MultipleStatusView_loadingView, Layouts.loading_view);
        mNoNetworkViewResId = a.getResourceId(Styleables.MultipleStatusView_noNetworkView, Layouts.no_network_view);
        mContentViewResId = a.getResourceId(Styleables.MultipleStatusView_contentView, -1);
        a.recycle();
        // Cached for the lazy inflation done by the show methods.
        mInflater = LayoutInflater.from(getContext());
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Status views are removed so the next show inflates them again; the content view and XML
        // children stay attached.
        clear(mEmptyView, mLoadingView, mErrorView, mNoNetworkView);
        mEmptyView = mLoadingView = mErrorView = mNoNetworkView = null;
        // Clearing the IDs keeps showContentView from hiding children whose status views are gone.
        if (mOtherIds != null) {
            mOtherIds.clear();
        }
        if (mOnRetryClickListener != null) {
            mOnRetryClickListener = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children are attached; no status view exists yet, so all of them
        // become visible.
        showContent();
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mOnRetryClickListener = listener;
    }

    /**
     * 显示空布局
     */
    public final void showEmpty() {
        showEmpty(this.mEmptyViewResId, DEFAULT_LAYOUT_PARAMS);
    }

    public final void showEmpty(int layoutId, ViewGroup.LayoutParams params) {
        // layoutId is used only while no empty view is cached; after that, the cached view is
        // passed back and params have no effect because addView is skipped.
        showEmpty(this.mEmptyView == null ? inflateView(layoutId) : this.mEmptyView, params);
    }

    /**
     * 显示空布局
     *
     * @param view 空布局View
     */
    public final void showEmpty(View view, ViewGroup.LayoutParams params) {
        checkNull(view, "Empty view is null.");
        checkNull(params, "Layout params is null.");
        this.mViewStatus = STATUS_EMPTY;
        // Only the first call adds the view; later calls just switch visibility.
        if (this.mEmptyView == null) {
            this.mEmptyView = view;
            // The retry view is optional: if either it or the listener is missing, no click
            // handler is set.
            View v = mEmptyView.findViewById(ResourceIds.empty_retry_view);
            if (mOnRetryClickListener != null && v != null) {
                v.setOnClickListener(mOnRetryClickListener);
            }
            // Switching works by ID, so each status layout root needs an ID distinct from the
            // other status views and the content children, or several children end up shown
            // together.
            this.mOtherIds.add(mEmptyView.getId());
            addView(this.mEmptyView, 0, params);
        }
        this.showViewById(this.mEmptyView.getId());
    }

    /**
     * 显示错误布局
     */
    public final void showError() {
        showError(this.mErrorViewResId, DEFAULT_LAYOUT_PARAMS);
    }

    public final void showError(int layoutId, ViewGroup.LayoutParams params) {
        showError(this.mErrorView == null ? inflateView(layoutId) : this.mErrorView, params);
    }

    /**
     * 显示错误布局
     *
     * @param view 错误布局View
     */
    public final void showError(View view, ViewGroup.LayoutParams params) {
        checkNull(view, "Error view is null.");
        checkNull(params, "Layout params is null.");
        this.mViewStatus = STATUS_ERROR;
        if (this.mErrorView == null) {
            this.mErrorView = view;
            View v = mErrorView.findViewById(ResourceIds.error_retry_view);
            if (mOnRetryClickListener != null && v != null) {
                v.setOnClickListener(mOnRetryClickListener);
            }
            this.mOtherIds.add(mErrorView.getId());
            addView(this.mErrorView, 0, params);
        }
        this.showViewById(this.mErrorView.getId());
    }

    /**
     * 显示加载布局
     */
    public final void showLoading() {
        showLoading(this.mLoadingViewResId, DEFAULT_LAYOUT_PARAMS);
    }

    public final void showLoading(int layoutId, ViewGroup.LayoutParams params) {
        showLoading(this.mLoadingView == null ? inflateView(layoutId) : this.mLoadingView, params);
    }

    /**
     * 显示加载布局
     *
     * @param view 加载布局View
     */
    public final void showLoading(View view, ViewGroup.LayoutParams params) {
        checkNull(view, "Loading view is null.");
        checkNull(params, "Layout params is null.");
        this.mViewStatus = STATUS_LOADING;
        if (this.mLoadingView == null) {
            this.mLoadingView = view;
            // Unlike the other status views, the loading view gets no retry hookup.
            this.mOtherIds.add(mLoadingView.getId());
            addView(this.mLoadingView, 0, params);
        }
        this.showViewById(this.mLoadingView.getId());
    }

    /**
     * 显示无网络布局
     */
    public final void showNoNetwork() {
        showNoNetwork(this.mNoNetworkViewResId, DEFAULT_LAYOUT_PARAMS);
    }

    public final void showNoNetwork(int layoutId, ViewGroup.LayoutParams params) {
        showNoNetwork(this.mNoNetworkView == null ? inflateView(layoutId) : this.mNoNetworkView, params);
    }

    /**
     * 显示无网络布局
     *
     * @param view 无网络布局View
     */
    public final void showNoNetwork(View view, ViewGroup.LayoutParams params) {
        checkNull(view, "No network view is null.");
        checkNull(params, "Layout params is null.");
        this.mViewStatus = STATUS_NO_NETWORK;
        if (this.mNoNetworkView == null) {
            this.mNoNetworkView = view;
            View v = mNoNetworkView.findViewById(ResourceIds.no_network_retry_view);
            if (mOnRetryClickListener != null && v != null) {
                v.setOnClickListener(mOnRetryClickListener);
            }
            this.mOtherIds.add(mNoNetworkView.getId());
            addView(this.mNoNetworkView, 0, params);
        }
        showViewById(mNoNetworkView.getId());
    }

    /**
     * 显示内容布局
     */
    public final void showContent() {
        mViewStatus = STATUS_CONTENT;
        // The content attribute is inflated at most once, and only if it was given; otherwise the
        // XML children serve as content.
        if ((this.mContentView == null) && (mContentViewResId != NULL_RESOURCE_ID)) {
            mContentView = mInflater.inflate(mContentViewResId, null);
            addView(mContentView, 0, DEFAULT_LAYOUT_PARAMS);
        }
        // This uses ID exclusion instead of showViewById because the content may be several XML
        // children with no single known ID.
        showContentView();
    }

    /**
     * 显示内容布局
     *
     * @param layoutId 内容布局id
     */
    public final void showContent(int layoutId, ViewGroup.LayoutParams params) {
        // Always inflates a new view; unlike the status overloads, it does not reuse a cached one.
        showContent(inflateView(layoutId), params);
    }

    /**
     * 显示内容布局
     *
     * @param view 内容布局View
     */
    public final void showContent(View view, ViewGroup.LayoutParams params) {
        checkNull(view, "Content view is null.");
        checkNull(params, "Layout params is null.");
        this.mViewStatus = STATUS_CONTENT;

        // Only the previously tracked content view is replaced; untracked XML children stay
        // attached and are hidden by showViewById unless their ID matches.
        clear(this.mContentView);
        this.mContentView = view;
        addView(this.mContentView, 0, params);

        // The new content ID is never added to mOtherIds, so a later showContent() shows this view
        // as content too.
        showViewById(mContentView.getId());
    }

    private View inflateView(int resId) {
        return this.mInflater.inflate(resId, null);
    }

    private void checkNull(Object obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
    }


    /**
     * Example: children with IDs A (content) and B (empty); showViewById(B) sets A GONE and B
     * VISIBLE. Every child sharing the target ID becomes visible.
     */
    private void showViewById(int viewId) {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View v = getChildAt(i);
            if (v.getId() == viewId) {
                v.setVisibility(VISIBLE);
            } else {
                v.setVisibility(GONE);
            }
        }
    }

    private void showContentView() {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View v = getChildAt(i);
            if (this.mOtherIds.contains(v.getId())) {
                v.setVisibility(GONE);
            } else {
                v.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Null entries are skipped. An exception from removeView is printed and swallowed, and any
     * views after it in the array are not removed.
     */
    private void clear(View... view) {
        if (view == null) return;
        try {
            for (View v : view) {
                if (v != null) {
                    removeView(v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
