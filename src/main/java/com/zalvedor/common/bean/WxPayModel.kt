/*
 * The order fields of a WeChat payment call, each a String read by Gson from the JSON key of the
 * same name.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class WxPayModel(
    @SerializedName("partnerId")
    val partnerId: String = "",
    @SerializedName("prepayId")
    val prepayId: String = "",
    @SerializedName("packageValue")
    val packageValue: String = "",
    @SerializedName("nonceStr")
    val nonceStr: String = "",
    @SerializedName("timeStamp")
    val timeStamp: String = "",
    @SerializedName("sign")
    val sign: String = ""
)
