/*
 * Registers the forty-two activity routes of the "index" group. loadInto receives the router's
 * shared route map and puts one RouteMeta per path, so calling it again simply overwrites the same
 * keys. Every entry uses RouteType.ACTIVITY, group "index", priority -1 and extra
 * Integer.MIN_VALUE; entries differ only in key, target class, stored path and parameter map. Most
 * targets live in the index packages, but one comes from the dnavi package and is still filed
 * under group "index" with an /index path. Keys are distinct, so the order of the puts does not
 * change the result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telrenor.index.TestAty;
import com.torrerio.dnavi.HouseDTDetailAty;
import com.telrenor.index.aty.ActivityDetailAty;
import com.telrenor.index.aty.AppraiseMoreAty;
import com.telrenor.index.aty.ChoiceSessionAty;
import com.telrenor.index.aty.CustemerAty;
import com.telrenor.index.aty.CustomRouteAty;
import com.telrenor.index.aty.ExhibitionDetailAty;
import com.telrenor.index.aty.ExhibitsAty;
import com.telrenor.index.aty.ExhibitsDetailsAty;
import com.telrenor.index.aty.ExperienceAty;
import com.telrenor.index.aty.HallWorldAty;
import com.telrenor.index.aty.HistoryRouteAty;
import com.telrenor.index.aty.HotActivityAty;
import com.telrenor.index.aty.HotExhibitionAty;
import com.telrenor.index.aty.HotMovieAty;
import com.telrenor.index.aty.LeaderAddressAty;
import com.telrenor.index.aty.LineUpAty;
import com.telrenor.index.aty.ListAty;
import com.telrenor.index.aty.LoadAndDownloadVideoAty;
import com.telrenor.index.aty.LoadVideoAty;
import com.telrenor.index.aty.MessageDetailAty;
import com.telrenor.index.aty.MessagesAty;
import com.telrenor.index.aty.MovieDetailAty;
import com.telrenor.index.aty.NewsAty;
import com.telrenor.index.aty.NewsDetailAty;
import com.telrenor.index.aty.NoticeDetailAty;
import com.telrenor.index.aty.OfficialArticleAty;
import com.telrenor.index.aty.OpenDocumentAty;
import com.telrenor.index.aty.PanoramaAty;
import com.telrenor.index.aty.QuestionnaireAty;
import com.telrenor.index.aty.QuestionnaireDetailAty;
import com.telrenor.index.aty.RecommendedRouteAty;
import com.telrenor.index.aty.RouteDetailAty;
import com.telrenor.index.aty.SearchAty;
import com.telrenor.index.aty.SecurityCheckWait;
import com.telrenor.index.aty.ShareAty;
import com.telrenor.index.aty.VenueAppointmentAty;
import com.telrenor.index.aty.VenueIntroduceAty;
import com.telrenor.index.aty.VenuesAty;
import com.telrenor.index.aty.VisitNoticeDetailAty;
import com.telrenor.index.aty.VolunteerAty;

import java.util.Map;

/**
 * Holds no state. All work happens in loadInto, which only writes into the caller's map and never
 * reads or clears it.
 */
public class ARouter$$Group$$index implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Thirty-seven of the routes pass a parameter map holding one entry, "key" with type code 10.
    // The anonymous HashMap subclass with an instance initializer creates a separate map for each
    // route, so editing one entry's map never affects another.
    atlas.put("/index/activity/detail", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailAty.class, "/index/activity/detail", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // Where the key is camel case, as in "/index/activity/openDocument", the path given to
    // RouteMeta.build is the lower-cased form "/index/activity/opendocument". String keys compare
    // case-sensitively, so a lookup in atlas succeeds only with the key's exact spelling.
    atlas.put("/index/activity/openDocument", RouteMeta.build(RouteType.ACTIVITY, OpenDocumentAty.class, "/index/activity/opendocument", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/activity/venueAppointment", RouteMeta.build(RouteType.ACTIVITY, VenueAppointmentAty.class, "/index/activity/venueappointment", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/appraiseMore", RouteMeta.build(RouteType.ACTIVITY, AppraiseMoreAty.class, "/index/appraisemore", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // The key spells "custemer" and the target class is CustemerAty; the key string must be
    // matched as written.
    atlas.put("/index/aty/custemer", RouteMeta.build(RouteType.ACTIVITY, CustemerAty.class, "/index/aty/custemer", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/choice/session", RouteMeta.build(RouteType.ACTIVITY, ChoiceSessionAty.class, "/index/choice/session", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // The key wording and the class name differ here (customizeRoute versus CustomRouteAty), so
    // locate routes by key string rather than by class name.
    atlas.put("/index/customizeRoute", RouteMeta.build(RouteType.ACTIVITY, CustomRouteAty.class, "/index/customizeroute", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/exhibition/details", RouteMeta.build(RouteType.ACTIVITY, ExhibitionDetailAty.class, "/index/exhibition/details", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/exhibits", RouteMeta.build(RouteType.ACTIVITY, ExhibitsAty.class, "/index/exhibits", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/exhibits/details", RouteMeta.build(RouteType.ACTIVITY, ExhibitsDetailsAty.class, "/index/exhibits/details", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // Five routes, this one plus list, message, share and test, pass null instead of a parameter
    // map, so no parameters are declared for them.
    atlas.put("/index/experience", RouteMeta.build(RouteType.ACTIVITY, ExperienceAty.class, "/index/experience", "index", null, -1, -2147483648));
    atlas.put("/index/hallWorld", RouteMeta.build(RouteType.ACTIVITY, HallWorldAty.class, "/index/hallworld", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/historyRoute", RouteMeta.build(RouteType.ACTIVITY, HistoryRouteAty.class, "/index/historyroute", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/hot/activity", RouteMeta.build(RouteType.ACTIVITY, HotActivityAty.class, "/index/hot/activity", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/hot/exhibition", RouteMeta.build(RouteType.ACTIVITY, HotExhibitionAty.class, "/index/hot/exhibition", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // HouseDTDetailAty is imported from com.torrerio.dnavi rather than the index packages, yet it
    // is registered here under group "index". Its put also sits out of alphabetical order, which
    // has no effect because each key is distinct.
    atlas.put("/index/house/dt", RouteMeta.build(RouteType.ACTIVITY, HouseDTDetailAty.class, "/index/house/dt", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/hot/movie", RouteMeta.build(RouteType.ACTIVITY, HotMovieAty.class, "/index/hot/movie", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/leader/address", RouteMeta.build(RouteType.ACTIVITY, LeaderAddressAty.class, "/index/leader/address", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/line/up", RouteMeta.build(RouteType.ACTIVITY, LineUpAty.class, "/index/line/up", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/list", RouteMeta.build(RouteType.ACTIVITY, ListAty.class, "/index/list", "index", null, -1, -2147483648));
    atlas.put("/index/load/video", RouteMeta.build(RouteType.ACTIVITY, LoadVideoAty.class, "/index/load/video", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // Only the key carries the camel case "loadAndDownloadVideo"; the stored path is
    // "/index/loadanddownloadvideo", matching how the other mixed-case entries are written.
    atlas.put("/index/loadAndDownloadVideo", RouteMeta.build(RouteType.ACTIVITY, LoadAndDownloadVideoAty.class, "/index/loadanddownloadvideo", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // The key "/index/message" maps to MessagesAty while "/index/message/detail" maps to
    // MessageDetailAty. The two keys are different strings, so neither put replaces the other.
    atlas.put("/index/message", RouteMeta.build(RouteType.ACTIVITY, MessagesAty.class, "/index/message", "index", null, -1, -2147483648));
    atlas.put("/index/message/detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailAty.class, "/index/message/detail", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/movie/detail", RouteMeta.build(RouteType.ACTIVITY, MovieDetailAty.class, "/index/movie/detail", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/news", RouteMeta.build(RouteType.ACTIVITY, NewsAty.class, "/index/news", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/news/detail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailAty.class, "/index/news/detail", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/notice/detail", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailAty.class, "/index/notice/detail", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // The key "/index/officialArticle" becomes the path "/index/officialarticle" in the RouteMeta.
    // The group string "index" always equals the first path segment in this file.
    atlas.put("/index/officialArticle", RouteMeta.build(RouteType.ACTIVITY, OfficialArticleAty.class, "/index/officialarticle", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/panorama", RouteMeta.build(RouteType.ACTIVITY, PanoramaAty.class, "/index/panorama", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/questionnaire", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireAty.class, "/index/questionnaire", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/questionnaire/detail", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireDetailAty.class, "/index/questionnaire/detail", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/recommendedRoute", RouteMeta.build(RouteType.ACTIVITY, RecommendedRouteAty.class, "/index/recommendedroute", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // The plural key "/index/routeDetails" targets the singular-named RouteDetailAty, with the
    // lower-cased path "/index/routedetails".
    atlas.put("/index/routeDetails", RouteMeta.build(RouteType.ACTIVITY, RouteDetailAty.class, "/index/routedetails", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/search", RouteMeta.build(RouteType.ACTIVITY, SearchAty.class, "/index/search", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // SecurityCheckWait is the one target here without the Aty suffix; the route still uses
    // RouteType.ACTIVITY like every other entry.
    atlas.put("/index/securityCheckWait", RouteMeta.build(RouteType.ACTIVITY, SecurityCheckWait.class, "/index/securitycheckwait", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    atlas.put("/index/share", RouteMeta.build(RouteType.ACTIVITY, ShareAty.class, "/index/share", "index", null, -1, -2147483648));
    // The "/index/test" route points to TestAty from com.telrenor.index, outside the aty
    // subpackage used by most targets.
    atlas.put("/index/test", RouteMeta.build(RouteType.ACTIVITY, TestAty.class, "/index/test", "index", null, -1, -2147483648));
    atlas.put("/index/venue/introduce", RouteMeta.build(RouteType.ACTIVITY, VenueIntroduceAty.class, "/index/venue/introduce", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // "/index/venues" and "/index/venue/introduce" are separate keys mapping to VenuesAty and
    // VenueIntroduceAty.
    atlas.put("/index/venues", RouteMeta.build(RouteType.ACTIVITY, VenuesAty.class, "/index/venues", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // The key "/index/visit/notice" targets VisitNoticeDetailAty, distinct from
    // "/index/notice/detail", which targets NoticeDetailAty.
    atlas.put("/index/visit/notice", RouteMeta.build(RouteType.ACTIVITY, VisitNoticeDetailAty.class, "/index/visit/notice", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
    // This is the last put of the method. Any route added to this group needs its own put here
    // with a key not already used, since a repeated key would overwrite the earlier RouteMeta.
    atlas.put("/index/volunteer", RouteMeta.build(RouteType.ACTIVITY, VolunteerAty.class, "/index/volunteer", "index", new java.util.HashMap<String, Integer>(){{put("key", 10); }}, -1, -2147483648));
  }
}
