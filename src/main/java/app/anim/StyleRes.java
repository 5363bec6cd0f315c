package app.anim;

import com.zalvedor.evaluation.R;

/**
 * Text appearances of the questionnaire titles. No holder of the first commit numbers styles, so
 * these are the ones aapt gives.
 */
public final class StyleRes {
    public static final int style0 = R.style.style0;
    public static final int style1 = R.style.style1;
    public static final int style2 = R.style.style2;
}
