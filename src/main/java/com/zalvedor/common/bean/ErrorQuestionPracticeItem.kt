/*
 * Holds one past practice record from a mistakes list, with Gson filling each field from the JSON
 * key named in its annotation.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ErrorQuestionPracticeItem(
    @SerializedName("createTime")
    val createTime: String = "",//练习时间
    @SerializedName("duration")
    val duration: Int = 0,//花费时长
    @SerializedName("periodName")
    val periodName: String = "",//所属学段
    @SerializedName("practiceName")
    val practiceName: String = "",//练习名称
    @SerializedName("rate")
    val rate: String = "",//正确率
    @SerializedName("recordId")
    val recordId: Int = 0,
    @SerializedName("subjectName")
    val subjectName: String = ""
)
