/*
 * ARouter injector for ChoiceSessionAty that fills the activity's data field from the Intent that
 * launched it.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChoiceSessionAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceSessionAty substitute = (ChoiceSessionAty)target;
    // A missing "key" extra leaves data null, and initBundleData checks for that case.
    substitute.data = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
