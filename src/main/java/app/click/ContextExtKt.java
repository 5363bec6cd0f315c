/*
 * Static helpers that take a Context or Fragment as their first argument, resolve colors and
 * drawables by resource id through ContextCompat, and show a CustomToast with given text; each
 * checks its arguments with Intrinsics before use.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import a.h.e.ContextCompat;

import c.f0.d.Intrinsics;

import com.zalvedor.base.widgets.CustomToast;

public final class ContextExtKt {
    /**
     * Passes context and resId straight to ContextCompat and returns its int result unchanged.
     */
    public static final int getCompactColor(Context context, int resId) {
        Intrinsics.d(context, "$this$getCompactColor");
        return ContextCompat.b(context, resId);
    }

    /**
     * Same pattern as getCompactColor, but returns the Drawable that ContextCompat yields for
     * resId.
     */
    public static final Drawable getCompactDrawable(Context context, int resId) {
        Intrinsics.d(context, "$this$getCompactDrawable");
        return ContextCompat.d(context, resId);
    }

    /**
     * Fragment variant builds the toast from the host activity's application context rather than
     * the activity itself.
     */
    public static final void showToast(Fragment fragment, String content) {
        Intrinsics.d(fragment, "$this$showToast");
        Intrinsics.d(content, "content");
        // A detached fragment has no activity, so the toast then gets no context
        Activity activity = fragment.getActivity();
        CustomToast customToast = new CustomToast(activity != null ? activity.getApplicationContext() : null, content);
        customToast.show();
    }

    /**
     * Context variant hands the given context to CustomToast as is, with no switch to the
     * application context.
     */
    public static final void showToast(Context context, String content) {
        Intrinsics.d(context, "$this$showToast");
        Intrinsics.d(content, "content");
        CustomToast customToast = new CustomToast(context, content);
        customToast.show();
    }
}
