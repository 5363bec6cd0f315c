/*
 * One page of ErrorQuestionPracticeItem rows under result, with totalPage; missing keys give an
 * empty list and 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class ErrorQuestionPracticeBean(
    @SerializedName("result")
    val result: List<ErrorQuestionPracticeItem> = listOf(),
    @SerializedName("totalPage")
    val totalPage: Int = 0
)
