/*
 * One shared long-click listener, reached through INSTANCE, that returns true for every long press
 * so it counts as handled.
 */
package app.mine.adapter;

import android.view.View;

public final class MarkQuestionLongClickListener implements View.OnLongClickListener {
    public static final MarkQuestionLongClickListener INSTANCE;

    @Override
    public final boolean onLongClick(View it) {
        return true;
    }

    static {
        MarkQuestionLongClickListener instance = new MarkQuestionLongClickListener();
        INSTANCE = instance;
    }
}
