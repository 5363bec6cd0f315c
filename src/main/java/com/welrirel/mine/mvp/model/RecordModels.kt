package com.welrirel.mine.mvp.model

import app.mvp.contract2.ErrorPracticeModel
import app.mvp.contract2.TestHistoryModel
import okhttp3.MediaType
import okhttp3.RequestBody

/** A JSON request body, as the endpoints with a @Body take it. */
internal fun jsonBody(json: String): RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

/** Exam history: a page of the exams taken, and the analysis of one. */
class ExamRecordModel : BaseModel(), TestHistoryModel {
    override fun fetchPaperAnalyse(examRecordId: String, testPaperId: String, questionId: String, productId: String) =
        service.getExamAnalysis(examRecordId, testPaperId, questionId, productId)

    override fun fetchTestHistory(json: String) = service.listMyExams(jsonBody(json))
}

/** Error practice records: a page of the practices done. */
class ErrorQuestionPracticeModel : BaseModel(), ErrorPracticeModel {
    override fun fetchErrorPractice(json: String) = service.queryPracticeRecord(jsonBody(json))
}
