/*
 * A test paper parsed by Gson, with ids, names, timing, counts, status strings and report ids.
 * Absent keys keep their defaults, an empty string or 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Many values that look numeric, such as completeNum, allowTestNum, completeRate and examRecordId,
 * are Strings, while productId, testPaperId, testDruation, initTestNum and isartificial are Ints,
 * so code reading them must follow each type. paperReportIds is one String that this class never
 * splits, and testStartTime and testEndTime are kept as text with no parsing.
 */
data class TestPaper(
    @SerializedName("productId")
    val productId: Int = 0,
    @SerializedName("testPaperId")
    val testPaperId: Int = 0,
    @SerializedName("examRecordId")
    val examRecordId: String = "",
    @SerializedName("testPaperName")
    val testPaperName: String = "",
    @SerializedName("subjectName")
    val subjectName: String = "",
    @SerializedName("stageName")
    val stageName: String = "",
    @SerializedName("year")
    val year: String = "",
    @SerializedName("versionName")
    val versionName: String = "",
    @SerializedName("testWay")
    val testWay: String = "",
    @SerializedName("testDruation")
    val testDruation: Int = 0,
    @SerializedName("initTestNum")
    val initTestNum: Int = 0,
    @SerializedName("completeNum")
    val completeNum: String = "",
    @SerializedName("completeStatus")
    val completeStatus: String = "",
    @SerializedName("completeRate")
    val completeRate: String = "",
    @SerializedName("allowTestNum")
    val allowTestNum: String = "",
    @SerializedName("ispresell")
    val ispresell: String = "",
    @SerializedName("isartificial")
    val isartificial: Int = 0,
    @SerializedName("report")
    val report: String = "",
    @SerializedName("paperReportIds")
    val paperReportIds: String = "",
    @SerializedName("testStartTime")
    val testStartTime: String = "",
    @SerializedName("testEndTime")
    val testEndTime: String = "",
    @SerializedName("isJoinTongkao")
    val isJoinTongkao: String = ""
)
