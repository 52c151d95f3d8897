/*
 * Fills VolunteerSpeedAty's bundle field from the Bundle stored under the "key" extra of its
 * launching Intent, and looks up ARouter's SerializationService.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VolunteerSpeedAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VolunteerSpeedAty substitute = (VolunteerSpeedAty)target;
    // This is null when the extra is absent, which initBundleData checks.
    substitute.bundle = substitute.getIntent().getParcelableExtra("key");
  }
}
