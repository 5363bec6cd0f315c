/*
 * Callbacks for the examination list: the three filter callbacks keep the HttpResult wrapper
 * around FilterOptionList, while the list itself arrives as bare ExaminationListData.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.bean.FilterOptionList;
import com.zalvedor.common.bean.HttpResult;

public interface ExaminationListView extends BaseView {

    void showFilterOptions(HttpResult<FilterOptionList> result);

    void showExaminationList(ExaminationListData data);

    void showFilterByYear(HttpResult<FilterOptionList> result);

    void showFilterByCategory(HttpResult<FilterOptionList> result);
}
