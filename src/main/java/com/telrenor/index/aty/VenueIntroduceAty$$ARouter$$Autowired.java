/*
 * Fills this activity's Autowired field from its launch intent: inject casts the target to
 * VenueIntroduceAty and reads the "key" parcelable extra into venueBundle, which supplies the
 * title and the article id.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VenueIntroduceAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VenueIntroduceAty substitute = (VenueIntroduceAty)target;
    // When the intent has no "key" extra, venueBundle stays null.
    substitute.venueBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
