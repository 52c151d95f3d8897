// Stand-in for the museum's back-end: the indoor map's calls (com.torrerio.dnavi.net, under
// /adaptor/ of ServerConfig), the customer-service page that CustemerAty opens, and the
// licence file download of NetLicense, which always refuses.
package com.telrenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.telrenor.backend.CommonRoutes.content;
import static com.telrenor.backend.MuseumBackend.add;
import static com.telrenor.backend.MuseumBackend.ok;
import static com.telrenor.backend.MuseumBackend.store;
import static com.telrenor.backend.Store.of;

class MapRoutes {

    static void register() {
        // Answers of the dnavi beans carry RespInfo {errorCode "00000000"} like the others.
        // NetVersion reads version and coverUrl at the top; no map data file is offered for download:
        // the map opens with the data the app ships (FengMapData unpacks it from the assets).
        add("indoorMap/getVersionByVenueId", c -> ok("version", "1", "coverUrl", ""));
        add("venueEntryInfo/get360UrlByVenueId", c -> {
            JSONObject v = store().find("venues", "venueId", c.str("venueId"));
            return ok("data", of("url", v == null ? "" : v.getString("panoramaResources")));
        });
        add("exhibitsApp/selectElementInfo", c -> ok("data", store().find("exhibits", "exhibitsId", c.str("exhibitsId", c.str("elementId")))));
        // Map elements (seed "mapElements", the ElementCoor fields) ranked by visits; top 10 of the
        // exhibition asked for (an exhibit's lastId names its exhibition).
        add("exhibitsApp/selectExhibitionTop10", c -> {
            JSONArray top = store().filter(ranked(c, "1"), "lastId", c.str("exhibitionId"));
            JSONArray ids = new JSONArray();
            for (Object o : top) ids.add(((JSONObject) o).getString("elementId"));
            return ok("exhibitsTop", new JSONArray(top.subList(0, Math.min(10, top.size()))), "exhibitsList", ids);
        });
        add("exhibits/popularAnalysisTop1", c -> {
            JSONArray top = ranked(c, "1");
            return ok("exhibitsTop", new JSONArray(top.subList(0, Math.min(1, top.size()))), "filmNewTop", ranked(c, "2"), "activityTop", ranked(c, "3"));
        });
        add("routeApp/updateMap", c -> ok("baseDataList", elements(c, "9"), "filmMapDataList", elements(c, "2"),
                "exhibitionMapDataList", elements(c, "4"), "activityMapDataList", elements(c, "3"),
                "exhibitsMapDataList", elements(c, "1"), "cinemaDataList", elements(c, "8")));
        add("search/mapSearch", c -> {
            String text = c.str("text", c.str("keyword"));
            return ok("baseDataList", found(c, "9", text), "filmMapDataList", found(c, "2", text),
                    "exhibitionMapDataList", found(c, "4", text), "activityMapDataList", found(c, "3", text),
                    "exhibitsMapDataList", found(c, "1", text));
        });
        add("exhibits/recordArExhibitsVisit", c -> {
            store().shared("visits/" + c.str("exhibitsId")).add(c.body);
            return ok("visitNum", visits(c.str("exhibitsId")));
        });
        add("realHot", c -> {
            JSONArray list = new JSONArray();
            for (Object o : elements(c, "1")) {
                JSONObject e = (JSONObject) o;
                String[] xy = e.getString("mapCoordinate").split(",");
                list.add(of("regId", e.getString("elementId"), "exhibitionId", e.getString("lastId"), "name", e.getString("elementName"), "floor", e.getString("mapFloor"),
                        "mapx", xy[0], "mapy", xy[1], "realCnt", String.valueOf(visits(e.getString("elementId"))), "closed", "0",
                        "level", String.valueOf(visits(e.getString("elementId")))));
            }
            return ok("realHotList", list);
        });
        // Push messages of the last half hour: the venue's activities.
        add("other/selectRecentHalfHour", c -> {
            JSONArray list = new JSONArray();
            for (Object o : content(c, "activities")) {
                JSONObject a = (JSONObject) o;
                list.add(of("id", a.getString("activityId"), "pic", a.getString("activityImg"), "pushMessage", a.getString("activityName"), "type", 3));
            }
            return ok("sceneList", list);
        });
        // The next session of each exhibit asked for (the day's sessions of activity/selectSceneMsgById,
        // 10:00, 14:00 and 16:00; after the last one tomorrow's first) and the start of each activity,
        // as "yyyy-MM-dd HH:mm:ss" (the map counts the minutes to it).
        add("other/selectRecentSceneTime", c -> {
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            java.time.LocalDateTime now = java.time.LocalDateTime.now(), next = null;
            for (int h : new int[]{10, 14, 16}) {
                if (next == null && now.toLocalDate().atTime(h, 0).isAfter(now)) next = now.toLocalDate().atTime(h, 0);
            }
            String session = (next == null ? now.toLocalDate().plusDays(1).atTime(10, 0) : next).format(f);
            JSONObject exhibits = new JSONObject(), activities = new JSONObject();
            for (Object id : c.arr("exhibitsIdList")) {
                if (store().find("mapElements", "elementId", String.valueOf(id)) != null) exhibits.put(String.valueOf(id), session);
            }
            for (Object id : c.arr("activityIdList")) {
                JSONObject a = store().find("activities", "activityId", String.valueOf(id));
                if (a != null) activities.put(a.getString("activityId"), a.getString("activityTime") + ":00");
            }
            return ok("activityScene", activities, "exhibitsScene", exhibits);
        });
        // AboutUsAty reads resultMap{QQ, phone, email} of the bussinessType it names
        add("dictionary/getMapByBussinessType", c -> ok("resultMap", store().config().getJSONObject("businessMaps").getJSONObject(c.str("bussinessType"))));
        add("dictionary/areaCodeSelect", c -> ok("data", store().list("areas")));

        // The page CustemerAty opens (its fixed IP address is replaced by this server).
        add("/im/visitor/index", c -> "<html><body><h3>在线客服</h3><p>" + c.query.getOrDefault("nickName", "") + "，您好。</p></body></html>");
        // The test call of com.telrenor.museum.api.Index (a fixed IP address in the code).
        add("/api/json", c -> new MuseumBackend.Refusal(403, "{\"code\":\"403\",\"message\":\"not served\"}"));
    }

    private static JSONArray elements(MuseumBackend.Call c, String type) {
        return store().filter(store().list("mapElements"), "venueId", c.str("venueId"), "elementType", type);
    }

    private static JSONArray found(MuseumBackend.Call c, String type, String text) {
        return store().search(elements(c, type), text, "elementName");
    }

    private static JSONArray ranked(MuseumBackend.Call c, String type) {
        JSONArray all = elements(c, type);
        all.sort((a, b) -> visits(((JSONObject) b).getString("elementId")) - visits(((JSONObject) a).getString("elementId")));
        return all;
    }

    private static int visits(String id) {
        return store().shared("visits/" + id).size();
    }

    /** Everything outside /adaptor/ that no call names, e.g. the licence file: refused. */
    static boolean licence(String path) {
        return path.endsWith(".slm");
    }
}
