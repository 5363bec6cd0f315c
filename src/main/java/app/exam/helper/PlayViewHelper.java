/*
 * Updates playback controls. It writes the remaining-play text with the count coloured, sets the
 * play button's image and enabled state from the remaining plays and the status, and resets a
 * progress bar. Null views are skipped, but a null context throws NullPointerException in
 * setPlayCountText before any text is set.
 */
package app.exam.helper;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.anim.ColorRes;
import app.anim.DrawableIds2;
import app.anim.StringIds;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;

public final class PlayViewHelper {

    public final void setPlayCountText(Context context, TextView view, int count) {
        Resources resources;
        if (context != null) {
            resources = context.getResources();
        } else {
            resources = null;
        }
        // A missing context or Resources throws here, so the view is never touched.
        if (resources == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String prefix = resources.getString(StringIds.can_play_count1);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefix, "context?.resources!!.get\u2026R.string.can_play_count1)");

        Resources suffixResources;
        if (context != null) {
            suffixResources = context.getResources();
        } else {
            suffixResources = null;
        }
        if (suffixResources == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String suffix = suffixResources.getString(StringIds.can_play_count2);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(suffix, "context?.resources!!.get\u2026R.string.can_play_count2)");

        // Counts of zero or below are shown as 0; with prefix "A", count 3 and suffix "B" the text
        // is "A3B".
        String text = prefix + (count <= 0 ? 0 : count) + suffix;
        SpannableString spannable = new SpannableString(text);

        Resources colorResources;
        if (context != null) {
            colorResources = context.getResources();
        } else {
            colorResources = null;
        }
        if (colorResources == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The span covers exactly one character after the prefix, so for a count of 12 only the
        // "1" takes the colour.
        int color = colorResources.getColor(ColorRes.color_ff333333);
        // Colours the character right after the prefix (the count)
        spannable.setSpan(new ForegroundColorSpan(color), prefix.length(), prefix.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (view != null) {
            view.setText(spannable);
        }
    }

    /**
     * The button shows the on image and is enabled only when remainingPlays is above 0 and status
     * equals STATUS_STOP. For example, 2 plays left while not stopped gives the off image and a
     * disabled button, and 0 plays left always gives the same.
     */
    public final void setPlayButtonState(int remainingPlays, int status, ImageView button) {
        if (remainingPlays > 0) {
            boolean enabled = false;
            if (status == StaticSave.STATUS_STOP) {
                if (button != null) {
                    button.setImageResource(DrawableIds2.ic_play_on);
                }

                if (button != null) {
                    button.setEnabled(true);
                }
            } else {
                if (button != null) {
                    button.setImageResource(DrawableIds2.ic_play_off);
                }

                if (button != null) {
                    button.setEnabled(enabled);
                }
            }
        } else {
            if (button != null) {
                button.setImageResource(DrawableIds2.ic_play_off);
            }

            if (button != null) {
                button.setEnabled(false);
            }
        }
    }

    /**
     * Puts progress back to 0; a null bar is ignored.
     */
    public final void resetProgress(ProgressBar bar) {
        if (bar != null) {
            bar.setProgress(0);
        }
    }


}
