/*
 * When inject is called, sets MedalDetailAty's idBundle from the "key" parcelable extra of its
 * launching intent, leaving it null when that extra is absent.
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedalDetailAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedalDetailAty substitute = (MedalDetailAty)target;
    // The cast expects a Bundle under "key"; any other Parcelable type there throws
    // ClassCastException.
    substitute.idBundle = (Bundle)substitute.getIntent().getParcelableExtra("key");
  }
}
