/*
 * Fills a RouteDetailAty's idBundle field with the Bundle stored under the "key" extra of its
 * launching Intent, after fetching ARouter's SerializationService. Passing any other kind of
 * target makes the cast throw ClassCastException.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouteDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RouteDetailAty substitute = (RouteDetailAty)target;
    substitute.idBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
