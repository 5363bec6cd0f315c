package app.anim;

import com.zalvedor.evaluation.R;

/**
 * The styles of the exam module, by name.
 */
public final class StyleRes {
    public static final int dialog_from_bottom_anim = R.style.dialog_from_bottom_anim;
    public static final int style0 = R.style.style0;
    public static final int style1 = R.style.style1;
    public static final int style2 = R.style.style2;
}
