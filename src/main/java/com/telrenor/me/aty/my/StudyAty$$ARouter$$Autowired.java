/*
 * Copies the Parcelable intent extra "key" into StudyAty.bundle when the router injects the
 * activity.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyAty substitute = (StudyAty)target;
    // Without the "key" extra, bundle stays null and StudyAty opens its first tab.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
