/*
 * Fills AgreementPolicyAty's routed field: inject casts the target and copies the Parcelable extra
 * named "key" into its bundle field.
 */
package com.telrenor.me.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreementPolicyAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgreementPolicyAty substitute = (AgreementPolicyAty)target;
    // If the launching intent lacks the extra, bundle becomes null, which initBundleData checks
    // for.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
