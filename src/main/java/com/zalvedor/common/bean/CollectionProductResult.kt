/*
 * Holds the isCollect int of a Gson-parsed reply; a missing key leaves 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class CollectionProductResult(
    @SerializedName("isCollect")
    val isCollect: Int = 0
)
