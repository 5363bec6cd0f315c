/*
 * Stand-in for MagicIndicator (JitPack only, not served here): a tab strip whose titles and line
 * follow the selected page. Only the members the app calls, plus what they need.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** A rounded line under the selected title: its own width in MODE_EXACTLY, else the title's. */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float yOffset, lineHeight, lineWidth, roundRadius;
    private View selected;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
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

    @Override
    public void onPageSelected(View selectedTitle) {
        selected = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected == null) return;
        float center = (selected.getLeft() + selected.getRight()) / 2f;
        float half = mode == MODE_EXACTLY ? lineWidth / 2 : selected.getWidth() / 2f;
        float bottom = getHeight() - yOffset;
        canvas.drawRoundRect(new RectF(center - half, bottom - lineHeight, center + half, bottom), roundRadius, roundRadius, paint);
    }
}
