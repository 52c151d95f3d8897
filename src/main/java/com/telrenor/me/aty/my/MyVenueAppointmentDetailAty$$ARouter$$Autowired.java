/*
 * Copies the Bundle passed in the intent extra "key" into MyVenueAppointmentDetailAty's idBundle,
 * which initBundleData then reads for subscribeId and venueId.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyVenueAppointmentDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyVenueAppointmentDetailAty substitute = (MyVenueAppointmentDetailAty)target;
    substitute.idBundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
