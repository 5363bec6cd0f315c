/*
 * Presenter bound to StudentVersionView that mirrors the three StudentModel2 calls, without return
 * values.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface StudentPresenter2 extends BasePresenter2<StudentVersionView> {

    void loadStudentInfo();

    void logout();
    
    void checkAppVersion(int releaseNum);

}
