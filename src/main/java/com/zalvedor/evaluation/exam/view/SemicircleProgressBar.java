/*
 * Draws a semicircular gauge whose arc fills clockwise from the left end, animating from empty to
 * a target percentage. setProgress clamps the target, tears down any running animation and starts
 * a ValueAnimator. Its update listener scales the target by the animated fraction into mAngel and
 * calls invalidate. Each onDraw paints into a fresh offscreen bitmap: first the background track,
 * then the progress arc, whose gradient and end trim depend on the target's percentage band; it
 * then copies the bitmap to the screen. When the animation ends, a Handler message detaches the
 * animator's listeners.
 */
package com.zalvedor.evaluation.exam.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.anim.ColorRes;
import base.ui.common.resources.DimenRes;
import app.anim.DrawableIds2;

public class SemicircleProgressBar extends View {
    public int width, radius, height;
    public float outerArcWidth, insideArcWidth, spaceWidth, scrollCircleRadius, percentTextSize;//外弧线宽,内弧线宽，间距
    /**
     * For each band step above 20 percent, the progress sweep is trimmed by spaceAngle -
     * floatAngel, which is 12.5 degrees.
     */
    public double spaceAngle = 22.5;
    /**
     * Both arcs start floatAngel degrees below horizontal on the left, at 170°, and the track runs
     * the same amount past the right end, so it spans 200°.
     */
    public double floatAngel = 10;//两端浮动角
    public int pinkColor, yellowColor, pinkRedColor, redColor, deepRedColor, grayColor;
    /**
     * Recomputed in every onDraw and used as the half-size of the arc's RectF, so the stroke
     * extends half of insideArcWidth to either side of it.
     */
    public float insideArcRadius;//内弧外围半径

    /**
     * Set only through setProgress, which keeps it between 1 and 100; it is the animation's end
     * value and also selects the colour band.
     */
    public double aimPercent = 0;//value:(0,100)

    public int defaultDuration = 2000;
    public RectF insideArea;
    public Paint shaderPaint, paint, textPaint, bitmapPaint;
    public float[] pos, tan;
    public Bitmap mBitmap;
    public Bitmap mBitmapBack, mBitmapBackDeepRed, mBitmapBackRed, mBitmapBackPink, mBitmapBackYellow;
    public Matrix mMatrix;
    public Canvas mCanvas;

    public SemicircleProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors; resolves the dimension resources to whole pixels and
     * decodes the dot bitmaps once, before any draw.
     */
    private void initView(Context context) {
        shaderPaint = new Paint();
        textPaint = new Paint();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);// 空心
        paint.setAntiAlias(true);// 防止边缘的锯齿
        paint.setColor(Color.RED);
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);// 实心
        bitmapPaint.setAntiAlias(true);// 防止边缘的锯齿
        outerArcWidth = context.getResources().getDimensionPixelOffset(DimenRes.dp_2);
        insideArcWidth = context.getResources().getDimensionPixelOffset(DimenRes.dp_12);
        spaceWidth = context.getResources().getDimensionPixelOffset(DimenRes.dp_12);
        scrollCircleRadius = context.getResources().getDimensionPixelOffset(DimenRes.dp_4);
        percentTextSize = context.getResources().getDimensionPixelOffset(DimenRes.dp_8);
        pinkColor = context.getResources().getColor(ColorRes.color_fff2f4f6);
        yellowColor = context.getResources().getColor(ColorRes.color_4E6FEC);
        pinkRedColor = context.getResources().getColor(ColorRes.color_4E6FEC);
        redColor = context.getResources().getColor(ColorRes.color_4E6FEC);
        deepRedColor = context.getResources().getColor(ColorRes.color_4E6FEC);
        grayColor = context.getResources().getColor(ColorRes.color_fff2f4f6);
        pos = new float[2];
        tan = new float[2];
        mBitmapBackDeepRed = BitmapFactory.decodeResource(context.getResources(), DrawableIds2.order_dot);
        mBitmapBackRed = BitmapFactory.decodeResource(context.getResources(), DrawableIds2.order_dot);
        mBitmapBackPink = BitmapFactory.decodeResource(context.getResources(), DrawableIds2.order_dot);
        mBitmapBackYellow = BitmapFactory.decodeResource(context.getResources(), DrawableIds2.order_dot);
        mMatrix = new Matrix();
    }


    /**
     * angel is the animated value (mAngel) and percent is the target; only the target selects the
     * gradient and the end trim, so both stay fixed for a whole animation while the sweep grows. A
     * full 100 maps to 225 degrees and the over-90 band trims 2 × 12.5 = 25, so the arc ends at
     * 200 degrees, the exact span of the track.
     */
    private void paintPercent(double angel, double percent, Canvas canvas) {
        angel = 0.01 * angel;
        // Example: angel 50 becomes 0.5, giving 112.5 degrees before any trim.
        double mSweepAngle = angel * 225;

        shaderPaint.setColor(yellowColor);
        shaderPaint.setStrokeCap(Paint.Cap.ROUND);
        shaderPaint.setAntiAlias(true);
        // SRC_ATOP keeps only the parts of the stroke that land on pixels already in the bitmap,
        // so the progress arc, round caps included, is clipped to the track drawn just before.
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        if (percent >= 0 && percent <= 20) {
            // 单色，不设置渐变
            shaderPaint.setShader(null);
        } else if (percent > 20 && percent <= 60) {
            int[] colors = {yellowColor, pinkRedColor};
            // The gradient is centred on the arc centre, and its positions are fractions of a full
            // turn clockwise from 3 o'clock, so 0.5 is the left end at 180° and 0.7 is 252°, near
            // the top.
            SweepGradient mSweepGradient = new SweepGradient(width / 2, radius, colors, new float[]{0.5f, 0.7f});
            shaderPaint.setShader(mSweepGradient);
        } else if (percent > 60 && percent <= 90) {
            int[] colors = {redColor, yellowColor, yellowColor, pinkRedColor, redColor};
            SweepGradient mSweepGradient = new SweepGradient(width / 2, radius, colors, new float[]{0.25f, 0.35f, 0.5f, 0.7f, 0.8f});
            shaderPaint.setShader(mSweepGradient);
        } else if (percent > 90) {
            int[] colors = {deepRedColor, yellowColor, yellowColor, pinkRedColor, redColor, deepRedColor};
            // A full arc ends at 370°, which is position 0.028; that is below the first stop,
            // where deepRedColor is also the first colour, so the right end shows deepRedColor.
            SweepGradient mSweepGradient = new SweepGradient(width / 2, radius, colors, new float[]{0.2f, 0.4f, 0.5f, 0.7f, 0.9f, 1.0f});
            shaderPaint.setShader(mSweepGradient);
        }
        // The first two branches pass identical arguments, and the sweep is untrimmed up to 20
        // percent. Example with target 50 and mAngel 40: 0.4 × 225 = 90, minus 12.5, gives a 77.5
        // degree sweep starting at 170°.
        if (percent <= 10) {
            drawInsideArc((float) (180 - floatAngel), (float) mSweepAngle,
                    canvas, mBitmapBack, yellowColor);
        } else if (percent > 10 && percent <= 20) {
            drawInsideArc((float) (180 - floatAngel), (float) mSweepAngle,
                    canvas, mBitmapBack, yellowColor);
        } else if (percent > 20 && percent <= 60) {
            drawInsideArc((float) (180 - floatAngel), (float) (mSweepAngle - (spaceAngle - floatAngel)),
                    canvas, mBitmapBack, pinkRedColor);
        } else if (percent > 60 && percent <= 90) {
            drawInsideArc((float) (180 - floatAngel), (float) (mSweepAngle - (spaceAngle - floatAngel)),
                    canvas, mBitmapBack, redColor);
        } else {
            drawInsideArc((float) (180 - floatAngel), (float) (mSweepAngle - 2 * (spaceAngle - floatAngel)),
                    canvas, mBitmapBack, deepRedColor);
        }
    }

    /**
     * Strokes the progress arc on the given canvas; the bitmap argument is not read here, and
     * color goes only to bitmapPaint.
     */
    private void drawInsideArc(float startAngle, float sweepAngle, Canvas canvas, Bitmap bitmap, int color) {
        shaderPaint.setStrokeWidth(insideArcWidth);
        shaderPaint.setStyle(Paint.Style.STROKE);
        // Rebuilt on each call because width, radius and insideArcRadius are recomputed in every
        // onDraw.
        insideArea = new RectF(width / 2 - insideArcRadius, radius - insideArcRadius,
                width / 2 + insideArcRadius, radius + insideArcRadius);
        canvas.drawArc(insideArea, startAngle, sweepAngle, false, shaderPaint);
        // For a non-zero sweep, the same arc is added to a Path and stroked again with the same
        // paint. PathMeasure.getPosTan at the full length writes the arc's end point into pos and
        // its unit tangent into tan.
        if (sweepAngle != 0) {
            Path path = new Path();
            path.addArc(insideArea, startAngle, sweepAngle);
            PathMeasure pathMeasure = new PathMeasure(path, false);
            pathMeasure.getPosTan(pathMeasure.getLength() * 1, pos, tan);
            mMatrix.reset();
            canvas.drawPath(path, shaderPaint);
            bitmapPaint.setColor(color);
        }
    }

    /**
     * Draws the full 200 degree track that paintPercent later paints over. The grey colour and
     * outer width set first are overwritten before drawing, so the track uses pinkColor at
     * insideArcWidth, keeping the round cap and anti-aliasing.
     */
    private void paintPercentBack(Canvas canvas) {
        paint.setColor(grayColor);

        paint.setStrokeWidth(outerArcWidth);
        paint.setStyle(Paint.Style.STROKE);// 空心
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);// 防止边缘的锯齿

        paint.setColor(pinkColor);
        paint.setStrokeWidth(insideArcWidth);
        paint.setStyle(Paint.Style.STROKE);// 空心
        RectF arc = new RectF(width / 2 - insideArcRadius, radius - insideArcRadius,
                width / 2 + insideArcRadius, radius + insideArcRadius);
        canvas.drawArc(arc, (float) (180 - floatAngel), (float) (180 + 2 * floatAngel), false, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("PercentVIew", "开始绘制" + count);
        long start = System.currentTimeMillis();
        count++;
        width = getWidth();
        height = getHeight();
        // A new ARGB_8888 bitmap starts fully transparent on every frame, which SRC_ATOP in
        // paintPercent relies on: only the track drawn into it can receive progress pixels.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);

        // The arc centre sits at mid-height, and the arc radius is pulled in by scrollCircleRadius
        // plus spaceWidth. Example: height 200, scrollCircleRadius 8 and spaceWidth 24 give radius
        // 100 and insideArcRadius 68.
        radius = height / 2;
        insideArcRadius = radius - scrollCircleRadius - spaceWidth;

        // Track first, then progress: in the reverse order SRC_ATOP would find no pixels to draw
        // onto.
        paintPercentBack(mCanvas);
        paintPercent(mAngel, aimPercent, mCanvas);
        // A null paint copies the composed bitmap unchanged at the view's top-left.
        canvas.drawBitmap(mBitmap, 0, 0, null);
        long end = System.currentTimeMillis();
        Log.i("PercentVIew", "绘制结束" + (end - start));

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the layout parameters and parent constraints, as in View's default
        // measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Frame counter, read only by the log line in onDraw.
     */
    public int count = 0;
    /**
     * Animated value, running from 0 up to aimPercent; paintPercent converts it to degrees.
     */
    public double mAngel;
    public ValueAnimator mValueAnimator;
    public ValueAnimator.AnimatorUpdateListener mUpdateListener;
    public Handler mAnimatorHandler;
    public Animator.AnimatorListener mAnimatorListener;

    /**
     * 使百分比对外暴露
     */
    public void setProgress(double percent) {
        // Values below 1 become 1 and values above 99 become 100, so 0.5 becomes 1 and 99.5
        // becomes 100, while 1 to 99 pass through unchanged.
        if (percent < 1) {
            percent = 1;
        } else if (percent > 99) {
            percent = 100;
        }
        this.aimPercent = percent;
        //每次设置都重新做动画
        if (mValueAnimator != null) {
            // Listeners are removed before cancel, so the end callback that cancel triggers on the
            // old animator does not queue message 0.
            mValueAnimator.removeAllListeners();
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.cancel();
        }
        if (mAnimatorHandler != null) {
            // Drops any end message still queued from a previous run; handleMessage reads the
            // mValueAnimator field, so a late message 0 would strip the listeners from the
            // animator created below.
            mAnimatorHandler.removeMessages(0);
        }
        // Order matters: the listeners must exist before initAnimator registers them, and the
        // handler must exist before the end callback posts to it.
        initListener();
        initHandler();
        initAnimator();
        mValueAnimator.start();
    }

    private void initAnimator() {
        // Runs a fraction from 0 to 1 over defaultDuration milliseconds with ValueAnimator's
        // default interpolator.
        mValueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(defaultDuration);
        mValueAnimator.addUpdateListener(mUpdateListener);
        mValueAnimator.addListener(mAnimatorListener);
    }

    private void initHandler() {
        // Created without an explicit Looper, so it binds to the looper of the thread calling
        // setProgress; message 0 comes from onAnimationEnd, and message 1 triggers a redraw.
        mAnimatorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        //移除监听器
                        mValueAnimator.removeAllUpdateListeners();
                        mValueAnimator.removeAllListeners();
                        break;
                    case 1:
                        invalidate();//重绘界面
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void initListener() {
        mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //根据当前动画进度计算角度和颜色
                mAngel = ((float) animation.getAnimatedValue()) * aimPercent;
                // These bands test the animated value, while paintPercent's bands test the target,
                // so bitmapPaint's colour changes as the animation passes 20, 60 and 90.
                if (mAngel >= 0 && mAngel <= 20) {
                    bitmapPaint.setColor(yellowColor);
                } else if (mAngel > 20 && mAngel <= 60) {
                    bitmapPaint.setColor(pinkRedColor);
                } else if (mAngel > 60 && mAngel <= 90) {
                    bitmapPaint.setColor(redColor);
                } else {
                    bitmapPaint.setColor(deepRedColor);
                }
                invalidate();//重绘界面
            }
        };
        mAnimatorListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Posted rather than done inline, so the listeners are removed on a later turn of
                // the message loop, after the animator has finished dispatching this end event.
                mAnimatorHandler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
    }


}
