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
        add("queryProperty", c -> ok("data", store().list("areas"), "propertyList", store().list("areas")));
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
            JSONObject u = user(c);
            String state = u != null && collected(u.getString("id"), c.str("contentId"), null) != null ? "1" : "0";
            return ok("likeState", state, "collectState", state, "status", state);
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
            JSONArray all = inbox(c);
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
            String rule = c.str("rulename", c.str("ruleName", "每日签到"));
            JSONObject task = store().find("integralTasks", "rulename", rule);
            if (task == null) {
                return fail("404", "无此积分任务");
            }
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
                if (credits >= ((JSONObject) o).getIntValue("minIntegral")) {
                    title = (JSONObject) o;
                }
            }
            // IntegralAty and LineUpAty read credictsTotal, integralName and avatar at the top.
            return ok("data", title, "credictsTotal", credits, "integralName", title == null ? "" : title.getString("titleName"), "avatar", u == null ? "" : u.getString("avatar"));
        });
        add("integralTitleAPP/queryIntegralTitleListAPP", c -> ok("data", store().list("integralTitles")));
        add("commodityAPP/appQueryVenue", c -> ok("data", store().list("venues")));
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

    static JSONObject collected(String userId, String contentId, String operateType) {
        for (Object o : store().mine(userId, "collections")) {
            JSONObject item = (JSONObject) o;
            if (item.getString("contentId").equals(contentId) && (operateType == null || operateType.equals(item.getString("operateType")))) {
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
        String contentId = c.str("contentId");
        String operateType = c.str("operateType", "2");
        JSONObject existing = collected(u.getString("id"), contentId, operateType);
        boolean add = !"0".equals(c.str("status", "1"));
        if (add && existing == null) {
            store().mine(u.getString("id"), "collections").add(of("contentId", contentId, "contentType", c.str("contentType"),
                    "operateType", operateType, "time", System.currentTimeMillis()));
        } else if (!add && existing != null) {
            store().mine(u.getString("id"), "collections").remove(existing);
        }
        JSONObject info = of("ErrorCode", "05230100", "ErrorMessage", add ? "收藏成功" : "取消成功");
        return of("RespInfo", info);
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
            return ok("sellCommodityList", page(c, store().mine(u.getString("id"), "exchanges")));
        }
        int price = goods.getIntValue("integral");
        if (u.getIntValue("credits") < price) {
            return fail("06", "积分不足");
        }
        addPoints(u, "兑换" + goods.getString("commodityName"), -price);
        JSONObject record = of("commodityId", goods.getString("commodityId"), "commodityName", goods.getString("commodityName"), "integral", price,
                "time", System.currentTimeMillis());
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
