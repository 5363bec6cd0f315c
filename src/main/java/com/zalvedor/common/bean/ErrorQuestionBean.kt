/*
 * Holds Gson-mapped correct and error counts with their ratios, a total and a list of ErrorSubject
 * entries; nothing here checks that these values agree.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class ErrorQuestionBean(
    @SerializedName("correctNum")
    val correctNum: Int,
    @SerializedName("correctRatio")
    val correctRatio: Double,
    @SerializedName("errorNum")
    val errorNum: Int,
    @SerializedName("errorRatio")
    val errorRatio: Double,
    @SerializedName("subjectList")
    val subjectList: List<ErrorSubject>,
    @SerializedName("totalNum")
    val totalNum: Int
)
