/*
 * Fills an ExhibitsAty's venuesBundle field from the parcelable intent extra named "key" whenever
 * inject is called with that activity.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExhibitsAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExhibitsAty substitute = (ExhibitsAty)target;
    // This is null when no "key" extra was sent, and initBundleData then keeps its defaults.
    substitute.venuesBundle = (Bundle)substitute.getIntent().getParcelableExtra("key");
  }
}
