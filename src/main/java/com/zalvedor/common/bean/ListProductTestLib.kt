/*
 * One page of ListProductItem under the key rows rather than result, with totalPage; defaults are
 * an empty list and 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class ListProductTestLib(
    @SerializedName("rows")
    val rows: List<ListProductItem> = listOf(),
    @SerializedName("totalPage")
    val totalPage: Int = 0
)
