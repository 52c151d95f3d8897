/*
 * Injects the "key" route argument into a MedalShareAty. inject casts the target and copies the
 * Parcelable intent extra into its bundle field, which is null when the extra is absent.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedalShareAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedalShareAty substitute = (MedalShareAty)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("key");
  }
}
