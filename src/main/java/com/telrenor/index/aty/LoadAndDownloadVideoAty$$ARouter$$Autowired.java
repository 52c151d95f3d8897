/*
 * Copies the Parcelable extra "key" from the launching intent into LoadAndDownloadVideoAty.bundle,
 * the name given in that field's Autowired annotation; a missing extra leaves bundle null, which
 * initView checks for.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoadAndDownloadVideoAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoadAndDownloadVideoAty substitute = (LoadAndDownloadVideoAty)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
