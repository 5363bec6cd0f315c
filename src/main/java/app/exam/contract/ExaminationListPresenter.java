/*
 * Presenter typed on ExaminationListView with the same four requests as ExaminationListModel, each
 * returning void.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface ExaminationListPresenter extends BasePresenter2<ExaminationListView> {

    void queryFilterOptions();

    void queryExaminationList(String fix);

    void queryFilterByYear(int year);

    void queryFilterByCategory(int category);
}
