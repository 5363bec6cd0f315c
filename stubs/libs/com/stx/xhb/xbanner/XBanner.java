/*
 * Stand-in for XBanner (not served by any registry): a banner that shows one page per model, each page
 * inflated from the app's layout and filled by the app's adapter, advancing on its own when auto-play is
 * on, and handing a tapped page to the app's listener.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 5000;

    private final List<Object> models = new ArrayList<Object>();
    private int layoutRes;
    private int current;
    private boolean autoPlayAble;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % models.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        setClipChildren(!clipChildrenMode);
    }

    public void setBannerData(int layoutRes, List<?> data) {
        this.layoutRes = layoutRes;
        models.clear();
        models.addAll(data);
        showPage(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        showPage(current);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        if (autoPlayAble && models.size() > 1) {
            postDelayed(next, AUTO_PLAY_INTERVAL);
        }
    }


    /**
     * Each page replaces the last one in place as a single inflated view, with no swiping or
     * sliding between pages, unlike the library, which pages through a ViewPager.
     */
    private void showPage(final int position) {
        removeAllViews();
        current = position;
        if (position >= models.size()) {
            return;
        }
        final View page = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(page);
        if (adapter != null) {
            adapter.loadBanner(this, models.get(position), page, position);
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(XBanner.this, models.get(position), page, position);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
