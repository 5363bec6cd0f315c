package app.anim;

import com.zalvedor.evaluation.R;

/**
 * The styles of the exam module, by name.
 */
public final class StyleRes {
    public static final int dialog_from_bottom_anim = R.style.dialog_from_bottom_anim;
}
