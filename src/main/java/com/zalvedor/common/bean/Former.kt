/*
 * A msg string and an int status parsed by Gson; defaults are empty and 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class Former(
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("status")
    val status: Int = 0
)
