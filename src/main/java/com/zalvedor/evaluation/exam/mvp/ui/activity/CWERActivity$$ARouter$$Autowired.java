/*
 * Copies the string extras exam_web_title and exam_web_url from the launching Intent of a
 * CWERActivity into its webTitle and webUrl fields, and looks up ARouter's SerializationService.
 * The target passed to inject must be a CWERActivity, or the cast throws.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CWERActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CWERActivity substitute = (CWERActivity)target;
    // getStringExtra returns null for an absent key, so a missing extra leaves the field null.
    substitute.webTitle = substitute.getIntent().getStringExtra("exam_web_title");
    substitute.webUrl = substitute.getIntent().getStringExtra("exam_web_url");
  }
}
