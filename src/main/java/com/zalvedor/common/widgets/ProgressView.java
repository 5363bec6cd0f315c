/*
 * Draws a rounded bar whose corner radius is half its height. With lightBg, the track is light and
 * the done part, width × percent, is filled dark over it. Without lightBg, the whole bar is dark
 * and no done part is drawn. The text is showText if one is set, otherwise percent shown as a
 * whole percentage. setPercent clears any showText, so a custom text must be set after the
 * percent.
 */
package com.zalvedor.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A progress bar: the done part filled, with the percentage or a text of its own drawn on it. */
public class ProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;
    private String showText;
    private boolean lightBg = true;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        this.showText = null;
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    public String getShowText() {
        // percent is a fraction: 0.456 gives Math.round(45.6) = 46, so "46%".
        return showText != null ? showText : Math.round(percent * 100) + "%";
    }

    public void setShowText(String showText) {
        this.showText = showText;
        invalidate();
    }

    public boolean getLightBg() {
        return lightBg;
    }

    public void setLightBg(boolean lightBg) {
        this.lightBg = lightBg;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mPaint.setColor(lightBg ? Color.parseColor("#E8EDFD") : Color.parseColor("#4E6FEC"));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mPaint);
        if (lightBg && percent > 0) {
            mPaint.setColor(Color.parseColor("#4E6FEC"));
            canvas.drawRoundRect(0, 0, getWidth() * percent, getHeight(), radius, radius, mPaint);
        }
        mPaint.setColor(lightBg ? Color.parseColor("#333333") : Color.WHITE);
        mPaint.setTextSize(getHeight() * 0.6f);
        // ascent is negative, so subtracting half of (descent + ascent) from the middle line
        // centres the glyphs vertically.
        canvas.drawText(getShowText(), getWidth() / 2f, getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
