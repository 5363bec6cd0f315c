/*
 * Holds one grade's entry, mapped by Gson from JSON keys of the same names.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave zero or empty values.
 */
data class StageDetail(
    @SerializedName("gradeId")
    val gradeId: Int = 0,//	年级id
    @SerializedName("gradeName")
    val gradeName: String = "",//	年级名称
    @SerializedName("status")
    var status: Int = 0,//	选科状态
    @SerializedName("periodId")
    var periodId:Int = 0//	学选科的时期ID
)
