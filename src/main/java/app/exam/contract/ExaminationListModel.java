/*
 * Data calls for the examination list: the list keyed by one String, and filter options either
 * unfiltered or narrowed by an int year or category id. Each returns an Observable HttpResult.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.bean.FilterOptionList;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

public interface ExaminationListModel extends DisposableView {

    Observable<HttpResult<ExaminationListData>> queryExaminationList(String fix);

    Observable<HttpResult<FilterOptionList>> queryFilterOptions();

    Observable<HttpResult<FilterOptionList>> queryFilterByYear(int year);

    Observable<HttpResult<FilterOptionList>> queryFilterByCategory(int categoryId);
}
