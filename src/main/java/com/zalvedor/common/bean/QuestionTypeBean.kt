package com.zalvedor.common.bean

import java.io.Serializable

/** A question-type tab of the error book or the marks: the type (0 = all), its name, and the subject. */
class QuestionTypeBean(val questionType: Int, val questionName: String, val subjectId: Int) : Serializable
