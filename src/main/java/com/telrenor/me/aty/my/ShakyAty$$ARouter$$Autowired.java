/*
 * Copies the Parcelable intent extra "key" into ShakyAty.bundle when the router injects the
 * activity.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShakyAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShakyAty substitute = (ShakyAty)target;
    // Without the "key" extra this leaves bundle null, and initBundleData then keeps the default
    // tab 0.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
