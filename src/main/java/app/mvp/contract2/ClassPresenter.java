/*
 * Extends BasePresenter2 with ClassView, and its void methods take ClassModel's parameters
 * unchanged.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface ClassPresenter extends BasePresenter2<ClassView> {

    void fetchClasses(String schoolId, String gradeId);

    void createClass(String className, String schoolId, String gradeId);

}
