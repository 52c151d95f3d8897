/*
 * Registers the seven activity routes of the "app" group into the router's lookup map. loadInto is
 * handed a shared map and puts one RouteMeta per path, keyed by the same string that is stored as
 * the route's path. Every entry has type ACTIVITY, group "app", priority -1 and extra
 * Integer.MIN_VALUE (-2147483648).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telrenor.museum.MainActivity;
import com.telrenor.museum.aty.ChoiceShareAty;
import com.telrenor.museum.aty.GuideAty;
import com.telrenor.museum.aty.LocateAty;
import com.telrenor.museum.aty.ScanDetailAty;
import com.telrenor.museum.aty.SplashAty;
import com.telrenor.museum.aty.TheThreeShareAty;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Three app routes, this one and the two other share screens, declare a single parameter named
    // "key" with type code 10. The double-brace HashMap builds a fresh map for each entry.
    atlas.put("/app/choice/share", RouteMeta.build(RouteType.ACTIVITY, ChoiceShareAty.class, "/app/choice/share", "app", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // A null parameter map means the route declares no parameters.
    atlas.put("/app/guide", RouteMeta.build(RouteType.ACTIVITY, GuideAty.class, "/app/guide", "app", null, -1, -2147483648));
    atlas.put("/app/locate", RouteMeta.build(RouteType.ACTIVITY, LocateAty.class, "/app/locate", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/scan/detail", RouteMeta.build(RouteType.ACTIVITY, ScanDetailAty.class, "/app/scan/detail", "app", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashAty.class, "/app/splash", "app", null, -1, -2147483648));
    atlas.put("/app/three/share", RouteMeta.build(RouteType.ACTIVITY, TheThreeShareAty.class, "/app/three/share", "app", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
  }
}
