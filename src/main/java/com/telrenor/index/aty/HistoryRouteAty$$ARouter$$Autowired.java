/*
 * Implements ARouter's ISyringe for HistoryRouteAty: inject casts the target and copies the
 * Parcelable "key" extra from its launching intent into venueData.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryRouteAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryRouteAty substitute = (HistoryRouteAty)target;
    // The cast yields null without a "key" extra, and HistoryRouteAty then keeps its empty-string
    // venue defaults and a null table value.
    substitute.venueData = (Bundle) substitute.getIntent().getParcelableExtra("key");
  }
}
