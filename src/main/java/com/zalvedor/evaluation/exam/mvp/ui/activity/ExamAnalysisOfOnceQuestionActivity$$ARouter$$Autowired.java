/*
 * Fetches the SerializationService from ARouter, then copies the string extras
 * arouter_key_examrecord_id and arouter_key_question_id from the target activity's launching
 * Intent into its examRecordId and questionId fields.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamAnalysisOfOnceQuestionActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExamAnalysisOfOnceQuestionActivity substitute = (ExamAnalysisOfOnceQuestionActivity)target;
        // getStringExtra returns null when an extra is absent, so the field's empty-string default
        // is replaced by null rather than kept.
        substitute.examRecordId = substitute.getIntent().getStringExtra("arouter_key_examrecord_id");
        substitute.questionId = substitute.getIntent().getStringExtra("arouter_key_question_id");
    }
}
