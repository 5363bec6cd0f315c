package com.welrirel.mine.mvp.presenter

import app.mvp.contract2.EmptyPresenter

/** The answer-records page's presenter: the page asks for nothing itself, its two tabs do. */
class AnswerRecordPresenter : EmptyPresenter {
    override fun attachView(view: Any) {
    }

    override fun detachView() {
    }
}
