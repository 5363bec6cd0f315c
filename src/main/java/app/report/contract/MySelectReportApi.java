/*
 * Model contract for selected-subject reports: a paged fetch returning an observable of the
 * wrapped list response.
 */
package app.report.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MySelectReportListBean;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface MySelectReportApi extends DisposableView {
    Observable<HttpResult<MySelectReportListBean>> fetchReports(int page, int size);
}
