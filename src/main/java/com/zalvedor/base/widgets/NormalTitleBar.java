/*
 * A title bar that inflates its own layout and exposes setters for a left image and title, a
 * centre title, and a right text and image. The constructor looks up all five views once. Each
 * setter then changes one of them, so the layout must contain every id used. Click listeners are
 * attached only through the setOn* methods.
 */
package com.zalvedor.base.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvedor.evaluation.R;

/**
 * Title bar: a back image and a title on the left, a title in the centre, a text and an image on
 * the right. The back image does nothing until setOnLeftImageListener is called.
 */
public class NormalTitleBar extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public NormalTitleBar(Context context) {
        // Delegates with no attributes, so code-built bars get the layout's defaults.
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself, which is why the ids below are found on
        // it.
        LayoutInflater.from(context).inflate(R.layout.layout_normal_title_bar, this);
        ivLeft = findViewById(R.id.image_left);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.image_right);
    }

    public void setLeftTitle(String title) {
        tvLeft.setText(title);
    }

    public void setLeftTitle(String title, boolean bold) {
        setLeftTitle(title);
        if (bold) {
            // Bold is only ever switched on; passing false keeps the current typeface.
            setLeftTitleBold();
        }
    }

    public void setLeftTitleBold() {
        tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public int getTvLeftColor() {
        return tvLeft.getCurrentTextColor();
    }

    public void setTvLeftColor(int color) {
        tvLeft.setTextColor(color);
    }

    /** In sp, as setTvLeftSize takes it. */
    public float getTvLeftSize() {
        // getTextSize is in pixels, so it is divided by scaledDensity. For example, 42 px at a
        // scale of 3 gives 14.
        return tvLeft.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTvLeftSize(float size) {
        // The one-argument setTextSize takes scaled pixels.
        tvLeft.setTextSize(size);
    }

    public void setLeftImagSrc(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setOnLeftImageListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setBackVisibility(boolean visible) {
        // GONE also frees the image's space in the bar.
        ivLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setRightTitle(String title) {
        tvRight.setText(title);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setRightTitleVisibility(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRightTextListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /** Shows the right image with the given picture. */
    public void setRightImagSrc(int resId) {
        // Unlike the left image, setting the right picture also makes it visible.
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightImagVisibility(boolean visible) {
        // Hiding uses GONE, so the right image frees its space when hidden.
        ivRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRightImagListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }
}
