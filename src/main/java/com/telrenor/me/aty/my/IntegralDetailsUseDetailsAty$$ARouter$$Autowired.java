/*
 * Fills the idBundle field of IntegralDetailsUseDetailsAty from the launching intent's "key"
 * extra.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralDetailsUseDetailsAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralDetailsUseDetailsAty substitute = (IntegralDetailsUseDetailsAty)target;
    // The extra is read as a Parcelable and cast to Bundle; if the extra is absent, the field
    // becomes null.
    substitute.idBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
