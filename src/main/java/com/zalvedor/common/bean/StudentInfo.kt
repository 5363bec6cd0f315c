/*
 * A student's profile parsed by Gson: names, sex, phone, head image, id card, student number, and
 * school, stage, period and class, each as an id and a name. Every field is a nullable String, ids
 * included, so a missing key stays null. Serializable, so the profile can be written with Java
 * serialization.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Ids such as schoolId are Strings here, while SchoolBean keeps schoolId as an int, so values must
 * be converted when moving between the two.
 */
data class StudentInfo(
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("nickName")
    val nickName: String? = null,
    @SerializedName("realName")
    val realName: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("telephone")
    val telephone: String? = null,
    @SerializedName("headImg")
    val headImg: String? = null,
    @SerializedName("idCard")
    val idCard: String? = null,
    @SerializedName("stuNo")
    val stuNo: String? = null,
    @SerializedName("schoolId")
    val schoolId: String? = null,
    @SerializedName("schoolName")
    val schoolName: String? = null,
    @SerializedName("stageId")
    val stageId: String? = null,
    @SerializedName("stageName")
    val stageName: String? = null,
    @SerializedName("periodId")
    val periodId: String? = null,
    @SerializedName("periodName")
    val periodName: String? = null,
    @SerializedName("classId")
    val classId: String? = null,
    @SerializedName("className")
    val className: String? = null
) : Serializable
