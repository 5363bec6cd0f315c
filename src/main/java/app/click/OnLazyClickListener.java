package app.click;

import android.view.View;

public interface OnLazyClickListener extends View.OnClickListener {

    final class LazyClickDispatcher {

        // Forwards the click only when the view passes the click check
        public static void onClick(OnLazyClickListener onLazyClickListener, View view) {
            // A null view is dropped before the check, so onLazyClick never receives null from
            // here.
            if (view == null || !ViewClickKt.canClick(view)) {
                return;
            }
            onLazyClickListener.onLazyClick(view);
        }
    }

    void onLazyClick(View view);
}
