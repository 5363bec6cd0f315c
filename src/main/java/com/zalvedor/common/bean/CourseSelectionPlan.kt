/*
 * Carries three boolean flags read from JSON through Gson; each defaults to false, so an absent
 * key stays false.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class CourseSelectionPlan(
    @SerializedName("canGenSchema")
    val canGenSchema: Boolean = false,
    @SerializedName("hasChange")
    val hasChange: Boolean = false,
    @SerializedName("hasSchemaReport")
    val hasSchemaReport: Boolean = false
)
