/*
 * Declares the network calls behind the paper detail screen: collection products, collecting,
 * paper analysis, recommendations, paper detail and exam report, each returned as an Observable of
 * HttpResult.
 */
package testpaper.detail.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.CollectionProductResult;
import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.common.bean.RecommendProductList;
import com.zalvedor.common.bean.TestPaperDetailBean;

import io.reactivex.Observable;

public interface TestPaperDetailApi extends DisposableView {
    Observable<HttpResult<CollectionProductResult>> fetchCollectionProducts(int productId);

    Observable<HttpResult<Object>> submitCollect(int productId);

    /**
     * All four analysis filters are passed as strings, none as numeric ids.
     */
    Observable<HttpResult<PaperAnalyseBean>> fetchPaperAnalyse(String subjectId, String gradeId, String type, String areaStr);

    Observable<HttpResult<RecommendProductList>> fetchRecommendProducts(String catId);

    Observable<HttpResult<TestPaperDetailBean>> fetchTestPaperDetail(int productId);

    /**
     * Unlike the other product-id calls here, this one takes the product id as a String.
     */
    Observable<HttpResult<ExamViewReportData>> fetchExamReport(String productId);
}
