package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 学选科-考试状态
 */
data class SubjectChooseExamStatus(
    @SerializedName("former")
    val former: Former = Former(),
    @SerializedName("hasInterestReport")
    val hasInterestReport: Int = 0,//	兴趣报告状态
    @SerializedName("hasMajorReport")
    val hasMajorReport: Int = 0,//专业背景报告状态
    @SerializedName("occupationInterest")
    val occupationInterest: OccupationInterest = OccupationInterest(),//	职业兴趣信息
    @SerializedName("gainOptionalSchema")
    val gainOptionalSchema: CourseSelectionPlan = CourseSelectionPlan(),//	选课方案
    @SerializedName("productId")
    val productId:Int = 0//	商品ID
)
