/*
 * Both members forward straight to the service inherited from BaseModel, and their return types
 * are inferred from those calls. type stays nullable and is passed on unchanged.
 */
package com.zalvedor.evaluation.exam.mvp.model

import app.exam.contract.QuestionListModel
import com.welrirel.mine.mvp.model.BaseModel

/** A marked question's details, and marking (1) or unmarking (0) it. */
class ExamMarkQuestionDetailsModel : BaseModel(), QuestionListModel {
    override fun loadQuestionList(questionId: String) = service.getMarkedQuestionDetail(questionId)

    override fun submitAnswer(testPaperId: Int, questionId: String, type: Int?) = service.markQuestion(testPaperId, questionId, type)
}
