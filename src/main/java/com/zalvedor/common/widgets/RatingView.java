/*
 * Touch-down and move both work out a star. The listener is called and the view redraws only when
 * that star differs from currentStar. Each star is a circle centred in its own fifth of the width.
 */
package com.zalvedor.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row: a touch sets the rating to the star under the finger (0 left of the
 * first), and the listener hears each new rating.
 */
public class RatingView extends View {
    public static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentStar;
    private OnStartTouchDownListener listener;

    public interface OnStartTouchDownListener {
        void onStartTouchDown(int rating);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentStar() {
        return currentStar;
    }

    public void setOnStartTouchDownListener(OnStartTouchDownListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // ceil(x × 5 / width) maps each fifth of the width to its star: width 500 and x 120
            // give ceil(1.2) = 2, and x 0 gives 0. Math.max(1, …) keeps a zero width from dividing
            // by zero.
            int star = (int) Math.ceil(event.getX() * STARS / Math.max(1, getWidth()));
            // Clamps a touch left of the view to 0 and one past its right edge to 5.
            star = Math.max(0, Math.min(STARS, star));
            if (star != currentStar) {
                currentStar = star;
                invalidate();
                if (listener != null) {
                    listener.onStartTouchDown(star);
                }
            }
        }
        // Returning true claims the gesture, so the move events keep coming.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth() / (float) STARS;
        for (int i = 0; i < STARS; i++) {
            paint.setColor(i < currentStar ? Color.rgb(0xFF, 0xB4, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawCircle(size * i + size / 2, getHeight() / 2f, Math.min(size, getHeight()) * 0.4f, paint);
        }
    }
}
