/*
 * Fills VolunteerServiceAty's volunteerBundle field from the Bundle stored under the "key" extra
 * of its launching Intent, and looks up ARouter's SerializationService.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VolunteerServiceAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VolunteerServiceAty substitute = (VolunteerServiceAty)target;
    // When the intent has no "key" extra this is null, which initView checks before reading it.
    substitute.volunteerBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
