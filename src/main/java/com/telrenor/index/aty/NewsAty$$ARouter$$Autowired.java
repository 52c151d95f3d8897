/*
 * ARouter injection helper for NewsAty. inject copies the launch intent's Parcelable extra "key"
 * into venuesBundle.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsAty substitute = (NewsAty)target;
    // If the extra is absent, this is null, and initBundleData then skips reading the ids.
    substitute.venuesBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
