/*
 * Declares the callbacks through which the paper detail screen receives results: recommendations,
 * collection products, a publish pre-check, paper analysis, the paper detail and the exam report.
 */
package testpaper.detail.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.CollectionProductResult;
import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.common.bean.RecommendProductList;
import com.zalvedor.common.bean.TestPaperDetailComposedBean;

/**
 * 试卷详情View
 */
public interface TestPaperDetailView extends BaseView {

    void showRecommendProductList(HttpResult<RecommendProductList> httpResult);

    void showCollectionResult(HttpResult<CollectionProductResult> httpResult);

    /**
     * The pre-check result carries no typed payload, only an HttpResult of Object.
     */
    void showPreCheckIsPublishResult(HttpResult<Object> httpResult);

    void paperAnalyse(HttpResult<PaperAnalyseBean> paperAnalyseBeanHttpResult);

    /**
     * The only callback here that receives a bean directly rather than wrapped in an HttpResult.
     */
    void showTestPaperDetailCompose(TestPaperDetailComposedBean paperDetailComposedBean);

    void getExamViewReport(HttpResult<ExamViewReportData> examReportBeanHttpResult);
}
