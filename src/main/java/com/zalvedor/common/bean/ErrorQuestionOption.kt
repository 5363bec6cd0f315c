/*
 * Maps one JSON option pair; the JSON key "val" is read into valX.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class ErrorQuestionOption(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("val")
    val valX: String = ""
)
