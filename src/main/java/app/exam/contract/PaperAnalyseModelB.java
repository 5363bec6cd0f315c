/*
 * Narrower analysis model that needs only a paper id and a category id, returning an Observable
 * HttpResult of PaperAnalyseBean.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import io.reactivex.Observable;

public interface PaperAnalyseModelB extends DisposableView {

    Observable<HttpResult<PaperAnalyseBean>> queryPaperAnalyse(String paperId, String categoryId);
}
