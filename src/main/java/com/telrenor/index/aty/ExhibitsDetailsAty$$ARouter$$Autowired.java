/*
 * Copies the Parcelable extra "key" from the launching Intent into ExhibitsDetailsAty.bundle, the
 * name set by that field's @Autowired annotation. inject must run before initBundleData reads
 * bundle, or the field stays null.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExhibitsDetailsAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExhibitsDetailsAty substitute = (ExhibitsDetailsAty)target;
    // The cast expects a Bundle under "key", which is what withBundle("key", ...) supplies when
    // this page routes to itself.
    substitute.bundle = (android.os.Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
