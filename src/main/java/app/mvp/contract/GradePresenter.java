/*
 * Presenter contract, bound to GradeView, that starts loading the grade list.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface GradePresenter extends BasePresenter2<GradeView> {

    void loadGrades();
}
