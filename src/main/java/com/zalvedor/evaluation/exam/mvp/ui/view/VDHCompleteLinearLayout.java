/*
 * Splits a vertical layout into a top scroll view, a drag button and a bottom scroll view whose
 * heights follow the button. ViewDragHelper gets the layout's touches, captures only the button
 * and clamps its top, and each move grows the top view by dy and shrinks the bottom view by dy
 * within set limits. init runs in every constructor, then onFinishInflate looks up the children
 * and starts the bottom at half the saved height.
 */
package com.zalvedor.evaluation.exam.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;

import app.anim.ViewIds;

import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;

public class VDHCompleteLinearLayout extends LinearLayout {


    /**
     * Read once from StaticSave.realHeight, and all limits are fractions of it, so 2000 gives a
     * start of 1000, a floor of 400 and a ceiling of 1700.
     */
    public int height;
    public NestedScrollView topView;
    public Button dragBtn;
    public NestedScrollView bottomView;
    public ViewDragHelper dragHelper;
    public int dragBtnHeight;
    public final int MIN_TOP = 100;
    /**
     * Bottom height that setbottomView(true) restores; 0 means none is stored yet.
     */
    public int preHeight;


    public VDHCompleteLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public VDHCompleteLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VDHCompleteLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VDHCompleteLinearLayout(Context context) {
        super(context);
        init();
    }

    public void init() {
        height = StaticSave.realHeight;
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == dragBtn;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // A nonzero range lets the helper claim vertical drags on the button even though
                // the button consumes clicks.
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // With a layout height of 1500 and a 120-pixel button, the top stays within 100 to
                // 1380.
                if (top > getHeight() - dragBtnHeight) {
                    top = getHeight() - dragBtnHeight;
                } else if (top < MIN_TOP) {
                    top = MIN_TOP;
                }
                return top;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // Downward moves shrink the bottom only while it is at least a fifth of the
                // height, and upward moves grow it only while it is at most seventeen twentieths.
                if (dy > 0) {
                    if (bottomView.getHeight() >= height / 5) {
                        setBottomHeight(dy);
                    }
                } else {
                    if (bottomView.getHeight() <= height * 17 / 20) {
                        setBottomHeight(dy);
                    }
                }
                // The top view changes by dy regardless of the bottom limits, so a 30-pixel drag
                // down adds 30 to it.
                LayoutParams param = (LayoutParams) topView.getLayoutParams();
                param.height += dy;
                topView.setLayoutParams(param);

            }
        });
    }

    private void setBottomHeight(int dy) {
        LayoutParams param = (LayoutParams) bottomView.getLayoutParams();
        param.height += -1 * dy;
        // The stored value is skipped when it equals height / 5, the size setbottomView(false)
        // collapses to.
        if ((param.height + -1 * dy) != height / 5) {
            this.preHeight = param.height + -1 * dy;
        }
        bottomView.setLayoutParams(param);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        topView = (NestedScrollView) findViewById(ViewIds.topView);
        dragBtn = (Button) findViewById(ViewIds.dragBtn);
        bottomView = (NestedScrollView) findViewById(ViewIds.bottomView);
        LayoutParams params = (LayoutParams) bottomView.getLayoutParams();
        params.height = height / 2;
        bottomView.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dragBtnHeight = dragBtn.getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper can finish the
        // drag.
        return true;
    }

    // Collapses the bottom panel to a fifth of the height, or restores the last remembered height.
    public void setbottomView(boolean isShow) {
        if (!isShow) {
            LayoutParams params = (LayoutParams) bottomView.getLayoutParams();
            params.height = height / 5;
            bottomView.setLayoutParams(params);
        } else {
            LayoutParams params = (LayoutParams) bottomView.getLayoutParams();
            // No drag has stored a height yet, so fall back to the half that onFinishInflate
            // starts with.
            if (preHeight == 0) {
                preHeight = height / 2;
            }
            params.height = preHeight;
            bottomView.setLayoutParams(params);
        }
    }
}
