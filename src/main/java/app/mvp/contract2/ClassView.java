/*
 * Callbacks that receive the HttpResult values matching ClassModel's two calls: the class list and
 * the create response.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.ClassBean;
import com.zalvedor.common.bean.HttpResult;

import java.util.List;

public interface ClassView extends BaseView {
    void onClasses(HttpResult<List<ClassBean>> result);
    void onClassCreated(HttpResult<Object> result);
}
