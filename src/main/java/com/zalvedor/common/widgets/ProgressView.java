package com.zalvedor.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to a fraction (0 to 1) of its width, with an optional label over it;
 * a light bar has a pale track and a label in the fill colour.
 */
public class ProgressView extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;
    private String showText;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(0xFFE5E5E5);
        fill.setColor(0xFF4E6FEC);
        label.setColor(0xFFFFFFFF);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
        invalidate();
    }

    public void setLightBg(boolean light) {
        track.setColor(light ? 0xFFEEF1FD : 0xFF4E6FEC);
        label.setColor(light ? 0xFF4E6FEC : 0xFFFFFFFF);
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), track);
        canvas.drawRect(0, 0, getWidth() * percent, getHeight(), fill);
        if (showText != null) canvas.drawText(showText, getWidth() / 2f, (getHeight() - label.ascent() - label.descent()) / 2f, label);
    }
}
