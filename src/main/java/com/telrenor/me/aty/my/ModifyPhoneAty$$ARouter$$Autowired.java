/*
 * When inject is given a ModifyPhoneAty, copies the Bundle found under the intent extra "key" into
 * that activity's bundle field, and fetches a SerializationService through ARouter into its own
 * field; any other target type fails the cast.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPhoneAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPhoneAty substitute = (ModifyPhoneAty)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
