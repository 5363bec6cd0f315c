package app.anim;

import com.zalvedor.evaluation.R;

/**
 * Layout ids of the exam module's screens and dialogs. No holder of the first commit numbers
 * layouts, so these are the ones aapt gives.
 */
public final class LayoutRes {
    public static final int activity_pricau = R.layout.activity_pricau;
    public static final int exam_generate_report = R.layout.exam_generate_report;
    public static final int activity_exam_i_q_front = R.layout.activity_exam_i_q_front;
    public static final int exam_assessment_front_page_item = R.layout.exam_assessment_front_page_item;
    public static final int exam_interest_questionnaire_item_item = R.layout.exam_interest_questionnaire_item_item;
    public static final int exam_career_interest_test_item_item = R.layout.exam_career_interest_test_item_item;
    public static final int tag_text = R.layout.tag_text;
    public static final int exam_auto_commit = R.layout.exam_auto_commit;
}
