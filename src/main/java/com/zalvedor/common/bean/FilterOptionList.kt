package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 筛选条件
 */
data class FilterOptionList(
    @SerializedName("materialVersion")
    val materialVersion: List<MaterialVersion>,
    @SerializedName("materialVersionName")
    val materialVersionName: String,
    @SerializedName("questionDifficulty")
    val questionDifficulty: List<QuestionDifficulty>,
    @SerializedName("questionDifficultyName")
    val questionDifficultyName: String,
    @SerializedName("stage")
    val stage: List<StageItem>,
    @SerializedName("stageName")
    val stageName: String,
    @SerializedName("subject")
    var subject: List<Subject>,
    @SerializedName("subjectName")
    val subjectName: String,
    @SerializedName("testPaperType")
    val testPaperType: List<TestPaperType>,
    @SerializedName("testPaperTypeName")
    val testPaperTypeName: String,
    @SerializedName("testType")
    val testType: List<TestType>,
    @SerializedName("testTypeName")
    val testTypeName: String,
    @SerializedName("year")
    val year: List<String>,
    @SerializedName("yearName")
    val yearName: String,
    @SerializedName("productTestWay")
    val productTestWay: List<ProductTestWay>,
    @SerializedName("productTestWayName")
    val productTestWayName: String,
    @SerializedName("period")
    val period: List<Period>,
    @SerializedName("grade")
    var grade: List<Grade>
)
