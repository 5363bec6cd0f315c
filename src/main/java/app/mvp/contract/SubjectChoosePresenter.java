/*
 * Presenter contract for SubjectChooseView with one void trigger per SubjectChooseModel call,
 * taking the same arguments.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface SubjectChoosePresenter extends BasePresenter2<SubjectChooseView> {

    void loadSubjectScores();

    void submitScore(String param);

    void loadImageBanner(int source, int type);

    void loadExamStatus();
}
