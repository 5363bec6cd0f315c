/*
 * A page of TestHistoryItem rows under rows, with totalPage; rows is a MutableList, so items can
 * be added in place.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class TestHistoryBean(
    @SerializedName("rows")
    val rows: MutableList<TestHistoryItem> = mutableListOf(),
    @SerializedName("totalPage")
    val totalPage: Int = 0
)
