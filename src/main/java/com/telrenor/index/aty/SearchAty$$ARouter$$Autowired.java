/*
 * Fills SearchAty's launch arguments: inject fetches ARouter's SerializationService, casts the
 * target to SearchAty and copies the Parcelable intent extra "key" into searchBundle.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchAty substitute = (SearchAty)target;
    substitute.searchBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
