package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Desc: 年级
 */
data class Grade(
        @SerializedName("gradeId") val id: Int,
        @SerializedName("gradeName") val gradeName: String,
        @SerializedName("status") var status: Int,
        @SerializedName("periodId") val periodId: Int
)
