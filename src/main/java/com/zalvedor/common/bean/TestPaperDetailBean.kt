/*
 * A product's detail parsed by Gson: its name, image, prices, grade, subject, years, counts,
 * flags, an HTML description and its TestPaper list. Prices are Strings, so amounts arrive as text
 * and are not parsed here.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * isCollect is a String here but an Int in CollectionProductResult, while isBuy and iscompose are
 * Ints, so compare each by its own type. Absent keys leave empty strings, 0 or an empty testPapers
 * list.
 */
data class TestPaperDetailBean(
    @SerializedName("productName")
    val productName: String = "",
    @SerializedName("productImg")
    val productImg: String = "",
    @SerializedName("productPrice")
    val productPrice: String = "",
    @SerializedName("productOriginPrice")
    val productOriginPrice: String = "",
    @SerializedName("reportPrice")
    val reportPrice: String = "",
    @SerializedName("gradeName")
    val gradeName: String = "",
    @SerializedName("subjectName")
    val subjectName: String = "",
    @SerializedName("years")
    val years: String = "",
    @SerializedName("initBuyNum")
    val initBuyNum: Int = 0,
    @SerializedName("completeNum")
    val completeNum: Int = 0,
    @SerializedName("iscompose")
    val iscompose: Int = 0,
    @SerializedName("isBuy")
    val isBuy: Int = 0,
    @SerializedName("isCollect")
    val isCollect: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("productInfoHtml")
    val productInfoHtml: String = "",
    @SerializedName("testPapers")
    val testPapers: List<TestPaper> = listOf()
)
