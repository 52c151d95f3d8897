/*
 * Fills VolunteerAty's volunteerBundle from the Parcelable intent extra stored under "key", which
 * initBundleData then reads, and also looks up ARouter's SerializationService.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class VolunteerAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VolunteerAty substitute = (VolunteerAty)target;
    // When the intent carries no "key" extra, getParcelableExtra returns null and volunteerBundle
    // stays null, a case initBundleData guards against.
    substitute.volunteerBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
