/*
 * Copies the Parcelable intent extra "key" into the dataBundle field of the NewsDetailAty passed
 * in as target, and also looks up ARouter's SerializationService and keeps it in a field.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailAty substitute = (NewsDetailAty)target;
    substitute.dataBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
