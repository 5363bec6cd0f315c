/*
 * One page of MessageItem rows under result, with totalPage; defaults are an empty list and 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class MessageBean(
    @SerializedName("result")
    val result: List<MessageItem> = listOf(),
    @SerializedName("totalPage")
    val totalPage: Int = 0
)
