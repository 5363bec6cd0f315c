/*
 * Gson-parsed reply with a numeric orderId and a string orderNo; missing keys leave 0 and an empty
 * string.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class CreateOrderResult(
    @SerializedName("orderId")
    val orderId: Int = 0,
    @SerializedName("orderNo")
    val orderNo: String = ""
)
