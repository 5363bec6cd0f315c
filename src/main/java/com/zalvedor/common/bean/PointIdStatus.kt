package com.zalvedor.common.bean

/**
 * The click points that screens report for the usage statistics.
 */
object PointIdStatus {
    val EDIT_CREATE_PREFERENCE = "edit_create_preference"
    val FILL_CREATE_PREFERENCE = "fill_create_preference"
    val SUBMIT_LIKE_MAJOR_PREFERENCE = "submit_like_major_preference"
}
