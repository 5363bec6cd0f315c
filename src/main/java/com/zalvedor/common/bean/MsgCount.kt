/*
 * A single count parsed by Gson; 0 if the key is absent.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class MsgCount(
    @SerializedName("count")
    val count: Int = 0
)
