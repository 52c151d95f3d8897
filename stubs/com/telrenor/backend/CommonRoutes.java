// Stand-in for the museum's back-end: the calls of the app's start and common code (grey mode,
// policy agreement, bury points, token refresh, the home tab's banners and recommendations,
// areas, search, likes/collections, push messages, points).
package com.telrenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.telrenor.backend.MuseumBackend.add;
import static com.telrenor.backend.MuseumBackend.fail;
import static com.telrenor.backend.MuseumBackend.ok;
import static com.telrenor.backend.MuseumBackend.page;
import static com.telrenor.backend.MuseumBackend.store;
import static com.telrenor.backend.Store.of;

class CommonRoutes {

    static void register() {
        // ---- start
        add("appGrey", c -> ok("appGrey", store().config().getString("appGrey")));
        add("rulesProtocol/agreeRuleOrProtocol", c -> {
            store().shared("agreements").add(of("deviceId", c.header("deviceId"), "clientId", c.header("clientId"), "time", System.currentTimeMillis()));
            return ok();
        });
        add("rulesProtocol/selectReminder", c -> {
            boolean agreed = false;
            for (Object o : store().shared("agreements")) {
                agreed |= c.header("deviceId").equals(((JSONObject) o).getString("deviceId"));
            }
            return ok("isAgree", agreed ? "1" : "0", "isRemind", agreed ? "0" : "1");
        });
        MuseumBackend.Route bury = c -> {
            JSONArray points = store().shared("buryPoints");
            points.add(c.body);
            // a detail page's opening (P10001 with its content) by a known user is that user's footprint
            JSONObject u = store().user(c.str("userId"));
            String module = MeRoutes.footprintType(c.str("columnType"));
            if ("P10001".equals(c.str("eventId")) && !c.str("columnId").isEmpty() && u != null && module != null) {
                MeRoutes.footprint(u, module, c.str("columnId"), c.str("venueId"));
            }
            return ok("count", points.size());
        };
        add("buryingPointCollection/collection", bury);
        add("buryingPointCollection/arCollection", bury);
        add("activityStatistics/buryingPoint", bury);
        add("userAuth/refreshAccessToken", c -> {
            JSONObject tokens = store().refresh(c.str("refreshToken"));
            return tokens == null ? fail("811", "refreshToken 无效或已过期") : ok("data", tokens);
        });

        // ---- home tab
        add("mainbanner", c -> ok("bannerList", store().filter(store().list("banners"),
                "contentType", c.str("contentType", "home"), "venueId", c.str("venueId"), "areaCode", c.str("location"))));
        add("recVenues", c -> ok("venueList", store().filter(store().list("venues"), "provinceCode", c.str("location"))));
        add("recActivities", c -> ok("activityList", content(c, "activities")));
        add("recExhibitions", c -> ok("exhibitionList", content(c, "exhibitions")));
        add("recFilms", c -> ok("filmList", content(c, "films")));
        add("recExhibits", c -> ok("exhibitsList", content(c, "exhibits")));
        add("getVenueFormalPublish", c -> {
            JSONObject v = store().find("venues", "venueId", c.str("venueId"));
            v = v != null ? v : store().find("flowingVenues", "venueId", c.str("venueId"));   // the play tab's 流动科普 rows
            return v == null ? fail("404", "场馆不存在") : ok("formalPublish", v.getString("formalPublish"), "venueId", v.getString("venueId"));
        });
        add("strollPavilion", c -> {                 // play tab: venues of the area, searched by name/content
            JSONArray venues = store().search(store().filter(store().list("venues"), "provinceCode", c.str("zoneno")),
                    c.str("searchContent"), "venueName", "venueContent");
            return ok("venueList", venues,
                    "flowingVenues", store().search(store().filter(store().list("flowingVenues"), "provinceCode", c.str("zoneno")),
                            c.str("searchContent"), "venueName", "venueContent"),
                    // online tour: venues with a panorama (copies: the same objects twice would go out as "$ref")
                    "forcedVenues", JSONArray.parseArray(store().filter(venues, "panoramaStatus", "1").toJSONString()),
                    "moviesnum", content(c, "films").size(), "sciencenum", content(c, "columns").size(),
                    "activitynum", content(c, "activities").size(), "exhibitionbum", content(c, "exhibitions").size());
        });
        add("dictionary/venueentrySwitch", CommonRoutes::venueSwitch);
        add("chinasatm/experienceReport/selectReportAppHomeInfo", c -> {
            JSONObject u = user(c);
            boolean show = u != null && !store().mine(u.getString("id"), "reports").isEmpty();
            return ok("isHomeShow", show ? "1" : "0", "reportUrl", store().config().getString("reportUrl"));
        });

        // ---- areas
        add("queryProperty", c -> {
            if (!"phoneAreaCode".equals(c.str("codeType"))) {
                return ok("data", store().list("areas"), "propertyList", store().list("areas"));
            }
            // SelectAreaCodeAty: the phone area codes (dataList) and the hot ones it shows first (hotAreaCodeList)
            JSONArray hot = new JSONArray();
            for (Object o : store().filter(store().list("phoneAreaCodes"), "hot", "1")) {
                hot.add(of("codeName", ((JSONObject) o).getString("codeName"), "codeValue", ((JSONObject) o).getString("codeValue")));
            }
            return ok("dataList", store().list("phoneAreaCodes"), "hotAreaCodeList", hot);
        });
        add("dictionary/selectAreaByVenue", c -> {
            // the area picker's dictionary form: codeName = the area code, codeValue = its name;
            // history = the areas this device picked (venueEntryInfo/userCityHistory), latest first
            JSONArray areas = new JSONArray();
            for (Object o : store().list("areas")) {
                JSONObject a = (JSONObject) o;
                areas.add(of("codeName", a.getString("codeValue"), "codeValue", a.getString("codeName"), "letter", a.getString("letter")));
            }
            areas.sort((a, b) -> ((JSONObject) a).getString("letter").compareTo(((JSONObject) b).getString("letter")));
            JSONArray history = new JSONArray();
            for (Object o : store().mine(c.header("deviceId"), "cityHistory")) {
                JSONObject a = store().find("areas", "codeName", ((JSONObject) o).getString("cityName"));
                JSONObject h = a == null ? null : of("codeName", a.getString("codeValue"), "codeValue", a.getString("codeName"));
                if (h != null && !history.contains(h)) {
                    history.add(h);
                }
            }
            return ok("provinceRes", areas, "history", history);
        });
        add("chinasatm/getAreaPV", c -> {
            JSONArray areas = store().list("areas");
            areas.sort((a, b) -> ((JSONObject) b).getIntValue("userNum") - ((JSONObject) a).getIntValue("userNum"));
            int n = Math.min(areas.size(), c.intOf("cityNum", areas.size()));
            JSONArray hot = new JSONArray();
            for (Object o : areas.subList(0, n)) {        // as the hot-city bean reads them
                JSONObject a = (JSONObject) ((JSONObject) o).clone();
                a.put("provinceCode", a.getString("codeValue"));
                a.put("provinceName", a.getString("codeName"));
                hot.add(a);
            }
            return ok("data", hot);
        });
        add("venueEntryInfo/userCityHistory", c -> {
            JSONArray history = store().mine(c.header("deviceId"), "cityHistory");
            if (!c.str("codeValue").isEmpty() || !c.str("cityName").isEmpty()) {
                history.add(0, c.body);
            }
            return ok("data", history);
        });

        // ---- search
        add("search/hotSearch", c -> {
            JSONArray words = new JSONArray();
            for (Object w : store().list("hotSearch")) {
                words.add(of("popularVocabulary", w));
            }
            return ok("hotSearchList", words);
        });
        // ---- likes, collections, visits
        add("starCollection", CommonRoutes::starCollection);
        add("queryLisksState", c -> {
            // NewsDetailAty and NoticeDetailAty read resultInfo{collection, likes}: "1" on, "0" off
            JSONObject u = user(c);
            String collection = u != null && collected(u.getString("id"), c.str("contentId"), "collections") != null ? "1" : "0";
            String likes = u != null && collected(u.getString("id"), c.str("contentId"), "likes") != null ? "1" : "0";
            return ok("resultInfo", of("collection", collection, "likes", likes));
        });
        add("activity/collectOrPraise", c -> {
            JSONArray counts = store().shared("shares");
            counts.add(c.body);
            return ok("count", counts.size());
        });
        MuseumBackend.Route visit = c -> {
            JSONArray visits = store().shared("visits/" + c.str("relevanceId"));
            visits.add(c.body);
            JSONObject u = MeRoutes.loginUser(c);
            if (u != null) {
                MeRoutes.footprint(u, c.str("accessModule"), c.str("relevanceId"), c.str("venueId"));
            }
            return ok("visitNum", visits.size());
        };
        add("activity/addUserNumEnterDetailPages", visit);

        // ---- push messages (inbox per user)
        add("push/unReadMsgFlag", c -> {
            boolean unread = false;
            for (Object m : inbox(c)) {
                unread |= "0".equals(((JSONObject) m).getString("status"));
            }
            return ok("unreadMsgFlag", of("flag", unread ? "1" : "0"));
        });
        add("push/innerMsgQuery", c -> {
            // requestType "1" all, "2" unread (status "0"), "3" read (status "1")
            JSONArray all = store().filter(inbox(c), "status", of("2", "0", "3", "1").getString(c.str("requestType")));
            int size = c.intOf("size", all.size() == 0 ? 1 : all.size());
            int pageNo = Math.max(1, c.intOf("page", 1));
            JSONArray records = new JSONArray();
            for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) {
                records.add(all.get(i));
            }
            return ok("msgQueryResultVos", of("records", records, "total", all.size(), "current", pageNo, "size", size));
        });
        add("push/innerMsgDel", c -> {
            inbox(c).removeIf(m -> c.str("pushId").equals(((JSONObject) m).getString("pushId")));
            return ok();
        });
        add("push/innerMsgReadunread", c -> {
            for (Object m : inbox(c)) {
                if (c.str("pushId").equals(((JSONObject) m).getString("pushId"))) {
                    ((JSONObject) m).put("status", c.str("status", "1"));
                }
            }
            return ok();
        });
        add("push/innerReadMsgDel", c -> {
            inbox(c).removeIf(m -> "1".equals(((JSONObject) m).getString("status")));
            return ok();
        });

        // ---- points
        add("user/queryTotalCredicts", c -> {
            JSONObject u = user(c);
            return u == null ? fail("201", "用户不存在") : ok("totalCredicts", u.getIntValue("credits"), "resultInfo", u.getIntValue("credits"), "data", of("totalCredicts", u.getIntValue("credits")));
        });
        add("user/queryCredictsDetailed", c -> {
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            // IntegralDetailBean reads resultInfo.dataList[]{ruleName, status "1" earned / "-1" spent, credicts, time}; queryType picks one kind.
            JSONArray all = new JSONArray();
            for (Object o : store().mine(u.getString("id"), "points")) {
                int value = ((JSONObject) o).getIntValue("integralvalue");
                if (c.str("queryType").isEmpty() || c.str("queryType").equals(value < 0 ? "-1" : "1")) {
                    all.add(of("ruleName", ((JSONObject) o).getString("rulename"), "status", value < 0 ? "-1" : "1", "credicts", String.valueOf(Math.abs(value)), "time", ((JSONObject) o).getString("time")));
                }
            }
            int from = (Math.max(1, c.intOf("pageNo", 1)) - 1) * c.intOf("pageSize", 10);
            return ok("resultInfo", of("dataList", new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + c.intOf("pageSize", 10), all.size())))),
                    "pageInfo", MuseumBackend.pageInfo(c, all.size()));
        });
        add("user/queryCredictsTask", c -> {
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            JSONArray tasks = new JSONArray();
            for (Object o : store().list("integralTasks")) {
                JSONObject t = (JSONObject) ((JSONObject) o).clone();
                int done = doneToday(u.getString("id"), t.getString("rulename"));
                t.put("finishTimes", done);
                t.put("taskState", done >= t.getIntValue("limitTimes") ? "1" : "0");
                tasks.add(t);
            }
            return ok("resultInfo", tasks);
        });
        add("modifyCredicts", c -> {
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            JSONObject task = store().find("integralTasks", "credictsRuleKey", c.str("credictsRuleKey"));
            if (task == null) {
                return fail("404", "无此积分任务");
            }
            String rule = task.getString("rulename");
            if (doneToday(u.getString("id"), rule) >= task.getIntValue("limitTimes")) {
                return fail("05", "今日已完成");
            }
            return ok("data", addPoints(u, rule, task.getIntValue("integralvalue")));
        });
        add("appLogin", c -> {
            JSONObject u = user(c);
            // ReservationWebView opens the ticket page BuyTicketChannelParamter, signed in with the caller's token
            return u == null ? fail("201", "用户不存在") : ok("data", of("userId", u.getString("id"), "totalCredicts", u.getIntValue("credits")),
                    "BuyTicketChannelParamter", store().config().getString("ticketUrl") + "?token=" + c.token());
        });
        add("integralTitleAPP/selectIntegralTitleAPP", c -> {
            JSONObject u = user(c);
            int credits = u == null ? 0 : u.getIntValue("credits");
            JSONObject title = null;
            for (Object o : store().list("integralTitles")) {
                if (credits >= ((JSONObject) o).getIntValue("bottomIntegral")) {
                    title = (JSONObject) o;
                }
            }
            // IntegralAty and LineUpAty read credictsTotal, integralName and avatar at the top.
            return ok("data", title, "credictsTotal", credits, "integralName", title == null ? "" : title.getString("integralName"), "avatar", u == null ? "" : u.getString("avatar"));
        });
        add("integralTitleAPP/queryIntegralTitleListAPP", c -> ok("integralTitleListInfoAPP", page(c, store().list("integralTitles"))));
        add("commodityAPP/appQueryVenue", c -> {
            // IntegralVenueBean: the venues that offer goods, venueInfo{venueId, venueName, pinYin, letter} in pinyin order
            JSONArray venues = new JSONArray();
            for (Object o : store().list("integralVenues")) {
                JSONObject v = (JSONObject) ((JSONObject) o).clone();
                v.put("venueName", store().find("venues", "venueId", v.getString("venueId")).getString("venueName"));
                venues.add(v);
            }
            venues.sort((a, b) -> ((JSONObject) a).getString("pinYin").compareTo(((JSONObject) b).getString("pinYin")));
            return ok("venueInfo", venues);
        });
        add("commodityAPP/appQueryCommodityList", c -> ok("commodityList", page(c, store().filter(store().list("commodities"), "venueId", c.str("venueId")))));
        add("commodityAPP/appSellCommodityList", CommonRoutes::exchange);
        add("dictionary/isNearVenueHundred", c -> {
            // userCoordinate is "longitude,latitude"; within about 100 m of the venue counts as near
            String[] at = String.valueOf(c.str("userCoordinate")).split(",");
            JSONObject venue = store().find("venues", "venueId", c.str("venueId"));
            JSONObject near = at.length == 2 ? nearest(at[0].trim(), at[1].trim(), 0.001) : null;
            boolean isNear = near != null && venue != null && near.getString("venueId").equals(venue.getString("venueId"));
            return ok("isNearVenue", isNear, "venueId", c.str("venueId"),
                    "venueName", venue == null ? "" : venue.getString("venueName"),
                    "venueCoordinates", venue == null ? "" : venue.getString("longitude") + "," + venue.getString("latitude"));
        });
    }

    // ---------------------------------------------------------------- shared helpers

    /** The caller: the user of the token it carries, else the user its body names by userId. */
    static JSONObject user(MuseumBackend.Call c) {
        Store.Session s = store().session(c.token());
        if (s != null) {
            return store().user(s.userId);
        }
        return store().user(c.str("userId"));
    }

    /** A seed list filtered by the venue and area the call names. */
    static JSONArray content(MuseumBackend.Call c, String name) {
        String venueId = c.str("venueId");
        String area = c.str("location", c.str("zoneno", c.str("areaCode")));
        return store().filter(store().list(name), "venueId", venueId, "areaCode", area, "provinceCode", area);
    }

    /** The item of a user's collections or likes that names contentId, or null. */
    static JSONObject collected(String userId, String contentId, String kind) {
        for (Object o : store().mine(userId, kind)) {
            JSONObject item = (JSONObject) o;
            if (item.getString("contentId").equals(contentId)) {
                return item;
            }
        }
        return null;
    }

    private static Object starCollection(MuseumBackend.Call c) {
        JSONObject u = user(c);
        if (u == null) {
            return fail("201", "用户不存在");
        }
        // operateType "S" likes, "C" collects; status "I" adds, "D" removes
        String contentId = c.str("contentId");
        String operateType = c.str("operateType", "C");
        String kind = "S".equals(operateType) ? "likes" : "collections";
        JSONObject existing = collected(u.getString("id"), contentId, kind);
        boolean add = !"D".equals(c.str("status"));
        if (add && existing == null) {
            store().mine(u.getString("id"), kind).add(of("contentId", contentId, "contentType", c.str("contentType"),
                    "operateType", operateType, "time", System.currentTimeMillis()));
        } else if (!add && existing != null) {
            store().mine(u.getString("id"), kind).remove(existing);
        }
        return ok();
    }

    private static JSONArray inbox(MuseumBackend.Call c) {
        JSONObject u = user(c);
        return store().mine(u == null ? "device:" + c.header("deviceId") : u.getString("id"), "messages");
    }

    static int doneToday(String userId, String rule) {
        String today = java.time.LocalDate.now().toString();
        int n = 0;
        for (Object o : store().mine(userId, "points")) {
            JSONObject p = (JSONObject) o;
            n += rule.equals(p.getString("rulename")) && today.equals(p.getString("date")) ? 1 : 0;
        }
        return n;
    }

    /** Books points to a user and returns the ledger entry. */
    static JSONObject addPoints(JSONObject user, String rule, int value) {
        synchronized (user) {
            user.put("credits", user.getIntValue("credits") + value);
        }
        JSONObject entry = of("rulename", rule, "integralvalue", String.valueOf(value), "date", java.time.LocalDate.now().toString(),
                "time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '), "totalCredicts", user.getIntValue("credits"));
        store().mine(user.getString("id"), "points").add(0, entry);
        return entry;
    }

    private static Object exchange(MuseumBackend.Call c) {
        JSONObject u = user(c);
        if (u == null) {
            return fail("201", "用户不存在");
        }
        JSONObject goods = store().find("commodities", "commodityId", c.str("commodityId"));
        if (goods == null) {
            // Without a commodity it lists the user's exchanges.
            return ok("sellCommodityList", page(c, store().filter(store().mine(u.getString("id"), "exchanges"),
                    "commodityType", c.str("commodityType"), "useStatus", c.str("useStatus"))));
        }
        int price = goods.getIntValue("credits");
        if (u.getIntValue("credits") < price) {
            return fail("06", "积分不足");
        }
        addPoints(u, "兑换" + goods.getString("commodityName"), -price);
        // the goods' fields, as the exchange history reads them, and the exchange's own
        JSONObject record = (JSONObject) goods.clone();
        record.putAll(of("exchangeId", MuseumBackend.newId(), "useStatus", "0", "time", System.currentTimeMillis()));
        store().mine(u.getString("id"), "exchanges").add(0, record);
        return ok("data", record);
    }

    /** The venue nearest to a point, within maxDegrees, or null. */
    static JSONObject nearest(String lng, String lat, double maxDegrees) {
        JSONObject best = null;
        double bestD = maxDegrees;
        try {
            double x = Double.parseDouble(lng);
            double y = Double.parseDouble(lat);
            for (Object o : store().list("venues")) {
                JSONObject v = (JSONObject) o;
                double d = Math.hypot(v.getDoubleValue("longitude") - x, v.getDoubleValue("latitude") - y);
                if (d <= bestD) {
                    bestD = d;
                    best = v;
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return best;
    }

    private static Object venueSwitch(MuseumBackend.Call c) {
        String areaName = c.str("areaName");
        JSONObject area = null;
        for (Object o : store().list("areas")) {
            JSONObject a = (JSONObject) o;
            if (!areaName.isEmpty() && (areaName.contains(a.getString("cityName")) || a.getString("cityName").contains(areaName)
                    || areaName.contains(a.getString("codeName")))) {
                area = a;
            }
        }
        JSONArray list = new JSONArray();
        JSONObject near = nearest(c.str("longitude"), c.str("latitude"), 0.01);
        if (near != null) {
            list.add(of("venuename", near.getString("venueName"), "venuecode", near.getString("venueId"), "venueId", near.getString("venueId"),
                    "provincecode", near.getString("provinceCode"), "robotNumber", near.getString("robotNumber")));
        }
        return ok("list", list, "codeValue", area == null ? "" : area.getString("codeValue"),
                "provinceName", area == null ? "" : area.getString("codeName"),
                "cityCode", area == null ? "" : area.getString("cityCode"),
                "cityName", area == null ? areaName : area.getString("cityName"));
    }
}
