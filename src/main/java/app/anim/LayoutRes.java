/*
 * Copies the exam module's layout resource ids into named constants under app.anim, so callers can
 * refer to them without importing a generated R class. Each field reads the R field of the same
 * name. Most come from the imported com.zalvedor.evaluation.R. The two grade popwindow layouts
 * come from app.R instead.
 */
package app.anim;

import com.zalvedor.evaluation.R;

/**
 * The layouts of the exam module, by name.
 */
public final class LayoutRes {
    /**
     * Each field copies the R field of the same name. Renaming or deleting a layout file therefore
     * makes this class fail to compile, instead of leaving a stale id behind.
     */
    public static final int exam_assessment_answer_sheet = R.layout.exam_assessment_answer_sheet;
    public static final int exam_assessment_answer_sheet_child_item = R.layout.exam_assessment_answer_sheet_child_item;
    public static final int exam_assessment_answer_sheet_item = R.layout.exam_assessment_answer_sheet_item;
    public static final int exam_assessment_confirm_commit = R.layout.exam_assessment_confirm_commit;
    public static final int exam_assessment_leave = R.layout.exam_assessment_leave;
    public static final int exam_assessment_sign_out = R.layout.exam_assessment_sign_out;
    public static final int exam_auto_commit = R.layout.exam_auto_commit;
    public static final int exam_complete_by_hand = R.layout.exam_complete_by_hand;
    public static final int exam_complete_photo = R.layout.exam_complete_photo;
    /**
     * The plain completion layout sits beside a _for_fu_he variant two lines below, and both must
     * exist as separate layout files.
     */
    public static final int fragment_exam_completion = R.layout.fragment_exam_completion;
    public static final int fragment_exam_compound_questions = R.layout.fragment_exam_compound_questions;
    public static final int fragment_exam_single_choice_questions_for_fu_he = R.layout.fragment_exam_single_choice_questions_for_fu_he;
    public static final int fragment_exam_completion_for_fu_he = R.layout.fragment_exam_completion_for_fu_he;
    public static final int exam_judge_questions = R.layout.exam_judge_questions;
    public static final int exam_single_choice_questions = R.layout.exam_single_choice_questions;
    public static final int fragment_exam_analysis_completion = R.layout.fragment_exam_analysis_completion;
    /**
     * Like the completion pair above, the analysis layout has a plain and a _fu_he form, each
     * resolved on its own.
     */
    public static final int fragment_exam_analysis_completion_fu_he = R.layout.fragment_exam_analysis_completion_fu_he;
    public static final int exam_knowledge_points_item = R.layout.exam_knowledge_points_item;
    public static final int exam_analysis_complete_photo = R.layout.exam_analysis_complete_photo;
    public static final int exam_complete_your_answer = R.layout.exam_complete_your_answer;
    public static final int exam_analysis_of_test_paper = R.layout.exam_analysis_of_test_paper;
    public static final int exam_analysis_of_test_paper_item = R.layout.exam_analysis_of_test_paper_item;
    public static final int activity_exam_analysis_of_once_question = R.layout.activity_exam_analysis_of_once_question;
    public static final int activity_exam_watch_pictrue = R.layout.activity_exam_watch_pictrue;
    /**
     * Read from app.R rather than the imported R, so this field and the next depend on app.R
     * declaring these layout names.
     */
    public static final int exam_main_grade_popwindow = app.R.layout.exam_main_grade_popwindow;
    public static final int exam_main_grade_popwindow_item = app.R.layout.exam_main_grade_popwindow_item;
    /**
     * From here on, the fields again read the imported com.zalvedor.evaluation.R.
     */
    public static final int activity_pricau = R.layout.activity_pricau;
    public static final int exam_generate_report = R.layout.exam_generate_report;
    public static final int activity_exam_i_q_front = R.layout.activity_exam_i_q_front;
    public static final int exam_assessment_front_page_item = R.layout.exam_assessment_front_page_item;
    public static final int exam_interest_questionnaire_item_item = R.layout.exam_interest_questionnaire_item_item;
    public static final int exam_career_interest_test_item_item = R.layout.exam_career_interest_test_item_item;
    /**
     * The one layout here without an exam-related prefix, still read from the imported R.
     */
    public static final int tag_text = R.layout.tag_text;
}
