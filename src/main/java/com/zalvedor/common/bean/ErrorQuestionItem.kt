/*
 * Holds one question record parsed from JSON by Gson, each annotated field bound to the JSON key
 * named in its SerializedName, alongside two unannotated mutable flags that Gson matches by their
 * own field names. The constructor defaults apply only when the class is built from Kotlin code.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * With no defaults on isChecked and isShowCheckBox there is no no-arg constructor, so Gson creates
 * instances without running this constructor. Keys missing from the JSON then leave fields null or
 * false instead of taking these defaults. Fields typed Any or List<Any> get Gson's generic values:
 * a JSON object becomes a map and a number becomes a Double.
 */
data class ErrorQuestionItem(
    @SerializedName("analysis")
    val analysis: String = "",
    @SerializedName("answerNum")
    val answerNum: Int = 0,
    @SerializedName("child")
    val child: List<Any> = listOf(),
    @SerializedName("difficulty")
    val difficulty: String = "",
    @SerializedName("examRecordId")
    val examRecordId: Int = 0,
    @SerializedName("imageList")
    val imageList: List<Any> = listOf(),
    @SerializedName("mark")
    val mark: Any = Any(),
    @SerializedName("option")
    val option: List<ErrorQuestionOption> = listOf(),
    @SerializedName("point")
    val point: Any = Any(),
    @SerializedName("questionId")
    val questionId: String = "",
    @SerializedName("testPaperId")
    val testPaperId: Int = 0,
    @SerializedName("questionKnowledgeRelList")
    val questionKnowledgeRelList: List<Any> = listOf(),
    @SerializedName("questionSort")
    val questionSort: Any = Any(),
    @SerializedName("questionTitle")
    val questionTitle: String = "",
    @SerializedName("questionTypeId")
    val questionTypeId: Int = 0,
    @SerializedName("questionTypeName")
    val questionTypeName: String = "",
    @SerializedName("score")
    val score: Any = Any(),
    @SerializedName("sort")
    val sort: Any = Any(),
    @SerializedName("stdAnswer")
    val stdAnswer: List<Any> = listOf(),
    @SerializedName("userAnswer")
    val userAnswer: List<Any> = listOf(),
    var isChecked: Boolean,
    var isShowCheckBox: Boolean
)
