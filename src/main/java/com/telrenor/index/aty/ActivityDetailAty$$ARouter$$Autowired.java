/*
 * Fills ActivityDetailAty's Bundle field from the launching Intent's "key" parcelable extra, the
 * same key that ARouter callers use with withBundle("key", ...); target must be an
 * ActivityDetailAty.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailAty substitute = (ActivityDetailAty)target;
    substitute.idBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
