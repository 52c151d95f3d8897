/*
 * Fills ReportDetailAty.idBundle from the Parcelable intent extra named "key", the name given on
 * its @Autowired field. If the extra is absent, idBundle becomes null. The target must be a
 * ReportDetailAty, or the cast throws.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportDetailAty substitute = (ReportDetailAty)target;
    substitute.idBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
