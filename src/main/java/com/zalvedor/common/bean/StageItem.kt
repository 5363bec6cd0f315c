/*
 * Holds one stage, mapped by Gson from JSON keys of the same names.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default; only status can change after creation.
 */
data class StageItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("stageName")
    val stageName: String,
    @SerializedName("status")
    var status: Int
)
