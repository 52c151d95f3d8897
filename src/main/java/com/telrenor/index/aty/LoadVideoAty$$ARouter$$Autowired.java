/*
 * Fills the bundle field of a LoadVideoAty from the intent that launched it. inject casts the
 * target and reads the Parcelable extra stored under "key", so bundle stays null if the extra is
 * absent or inject has not run.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoadVideoAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoadVideoAty substitute = (LoadVideoAty)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
