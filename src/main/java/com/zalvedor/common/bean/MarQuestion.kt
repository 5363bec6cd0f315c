/*
 * Holds one question as read from JSON through Gson, with each val mapped to its JSON key by
 * @SerializedName, alongside two mutable flags for selection and checkbox display. Several fields
 * are typed Any or List<Any>, so their contents stay untyped and callers must cast them before
 * use.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property but the last two has a default, so code that constructs a question directly must
 * still pass isChecked and isShowCheckBox; only these two are var and can change after creation.
 */
data class MarQuestion(
    // 解析
    @SerializedName("analysis")
    val analysis: String = "",
    // 回答次数
    @SerializedName("answerNum")
    val answerNum: Int = 0,
    // 子题目
    @SerializedName("child")
    val child: List<Any> = listOf(),
    // 难度
    @SerializedName("difficulty")
    val difficulty: String = "",
    // 图片列表
    @SerializedName("imageList")
    val imageList: List<Any> = listOf(),

    @SerializedName("mark")
    val mark: Any = Any(),
    // 选项
    @SerializedName("option")
    val option: List<Option> = listOf(),
    // 知识点
    @SerializedName("point")
    val point: Any = Any(),
    // 题目ID
    @SerializedName("questionId")
    val questionId: String = "",
    // 试卷ID
    @SerializedName("testPaperId")
    val testPaperId: Int = 0,
    // 知识点数据
    @SerializedName("questionKnowledgeRelList")
    val questionKnowledgeRelList: List<Any> = listOf(),
    // 题目排序
    @SerializedName("questionSort")
    val questionSort: Any = Any(),
    // 题目标题
    @SerializedName("questionTitle")
    val questionTitle: String = "",
    // 题目类型ID
    @SerializedName("questionTypeId")
    val questionTypeId: Int = 0,
    // 题目类型名称
    @SerializedName("questionTypeName")
    val questionTypeName: String = "",
    // 得分
    @SerializedName("score")
    val score: Int = 0,

    @SerializedName("sort")
    val sort: Any = Any(),
    // 标准答案数据
    @SerializedName("stdAnswer")
    val stdAnswer: List<Any> = listOf(),
    // 用户答案数据
    @SerializedName("userAnswer")
    val userAnswer: List<Any> = listOf(),

    // 题目是否选中
    var isChecked: Boolean,

    // 是否显示选择框
    var isShowCheckBox: Boolean

)
