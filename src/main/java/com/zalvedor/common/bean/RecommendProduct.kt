/*
 * Holds one recommended product record as read from JSON by Gson, with each property bound through
 * @SerializedName to the JSON key of the same spelling. Every constructor parameter has a default,
 * so Kotlin also emits a no-argument constructor. Gson can build the object through it, and any
 * key missing from the payload keeps its default: 0, 0.0, an empty string or an empty list.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode and copy cover every property, so two records that
 * differ only in browse count are unequal. Prices are Strings except productIosPrice, which is a
 * Double. Flags such as isBuy are Ints, while isCollect and reportIsbuy are Strings, so callers
 * must read each in its own type. testPapers is typed List<Any>, so Gson fills it with generic
 * values such as maps, strings and doubles rather than typed objects.
 */
data class RecommendProduct(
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
        val isCollect: String = "",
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
        val productOriginPrice: String = "",
        @SerializedName("productPrice")
        val productPrice: String = "",
        @SerializedName("questionNum")
        val questionNum: Int = 0,
        @SerializedName("reportIds")
        val reportIds: String = "",
        @SerializedName("reportIosPrice")
        val reportIosPrice: String = "",
        @SerializedName("reportIsbuy")
        val reportIsbuy: String = "",
        @SerializedName("reportPrice")
        val reportPrice: String = "",
        @SerializedName("status")
        val status: String = "",
        @SerializedName("subjectIds")
        val subjectIds: String = "",
        @SerializedName("subjectName")
        val subjectName: String = "",
        @SerializedName("telephone")
        val telephone: String = "",
        @SerializedName("testPaperType")
        val testPaperType: Int = 0,
        @SerializedName("testPaperTypeName")
        val testPaperTypeName: String = "",
        @SerializedName("testPapers")
        val testPapers: List<Any> = listOf(),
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
