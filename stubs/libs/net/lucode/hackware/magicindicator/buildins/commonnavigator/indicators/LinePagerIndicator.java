/* Stand-in for MagicIndicator's LinePagerIndicator: a coloured line, with the settings the app makes. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator;
    private Interpolator mEndInterpolator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public int getMode() { return mMode; }
    public void setMode(int mode) { mMode = mode; }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float yOffset) { mYOffset = yOffset; }
    public float getLineHeight() { return mLineHeight; }
    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; }
    public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; }
    public float getRoundRadius() { return mRoundRadius; }
    public void setRoundRadius(float roundRadius) { mRoundRadius = roundRadius; }
    public Interpolator getStartInterpolator() { return mStartInterpolator; }
    public void setStartInterpolator(Interpolator i) { mStartInterpolator = i; }
    public Interpolator getEndInterpolator() { return mEndInterpolator; }
    public void setEndInterpolator(Interpolator i) { mEndInterpolator = i; }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (mLineHeight + mYOffset));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - mLineWidth) / 2f;
        canvas.drawRoundRect(left, 0, left + mLineWidth, mLineHeight, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }
}
