/*
 * Injects the route extras into MessageDetailAty: inject casts the target and copies the intent's
 * parcelable "key" extra into messageBundle, which stays null when the caller sent no such extra.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class MessageDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailAty substitute = (MessageDetailAty)target;
    substitute.messageBundle = (android.os.Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
