/*
 * Fills QuestionnaireDetailAty's ARouter-injected argument: inject casts the target and copies the
 * Parcelable extra under "key", which the survey list puts there, from its launching intent into
 * idBundle.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionnaireDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionnaireDetailAty substitute = (QuestionnaireDetailAty)target;
    substitute.idBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
