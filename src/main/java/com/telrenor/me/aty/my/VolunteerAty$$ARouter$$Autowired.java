/*
 * Fills a VolunteerAty's bundle field from the "key" Parcelable extra of the intent that launched
 * it, after fetching ARouter's serialization service.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VolunteerAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VolunteerAty substitute = (VolunteerAty)target;
    // The cast must match the activity's type, and bundle stays null when the intent carries no
    // "key" extra.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
