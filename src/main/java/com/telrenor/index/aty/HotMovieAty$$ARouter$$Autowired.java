/*
 * Fills the filmBundle field of a HotMovieAty from the Parcelable extra "key" on its launching
 * Intent. It fetches ARouter's SerializationService beforehand, storing it only in a field.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotMovieAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotMovieAty substitute = (HotMovieAty)target;
    substitute.filmBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
