/*
 * Drives the subject-choice test screen through SubjectChooseExamModel. Each request is skipped
 * when getModel() gives null, and each callback reads getView() again so that a detached view is
 * skipped. The methods differ in what they pass on. loadSubjectScores and loadExamStatus hand over
 * only non-null content, loadImageBanner passes the whole result when content is present, and
 * submitScore passes the whole result unconditionally.
 */
package com.welrirel.home.mvp.presenter;

import app.mvp.contract.SubjectChooseModel;
import app.mvp.contract.SubjectChoosePresenter;
import app.mvp.contract.SubjectChooseView;
import app.net.ApiObserverKt;

import com.welrirel.home.mvp.model.SubjectChooseExamModel;
import com.zalvedor.base.base.BasePresenter;

import kotlin.Unit;

/**
 * 选科测评P层
 */
public final class SubjectChooseExamPresenter extends BasePresenter<SubjectChooseModel, SubjectChooseView> implements SubjectChoosePresenter {

    @Override
    public SubjectChooseModel createModel() {
        return new SubjectChooseExamModel();
    }

    @Override
    public void loadSubjectScores() {
        if (getModel() != null) {
            ApiObserverKt.subscribeSafely(getModel().loadSubjectScores(), getModel(), getView(), false, result -> {
                if (getView() != null && result.getContent() != null) {
                    getView().showPastScore(result.getContent());
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void submitScore(String param) {
        if (getModel() != null) {
            ApiObserverKt.subscribeSafely(getModel().submitScore(param), getModel(), getView(), false, result -> {
                if (getView() != null) {
                    // No content check is made here, so the save result reaches
                    // showInputScoreResult whether it succeeded or not, and the view judges it.
                    getView().showInputScoreResult(result);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void loadImageBanner(int source, int type) {
        if (getModel() != null) {
            ApiObserverKt.subscribeSafely(getModel().loadImageBanner(source, type), getModel(), getView(), false, result -> {
                if (getView() != null && result.getContent() != null) {
                    // Content is checked, but the whole HttpResult is passed on, so setImageUrl
                    // unwraps it itself.
                    getView().setImageUrl(result);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void loadExamStatus() {
        if (getModel() != null) {
            ApiObserverKt.subscribeSafely(getModel().loadExamStatus(), getModel(), getView(), false, result -> {
                if (getView() != null && result.getContent() != null) {
                    getView().setStatus(result.getContent());
                }
                return Unit.INSTANCE;
            });
        }
    }
}
