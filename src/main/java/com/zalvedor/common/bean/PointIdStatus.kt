/*
 * A Kotlin object of string constants; since none is const, Java reads them through the object's
 * instance, as in PointIdStatus.INSTANCE.getSTART_EXAM().
 */
package com.zalvedor.common.bean

/**
 * The analytics event ids the screens report.
 */
object PointIdStatus {
    val START_EXAM = "start_exam"
    val SATISFACTION_EVALUATION = "satisfaction_evaluation"
    val EDIT_CREATE_PREFERENCE = "edit_create_preference"
    val FILL_CREATE_PREFERENCE = "fill_create_preference"
    val SUBMIT_LIKE_MAJOR_PREFERENCE = "submit_like_major_preference"
    val NOVTTHPO_SUBJECT_SELECTION = "novtthpo_subject_selection"
}
