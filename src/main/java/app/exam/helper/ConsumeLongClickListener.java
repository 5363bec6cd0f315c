package app.exam.helper;

import android.view.View;

/**
 * Consumes long clicks so the WebView shows no long-press menu.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    /**
     * Returning true marks the event handled, so the view's default long-press handling never
     * runs. The class holds no state, so one shared instance serves every view.
     */
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
