package com.zalvedor.common.bean

/**
 * The analytics event ids the screens report.
 */
object PointIdStatus {
    val START_EXAM = "start_exam"
    val NOVTTHPO_SUBJECT_SELECTION = "novtthpo_subject_selection"
}
