/*
 * Requests a subject's knowledge tree and gives the view its content, but only when the reply's
 * success flag is set.
 */
package com.welrirel.mine.mvp.presenter

import app.mvp.contract2.KnowledgeModel
import app.mvp.contract2.KnowledgePresenter
import app.mvp.contract2.KnowledgeView
import app.net.subscribeSafely
import com.welrirel.mine.mvp.model.KnowledgePointsQuestionModel
import com.zalvedor.base.base.BasePresenter

/** The knowledge tree of a subject, for choosing practice questions by knowledge point. */
class KnowledgePointsQuestionPresenter : BasePresenter<KnowledgeModel, KnowledgeView>(), KnowledgePresenter {
    override fun createModel(): KnowledgeModel = KnowledgePointsQuestionModel()

    override fun fetchKnowledgeTree(subjectId: Int) {
        model?.fetchKnowledgeTree(subjectId)?.subscribeSafely(model, view, false) {
            // A reply without success calls no view method here, and the !! throws on a null
            // reply.
            if (it!!.success) {
                view?.onKnowledgeTree(it.content)
            }
        }
    }
}
