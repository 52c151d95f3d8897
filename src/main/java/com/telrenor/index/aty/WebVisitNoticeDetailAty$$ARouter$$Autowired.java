/*
 * Copies the Parcelable intent extra "key" into WebVisitNoticeDetailAty's venueData, where
 * initBundleData reads it. It also looks up ARouter's SerializationService.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class WebVisitNoticeDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebVisitNoticeDetailAty substitute = (WebVisitNoticeDetailAty)target;
    // A missing extra leaves venueData null, and initBundleData checks for that.
    substitute.venueData = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
