/*
 * Fills AppraiseMoreAty's Bundle field from the launching Intent's "key" parcelable extra, the key
 * that ActivityDetailAty uses when it opens this route; target must be an AppraiseMoreAty.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppraiseMoreAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppraiseMoreAty substitute = (AppraiseMoreAty)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("key");
  }
}
