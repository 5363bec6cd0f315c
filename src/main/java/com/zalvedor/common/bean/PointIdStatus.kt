package com.zalvedor.common.bean

/** Analytics event ids. */
object PointIdStatus {
    const val NOVTTHPO_SUBJECT_SELECTION = "novtthpo_subject_selection"
}
