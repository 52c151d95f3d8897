/*
 * Fills ScanDetailAty's @Autowired field: inject reads the Parcelable extra "key" from the
 * target's intent and stores it as the activity's Bundle data.
 */
package com.telrenor.museum.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ScanDetailAty, or the cast throws ClassCastException.
    ScanDetailAty substitute = (ScanDetailAty)target;
    substitute.data = (android.os.Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
