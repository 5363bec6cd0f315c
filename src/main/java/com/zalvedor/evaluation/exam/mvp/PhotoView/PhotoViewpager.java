package com.zalvedor.evaluation.exam.mvp.PhotoView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager that swipes through full-screen answer photos.
 */
public class PhotoViewpager extends ViewPager {

    public PhotoViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
