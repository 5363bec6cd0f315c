package com.welrirel.mine.mvp.presenter

import app.mvp.contract2.ClassPresenterBase

/** The random-count tab's presenter: the choice of 10, 15 or 20 questions needs no request. */
class RandomQuestionsPresenter : ClassPresenterBase {
    override fun attachView(view: Any) {
    }

    override fun detachView() {
    }
}
