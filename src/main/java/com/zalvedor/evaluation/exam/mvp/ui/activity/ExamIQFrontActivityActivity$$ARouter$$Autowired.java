/*
 * Copies two int intent extras into an ExamIQFrontActivityActivity: inject first fetches the
 * router's SerializationService, then reads each extra by its key, keeping the field's current
 * value when that extra is absent.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamIQFrontActivityActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamIQFrontActivityActivity substitute = (ExamIQFrontActivityActivity)target;
    // With no "exam_front_type" extra, frontType stays 0, which the activity's branches treat as
    // no known page type.
    substitute.frontType = substitute.getIntent().getIntExtra("exam_front_type", substitute.frontType);
    substitute.occupationInterestStatus = substitute.getIntent().getIntExtra("exam_occupation_interest_status", substitute.occupationInterestStatus);
  }
}
