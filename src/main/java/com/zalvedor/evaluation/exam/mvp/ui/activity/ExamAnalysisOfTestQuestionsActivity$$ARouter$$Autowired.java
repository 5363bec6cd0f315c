/*
 * Fetches the SerializationService from ARouter, then copies four string extras from the launching
 * Intent of an ExamAnalysisOfTestQuestionsActivity into its productId, testPaperId, examRecordId
 * and questionId fields. Because getStringExtra yields null for an absent extra, each field is
 * overwritten even when its extra is missing.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamAnalysisOfTestQuestionsActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExamAnalysisOfTestQuestionsActivity substitute = (ExamAnalysisOfTestQuestionsActivity)target;
        substitute.productId = substitute.getIntent().getStringExtra("arouter_key_product_id");
        substitute.testPaperId = substitute.getIntent().getStringExtra("arouter_key_test_paper_id");
        substitute.examRecordId = substitute.getIntent().getStringExtra("arouter_key_examrecord_id");
        substitute.questionId = substitute.getIntent().getStringExtra("arouter_key_question_id");
    }
}
