/*
 * Fills VisitNoticeDetailAty.venueData from the launching intent's "key" extra when inject is
 * called with that activity; any other target type throws ClassCastException.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitNoticeDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitNoticeDetailAty substitute = (VisitNoticeDetailAty)target;
    // getParcelableExtra returns null when the extra is absent, leaving venueData null.
    substitute.venueData = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
