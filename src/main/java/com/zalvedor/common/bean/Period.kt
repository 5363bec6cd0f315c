/*
 * Holds a period record that Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Only status can be reassigned, and stages may be null.
 */
data class Period(
    @SerializedName("id")
    val id: Int,
    @SerializedName("periodName")
    val periodName: String,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("gradeIds")
    val gradeIds: String,
    @SerializedName("stages")
    val stages: List<Any>?,
    @SerializedName("status")
    var status: String
)
