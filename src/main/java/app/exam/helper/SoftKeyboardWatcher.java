/*
 * Detects the soft keyboard showing and hiding by watching global layouts of a root view and
 * comparing the root height with the visible window frame. The constructor registers it as the
 * listener and reads the status bar height once. A visibility flag makes each change reported only
 * once, to every listener added through addListener.
 */
package app.exam.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;
    public final List<KeyboardListener> listeners = new LinkedList<>();
    public boolean keyboardVisible;
    /**
     * Stays -1 when the system dimension is not found, and is then still subtracted in
     * onGlobalLayout.
     */
    public int statusBarHeight = -1;

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    public SoftKeyboardWatcher(View rootView) {
        this(rootView, false);
    }

    /**
     * initiallyVisible sets the starting state, so passing true means the first change reported
     * will be a hide.
     */
    public SoftKeyboardWatcher(View rootView, boolean initiallyVisible) {
        this.rootView = rootView;
        this.keyboardVisible = initiallyVisible;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        //初始化状态栏的高度
        int resourceId = rootView.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = rootView.getContext().getResources().getDimensionPixelSize(resourceId);
        }
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // r will be populated with the coordinates of the view area that is still visible.
        rootView.getWindowVisibleDisplayFrame(r);

        // heightDiff is the part of the root that is not visible; for a root of 2000 and a visible
        // frame of 1100 it is 900.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        // The threshold is a quarter of the root height: 900 > 500 reports a show, and a diff
        // exactly equal to the quarter triggers neither branch.
        if (!keyboardVisible && heightDiff > rootView.getRootView().getHeight() / 4) {
            keyboardVisible = true;
            // 只有在Activity中且非全屏时才减去状态栏高度，其余情况不减
            if (rootView.getContext() instanceof Activity && !isFullScreen((Activity) rootView.getContext())) {
                // In a non-fullscreen Activity the status bar is taken off, so 900 with a 72-pixel
                // bar reports 828.
                notifyKeyboardShown(heightDiff - statusBarHeight);
            } else {
                notifyKeyboardShown(heightDiff);
            }
        } else if (keyboardVisible && heightDiff < rootView.getRootView().getHeight() / 4) {
            keyboardVisible = false;
            notifyKeyboardHidden();
        }
    }

    /**
     * Null entries in the listener list are skipped.
     */
    public final void notifyKeyboardShown(int keyboardHeight) {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    public final void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }
}
