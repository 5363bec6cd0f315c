/*
 * Holds one product record read from JSON with Gson, with each property bound to its JSON key by
 * @SerializedName so the Kotlin names can differ from the keys. It is a plain data holder with no
 * behaviour of its own. Because the class is a data class, it gets value equality, copy and
 * toString over all of these properties.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use
 * it, which means any key missing from the JSON keeps its default, such as 0, 0.0, an empty string
 * or an empty list. The fields typed Any take whatever JSON shape arrives: a JSON number becomes a
 * Double, a string stays a String, and an object becomes a map. Elements of testPapers follow the
 * same rule.
 */
data class Row(
    @SerializedName("browse")
    val browse: Int = 0,
    @SerializedName("completeNum")
    val completeNum: Int = 0,
    @SerializedName("completeRate")
    val completeRate: String = "",
    @SerializedName("difficulty")
    val difficulty: Int = 0,
    @SerializedName("difficultyName")
    val difficultyName: String = "",
    @SerializedName("gradeId")
    val gradeId: Int = 0,
    @SerializedName("gradeName")
    val gradeName: String = "",
    @SerializedName("initBuyNum")
    val initBuyNum: Int = 0,
    @SerializedName("isBuy")
    val isBuy: Int = 0,
    @SerializedName("isCollect")
    val isCollect: Any = Any(),
    @SerializedName("iscompose")
    val iscompose: Int = 0,
    @SerializedName("periodId")
    val periodId: Int = 0,
    @SerializedName("periodName")
    val periodName: String = "",
    @SerializedName("productId")
    val productId: Int = 0,
    @SerializedName("productImg")
    val productImg: String = "",
    @SerializedName("productInfoHtml")
    val productInfoHtml: String = "",
    @SerializedName("productIosPrice")
    val productIosPrice: Double = 0.0,
    @SerializedName("productName")
    val productName: String = "",
    @SerializedName("productNo")
    val productNo: String = "",
    @SerializedName("productOriginPrice")
    val productOriginPrice: Double = 0.0,
    @SerializedName("productPrice")
    val productPrice: Double = 0.0,
    @SerializedName("productTestWay")
    val productTestWay: String = "",
    @SerializedName("questionNum")
    val questionNum: Int = 0,
    @SerializedName("reportIds")
    val reportIds: String = "",
    @SerializedName("reportIosPrice")
    val reportIosPrice: Double = 0.0,
    @SerializedName("reportIsbuy")
    val reportIsbuy: Any = Any(),
    @SerializedName("reportPrice")
    val reportPrice: Any = Any(),
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("subjectIds")
    val subjectIds: String = "",
    @SerializedName("subjectName")
    val subjectName: String = "",
    @SerializedName("telephone")
    val telephone: String = "",
    @SerializedName("testEndTime")
    val testEndTime: Any = Any(),
    @SerializedName("testPaperType")
    val testPaperType: Int = 0,
    @SerializedName("testPaperTypeName")
    val testPaperTypeName: String = "",
    @SerializedName("testPapers")
    val testPapers: List<Any> = listOf(),
    @SerializedName("testStartTime")
    val testStartTime: Any = Any(),
    @SerializedName("testType")
    val testType: Int = 0,
    @SerializedName("testTypeName")
    val testTypeName: String = "",
    @SerializedName("top")
    val top: Int = 0,
    @SerializedName("versionId")
    val versionId: Int = 0,
    @SerializedName("versionName")
    val versionName: String = "",
    @SerializedName("years")
    val years: String = ""
)
