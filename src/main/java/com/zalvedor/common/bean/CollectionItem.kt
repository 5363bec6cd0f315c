/*
 * Holds one collected product record read from JSON by Gson, with each annotated property bound to
 * the key named in its annotation. The two trailing flags have no annotation and track selection
 * state in a list, so they come from the JSON only if it happens to use those exact field names.
 * Of the server fields, only status is mutable, so it can be changed after parsing without copying
 * the object.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * There is no no-argument constructor because no parameter has a default, so Gson fills fields by
 * reflection and a missing key leaves a String or List property null despite its non-null type,
 * while the Int and Boolean properties stay 0 or false. Prices are typed unevenly: productIosPrice
 * is an Int, so a value such as 9.9 for that key fails parsing, while the other price fields are
 * Strings that take it as text.
 */
data class CollectionItem(
        @SerializedName("browse")
        val browse: Int,
        @SerializedName("completeNum")
        val completeNum: Int,
        @SerializedName("completeRate")
        val completeRate: String,
        @SerializedName("difficulty")
        val difficulty: Int,
        @SerializedName("difficultyName")
        val difficultyName: String,
        @SerializedName("gradeId")
        val gradeId: Int,
        @SerializedName("gradeName")
        val gradeName: String,
        @SerializedName("initBuyNum")
        val initBuyNum: Int,
        @SerializedName("isBuy")
        val isBuy: Int,
        @SerializedName("isCollect")
        val isCollect: String,
        @SerializedName("iscompose")
        val iscompose: Int,
        @SerializedName("periodId")
        val periodId: Int,
        @SerializedName("periodName")
        val periodName: String,
        @SerializedName("productId")
        val productId: Int,
        @SerializedName("productImg")
        val productImg: String,
        @SerializedName("productInfoHtml")
        val productInfoHtml: String,
        @SerializedName("productIosPrice")
        val productIosPrice: Int,
        @SerializedName("productName")
        val productName: String,
        @SerializedName("productNo")
        val productNo: String,
        @SerializedName("productOriginPrice")
        val productOriginPrice: String,
        @SerializedName("productPrice")
        val productPrice: String,
        @SerializedName("questionNum")
        val questionNum: Int,
        @SerializedName("reportIds")
        val reportIds: String,
        @SerializedName("reportIosPrice")
        val reportIosPrice: String,
        @SerializedName("reportIsbuy")
        val reportIsbuy: String,
        @SerializedName("reportPrice")
        val reportPrice: String,
        @SerializedName("status")
        var status: Int,
        @SerializedName("subjectIds")
        val subjectIds: String,
        @SerializedName("subjectName")
        val subjectName: String,
        @SerializedName("telephone")
        val telephone: String,
        @SerializedName("testPaperType")
        val testPaperType: Int,
        @SerializedName("testPaperTypeName")
        val testPaperTypeName: String,
        @SerializedName("testPapers")
        val testPapers: List<TestPaper>,
        @SerializedName("testType")
        val testType: Int,
        @SerializedName("testTypeName")
        val testTypeName: String,
        @SerializedName("top")
        val top: Int,
        @SerializedName("versionId")
        val versionId: Int,
        @SerializedName("versionName")
        val versionName: String,
        @SerializedName("years")
        val years: String,
        var isChecked: Boolean,
        var isShowCheckBox: Boolean,
)
