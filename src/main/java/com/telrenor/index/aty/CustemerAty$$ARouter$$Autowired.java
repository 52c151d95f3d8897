/*
 * Runs when ARouter injects CustemerAty: it casts the target and copies the launching intent's
 * Parcelable extra "key" into idBundle, which is null when the extra is absent. It also looks up
 * ARouter's SerializationService.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustemerAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustemerAty substitute = (CustemerAty)target;
    substitute.idBundle = (Bundle)substitute.getIntent().getParcelableExtra("key");
  }
}
