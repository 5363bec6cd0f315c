package app.anim;

import com.zalvedor.evaluation.R;

/**
 * Layout ids of the exam module's screens and dialogs. No holder of the first commit numbers
 * layouts, so these are the ones aapt gives.
 */
public final class LayoutRes {
    public static final int activity_pricau = R.layout.activity_pricau;
    public static final int exam_generate_report = R.layout.exam_generate_report;
}
