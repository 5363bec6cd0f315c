/*
 * Click listener whose default onClick forwards a click to onLazyClick only when the view is
 * non-null and ViewClickKt.isQuickClick accepts it, so implementers write only onLazyClick.
 */
package app.click;

import android.view.View;

public interface OnLazyClickListener extends View.OnClickListener {

    final class DefaultImpls {

        // Forwards the click only when the view passes the click check
        public static void onClick(OnLazyClickListener onLazyClickListener, View view) {
            if (view == null || !ViewClickKt.isQuickClick(view)) {
                return;
            }
            onLazyClickListener.onLazyClick(view);
        }
    }

    @Override
    default void onClick(View view) {
        DefaultImpls.onClick(this, view);
    }

    /**
     * Receives only non-null views that passed the check.
     */
    void onLazyClick(View view);
}
