/*
 * Fills the route parameters of ExamAssessmentFrontPageActivity from its launching Intent when
 * ARouter injects it, using the same extra keys as the activity's Autowired fields.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ExamAssessmentFrontPageActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // Looks up the serialization service through ARouter on every injection.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExamAssessmentFrontPageActivity examAssessmentFrontPageActivity = (ExamAssessmentFrontPageActivity) obj;
        // Each extra falls back to the field's current value when absent, so a missing key leaves
        // the field as it was, for example productId stays 0.
        examAssessmentFrontPageActivity.productId = examAssessmentFrontPageActivity.getIntent().getIntExtra("arouter_key_product_id", examAssessmentFrontPageActivity.productId);
        examAssessmentFrontPageActivity.testPaperId = examAssessmentFrontPageActivity.getIntent().getIntExtra("arouter_key_test_paper_id", examAssessmentFrontPageActivity.testPaperId);
        examAssessmentFrontPageActivity.doAgain = examAssessmentFrontPageActivity.getIntent().getBooleanExtra("do_agin", examAssessmentFrontPageActivity.doAgain);
        examAssessmentFrontPageActivity.isartificial = examAssessmentFrontPageActivity.getIntent().getIntExtra("arouter_key_is_artificial", examAssessmentFrontPageActivity.isartificial);
        // This string extra has no fallback, so paperReportIds becomes null when the key is
        // absent.
        examAssessmentFrontPageActivity.paperReportIds = examAssessmentFrontPageActivity.getIntent().getStringExtra("arouter_key_paperreportid");
    }
}
