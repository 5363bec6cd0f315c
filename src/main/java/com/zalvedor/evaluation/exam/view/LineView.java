/*
 * Draws a line chart of up to three score series (yValues, classValues, schoolValues) on a fixed
 * 0–100 scale, and reports which x column the user touches. onLayout caches the view size and axis
 * origin, and onDraw reads those cached values to paint, in order, the grid, each non-empty series
 * and the y labels. Every column's x position comes from the view width divided into fifths, so
 * the grid, the series points and the touch hit-test must use the same formula. A touch near a
 * column posts a LineViewEvent on the default EventBus carrying that column's x label. The setters
 * replace the series lists and clamp their values into the y range in place.
 */
package com.zalvedor.evaluation.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zalvedor.base.event.LineViewEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LineView extends View {

    /**
     * Grid labels from bottom to top; lableCountY is copied from this array's length when the view
     * is built, so reassigning the array later does not change the number of grid rows.
     */
    public int[] yLables = {0, 20, 40, 60, 80, 100};
    public List<String> xValues = new ArrayList<>();
    public List<Float> yValues = new ArrayList<>();
    public List<Float> classValues = new ArrayList<>();
    public List<Float> schoolValues = new ArrayList<>();

    public Paint paintWhite;
    public Paint paintText;
    public Paint paintBlue;
    public Paint paintClass;
    public Paint paintSchool;
    public Paint paintBack;
    public Paint paintRed;
    public Paint dashPaint;

    public int intervalX = 130;//x轴坐标间距
    public int intervalY = 80;//y轴坐标间距

    public int paddingTop = 140;//内容与顶部间距
    /**
     * Field initializers run after the View constructor has stored the context, so getContext()
     * inside dip2px already works here. They also run before the constructor body, so initPaint
     * sees the final xyTextSize.
     */
    public int paddingLeft = dip2px(80);//内容与左边间距
    public int paddingRight = dip2px(30);//内容与右边间距
    public int paddingBottom = 200; //内容与底部间距

    public int xScaleHeight = dip2px(6);//x轴刻度线长度
    public int xyTextSize = sp2px(12);//坐标轴文字大小

    public int textToXYAxisGap = dip2px(10);//坐标轴文字与xy轴的间距
    public int lableCountY = yLables.length;// y轴文字个数
    /**
     * Fixed at construction: 130 / 3 = 43 px in integer division. The zero grid line and the
     * lowest chart value sit this far above the x axis at originY.
     */
    public int leftRightExtra = intervalX / 3;//左右多余部分宽度

    public float minValueY = 0f;//y轴代表的最小值
    public float maxValueY = 100f;//y轴代表的最大值

    public int bigCircleR = 7;//大圆的半径
    public int smallCircleR = 5;//小圆的半径

    public int originX;//坐标系原点
    public int originY;
    public int firstPointX;//第一个值的x坐标
    public int firstMinX;//第一个值能到达的最小x坐标
    public int firstMaxX;//第一个值能到达的最大x坐标

    public int mWidth;
    public int mHeight;
    public Context mContext;
    public int backGroundColor = Color.parseColor("#ffffff");
    public static final String TAG = "LineView";
    public LineView(Context context) {
        this(context, null);
    }
    public GestureDetector gestureDetector;
    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so paints and the gesture detector are created exactly
     * once per view.
     */
    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initPaint();
        gestureDetector = new GestureDetector(mContext,new MyOnGestureListener());
    }

    private void initPaint() {
        //坐标轴画笔
        paintWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintWhite.setColor(Color.parseColor("#999999"));
        paintWhite.setStyle(Paint.Style.STROKE);

        //折线画笔
        paintBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlue.setColor(Color.parseColor("#4E6FEC"));
        paintBlue.setStrokeWidth(6);
        paintBlue.setStyle(Paint.Style.STROKE);
        paintClass = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintClass.setColor(Color.parseColor("#65D664"));
        paintClass.setStrokeWidth(6);
        paintClass.setStyle(Paint.Style.STROKE);
        paintSchool = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSchool.setColor(Color.parseColor("#ECCB4E"));
        paintSchool.setStrokeWidth(6);
        paintSchool.setStyle(Paint.Style.STROKE);

        paintBack = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBack.setColor(Color.parseColor("#ffffff"));
        paintBack.setStyle(Paint.Style.FILL);

        paintRed = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRed.setColor(Color.RED);
        paintRed.setStrokeWidth(3);
        paintRed.setStyle(Paint.Style.STROKE);
        //坐标轴文字画笔
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.parseColor("#999999"));
        paintText.setTextSize(xyTextSize);
        paintText.setStrokeWidth(2);
        //分割虚线画笔
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor("#999999"));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(1);
    }

    /**
     * Rounds half up: 80 dp at density 2.75 gives 220 + 0.5, which truncates to 220 px.
     */
    public int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5);
    }

    public int sp2px(int sp) {
        float density = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density + 0.5f);
    }

    /**
     * Order matters: drawLine whitens the strip left of originX, and drawY then puts the y labels
     * on top of it and whitens the strip right of the content.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawX(canvas);
        if (yValues != null && yValues.size() > 0) {
            drawLine(canvas, yValues, paintBlue);
        }
        if (classValues != null && classValues.size() > 0) {
            drawLine(canvas, classValues, paintClass);
        }
        if (schoolValues != null && schoolValues.size() > 0) {
            drawLine(canvas, schoolValues, paintSchool);
        }
        drawY(canvas);
    }

    private void drawX(Canvas canvas) {
        //画x轴
        Path xPath = new Path();
        xPath.moveTo(originX, originY);
        xPath.lineTo(mWidth - paddingRight, originY);

        //画x刻度线
        int bottom = originY - 45;
        int top = originY+dip2px(10);
        float topY = mHeight - paddingBottom - leftRightExtra - intervalY * (lableCountY - 1);
        //画虚线
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{8,10,8,10},0);
        paintWhite.setPathEffect(dashPathEffect);
        // Columns sit at (i + 1) fifths of the width, with 20 px extra for indexes 0 and 3. For
        // example, a width of 1000 puts columns 0 to 3 at 220, 400, 600 and 820.
        for (int i = 0; i < xValues.size(); i++) {
            if (i == 0||i==3) {
                int xX = ( i + 1) * mWidth / 5+20;
                canvas.drawLine(xX, bottom, xX, topY, paintWhite);
            } else {
                int xX = (i + 1) * mWidth / 5;
                canvas.drawLine(xX, bottom, xX, topY, paintWhite);
            }

            /***************画x轴坐标值*****************/
            if(i>1) {
                canvas.drawText(xValues.get(i), (i + 1) * mWidth / 5 - 20 - getTextWidth(paintText, "17.01") / 2, top, paintText);
            }
            else{
                canvas.drawText(xValues.get(i), (i + 1) * mWidth / 5 +15- getTextWidth(paintText, "17.01") / 2, top, paintText);

            }
        }
        //画水平分割虚线
        Path curPath = new Path();
        // One horizontal dashed line per y label, spaced intervalY px apart upward from the zero
        // line.
        for (int i = 0; i < lableCountY; i++) {
            curPath.moveTo(originX, mHeight - paddingBottom - leftRightExtra - intervalY * i);
            curPath.lineTo(mWidth - paddingRight, mHeight - paddingBottom - leftRightExtra - intervalY * i);
        }
        canvas.drawPath(curPath, dashPaint);

    }

    /**
     * The y labels sit 25 dp left of originX, inside the area that drawLine paints white, so they
     * are drawn only after every series has been drawn.
     */
    private void drawY(Canvas canvas) {
        //画y轴
        Path yPath = new Path();
        yPath.moveTo(originX, originY);

        for (int i = 0; i < lableCountY; i++) {
            yPath.lineTo(originX, mHeight - paddingBottom - leftRightExtra - intervalY * i);
        }
        int ii = leftRightExtra / 2;

        //画y轴坐标值
        for (int i = 0; i < yLables.length; i++) {
            // Half the height of the sample "00.00" is added to the baseline so each number sits
            // vertically centered on its grid line.
            canvas.drawText(String.valueOf(yLables[i]), originX - dip2px(25), mHeight - paddingBottom - leftRightExtra - intervalY * i + getTextHeight(paintText, "00.00") / 2, paintText);

        }
        paintBack.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Covers everything right of the content edge, hiding any line or dot drawn past mWidth −
        // paddingRight.
        canvas.drawRect(new RectF(mWidth - paddingRight, 0, mWidth, mHeight), paintBack);
    }

    private void drawLine(Canvas canvas, List<Float> values, Paint paint) {
        //画曲线
        float heightScale = (lableCountY - 1) * intervalY / (maxValueY - minValueY);
        Path linePath = new Path();
        //第一个点
        float firstValue = values.get(0);
        // Starts at column 0's position, so the loop's first lineTo adds a zero-length segment.
        linePath.moveTo(mWidth/5+20, mHeight - paddingBottom - leftRightExtra - (firstValue * heightScale) + minValueY * heightScale);

        // Iterates over the x labels, not over the series, so values must hold at least as many
        // entries as xValues.
        for (int i = 0; i < xValues.size(); i++) {
            float yValue = values.get(i);
            if(i ==0||i==3){
                float mX = (i + 1) * mWidth / 5+20;
                float mY = mHeight - paddingBottom - leftRightExtra - (yValue * heightScale) + minValueY * heightScale;
                linePath.lineTo(mX, mY);
            }else{
                float mX = (i + 1) * mWidth / 5;
                float mY = mHeight - paddingBottom - leftRightExtra - (yValue * heightScale) + minValueY * heightScale;
                linePath.lineTo(mX, mY);
            }

        }
        canvas.drawPath(linePath, paint);

        //画点
        for (int i = 0; i < values.size(); i++) {
            if(i ==0||i==3){
                float mX = (i + 1) * mWidth / 5+20;
                float mY = mHeight - paddingBottom - leftRightExtra - (values.get(i) * heightScale) + minValueY * heightScale;
                canvas.drawCircle(mX, mY, bigCircleR, paint);
                canvas.drawCircle(mX, mY, smallCircleR, paintBack);
            }else{
                float mX = (i + 1) * mWidth / 5;
                float mY = mHeight - paddingBottom - leftRightExtra - (values.get(i) * heightScale) + minValueY * heightScale;
                canvas.drawCircle(mX, mY, bigCircleR, paint);
                canvas.drawCircle(mX, mY, smallCircleR, paintBack);

            }

        }
        paintBack.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Whitens everything left of originX, clipping any part of the line that reaches the
        // y-label area.
        canvas.drawRect(new RectF(0, 0, originX, mHeight), paintBack);
    }

    /**
     * Height of the string's tight bounding box, used only for vertical centering.
     */
    private int getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    private int getTextWidth(Paint paint, String str) {
        return (int) paint.measureText(str);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            mWidth = getWidth();
            mHeight = getHeight();
            originX = paddingLeft-leftRightExtra ;
            originY = mHeight - paddingBottom;
            firstPointX = paddingLeft;
            firstMinX = mWidth - originX - (xValues.size() - 1) * intervalX - leftRightExtra;
            firstMaxX = firstPointX;
            setBackgroundColor(backGroundColor);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i(TAG, "onTouchEvent: ");
        gestureDetector.onTouchEvent(event);
        return true;
    }
    public class MyOnGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            Log.i(TAG, "onDown: ");
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                float x = e.getX();
                for (int i = 0; i < xValues.size(); i++) {
                    if(i==0||i==3){
                        int ii = (i+1) * mWidth / 5+20;
                        if (ii - distance <= x && ii + distance >= x) {
                            EventBus.getDefault().post(new LineViewEvent(xValues.get(i), true));
                        }
                    }else{
                        int ii = (i + 1) * mWidth / 5;
                        if (ii - distance <= x && ii + distance >= x) {
                            EventBus.getDefault().post(new LineViewEvent(xValues.get(i), true));
                        }
                    }
                }

            }

            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Log.i(TAG, "onShowPress: ");

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Log.i(TAG, "onSingleTapUp: ");

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i(TAG, "onScroll: ");

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.i(TAG, "onLongPress: ");

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.i(TAG, "onFling: ");

            return false;
        }}

    /**
     * Stores the caller's list itself and clamps each entry into [minValueY, maxValueY] with set,
     * so the caller sees the clamped values. For example, 120 becomes 100 and −5 becomes 0.
     */
    public void setClassValues(List<Float> classValues) {
        this.classValues = classValues;
        for (int i = 0; i < this.classValues.size(); i++) {
            if (this.classValues.get(i) > maxValueY) {
                this.classValues.set(i, maxValueY);
            }
            if (this.classValues.get(i) < minValueY) {
                this.classValues.set(i, minValueY);
            }
        }
    }

    /**
     * Same in-place clamping as setClassValues, applied to the school series.
     */
    public void setSchoolValues(List<Float> schoolValues) {
        this.schoolValues = schoolValues;
        for (int i = 0; i < this.schoolValues.size(); i++) {
            if (this.schoolValues.get(i) > maxValueY) {
                this.schoolValues.set(i, maxValueY);
            }
            if (this.schoolValues.get(i) < minValueY) {
                this.schoolValues.set(i, minValueY);
            }
        }
    }

    public void setXValues(List<String> xValues) {
        this.xValues = xValues;
    }

    /**
     * Same in-place clamping, applied to the main blue series.
     */
    public void setYValues(List<Float> yValues) {
        this.yValues = yValues;
        for (int i = 0; i < this.yValues.size(); i++) {
            if (this.yValues.get(i) > maxValueY) {
                this.yValues.set(i, maxValueY);
            }
            if (this.yValues.get(i) < minValueY) {
                this.yValues.set(i, minValueY);
            }
        }
    }

    /**
     * Half-width in raw pixels of the touch window around each column in onDown.
     */
    public int distance = 10;

}
