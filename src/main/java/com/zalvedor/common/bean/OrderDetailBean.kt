/*
 * Holds the details of one order, which Gson fills from JSON whose keys match each field's
 * SerializedName value.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The money fields come in two types: orderAmount, saleAmount and productIosPrice are Int, while
 * payAmount, productPrice, productOriginPrice and studyCoin are String and need parsing before any
 * arithmetic. createTime and paymentTime stay raw strings. Each order holds its testPaper list.
 * Every property is non-null and has no default, so Gson leaves a field null when its key is
 * missing from the JSON.
 */
data class OrderDetailBean(
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("iscompose")
    val iscompose: Int,
    @SerializedName("orderAmount")
    val orderAmount: Int,
    @SerializedName("orderId")
    val orderId: Int,
    @SerializedName("orderName")
    val orderName: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("payAmount")
    val payAmount: String,
    @SerializedName("paymentTime")
    val paymentTime: String,
    @SerializedName("productImg")
    val productImg: String,
    @SerializedName("productIosPrice")
    val productIosPrice: Int,
    @SerializedName("productOriginPrice")
    val productOriginPrice: String,//原价
    @SerializedName("productPrice")
    val productPrice: String,//售价
    @SerializedName("purchaseNum")
    val purchaseNum: Int,//购买数量
    @SerializedName("purchaserName")
    val purchaserName: String,
    @SerializedName("saleAmount")
    val saleAmount: Int,
    @SerializedName("stageName")
    val stageName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("studyCoin")
    val studyCoin: String,
    @SerializedName("subjectName")
    val subjectName: String,
    @SerializedName("telephone")
    val telephone: String,
    @SerializedName("testPaper")
    val testPaper: List<OrderTestPaper>,
    @SerializedName("versionName")
    val versionName: String,
    @SerializedName("years")
    val years: String
)
