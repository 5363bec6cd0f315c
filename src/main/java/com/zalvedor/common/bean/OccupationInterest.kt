/*
 * Gson fills each field from its @SerializedName JSON key; with every parameter defaulted, absent
 * keys keep their default.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class OccupationInterest(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("orderId")
    val orderId: Int = 0,
    @SerializedName("orderNo")
    val orderNo: String = "",
    @SerializedName("hasReport")
    val hasReport: Int = 0)
