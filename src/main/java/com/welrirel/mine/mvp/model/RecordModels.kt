package com.welrirel.mine.mvp.model

import app.mvp.contract2.ErrorPracticeModel
import app.mvp.contract2.ErrorQuestionModel2
import app.mvp.contract2.ErrorQuestionModel3
import app.mvp.contract2.KnowledgeModel
import app.mvp.contract2.MarQuestionModel
import app.mvp.contract2.MarkQuestionModel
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

/** The error book's subjects; the server knows the student by the token, so the id is not sent. */
class MineErrorQuestionListModel : BaseModel(), ErrorQuestionModel2 {
    override fun fetchErrorQuestions(userId: Int, isRefresh: Boolean) = service.getErrorQuestionSubjectGroups()
}

/** The wrong questions of a subject (and type), and taking some off the error book. */
class ErrorQuestionModel : BaseModel(), ErrorQuestionModel3 {
    override fun loadErrorQuestions(json: String) = service.queryErrorQuestionList(jsonBody(json))

    override fun deleteErrorQuestion(questionIds: String) = service.deleteErrorQuestions(questionIds)
}

/** A subject's knowledge tree. */
class KnowledgePointsQuestionModel : BaseModel(), KnowledgeModel {
    override fun fetchKnowledgeTree(subjectId: Int) = service.getKnowledgeTree(subjectId)
}

/** My marks' subjects with their counts, for a grade. */
class MarkQuestionModelImpl : BaseModel(), MarkQuestionModel {
    override fun loadMarkQuestion(stageId: Int) = service.listSubjectMarks(stageId)
}

/** The marked questions of a subject (and type), and unmarking some. */
class MarkQuestionListModel : BaseModel(), MarQuestionModel {
    override fun loadMarQuestion(json: String) = service.listMarkedQuestions(jsonBody(json))

    override fun submitMarQuestion(questionIds: String) = service.deleteMarkedQuestions(questionIds)
}
