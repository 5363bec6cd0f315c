/*
 * Holds one order entry decoded from JSON by Gson, with each property bound to the JSON key named
 * in its SerializedName annotation.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Each annotation fixes the JSON key, so renaming a Kotlin property leaves parsing unchanged, but
 * the key string must match the payload exactly. Since testPaper is typed List<Any>, Gson fills it
 * with generic values such as maps, strings and doubles rather than typed objects. Equality and
 * copy() cover all twenty-four properties.
 */
data class OrderListItem(
    @SerializedName("createTime") val createTime: String,
    @SerializedName("iscompose") val iscompose: Int,
    @SerializedName("orderAmount") val orderAmount: Double,
    @SerializedName("orderId") val orderId: Int,
    @SerializedName("orderName") val orderName: String,
    @SerializedName("orderNo") val orderNo: String,
    @SerializedName("payAmount") val payAmount: Double,
    @SerializedName("paymentTime") val paymentTime: String,
    @SerializedName("productImg") val productImg: String,
    @SerializedName("productIosPrice") val productIosPrice: Double,
    @SerializedName("productOriginPrice") val productOriginPrice: Double,
    @SerializedName("productPrice") val productPrice: Double,
    @SerializedName("purchaseNum") val purchaseNum: String,
    @SerializedName("purchaserName") val purchaserName: String,
    @SerializedName("saleAmount") val saleAmount: Int,
    @SerializedName("stageName") val stageName: String,
    @SerializedName("status") val status: Int,
    @SerializedName("studyCoin") val studyCoin: String,
    @SerializedName("subjectName") val subjectName: String,
    @SerializedName("telephone") val telephone: String,
    @SerializedName("testPaper") val testPaper: List<Any>,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("years") val years: String,
    @SerializedName("orderType") val orderType: Int
)
