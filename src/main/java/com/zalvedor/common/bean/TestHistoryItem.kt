package com.zalvedor.common.bean

import b.j.b.x.c_2

/**
 * As a data class, equals, hashCode and copy() cover all twenty-nine properties, so two items are
 * equal only when every field matches. No property is nullable or has a default. subjectId, rate,
 * times and year are Strings, while the other ids are Int.
 */
data class TestHistoryItem(
    @c_2("createTime")
    val createTime: String,
    @c_2("difficulty")
    val difficulty: Int,
    @c_2("difficultyName")
    val difficultyName: String,
    @c_2("examRecordId")
    val examRecordId: Int,
    @c_2("initTestNum")
    val initTestNum: Int,
    @c_2("isartificial")
    val isartificial: Int,
    @c_2("paperReportIds")
    val paperReportIds: String,
    @c_2("periodId")
    val periodId: Int,
    @c_2("periodName")
    val periodName: String,
    @c_2("productId")
    val productId: Int,
    @c_2("productImg")
    val productImg: String,
    @c_2("rate")
    val rate: String,
    @c_2("stageId")
    val stageId: Int,
    @c_2("stageName")
    val stageName: String,
    @c_2("status")
    val status: Int,
    @c_2("subjectId")
    val subjectId: String,
    @c_2("subjectName")
    val subjectName: String,
    @c_2("testPaperId")
    val testPaperId: Int,
    @c_2("testPaperName")
    val testPaperName: String,
    @c_2("testPaperNo")
    val testPaperNo: String,
    @c_2("testPaperType")
    val testPaperType: Int,
    @c_2("testPaperTypeName")
    val testPaperTypeName: String,
    @c_2("testType")
    val testType: Int,
    @c_2("testTypeName")
    val testTypeName: String,
    @c_2("times")
    val times: String,
    @c_2("versionId")
    val versionId: Int,
    @c_2("versionName")
    val versionName: String,
    @c_2("year")
    val year: String,
    @c_2("report")
    val report: Int
)
