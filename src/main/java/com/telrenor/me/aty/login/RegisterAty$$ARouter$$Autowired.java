/*
 * Injects routing arguments into a RegisterAty: inject fetches ARouter's SerializationService,
 * casts the target and copies the launching Intent's Parcelable extra "key" into the activity's
 * bundle field.
 */
package com.telrenor.me.aty.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterAty substitute = (RegisterAty)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("key");
  }
}
