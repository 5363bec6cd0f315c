/*
 * Builds the detail page's server requests from the shared Retrofit service, one Observable per
 * call, and keeps subscriptions in one CompositeDisposable. Calls that take an id pass it straight
 * through. The recommendation and exam-report calls take a JSON string, which json wraps as the
 * request body. submitCollect goes to preCheckProductPublish, the same service call the library
 * list's model makes.
 */
package com.zalvedor.evaluation.testpaperlibrary.mvp.model;

import app.api2.RetrofitClient;
import com.zalvedor.common.bean.CollectionProductResult;
import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.common.bean.RecommendProductList;
import com.zalvedor.common.bean.TestPaperDetailBean;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import testpaper.detail.contract.TestPaperDetailApi;

/** The detail page's calls to the server. */
public final class TestPaperDetailsModel implements TestPaperDetailApi {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This helper is package-private and static, so other classes in this package can wrap JSON
     * the same way. The string is sent as given, so a malformed one reaches the server unchanged.
     */
    static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Override
    public Observable<HttpResult<CollectionProductResult>> fetchCollectionProducts(int productId) {
        return RetrofitClient.INSTANCE.getService().collectProduct(productId);
    }

    @Override
    public Observable<HttpResult<Object>> submitCollect(int productId) {
        return RetrofitClient.INSTANCE.getService().preCheckProductPublish(productId);
    }

    @Override
    public Observable<HttpResult<PaperAnalyseBean>> fetchPaperAnalyse(String examRecordId, String testPaperId, String questionId, String productId) {
        return RetrofitClient.INSTANCE.getService().getExamAnalysis(examRecordId, testPaperId, questionId, productId);
    }

    /**
     * The caller writes the JSON; the presenter sends {"productId":<id>} here, for example
     * {"productId":7} for product 7.
     */
    @Override
    public Observable<HttpResult<RecommendProductList>> fetchRecommendProducts(String json) {
        return RetrofitClient.INSTANCE.getService().listRecommendProducts(json(json));
    }

    @Override
    public Observable<HttpResult<TestPaperDetailBean>> fetchTestPaperDetail(int productId) {
        return RetrofitClient.INSTANCE.getService().getProductDetail(productId);
    }

    /**
     * The JSON comes from the caller untouched, and requestExamReport passes it through as it
     * arrives.
     */
    @Override
    public Observable<HttpResult<ExamViewReportData>> fetchExamReport(String json) {
        return RetrofitClient.INSTANCE.getService().getNineOneReport(json(json));
    }

    /**
     * clear disposes every held subscription but, unlike dispose, leaves the container open for
     * new ones.
     */
    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
