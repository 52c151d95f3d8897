/*
 * Implements ARouter's ISyringe for HallWorldAty: inject casts the target and copies the
 * Parcelable "key" extra from its launching intent into venuesBundle.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HallWorldAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HallWorldAty substitute = (HallWorldAty)target;
    // The cast yields null when the intent has no "key" extra, and HallWorldAty then keeps its
    // empty-string defaults.
    substitute.venuesBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
