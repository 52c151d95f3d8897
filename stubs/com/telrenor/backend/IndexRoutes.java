// Stand-in for the museum's back-end: the home/venue (index) part's calls. Lists and details of
// venues, exhibitions, exhibits, activities, news, notices, routes, questionnaires and volunteer
// items from the seed; appointments, tickets, queue numbers, sign-ups, custom routes and punch
// cards kept in memory per user.
package com.telrenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.telrenor.backend.CommonRoutes.content;
import static com.telrenor.backend.CommonRoutes.user;
import static com.telrenor.backend.MeRoutes.loginUser;
import static com.telrenor.backend.MuseumBackend.add;
import static com.telrenor.backend.MuseumBackend.fail;
import static com.telrenor.backend.MuseumBackend.ok;
import static com.telrenor.backend.MuseumBackend.page;
import static com.telrenor.backend.MuseumBackend.pageInfo;
import static com.telrenor.backend.MuseumBackend.store;
import static com.telrenor.backend.Store.of;

class IndexRoutes {

    static void register() {
        // ---- museum api Index
        add("getIndex", c -> ok("venueList", content(c, "venues"), "activityList", content(c, "activities"),
                "exhibitionList", content(c, "exhibitions"), "bannerList", store().filter(store().list("banners"), "areaCode", c.str("location"))));

        // ---- venue home, lists and details
        add("activity/getVenueHomePageInfo", c -> {
            JSONObject v = store().find("venues", "venueId", c.str("venueId"));
            return v == null ? fail("404", "场馆不存在") : ok("data", v, "venueInfo", v);
        });
        add("activity/selectRotationchart", c -> ok("data", store().filter(store().list("banners"), "venueId", c.str("venueId"))));
        add("activity/selectActivityListAll3", c -> listed(c, labelled(c, content(c, "activities")), "activityList"));
        add("activity/activitiesExperienceList", c -> listed(c, content(c, "activities"), "activityList"));
        add("activity/appExhibitionListSelect", c -> listed(c, content(c, "exhibitions"), "exhibitionList"));
        add("activity/appExhibitsSelectByExhibitionId", c -> listed(c,
                store().filter(store().list("exhibits"), "exhibitionId", c.str("exhibitionId"), "venueId", c.str("venueId")), "exhibitsList"));
        add("activity/queryAppArticleList", c -> listed(c,
                store().filter(store().list("news"), "venueId", c.str("venueId"), "columnId", c.str("columnId")), "articleList"));
        add("activityCmsAppArticle/getcolumnList", c -> ok("columnList", store().list("columns")));
        add("activityCmsAppArticle/getNoticeName", c -> listed(c, store().filter(store().list("notices"), "venueId", c.str("venueId"), "type", c.str("type")), "noticeList"));
        add("appNotice/volunteerNoticeTopList", c -> ok("data", store().filter(store().list("notices"), "type", "volunteer")));
        add("appSurvey/selectAppSurveyList", c -> {
            JSONObject u = user(c);
            JSONArray out = new JSONArray();
            for (Object o : store().filter(store().list("questionnaires"), "venueId", c.str("venueId"))) {
                JSONObject q = (JSONObject) ((JSONObject) o).clone();
                boolean done = u != null && store().filter(store().mine(u.getString("id"), "surveys"), "surveyId", q.getString("surveyId")).size() > 0;
                q.put("submitStatus", done ? "1" : "0");
                q.put("releaseTime", System.currentTimeMillis());
                out.add(q);
            }
            return ok("surveyInfoList", out);
        });

        // ---- volunteer news and recruiting
        add("myVolunteerController/recruitNewsList", c -> listed(c, store().filter(store().list("notices"), "type", "volunteer"), "newsList"));
        add("volunteerController/recruitAndNews", c -> ok("recruitList", store().filter(store().list("volunteer"), "type", "service"),
                "newsList", store().filter(store().list("notices"), "type", "volunteer")));

        // ---- routes
        add("routeApp/queryClassicalRouteList", c -> ok("data", store().filter(store().list("routes"), "venueId", c.str("venueId"), "routeType", "classical")));
        add("routeApp/querySutraRouteList", c -> ok("data", store().filter(store().list("routes"), "venueId", c.str("venueId"), "routeType", "sutra")));
        add("route/info/selectElementLabel", c -> {
            JSONArray labels = new JSONArray();
            for (Object o : content(c, "exhibits")) {
                String l = ((JSONObject) o).getString("exhibitsLabel");
                if (!labels.contains(l)) {
                    labels.add(l);
                }
            }
            return ok("data", labels);
        });
        add("routeApp/customRoute", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            JSONArray exhibits = store().filter(content(c, "exhibits"), "exhibitsLabel", c.str("label"));
            JSONArray ids = new JSONArray();
            for (Object o : exhibits) {
                ids.add(((JSONObject) o).getString("exhibitsId"));
            }
            JSONObject route = of("routeId", "D" + MuseumBackend.newId(), "routeName", c.str("routeName", "我的路线"), "routeType", "diy",
                    "venueId", c.str("venueId"), "routeTime", c.str("routeTime"), "elementIds", ids);
            store().mine(u.getString("id"), "routes").add(0, route);
            return ok("data", route);
        });
        add("routeApp/queryCustomRouteList", c -> {
            JSONObject u = loginUser(c);
            return u == null ? fail("811", "登录已失效") : ok("data", store().filter(store().mine(u.getString("id"), "routes"), "venueId", c.str("venueId")));
        });
        add("routeApp/updateDiyRouteName", c -> {
            JSONObject r = myRoute(c);
            if (r == null) {
                return fail("404", "路线不存在");
            }
            r.put("routeName", c.str("routeName"));
            return ok("data", r);
        });
        add("routeApp/removeDiyRoute", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            store().mine(u.getString("id"), "routes").removeIf(r -> c.str("routeId").equals(((JSONObject) r).getString("routeId")));
            return ok();
        });
        add("routeApp/queryRouteInfo", c -> {
            JSONObject r = store().find("routes", "routeId", c.str("routeId"));
            if (r == null) {
                r = myRoute(c);
            }
            if (r == null) {
                return fail("404", "路线不存在");
            }
            JSONArray elements = new JSONArray();
            for (Object id : r.getJSONArray("elementIds")) {
                JSONObject e = store().find("exhibits", "exhibitsId", String.valueOf(id));
                if (e != null) {
                    elements.add(e);
                }
            }
            return ok("data", r, "elementList", elements);
        });
        MuseumBackend.Route punch = c -> {
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            store().mine(u.getString("id"), "punchCards").add(of("routeId", c.str("routeId"), "elementId", c.str("elementId"), "time", System.currentTimeMillis()));
            return ok("punchNum", store().mine(u.getString("id"), "punchCards").size());
        };
        add("routeApp/punchCard", punch);

        // ---- tickets, appointments, orders
        add("siteSubscribe/siteList", c -> ok("data", content(c, "venues")));
        add("getTicketInfo/selectTicketDate", c -> {
            JSONArray out = new JSONArray();
            for (Object o : store().filter(store().list("tickets"), "venueId", c.str("venueId"))) {
                JSONObject t = (JSONObject) ((JSONObject) o).clone();
                t.put("remain", t.getIntValue("total") - booked(t.getString("venueId"), t.getString("ticketDate")));
                out.add(t);
            }
            return ok("data", out);
        });
        add("activity/startAppoint", IndexRoutes::appoint);
        add("activity/cancelAppoint", c -> {
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            boolean removed = store().mine(u.getString("id"), "appointments").removeIf(a -> c.str("sceneId").equals(((JSONObject) a).getString("sceneId"))
                    || c.str("exhibitsId").equals(((JSONObject) a).getString("exhibitsId")));
            return removed ? ok() : fail("404", "没有该预约");
        });
        add("getTicketInfo/selectOrderListByConditions", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            JSONArray all = store().filter(store().mine(u.getString("id"), "appointments"), "status", c.str("status"));
            return ok("data", page(c, all), "pageInfo", pageInfo(c, all.size()));
        });
        add("getTicketInfo/removeOrderInfo", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            store().mine(u.getString("id"), "appointments").removeIf(a -> c.str("orderId").equals(((JSONObject) a).getString("orderId")));
            return ok();
        });
        add("siteSubscribe/mySiteSubscribe", c -> {
            JSONObject u = loginUser(c);
            return u == null ? fail("811", "登录已失效") : ok("data", store().mine(u.getString("id"), "appointments"));
        });

        // ---- sessions and queue numbers
        add("activity/selectSceneMsgById", c -> {
            JSONArray scenes = new JSONArray();
            for (String time : new String[]{"10:00", "14:00", "16:00"}) {
                String sceneId = c.str("exhibitsId") + "-" + time;
                scenes.add(of("sceneId", sceneId, "sceneTime", time, "quota", 20, "remain", 20 - store().shared("queue/" + sceneId).size()));
            }
            return ok("data", scenes);
        });
        add("activity/activitiesLineUpInfo", c -> {
            JSONObject u = user(c);
            String exhibitsId = c.str("exhibitsId");
            JSONArray queue = store().shared("queue/" + exhibitsId);
            int mine = -1;
            for (int i = 0; i < queue.size(); i++) {
                if (u != null && u.getString("id").equals(queue.getString(i))) {
                    mine = i;
                }
            }
            if (mine < 0 && u != null) {
                queue.add(u.getString("id"));
                mine = queue.size() - 1;
            }
            return ok("data", of("queueNumber", mine + 1, "waitNum", Math.max(0, mine), "total", queue.size()));
        });
        add("other/peopleNumber", c -> ok("data", of("peopleNumber", store().shared("visits/" + c.str("venueId")).size())));
    }

    private static JSONArray labelled(MuseumBackend.Call c, JSONArray items) {
        JSONArray labels = c.arr("acLabelIdList");
        if (labels.isEmpty()) {
            return items;
        }
        JSONArray out = new JSONArray();
        for (Object o : items) {
            if (labels.contains(((JSONObject) o).getString("activityType"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JSONObject listed(MuseumBackend.Call c, JSONArray all, String key) {
        return ok(key, page(c, all), "data", page(c, all), "pageInfo", pageInfo(c, all.size()));
    }

    private static JSONObject myRoute(MuseumBackend.Call c) {
        JSONObject u = loginUser(c);
        if (u == null) {
            return null;
        }
        for (Object o : store().mine(u.getString("id"), "routes")) {
            if (c.str("routeId").equals(((JSONObject) o).getString("routeId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static int booked(String venueId, String date) {
        int n = 0;
        for (Object o : store().shared("allAppointments")) {
            JSONObject a = (JSONObject) o;
            n += venueId.equals(a.getString("venueId")) && date.equals(a.getString("ticketDate")) ? a.getIntValue("count") : 0;
        }
        return n;
    }

    private static Object appoint(MuseumBackend.Call c) {
        JSONObject u = user(c);
        if (u == null) {
            return fail("201", "用户不存在");
        }
        String activityId = c.str("activityId");
        JSONObject activity = store().find("activities", "activityId", activityId);
        String key = activity != null ? "signUps/" + activityId : "queue/" + c.str("sceneId", c.str("exhibitsId"));
        JSONArray taken = store().shared(key);
        int quota = activity != null ? activity.getIntValue("quota") : 20;
        if (taken.contains(u.getString("id"))) {
            return fail("07", "已预约");
        }
        if (taken.size() >= quota) {
            return fail("08", "名额已满");
        }
        taken.add(u.getString("id"));
        JSONObject a = of("orderId", MuseumBackend.newId(), "activityId", activityId, "sceneId", c.str("sceneId"), "exhibitsId", c.str("exhibitsId"),
                "venueId", c.str("venueId"), "ticketDate", c.str("ticketDate"), "count", 1, "status", "1", "queueNumber", taken.size(),
                "activityName", activity == null ? "" : activity.getString("activityName"));
        store().mine(u.getString("id"), activity != null ? "signUps" : "appointments").add(0, a);
        store().shared("allAppointments").add(a);
        return ok("data", a);
    }
}
