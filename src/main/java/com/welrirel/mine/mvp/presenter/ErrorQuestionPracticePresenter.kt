/*
 * Loads a page of practice records from a JSON query string and hands the result to the view; the
 * call is skipped when there is no model.
 */
package com.welrirel.mine.mvp.presenter

import app.mvp.contract2.ErrorPracticeModel
import app.mvp.contract2.ErrorPracticePresenter
import app.mvp.contract2.ErrorPracticeView
import app.net.subscribeSafely
import com.welrirel.mine.mvp.model.ErrorQuestionPracticeModel
import com.zalvedor.base.base.BasePresenter

/** The practice records tab: a page of records, handed to the view. */
class ErrorQuestionPracticePresenter : BasePresenter<ErrorPracticeModel, ErrorPracticeView>(), ErrorPracticePresenter {
    override fun createModel(): ErrorPracticeModel = ErrorQuestionPracticeModel()

    override fun fetchErrorPractice(json: String) {
        model?.fetchErrorPractice(json)?.subscribeSafely(model, view, false) {
            // The !! throws if the callback ever receives null, and a null view skips delivery.
            view?.onErrorPracticeLoaded(it!!)
        }
    }
}
