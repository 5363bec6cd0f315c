/*
 * Reads the product id, paper id and report id from the intent in initView. initData sends them to
 * the presenter as one JSON body. showExamReport then fills the title, the score line and the
 * ranking line.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamViewReportPresenter;

import app.exam.contract.ExamReportPresenter;
import app.exam.contract.ExamReportView;

/**
 * The report of a paper: the student's score against the class and the school.
 */
@Route(path = "/exam/PagerExamWebActivity")
public final class ExamViewReportActivity extends BaseMvpActivity<ExamReportView, ExamReportPresenter> implements ExamReportView {
    public String productId;
    public String testPaperId;
    public int reportId;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_exam_view_report;
    }

    @Override
    public ExamReportPresenter createPresenter() {
        return new ExamViewReportPresenter();
    }

    @Override
    public void initView() {
        productId = getIntent().getStringExtra("arouter_key_product_id");
        testPaperId = getIntent().getStringExtra("arouter_key_test_paper_id");
        // Defaults to 0 when the extra is missing; that 0 is still sent.
        reportId = getIntent().getIntExtra("arouter_key_test_report_id", 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // The three ids go as one JSON object, for example
        // {"reportId":5,"productId":"p","testPaperId":"t"}.
        JsonObject json = new JsonObject();
        json.addProperty("reportId", reportId);
        json.addProperty("productId", productId);
        json.addProperty("testPaperId", testPaperId);
        getPresenter().queryExamReport(json.toString());
    }

    @Override
    public void start() {
    }

    /**
     * The score, class average and class top are turned into strings for one format resource. The
     * rank and class size are passed to their resource as they are.
     */
    @Override
    public void showExamReport(ExamViewReportData data) {
        ((TextView) findViewById(R.id.tv_title)).setText(data.reportName);
        ((TextView) findViewById(R.id.tv_score)).setText(getString(R.string.exam_report_score, String.valueOf(data.score), String.valueOf(data.classAvg), String.valueOf(data.classTop)));
        ((TextView) findViewById(R.id.tv_ranking)).setText(getString(R.string.exam_report_rank, data.classRank, data.classNum));
    }
}
