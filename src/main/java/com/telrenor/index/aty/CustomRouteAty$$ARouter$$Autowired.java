/*
 * Fills a CustomRouteAty's venueData from the Bundle its launching Intent carries as a Parcelable
 * extra under "key"; a missing extra leaves it null. It looks up ARouter's SerializationService
 * before doing so.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomRouteAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomRouteAty substitute = (CustomRouteAty)target;
    substitute.venueData = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
