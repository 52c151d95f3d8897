/*
 * Fills VenuesAty's injected field for ARouter. inject casts the target to VenuesAty and sets
 * venuesBundle to the launching Intent's Parcelable extra "key", which leaves it null when no such
 * extra exists; it also looks up SerializationService.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VenuesAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VenuesAty substitute = (VenuesAty)target;
    substitute.venuesBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
