/*
 * One page of MarQuestion rows under result, with totalPage; defaults are an empty list and 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class MarQuestionBean(
    @SerializedName("result")
    val result: List<MarQuestion> = listOf(),
    @SerializedName("totalPage")
    val totalPage: Int = 0
)
