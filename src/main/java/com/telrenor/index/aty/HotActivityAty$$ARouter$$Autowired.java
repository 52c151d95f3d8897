/*
 * Fills HotActivityAty's venuesBundle from the Parcelable extra stored under "key" in the
 * activity's launch intent.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotActivityAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotActivityAty substitute = (HotActivityAty)target;
    // The field stays null when the intent has no such extra, a case initBundleData checks for.
    substitute.venuesBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
