/*
 * Lets a drag button resize a bottom ViewPager inside a vertical layout. ViewDragHelper receives
 * the layout's touches, captures only the button, clamps its top between MIN_TOP and the bottom
 * edge minus the button's height, and reports each move. The callback then changes the pager's
 * height by the opposite of dy, within a fifth to seventeen twentieths of the saved height. init
 * runs in every constructor, and onFinishInflate must then find both children and start the pager
 * at half that height.
 */
package com.zalvedor.evaluation.exam.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

import app.anim.ViewIds;

import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;

public class VDHLinearLayout extends LinearLayout {


    /**
     * Taken once from StaticSave.realHeight in init, before inflation; with 2000 the pager starts
     * at 1000, stops shrinking below 400 and stops growing above 1700.
     */
    public int height;
    public Button dragBtn;
    public ViewPager bottomView;
    public ViewDragHelper dragHelper;
    /**
     * Cached in onSizeChanged for the clamp; 0 until the first size change.
     */
    public int dragBtnHeight;
    public final int MIN_TOP = 100;

    public VDHLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public VDHLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VDHLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VDHLinearLayout(Context context) {
        super(context);
        init();
    }

    public void init(){
        height = StaticSave.realHeight;
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == dragBtn;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // A nonzero range lets the helper claim vertical drags on the clickable button.
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                if(top > getHeight() - dragBtnHeight){
                    top = getHeight() - dragBtnHeight;
                }else if(top < MIN_TOP){
                    top = MIN_TOP;
                }
                return top;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // Dragging down 40 pixels gives dy 40 and takes 40 from the pager, but only while
                // its laid-out height is at least a fifth of height.
                if(dy > 0){
                    if(bottomView.getHeight() >= height / 5){
                        LayoutParams param = (LayoutParams) bottomView.getLayoutParams();
                        param.height += -1 * dy;
                        bottomView.setLayoutParams(param);
                    }
                }else{
                    // Dragging up grows the pager by the same amount while it is at most seventeen
                    // twentieths of height.
                    if(bottomView.getHeight() <= height * 17 / 20){
                        LayoutParams param = (LayoutParams) bottomView.getLayoutParams();
                        param.height += -1 * dy;
                        bottomView.setLayoutParams(param);
                    }
                }

            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        dragBtn = (Button) findViewById(ViewIds.dragBtn);
        bottomView = (ViewPager) findViewById(ViewIds.bottomView);
        LayoutParams params = (LayoutParams) bottomView.getLayoutParams();
        params.height = height / 2;
        bottomView.setLayoutParams(params);
    }

    /** Folds the bottom pager to a fifth of the height, or opens it to half, as onFinishInflate sets it. */
    public void setbottomView(boolean isShow) {
        LayoutParams params = (LayoutParams) bottomView.getLayoutParams();
        params.height = isShow ? height / 2 : height / 5;
        bottomView.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides from the touch stream whether a drag on the button has started and
        // the layout should take the events.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dragBtnHeight = dragBtn.getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the gesture's later events coming here so the drag can continue.
        dragHelper.processTouchEvent(event);
        return true;
    }
}
