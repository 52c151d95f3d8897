/*
 * Fills LeaderAddressAty.venueBundle from the Parcelable extra "key" of the launching intent, the
 * name used in its Autowired annotation; a missing extra leaves the field null.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeaderAddressAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a LeaderAddressAty.
    LeaderAddressAty substitute = (LeaderAddressAty)target;
    substitute.venueBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
