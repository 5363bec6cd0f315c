/*
 * Declares a paper analysis fetch taking four Strings named a, b, c and d, and a test history
 * fetch taking one String, both returned as Observables of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.common.bean.TestHistoryBean;

import io.reactivex.Observable;

public interface TestHistoryModel extends DisposableView {
    Observable<HttpResult<PaperAnalyseBean>> fetchPaperAnalyse(String a, String b, String c, String d);

    Observable<HttpResult<TestHistoryBean>> fetchTestHistory(String req);
}
