/*
 * Fills this activity's Autowired field from its launch intent: inject casts the target to
 * SecurityCheckWait and reads the "key" parcelable extra into idBundle, where initView later reads
 * it.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SecurityCheckWait$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecurityCheckWait substitute = (SecurityCheckWait)target;
    // If the intent carries no "key" extra, idBundle is left null, which is the case initView
    // checks for.
    substitute.idBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
