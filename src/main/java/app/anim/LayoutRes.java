package app.anim;

import com.zalvedor.evaluation.R;

/**
 * The layouts of the exam module, by name.
 */
public final class LayoutRes {
    public static final int exam_assessment_answer_sheet = R.layout.exam_assessment_answer_sheet;
    public static final int exam_assessment_answer_sheet_child_item = R.layout.exam_assessment_answer_sheet_child_item;
    public static final int exam_assessment_answer_sheet_item = R.layout.exam_assessment_answer_sheet_item;
    public static final int exam_assessment_confirm_commit = R.layout.exam_assessment_confirm_commit;
    public static final int exam_assessment_leave = R.layout.exam_assessment_leave;
    public static final int exam_assessment_sign_out = R.layout.exam_assessment_sign_out;
    public static final int exam_auto_commit = R.layout.exam_auto_commit;
}
