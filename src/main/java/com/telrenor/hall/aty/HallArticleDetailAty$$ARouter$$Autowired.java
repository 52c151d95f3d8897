/*
 * Fills HallArticleDetailAty's bundle field from the intent's parcelable extra named key, the same
 * name its Autowired annotation declares; initBundleData later reads that field.
 */
package com.telrenor.hall.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HallArticleDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HallArticleDetailAty substitute = (HallArticleDetailAty)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
