/*
 * Draws one straight dashed line through the middle of the view, horizontal or vertical. The
 * constructor reads gap, dash length, thickness, color and orientation from styled attributes and
 * builds mPaint; onDraw reuses that paint, and setBgColor recolors it and triggers a redraw.
 */
package com.zalvedor.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalvedor.common.R;

/**
 * 分隔线
 */
public class DividerView extends View {
    
    
    public static int ORIENTATION_HORIZONTAL = 0 ;
    public static int ORIENTATION_VERTICAL = 1 ;
    
    
    public Paint mPaint;
    
    public int orientation ;
    
    @Override
    public void onDraw(Canvas canvas) {
        // Any orientation other than ORIENTATION_HORIZONTAL, including unexpected ints, draws the
        // vertical line.
        if(orientation ==ORIENTATION_HORIZONTAL){
            //水平分隔线
            float centerHeight = getHeight() * 0.5f;
            // The line sits at half the height, e.g. y = 20 for a 40 px tall view, spanning the
            // full width.
            canvas.drawLine(0, centerHeight, getWidth(), centerHeight, mPaint);
        }else{
            //垂直分隔线
            float centerWidth = getWidth() * 0.5f;
            canvas.drawLine(centerWidth, 0, centerWidth, getHeight(), mPaint);
        }
        
    }
    
    public DividerView(Context context) {
        this(context, null);
    }
    public void setBgColor(int color){
        mPaint.setColor(color);
        invalidate();
    }
    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        int  dashGap ;
        int  dashLength ;
        int  dashThickness ;
        int lineColor ;
        try {
            dashGap = ta.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            dashLength = ta.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashThickness = ta.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            lineColor = ta.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK);
            orientation  = ta.getInt(R.styleable.DividerView_divider_orientation,ORIENTATION_HORIZONTAL );
        } finally {
            // recycle runs in finally so the TypedArray is released even if a read throws.
            ta.recycle();
        }
        
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // Dash intervals alternate on and off, e.g. a 5 px dash then a 5 px gap with the defaults;
        // phase 0 starts on a dash.
        mPaint.setPathEffect(new DashPathEffect(new float[] {
                dashLength, dashGap
        }, 0));
    }
}
