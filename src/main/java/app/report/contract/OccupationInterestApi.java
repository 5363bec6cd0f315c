/*
 * Model contract for occupation interest reports: a paged fetch returning an observable of the
 * wrapped reports response.
 */
package app.report.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OccupationInterestReportsBean;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface OccupationInterestApi extends DisposableView {
    Observable<HttpResult<OccupationInterestReportsBean>> fetchReports(int page, int size);
}
