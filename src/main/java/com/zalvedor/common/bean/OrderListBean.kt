/*
 * One page of OrderListItem rows under result, with totalPage; defaults are an empty list and 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class OrderListBean(
    @SerializedName("result")
    val result: List<OrderListItem> = listOf(),
    @SerializedName("totalPage")
    val totalPage: Int = 0
)
