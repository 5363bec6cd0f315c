/*
 * Model contract for reference reports: a paged fetch returning an observable of the wrapped list
 * response.
 */
package app.report.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.RreferenceReportListBean;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface ReferenceReportApi extends DisposableView {
    Observable<HttpResult<RreferenceReportListBean>> fetchReports(int page, int size);
}
