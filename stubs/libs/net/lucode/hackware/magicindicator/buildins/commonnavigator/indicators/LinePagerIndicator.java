// Stand-in for MagicIndicator (JitPack only, not served here): the members the app calls.
// A line drawn under the selected title, in the first colour given.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mode;
    public float yOffset;
    public float lineHeight;
    public float lineWidth;
    public float roundRadius;
    public Interpolator startInterpolator;
    public Interpolator endInterpolator;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        this.startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        this.endInterpolator = interpolator;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    /**
     * The line stays at the left edge and ignores the mode and both interpolators, unlike the
     * library, which places and stretches it under the current title as pages scroll.
     */
    @Override
    public void onDraw(Canvas canvas) {
        float bottom = getHeight() - yOffset;
        canvas.drawRoundRect(0, bottom - lineHeight, Math.min(lineWidth, getWidth()), bottom, roundRadius, roundRadius, paint);
    }
}
