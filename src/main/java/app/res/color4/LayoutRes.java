/*
 * Mirrors the mine module's page and list-row layout ids as constants in app.res.color4. Every
 * field except the last reads com.zalvedor.evaluation.R. mine_collection_recycle_item reads app.R
 * instead. A few names without the mine_ prefix also appear in other holders that read a different
 * R.
 */
package app.res.color4;

import com.zalvedor.evaluation.R;

/**
 * Layout ids of the mine module's pages. No holder of the first commit numbers layouts, so these are
 * the ones aapt gives.
 */
public final class LayoutRes {
    /**
     * Each field copies the R field of the same name. A renamed or deleted layout therefore breaks
     * compilation here instead of yielding a stale id.
     */
    public static final int mine_activity_setting = R.layout.mine_activity_setting;
    public static final int mine_fragment_mine = R.layout.mine_fragment_mine;
    public static final int mine_activity_message_detail = R.layout.mine_activity_message_detail;
    public static final int mine_recycle_mine_message_list_item = R.layout.mine_recycle_mine_message_list_item;
    public static final int mine_fragment_register = R.layout.mine_fragment_register;
    public static final int mine_fragment_sett_new_pwd = R.layout.mine_fragment_sett_new_pwd;
    /**
     * These two common_ layouts also appear in app.res.color.LayoutRes, which reads the report
     * module's R. The two classes' values should not be assumed equal.
     */
    public static final int common_item_product_filed = R.layout.common_item_product_filed;
    public static final int common_layout_no_result = R.layout.common_layout_no_result;
    /**
     * The honwledge spelling belongs to the layout's own name, and it must match for the reference
     * to resolve.
     */
    public static final int item_node_first_honwledge = R.layout.item_node_first_honwledge;
    public static final int item_node_second_honwledge = R.layout.item_node_second_honwledge;
    public static final int mine_activity_test = R.layout.mine_activity_test;
    public static final int mine_error_question_practice_recycle_header = R.layout.mine_error_question_practice_recycle_header;
    public static final int mine_error_question_practice_recycle_item = R.layout.mine_error_question_practice_recycle_item;
    public static final int mine_fragment_error_question = R.layout.mine_fragment_error_question;
    public static final int mine_fragment_error_question_practice = R.layout.mine_fragment_error_question_practice;
    public static final int mine_fragment_knowledge_points_question = R.layout.mine_fragment_knowledge_points_question;
    public static final int mine_fragment_random_questions = R.layout.mine_fragment_random_questions;
    public static final int mine_fragment_mark_question_list = R.layout.mine_fragment_mark_question_list;
    public static final int mine_recycle_error_question_list_item = R.layout.mine_recycle_error_question_list_item;
    public static final int mine_recycle_mark_question_subject_list_item = R.layout.mine_recycle_mark_question_subject_list_item;
    public static final int mine_recycle_random_question_item = R.layout.mine_recycle_random_question_item;
    public static final int mine_recycle_class_list_item = R.layout.mine_recycle_class_list_item;
    public static final int mine_recycle_school_list_item = R.layout.mine_recycle_school_list_item;
    public static final int mine_activity_logout_account = R.layout.mine_activity_logout_account;
    public static final int mine_activity_modify_phone_step1 = R.layout.mine_activity_modify_phone_step1;
    /**
     * The only field in this class read from app.R instead of the imported R.
     */
    public static final int mine_collection_recycle_item = app.R.layout.mine_collection_recycle_item;
}
