/*
 * Builder collects the settings, and show() applies them in a set order. First comes the no-title
 * feature, which has to be requested before setContentView adds content. Then the layout and the
 * touch-outside flag are set, then a transparent window background so the layout's own shape
 * shows, then size, gravity and animation. Finally the dialog is shown and returned. getView finds
 * views inside that layout, so it is meant for use after show().
 */
package com.zalvedor.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that shows one layout. The Builder sets where it sits, its width, its animation and
 * whether a touch outside closes it.
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
    }

    /**
     * T is inferred from the variable being assigned, with no check here, so a wrong type fails
     * with a ClassCastException at that point.
     */
    public <T extends View> T getView(int viewId) {
        return findViewById(viewId);
    }

    /** Called whenever the dialog is dismissed, by code, by back or by a touch outside. */
    public void setDismissListener(final DismissListener listener) {
        // The listener is wrapped in the dialog's single dismiss listener, so each call replaces
        // the one set before.
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    public interface DismissListener {
        void onDismiss();
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private boolean otherCanDismiss = true;
        private boolean widthFullScreen;
        private int gravity = Gravity.CENTER;
        private int animation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Whether a touch outside the dialog closes it. */
        public Builder setOtherCanDissmiss(boolean otherCanDismiss) {
            this.otherCanDismiss = otherCanDismiss;
            return this;
        }

        public Builder setWidthFullScreen() {
            this.widthFullScreen = true;
            return this;
        }

        /**
         * false leaves the gravity as it is, so whichever of fromBottom(true) and fromCenter(true)
         * is called last wins.
         */
        public Builder fromBottom(boolean fromBottom) {
            if (fromBottom) {
                this.gravity = Gravity.BOTTOM;
            }
            return this;
        }

        public Builder fromCenter(boolean fromCenter) {
            if (fromCenter) {
                this.gravity = Gravity.CENTER;
            }
            return this;
        }

        /** A window animation style. */
        public Builder setAnimation(int style) {
            this.animation = style;
            return this;
        }

        /** The platform's dialog animation. */
        public Builder addDefaultAnimation() {
            this.animation = android.R.style.Animation_Dialog;
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.setCanceledOnTouchOutside(otherCanDismiss);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The height always wraps the layout; only the width can fill the screen.
            window.setLayout(widthFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
            // 0, the default, keeps the window's own animation.
            if (animation != 0) {
                window.setWindowAnimations(animation);
            }
            dialog.show();
            return dialog;
        }
    }
}
