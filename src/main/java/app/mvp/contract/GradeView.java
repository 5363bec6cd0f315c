/*
 * View contract that gets the full HttpResult wrapping the GradeBean list to show.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.GradeBean;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.BaseView;

import java.util.List;

public interface GradeView extends BaseView {

    void showGrades(HttpResult<List<GradeBean>> result);
}
