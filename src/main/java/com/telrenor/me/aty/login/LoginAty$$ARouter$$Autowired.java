/*
 * Fills the @Autowired bundle field of a LoginAty: inject casts the target and reads the
 * Parcelable extra stored under "key" from the activity's launching Intent.
 */
package com.telrenor.me.aty.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException when target is not a LoginAty.
    LoginAty substitute = (LoginAty)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
