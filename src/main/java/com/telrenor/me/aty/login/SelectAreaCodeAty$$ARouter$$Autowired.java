/*
 * Sets SelectAreaCodeAty's bundle field from the launching intent's "key" extra when ARouter
 * injects into the activity.
 */
package com.telrenor.me.aty.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectAreaCodeAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAreaCodeAty substitute = (SelectAreaCodeAty)target;
    // getParcelableExtra gives null when there is no "key" extra, which leaves bundle null for
    // initBundleData to skip.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
