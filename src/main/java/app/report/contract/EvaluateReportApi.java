/*
 * Model contract for evaluation reports: a paged fetch returning an observable of the wrapped list
 * response.
 */
package app.report.contract;

import com.zalvedor.common.bean.EvaluateReportListBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface EvaluateReportApi extends DisposableView {
    Observable<HttpResult<EvaluateReportListBean>> fetchReports(int page, int size);
}
