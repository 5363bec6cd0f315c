/*
 * Loads the marked-question subjects for a stage id and passes the whole reply to
 * showMarkQuestion, with false as subscribeSafely's flag.
 */
package com.welrirel.mine.mvp.presenter

import app.mvp.contract2.MarkQuestionModel
import app.mvp.contract2.MarkQuestionPresenter
import app.mvp.contract2.MarkQuestionView
import app.net.subscribeSafely
import com.welrirel.mine.mvp.model.MarkQuestionModelImpl
import com.zalvedor.base.base.BasePresenter

/** My marks' subjects with their counts, for the student's grade. */
class MarkQuestionPresenterImpl : BasePresenter<MarkQuestionModel, MarkQuestionView>(), MarkQuestionPresenter {
    override fun createModel(): MarkQuestionModel = MarkQuestionModelImpl()

    override fun loadMarkQuestion(stageId: Int) {
        model?.loadMarkQuestion(stageId)?.subscribeSafely(model, view, false) {
            // The reply goes to the view unchecked, success or not; the !! throws on null.
            view?.showMarkQuestion(it!!)
        }
    }
}
