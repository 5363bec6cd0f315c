/*
 * Model and View add nothing to ExamCitApi and CitExamView. The presenter, bound to this View,
 * declares pitTest and subjectCitUpload, which takes one String.
 */
package com.zalvedor.evaluation.exam.mvp.contract;

import app.exam.contract.CitExamView;
import app.exam.contract.ExamCitApi;
import app.ui.base.BasePresenter2;

/**
 * 职业兴趣测试: the questions and the upload of the answers.
 */
public interface ExamCareerInteresTestContract {

    interface Model extends ExamCitApi {
    }

    interface View extends CitExamView {
    }

    interface Presenter extends BasePresenter2<View> {

        void pitTest();

        void subjectCitUpload(String toJson);
    }
}
