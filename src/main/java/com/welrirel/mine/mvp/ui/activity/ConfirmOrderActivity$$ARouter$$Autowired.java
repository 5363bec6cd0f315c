/*
 * Copies a product id and an origin code from the launching intent into a ConfirmOrderActivity's
 * fields. Each field's current value is passed as the default, so a missing extra leaves the field
 * unchanged.
 */
package com.welrirel.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ConfirmOrderActivity, or the cast throws ClassCastException.
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.mProductId = substitute.getIntent().getIntExtra("arouter_key_product_id", substitute.mProductId);
    substitute.mWhereFrom = substitute.getIntent().getIntExtra("arouter_key_where_from_confirm_order", substitute.mWhereFrom);
  }
}
