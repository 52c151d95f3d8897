/*
 * ARouter injection helper for MovieDetailAty. inject copies the launch intent's Parcelable extra
 * "key" into filmBundle.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MovieDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MovieDetailAty substitute = (MovieDetailAty)target;
    // If the extra is absent, filmBundle becomes null, and initBundleData checks for that.
    substitute.filmBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
