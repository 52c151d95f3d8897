/*
 * Injects routing extras into a VolunteerRecruitDetailAty: inject casts the target and copies the
 * Parcelable extra named key from the activity's launch intent into its bundle field, leaving it
 * null when that extra is absent.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VolunteerRecruitDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VolunteerRecruitDetailAty substitute = (VolunteerRecruitDetailAty)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
