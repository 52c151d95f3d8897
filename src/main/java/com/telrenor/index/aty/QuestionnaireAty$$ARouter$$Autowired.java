/*
 * Fills QuestionnaireAty's ARouter-injected argument: inject casts the target and copies the
 * Parcelable extra under "key" from its launching intent into idBundle, which the list screen
 * reads for venueId and venueName.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionnaireAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionnaireAty substitute = (QuestionnaireAty)target;
    substitute.idBundle = substitute.getIntent().getParcelableExtra("key");
  }
}
