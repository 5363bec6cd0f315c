/*
 * Runs the detail page's requests. Each method asks the model for an Observable, subscribes
 * through subscribeSafely with the model and the view, and passes the result to one view callback.
 * Product detail is the one chained call: recommendations are requested only after the detail
 * comes back successful, and the two are shown together. A null model skips a request, and a null
 * view drops its answer.
 */
package com.zalvedor.evaluation.testpaperlibrary.mvp.presenter

import app.net.subscribeSafely
import com.zalvedor.base.base.BasePresenter
import com.zalvedor.common.bean.TestPaperDetailComposedBean
import com.zalvedor.evaluation.testpaperlibrary.mvp.model.TestPaperDetailsModel
import testpaper.detail.contract.TestPaperDetailApi
import testpaper.detail.contract.TestPaperDetailPresenter
import testpaper.detail.contract.TestPaperDetailView

/** The detail page's presenter: each request hands its answer to the view's matching callback. */
class TestPaperDetailsPresenter : BasePresenter<TestPaperDetailApi, TestPaperDetailView>(), TestPaperDetailPresenter {

    override fun createModel(): TestPaperDetailApi = TestPaperDetailsModel()

    override fun requestCollectionProducts(productId: Int) {
        // it!! throws if subscribeSafely hands back a null result, so each callback here relies on
        // it delivering one.
        model?.fetchCollectionProducts(productId)?.subscribeSafely(model, view, false) { view?.showCollectionResult(it!!) }
    }

    override fun requestCollect(productId: Int) {
        model?.submitCollect(productId)?.subscribeSafely(model, view, false) { view?.showPreCheckIsPublishResult(it!!) }
    }

    override fun requestPaperAnalyse(examRecordId: String, testPaperId: String, questionId: String, productId: String) {
        model?.fetchPaperAnalyse(examRecordId, testPaperId, questionId, productId)?.subscribeSafely(model, view, false) { view?.paperAnalyse(it!!) }
    }

    /** Loads the product, then the products recommended beside it, and shows both together. */
    override fun requestTestPaperDetail(productId: Int) {
        // A failed detail shows nothing at all, and no recommendation request is made.
        model?.fetchTestPaperDetail(productId)?.subscribeSafely(model, view, false) { detail ->
            if (detail!!.success) {
                // For productId 7 the body is {"productId":7}. A failed recommendation still shows
                // the detail alone, through the one-argument TestPaperDetailComposedBean.
                model?.fetchRecommendProducts("{\"productId\":$productId}")?.subscribeSafely(model, view, false) { recommend ->
                    view?.showTestPaperDetailCompose(
                        if (recommend!!.success) TestPaperDetailComposedBean(detail.content, recommend.content)
                        else TestPaperDetailComposedBean(detail.content)
                    )
                }
            }
        }
    }

    override fun requestExamReport(json: String) {
        // The JSON is passed on untouched, and the report reaches the view through
        // getExamViewReport.
        model?.fetchExamReport(json)?.subscribeSafely(model, view, false) { view?.getExamViewReport(it!!) }
    }
}
