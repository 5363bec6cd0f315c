/*
 * Holds one page of recommended products that Gson decodes from paging fields plus a rows array.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Each parameter has a default, so Kotlin generates a no-argument constructor.
 */
data class RecommendProductList(
        @SerializedName("currentPage")
        val currentPage: Int = 0,
        @SerializedName("pageSize")
        val pageSize: Int = 0,
        @SerializedName("rows")
        val rows: List<RecommendProduct> = listOf(),
        @SerializedName("total")
        val total: Int = 0,
        @SerializedName("totalPage")
        val totalPage: Int = 0
)
