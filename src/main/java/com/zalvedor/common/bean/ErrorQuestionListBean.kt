/*
 * One page of ErrorQuestionItem rows under result, with totalPage; missing keys give an empty list
 * and 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class ErrorQuestionListBean(
    @SerializedName("result")
    val result: List<ErrorQuestionItem> = listOf(),
    @SerializedName("totalPage")
    val totalPage: Int = 0
)
