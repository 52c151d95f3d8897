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
        add("indoorMap/getVersionByVenueId", c -> ok("data", of("venueId", c.str("venueId"), "version", "1", "mapUrl", "")));
        add("venueEntryInfo/get360UrlByVenueId", c -> {
            JSONObject v = store().find("venues", "venueId", c.str("venueId"));
            return ok("data", of("url", v == null ? "" : v.getString("panoramaResources")));
        });
        add("exhibitsApp/selectElementInfo", c -> ok("data", store().find("exhibits", "exhibitsId", c.str("exhibitsId", c.str("elementId")))));
        add("exhibitsApp/selectExhibitionTop10", c -> {
            JSONArray all = content(c, "exhibits");
            all.sort((a, b) -> visits(((JSONObject) b).getString("exhibitsId")) - visits(((JSONObject) a).getString("exhibitsId")));
            return ok("data", new JSONArray(all.subList(0, Math.min(10, all.size()))));
        });
        add("exhibits/popularAnalysisTop1", c -> {
            JSONArray all = content(c, "exhibits");
            all.sort((a, b) -> visits(((JSONObject) b).getString("exhibitsId")) - visits(((JSONObject) a).getString("exhibitsId")));
            return ok("data", all.isEmpty() ? null : all.get(0));
        });
        add("exhibits/recordArExhibitsVisit", c -> {
            store().shared("visits/" + c.str("exhibitsId")).add(c.body);
            return ok("visitNum", visits(c.str("exhibitsId")));
        });
        add("realHot", c -> ok("data", content(c, "exhibits")));
        add("other/selectRecentHalfHour", c -> ok("data", of("personCnt", store().shared("visits/" + c.str("venueId")).size())));
        add("other/selectRecentSceneTime", c -> ok("data", of("sceneTime", "10:00")));
        add("search/mapSearch", c -> ok("data", store().search(content(c, "exhibits"), c.str("keyword", c.str("text")), "exhibitsName", "exhibitsLabel")));
        add("routeApp/updateMap", c -> ok());
        add("dictionary/getMapByBussinessType", c -> ok("data", new JSONArray()));
        add("dictionary/areaCodeSelect", c -> ok("data", store().list("areas")));

        // The page CustemerAty opens (its fixed IP address is replaced by this server).
        add("/im/visitor/index", c -> "<html><body><h3>在线客服</h3><p>" + c.query.getOrDefault("nickName", "") + "，您好。</p></body></html>");
        // The test call of com.telrenor.museum.api.Index (a fixed IP address in the code).
        add("/api/json", c -> new MuseumBackend.Refusal(403, "{\"code\":\"403\",\"message\":\"not served\"}"));
    }

    private static int visits(String id) {
        return store().shared("visits/" + id).size();
    }

    /** Everything outside /adaptor/ that no call names, e.g. the licence file: refused. */
    static boolean licence(String path) {
        return path.endsWith(".slm");
    }
}
