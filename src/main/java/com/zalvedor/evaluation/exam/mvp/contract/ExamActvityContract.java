package com.zalvedor.evaluation.exam.mvp.contract;

import app.exam.contract.ExamPaperModel;
import app.exam.contract.ExamPaperPresenter;
import app.exam.contract.ExamPaperView;

/**
 * The exam screen's contract: the paper model, view and presenter of app.exam.contract.
 */
public interface ExamActvityContract {

    interface Model extends ExamPaperModel {
    }

    interface View extends ExamPaperView {
    }

    interface Presenter extends ExamPaperPresenter {
    }
}
