/*
 * Declares the requests the paper detail presenter accepts; each is keyed by product id except the
 * paper analysis, which takes subject, grade, type and area filters.
 */
package testpaper.detail.contract;

import app.ui.base.BasePresenter2;

/**
 * 试卷库详情Presenter
 */
public interface TestPaperDetailPresenter extends BasePresenter2<TestPaperDetailView> {

    void requestCollectionProducts(int productId);

    void requestCollect(int productId);

    void requestPaperAnalyse(String subjectId, String gradeId, String type, String areaStr);

    void requestTestPaperDetail(int productId);

    void requestExamReport(String productId);
}
