/*
 * Extends BasePresenter2 with UserStatisticsView and has two parameterless methods.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface UserStatisticsPresenter extends BasePresenter2<UserStatisticsView> {
    void fetchUserStatistics();
    void fetchStudentInfo();
}
