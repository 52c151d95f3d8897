/*
 * Adds the three activity routes of the "hall" group to the map passed to loadInto, each keyed by
 * path, with group "hall", priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telrenor.hall.aty.HallArticleDetailAty;
import com.telrenor.hall.aty.HallColumnAty;
import com.telrenor.hall.aty.HallLabEditAty;

import java.util.Map;

public class ARouter$$Group$$hall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps camel case while the path stored in the RouteMeta is lower case. String
    // keys compare case-sensitively, so a lookup in atlas must use the key's exact spelling.
    atlas.put("/hall/aty/hallArticleDetail", RouteMeta.build(RouteType.ACTIVITY, HallArticleDetailAty.class, "/hall/aty/hallarticledetail", "hall", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/hall/aty/hallColumn", RouteMeta.build(RouteType.ACTIVITY, HallColumnAty.class, "/hall/aty/hallcolumn", "hall", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/hall/aty/hallLabEdit", RouteMeta.build(RouteType.ACTIVITY, HallLabEditAty.class, "/hall/aty/halllabedit", "hall", null, -1, -2147483648));
  }
}
