/*
 * Holds one entry of test history as an immutable data class that Gson fills from JSON, with each
 * key given explicitly by @SerializedName. Because the key names are pinned, renaming a Kotlin
 * property does not change the JSON key it binds to.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, so a key that is absent from the JSON
 * can leave a non-null property holding null. The JSON types must also match the declared ones:
 * subjectId, rate, times, year and paperReportIds are Strings, while most ids are Int. Equality
 * and hashing cover all 29 properties.
 */
data class TestHistoryItem(
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("difficulty")
    val difficulty: Int,
    @SerializedName("difficultyName")
    val difficultyName: String,
    @SerializedName("examRecordId")
    val examRecordId: Int,
    @SerializedName("initTestNum")
    val initTestNum: Int,
    @SerializedName("isartificial")
    val isartificial: Int,
    @SerializedName("paperReportIds")
    val paperReportIds: String,
    @SerializedName("periodId")
    val periodId: Int,
    @SerializedName("periodName")
    val periodName: String,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("productImg")
    val productImg: String,
    @SerializedName("rate")
    val rate: String,
    @SerializedName("stageId")
    val stageId: Int,
    @SerializedName("stageName")
    val stageName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("subjectName")
    val subjectName: String,
    @SerializedName("testPaperId")
    val testPaperId: Int,
    @SerializedName("testPaperName")
    val testPaperName: String,
    @SerializedName("testPaperNo")
    val testPaperNo: String,
    @SerializedName("testPaperType")
    val testPaperType: Int,
    @SerializedName("testPaperTypeName")
    val testPaperTypeName: String,
    @SerializedName("testType")
    val testType: Int,
    @SerializedName("testTypeName")
    val testTypeName: String,
    @SerializedName("times")
    val times: String,
    @SerializedName("versionId")
    val versionId: Int,
    @SerializedName("versionName")
    val versionName: String,
    @SerializedName("year")
    val year: String,
    @SerializedName("report")
    val report: Int
)
