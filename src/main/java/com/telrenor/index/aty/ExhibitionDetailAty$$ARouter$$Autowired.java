/*
 * Fills an ExhibitionDetailAty's bundle field from the parcelable intent extra named "key"
 * whenever inject is called with that activity.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExhibitionDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExhibitionDetailAty substitute = (ExhibitionDetailAty)target;
    // The result is null when the intent carries no "key" extra, and initBundleData in the
    // activity checks for that.
    substitute.bundle = (Bundle)substitute.getIntent().getParcelableExtra("key");
  }
}
