/*
 * Fills IntegralFilterDetailsAty.idBundle from the launching intent's Parcelable extra "key" when
 * ARouter injects the activity; if that extra is missing, idBundle is left null.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralFilterDetailsAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralFilterDetailsAty substitute = (IntegralFilterDetailsAty)target;
    substitute.idBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
