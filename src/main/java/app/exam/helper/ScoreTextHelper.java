/*
 * Joins two strings into one spannable and styles each part with its own text appearance resource
 * before setting the result on the TextView.
 */
package app.exam.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

/**
 * Shows two texts in one TextView, each with its own text appearance.
 */
public final class ScoreTextHelper {

    public static final ScoreTextHelper INSTANCE = new ScoreTextHelper();

    public final void setScoreText(String text1, String text2, int appearance1, int appearance2, TextView tvScore, Context context) {
        // Any null argument throws through these Kotlin checks before the view changes.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text1, "text1");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text2, "text2");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tvScore, "tvScore");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");

        SpannableString spannable = new SpannableString(text1 + text2);

        TextAppearanceSpan firstSpan = new TextAppearanceSpan(context, appearance1);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each style within its own part.
        spannable.setSpan(firstSpan, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan secondSpan = new TextAppearanceSpan(context, appearance2);
        // The second span runs from the end of text1 to the end of the text; with "95" and "pts"
        // the spans cover 0–2 and 2–5, and an empty text2 gives a zero-length span.
        spannable.setSpan(secondSpan, text1.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvScore.setText(spannable, TextView.BufferType.SPANNABLE);
    }
}
