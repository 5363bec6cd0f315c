/*
 * A page of CollectionItem rows under rows, with totalPage; defaults are an empty list and 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class MyCollectionBean(
    @SerializedName("rows")
    val rows: List<CollectionItem> = listOf(),
    @SerializedName("totalPage")
    val totalPage: Int = 0
)
