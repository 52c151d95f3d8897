/*
 * Fills PanoramaAty's ARouter-injected argument: inject casts the target to PanoramaAty and copies
 * the Parcelable extra stored under "key" in its launching intent into dataBundle, which stays
 * null when that extra is absent.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PanoramaAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PanoramaAty substitute = (PanoramaAty)target;
    substitute.dataBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
