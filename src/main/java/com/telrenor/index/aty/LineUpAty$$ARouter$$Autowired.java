/*
 * Copies the Parcelable extra "key" from LineUpAty's launching intent into its venueBundle field
 * when ARouter injects the activity; the serialization service is fetched from ARouter beforehand.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LineUpAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LineUpAty substitute = (LineUpAty)target;
    substitute.venueBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
