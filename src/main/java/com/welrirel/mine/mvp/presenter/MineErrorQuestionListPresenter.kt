/*
 * Fetches the error book's subject groups and passes the whole reply to onErrorQuestions.
 */
package com.welrirel.mine.mvp.presenter

import app.mvp.contract2.ErrorQuestionModel2
import app.mvp.contract2.ErrorQuestionPresenter2
import app.mvp.contract2.ErrorQuestionView
import app.net.subscribeSafely
import com.welrirel.mine.mvp.model.MineErrorQuestionListModel
import com.zalvedor.base.base.BasePresenter

/** The error book's subjects with their wrong-question counts. */
class MineErrorQuestionListPresenter : BasePresenter<ErrorQuestionModel2, ErrorQuestionView>(), ErrorQuestionPresenter2 {
    override fun createModel(): ErrorQuestionModel2 = MineErrorQuestionListModel()

    override fun fetchErrorQuestions(userId: Int, isRefresh: Boolean) {
        // isRefresh goes both to the model, whose shown implementation uses neither argument, and
        // to subscribeSafely as its flag. So a refresh and a first load differ only in that flag.
        model?.fetchErrorQuestions(userId, isRefresh)?.subscribeSafely(model, view, isRefresh) {
            view?.onErrorQuestions(it!!)
        }
    }
}
