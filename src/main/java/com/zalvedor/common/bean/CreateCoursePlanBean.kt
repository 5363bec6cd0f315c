/*
 * Holds the reportId of a Gson-parsed reply; a missing key leaves 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class CreateCoursePlanBean(
    @SerializedName("reportId")
    val reportId: Int = 0
)
