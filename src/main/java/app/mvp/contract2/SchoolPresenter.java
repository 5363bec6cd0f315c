/*
 * Presenter bound to SchoolView; its query and save requests mirror SchoolModel with the same
 * parameters.
 */
package app.mvp.contract2;

import java.util.Map;

import app.ui.base.BasePresenter2;

public interface SchoolPresenter extends BasePresenter2<SchoolView> {

    void querySchools(Map<String, Object> requestParams);
    
    void saveSchool(String schoolName);

}
