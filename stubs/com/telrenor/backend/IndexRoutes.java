// Stand-in for the museum's back-end: the home/venue (index) part's calls. Lists and details of
// venues (with their home page: tiles, sections, sites), exhibitions, exhibits, activities, news,
// notices, routes, questionnaires, volunteer items and ticket orders from the seed; appointments,
// tickets, queue numbers, sign-ups, custom routes and punch cards kept in memory per user.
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
        started = System.currentTimeMillis();
        // ---- museum api Index
        add("getIndex", c -> ok("venueList", content(c, "venues"), "activityList", content(c, "activities"),
                "exhibitionList", content(c, "exhibitions"), "bannerList", store().filter(store().list("banners"), "areaCode", c.str("location"))));

        // ---- venue home, lists and details
        add("activity/getVenueHomePageInfo", c -> {
            JSONObject v = store().find("venues", "venueId", c.str("venueId"));
            if (v == null) {
                return fail("404", "场馆不存在");
            }
            // VenuesAty reads venueInfo (venueBackImg), the tiles (columnList), the side menu, the
            // notice and news columns, and each section (news, notice ...) as its column and articles
            JSONObject info = v.clone();
            info.put("venueBackImg", v.getString("coverBigImg"));
            JSONObject o = ok("data", v, "venueInfo", info, "columnList", store().filter(store().list("venueColumns"), "venueId", v.getString("venueId")),
                    "sidebarList", store().list("venueSidebar"), "noticeAndNews", noticeAndNews());
            for (Object s : store().list("venueSections")) {
                JSONObject section = (JSONObject) s;
                o.put(section.getString("section"), of("titleInfo", section,
                        "articleList", articles(v.getString("venueId"), section.getString("columnId"))));
            }
            return o;
        });
        add("activity/selectRotationchart", c -> ok("data", store().filter(store().list("banners"), "venueId", c.str("venueId"))));
        add("activity/selectActivityListAll3", c -> {
            // HotActivityAty reads the top activities (rotationchartList) and one label group, whose
            // codes it sends back as acLabelIdList
            JSONObject o = listed(c, labelled(c, content(c, "activities")), "activityList");
            o.put("rotationchartList", store().filter(content(c, "activities"), "topState", "1"));
            o.put("label", new JSONArray(java.util.Collections.singletonList(
                    of("codeType", "activityType", "codeTypeName", "活动类型", "data", store().list("activityLabels")))));
            return o;
        });
        add("activity/activitiesExperienceList", c -> {
            // LineUpAty reads "activitiesExperienceList": the venue's exhibits that take a queue,
            // each with the caller's sceneId and number when queued for it
            JSONObject u = user(c);
            JSONArray out = new JSONArray();
            for (Object o : content(c, "exhibits")) {
                JSONObject e = (JSONObject) ((JSONObject) o).clone();
                // the filter's range codes 1-5: 0-5, 5-10, 10-15, 15-20 and over 20 minutes
                int range = c.intOf("projectTime", 0);
                int minutes = e.getIntValue("projectTime");
                if (range > 0 && (minutes > range * 5 && range < 5 || minutes <= (range - 1) * 5)) {
                    continue;
                }
                JSONObject mine = u == null ? null : queued(u, e.getString("exhibitsId"));
                e.put("exhibitsPictures", e.get("exhibitsImg"));
                e.put("lineUp", "1");
                e.put("scenelStatus", "1");
                e.put("limiExperiencers", "5");
                e.put("trialCredicts", "0");
                e.put("totalPeopleNum", String.valueOf(store().filter(store().shared("allAppointments"), "exhibitsId", e.getString("exhibitsId")).size()));
                e.put("signUpNum", e.getString("totalPeopleNum"));
                e.put("recentScenel", recentSession());
                e.put("mapCoordinates", e.getString("exhibitsAddress"));
                e.put("sceneId", mine == null ? "" : mine.getString("sceneId"));
                e.put("number", mine == null ? "" : mine.getString("queueNumber"));
                out.add(e);
            }
            return ok("activitiesExperienceList", page(c, out), "isBinding", u != null && u.getString("mobile") != null ? "1" : "0",
                    "pageInfo", pageInfo(c, out.size()));
        });
        add("activity/appExhibitionListSelect", c -> {
            // the app reads "exhibitonlist" (HotExhibitionBean), with exhibitionPictures and exhibitsCount
            JSONObject o = listed(c, content(c, "exhibitions"), "exhibitionList");
            o.put("exhibitonlist", alias(o.getJSONArray("exhibitionList"), "exhibitionPictures", "exhibitionImg", "exhibitsCount", "exhibitionCount"));
            return o;
        });
        add("activity/appExhibitsSelectByExhibitionId", c -> {
            // the app reads "exhibitslist" (ExhibitsListBean), with exhibitsPictures
            JSONObject o = listed(c, store().filter(store().list("exhibits"), "exhibitionId", c.str("exhibitionId"), "venueId", c.str("venueId")), "exhibitsList");
            o.put("exhibitslist", alias(o.getJSONArray("exhibitsList"), "exhibitsPictures", "exhibitsImg"));
            return o;
        });
        add("activity/queryAppArticleList", c -> listed(c, articles(c.str("venueId"), c.str("columnId")), "ArticleListInfo"));
        add("activityCmsAppArticle/getcolumnList", c -> ok("columnList", store().list("columns")));
        add("activityCmsAppArticle/getNoticeName", c -> {
            // NewsAty makes a tab of each column of noticeAndNews (type "3": the notices)
            JSONObject o = listed(c, store().filter(store().list("notices"), "venueId", c.str("venueId"), "type", c.str("type")), "noticeList");
            o.put("noticeAndNews", noticeAndNews());
            return o;
        });
        add("appNotice/volunteerNoticeTopList", c -> ok("data", store().filter(store().list("notices"), "type", "volunteer")));
        add("appSurvey/selectAppSurveyList", c -> {
            JSONObject u = user(c);
            JSONArray out = new JSONArray();
            for (Object o : store().filter(store().list("questionnaires"), "venueId", c.str("venueId"))) {
                JSONObject q = (JSONObject) ((JSONObject) o).clone();
                boolean done = u != null && store().filter(store().mine(u.getString("id"), "surveys"), "surveyId", q.getString("surveyId")).size() > 0;
                q.put("submitStatus", done ? "1" : "0");
                q.put("releaseTime", MeRoutes.millis(q.getString("startTime")));
                out.add(q);
            }
            return ok("surveyInfoList", out);
        });

        // ---- search (SearchAty, the only caller, reads "searchList": title, dataID, requestType
        // CG venue, ZL exhibition, ZP exhibit, HD activity, YX film); replaces CommonRoutes' answer
        add("search/localsearch", c -> {
            String text = c.str("text");
            JSONArray out = new JSONArray();
            found(out, store().search(content(c, "venues"), text, "venueName", "venueContent"), "CG", "venueId", "venueName");
            found(out, store().search(content(c, "exhibitions"), text, "exhibitionName", "exhibitionContent"), "ZL", "exhibitionId", "exhibitionName");
            found(out, store().search(content(c, "exhibits"), text, "exhibitsName", "exhibitsContent", "exhibitsLabel"), "ZP", "exhibitsId", "exhibitsName");
            found(out, store().search(content(c, "activities"), text, "activityName", "activityContent"), "HD", "activityId", "activityName");
            found(out, store().search(content(c, "films"), text, "filmName", "filmIntroduction"), "YX", "filmId", "filmName");
            return ok("searchList", out);
        });

        // ---- volunteer news and recruiting
        // (recruitNewsList: recruitments, type "0", then volunteer news; recruitAndNews type "1"
        // asks for the recruitments, "2" for the news)
        add("myVolunteerController/recruitNewsList", c -> {
            JSONObject o = listed(c, store().filter(store().list("notices"), "type", "volunteer"), "newsList");
            o.put("recruitNewsList", recruitNews(c.str("venueId"), ""));
            return o;
        });
        add("volunteerController/recruitAndNews", c -> {
            JSONArray items = recruitNews(c.str("venueId"), c.str("type"));
            return ok("recruitList", store().filter(store().list("volunteer"), "type", "service"),
                    "newsList", store().filter(store().list("notices"), "type", "volunteer"),
                    "recruitNewsList", page(c, items), "pageInfo", pageInfo(c, items.size()));
        });

        // ---- routes
        add("routeApp/queryClassicalRouteList", c -> {
            JSONArray routes = store().filter(store().list("routes"), "venueId", c.str("venueId"), "routeType", "classical");
            // the indoor map (dnavi NetRoute) asks with the museum's code "cstm" for all venues and
            // reads routeList (RouteInfo: travelTime, routeCover, introduceReason)
            JSONArray all = "cstm".equals(c.str("venueId")) ? store().filter(store().list("routes"), "routeType", "classical") : routes;
            JSONArray infos = new JSONArray();
            for (Object o : all) {
                JSONObject r = ((JSONObject) o).clone();
                r.put("travelTime", r.getString("routeTime"));
                r.put("routeCover", r.getString("routeImg"));
                r.put("introduceReason", r.getString("routeIntroduce"));
                infos.add(r);
            }
            return ok("data", routes, "routeList", infos);
        });
        add("routeApp/querySutraRouteList", c -> {
            // RecommendedRouteAty reads sutraRouteList (routeCover, travelTime, introduceReason)
            JSONArray routes = store().filter(store().list("routes"), "venueId", c.str("venueId"), "routeType", "sutra");
            JSONArray shown = alias(routes, "routeCover", "routeImg", "introduceReason", "routeIntroduce", "routeLabel", "label");
            for (Object o : shown) {
                // the list shows travelTime without its unit (its last two characters)
                ((JSONObject) o).put("travelTime", ((JSONObject) o).getString("routeTime") + "分钟");
            }
            return ok("data", routes, "sutraRouteList", page(c, shown), "pageInfo", pageInfo(c, shown.size()));
        });
        add("route/info/selectElementLabel", c -> {
            JSONArray labels = new JSONArray();
            for (Object o : content(c, "exhibits")) {
                String l = ((JSONObject) o).getString("exhibitsLabel");
                if (!labels.contains(l)) {
                    labels.add(l);
                }
            }
            // the app reads labelList: pages of labels (SelectElementLabelBean), 9 a page
            JSONArray pages = new JSONArray();
            for (int i = 0; i < labels.size(); i += 9) {
                pages.add(of("currentPage", String.valueOf(i / 9 + 1), "list", new JSONArray(labels.subList(i, Math.min(labels.size(), i + 9)))));
            }
            return ok("data", labels, "labelList", pages);
        });
        add("routeApp/customRoute", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // the app sends its chosen labels as "labelList" ("a, b"), the time as "time"
            java.util.List<String> chosen = java.util.Arrays.asList(c.str("labelList", c.str("label")).trim().split("\\s*,\\s*"));
            JSONArray ids = new JSONArray();
            for (Object o : content(c, "exhibits")) {
                if (chosen.contains(((JSONObject) o).getString("exhibitsLabel"))) {
                    ids.add(((JSONObject) o).getString("exhibitsId"));
                }
            }
            JSONObject venue = store().find("venues", "venueId", c.str("venueId"));
            JSONObject route = of("routeId", "D" + MuseumBackend.newId(), "routeName", c.str("routeName", "我的路线"), "routeType", "diy",
                    "venueId", c.str("venueId"), "venueName", venue == null ? "" : venue.getString("venueName"),
                    "routeTime", c.str("routeTime", c.str("time")), "elementIds", ids,
                    "insertTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            store().mine(u.getString("id"), "routes").add(0, route);
            return ok("data", route, "routeId", route.getString("routeId"));
        });
        add("routeApp/queryCustomRouteList", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // HistoryRouteAty reads routeList (routeName, insertTime, venueName)
            JSONArray routes = store().filter(store().mine(u.getString("id"), "routes"), "venueId", c.str("venueId"));
            return ok("data", routes, "routeList", routes);
        });
        add("routeApp/updateDiyRouteName", c -> {
            JSONObject r = myRoute(c);
            if (r == null) {
                return fail("404", "路线不存在");
            }
            // HistoryRouteAty sends the new name as "name"
            r.put("routeName", c.str("name", c.str("routeName")));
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
            // the indoor map (dnavi NetRouteLine) reads RouteInfo (RouteLine): its points are the
            // map elements (ElementCoor fields), each a check-in place
            JSONArray points = new JSONArray();
            for (Object id : r.getJSONArray("elementIds")) {
                JSONObject e = store().find("mapElements", "elementId", String.valueOf(id));
                if (e != null) {
                    JSONObject p = e.clone();
                    p.put("elementPlace", e.getString("elementName"));
                    p.put("no", String.valueOf(points.size() + 1));
                    p.put("clockIn", "1");
                    p.put("radius", "10");
                    p.put("elementUserStatus", "0");
                    points.add(p);
                }
            }
            JSONObject line = JSONObject.parseObject(r.toJSONString());
            line.put("introduceReason", r.getString("routeIntroduce"));
            line.put("travelTime", r.getString("routeTime"));
            line.put("elementList", points);
            return ok("data", r, "elementList", elements, "RouteInfo", line);
        });
        MuseumBackend.Route punch = c -> {
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            JSONArray cards = store().mine(u.getString("id"), "punchCards");
            cards.add(of("routeId", c.str("routeId"), "elementId", c.str("elementId"), "time", System.currentTimeMillis()));
            // last 1: every element of the route is punched (the indoor map's NetPunchCard reads it)
            JSONObject route = store().find("routes", "routeId", c.str("routeId"));
            boolean last = route != null;
            for (Object id : route == null ? new JSONArray() : route.getJSONArray("elementIds")) {
                last &= !store().filter(cards, "routeId", c.str("routeId"), "elementId", String.valueOf(id)).isEmpty();
            }
            return ok("punchNum", cards.size(), "last", last ? 1 : 0);
        };
        add("routeApp/punchCard", punch);

        // ---- tickets, appointments, orders
        // VenuesAty reads the venue's bookable sites as siteEntryInfoList
        add("siteSubscribe/siteList", c -> ok("data", content(c, "venues"), "siteEntryInfoList", store().filter(store().list("sites"), "venueId", c.str("venueId"))));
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
            JSONArray mine = store().mine(u.getString("id"), "appointments");
            JSONArray gone = new JSONArray();
            mine.stream().filter(a -> c.str("sceneId").equals(((JSONObject) a).getString("sceneId"))
                    || c.str("exhibitsId").equals(((JSONObject) a).getString("exhibitsId"))).forEach(gone::add);
            mine.removeAll(gone);
            store().shared("allAppointments").removeAll(gone);   // the sign-up count of activitiesExperienceList
            store().shared("queue/" + c.str("sceneId")).remove(u.getString("id"));
            return gone.isEmpty() ? fail("404", "没有该预约") : ok();
        });
        add("getTicketInfo/selectOrderListByConditions", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // the user's ticket orders (bought in the ticket H5 page): lookType "1" all, "2"-"6" the
            // tabs of OrderAty, "0" the order of orderNumber with its tickets (DrderDetailsAty)
            // (less those the user removed from the list)
            JSONArray orders = new JSONArray();
            for (Object o : store().filter(store().list("ticketOrders"), "phone", u.getString("mobile"))) {
                if (store().filter(store().mine(u.getString("id"), "removedOrders"), "orderNumber", ((JSONObject) o).getString("orderNumber")).isEmpty()) {
                    orders.add(created((JSONObject) o));
                }
            }
            String lookType = c.str("lookType", "1");
            if ("0".equals(lookType)) {
                JSONArray found = store().filter(orders, "orderNumber", c.str("orderNumber"));
                return found.isEmpty() ? fail("404", "订单不存在") : orderDetail(found.getJSONObject(0), c.token());
            }
            JSONArray shown = new JSONArray();
            for (Object o : orders) {
                String status = ((JSONObject) o).getString("orderStatusLabel");
                int tab = Integer.parseInt(lookType);
                if (tab == 1 || tab <= ORDER_TABS.length + 1 && java.util.Arrays.asList(ORDER_TABS[tab - 2]).contains(status)) {
                    shown.add(o);
                }
            }
            return ok("ticketOrderInfoList", page(c, shown), "pageInfo", pageInfo(c, shown.size()));
        });
        add("getTicketInfo/removeOrderInfo", c -> {
            JSONObject u = loginUser(c);
            if (u == null) {
                return fail("811", "登录已失效");
            }
            // the order tabs send the ticket order's orderNumber (OrderDelectBean)
            store().mine(u.getString("id"), "removedOrders").add(of("orderNumber", c.str("orderNumber")));
            return ok();
        });
        add("siteSubscribe/mySiteSubscribe", c -> {
            JSONObject u = loginUser(c);
            // MyVenueAppointmentBean reads the user's site bookings (made in the H5 site page) as siteSubscribeInfoList.
            return u == null ? fail("811", "登录已失效") : ok("siteSubscribeInfoList", page(c, store().mine(u.getString("id"), "siteSubscribes")));
        });

        // ---- sessions and queue numbers
        add("activity/selectSceneMsgById", c -> {
            // ChoiceSessionAty and LineUpAty read "ExhibitsSceneList" (ChoiceSessionBean); status "1" is bookable
            JSONObject e = store().find("exhibits", "exhibitsId", c.str("exhibitsId"));
            JSONArray scenes = new JSONArray();
            for (String time : SESSIONS) {
                String sceneId = c.str("exhibitsId") + "-" + time;
                if (store().filter(store().shared("scenes"), "sceneId", sceneId).isEmpty()) {
                    store().shared("scenes").add(of("sceneId", sceneId, "exhibitsId", c.str("exhibitsId"), "timeSection", time));
                }
                int taken = store().shared("queue/" + sceneId).size();
                scenes.add(of("sceneId", sceneId, "exhibitsId", c.str("exhibitsId"), "timeSection", time, "scenelStartTime", time,
                        "scenelPeopleNum", 20, "signUpNum", taken, "totalNumber", 20, "status", taken < 20 ? "1" : "0",
                        "isSelected", "false", "limiExperiencers", "5", "appointmentNum", "20", "remainingAppointment", String.valueOf(taken),
                        "isFull", taken < 20 ? "0" : "1"));
            }
            return ok("ExhibitsName", e == null ? "" : e.getString("exhibitsName"), "ExhibitsSceneList", scenes);
        });
        add("activity/activitiesLineUpInfo", c -> {
            // LineUpAty reads "activitiesLineUpInfo" (number, scenelTime, waitingTime, signNum, mobile)
            JSONObject u = user(c);
            JSONObject mine = u == null ? null : queued(u, c.str("exhibitsId"));
            if (mine == null) {
                return fail("404", "没有排队信息");
            }
            return ok("activitiesLineUpInfo", lineUpInfo(u, mine));
        });
        add("other/peopleNumber", c -> ok("data", of("peopleNumber", store().shared("visits/" + c.str("venueId")).size())));
    }

    /** The order states each tab of OrderAty shows (lookType "2" to "6"). */
    private static final String[][] ORDER_TABS = {{"待支付"}, {"支付成功"}, {"已取消", "超时取消"}, {"已退款", "已退票"}, {"部分退款"}};

    /** The sessions of a queued exhibit, each day. */
    private static final String[] SESSIONS = {"10:00", "14:00", "16:00"};

    /** The next session from now (the first of tomorrow after the last). */
    private static String recentSession() {
        String now = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
        for (String time : SESSIONS) {
            if (time.compareTo(now) >= 0) {
                return time;
            }
        }
        return SESSIONS[0];
    }

    /** When the stand-in started: an unpaid order of the seed (createdMinutesAgo) was made that long before. */
    private static long started;

    private static JSONObject created(JSONObject order) {
        if (!order.containsKey("createdMinutesAgo")) {
            return order;
        }
        JSONObject o = order.clone();
        o.put("orderCreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(started - order.getIntValue("createdMinutesAgo") * 60000L)));
        return o;
    }

    /**
     * One order as DrderDetailsAty reads it: orderInfoLists and its tickets (ticketInfoList.allTicketInfoList),
     * the ticket page of the order (jumpBuyTicketBucketsUrl, signed in with the caller's token), the
     * refund and change rules (RefundChangeContent) and the notice (content).
     */
    private static JSONObject orderDetail(JSONObject order, String token) {
        String status = order.getString("orderStatusLabel");
        String ticketStatus = "支付成功".equals(status) ? "未使用" : status;
        String ticketStatusId = "支付成功".equals(status) ? "1" : "待支付".equals(status) ? "0" : "3";
        JSONArray tickets = new JSONArray();
        for (int i = 1; i <= order.getIntValue("ticketNum"); i++) {
            tickets.add(of("ticketId", order.getString("orderNumber") + "-" + i, "ticketStatusLabel", ticketStatus, "ticketStatusLabelId", ticketStatusId,
                    "ticketPrice", order.getIntValue("ticketPrice"), "hallId", order.getIntValue("hallId"), "hallName", order.getString("hallName"),
                    "ticketPriceName", order.getString("ticketPriceName"), "scheduleTime", order.getString("scheduleTime"),
                    "payTypeLabel", order.getString("payTypeLabel"), "useDate", order.getString("useDate"),
                    "orderNumberTicket", order.getString("orderNumber"), "ticketNums", order.getString("orderNumber") + "-" + i,
                    "lookTimeTicket", order.getString("scheduleTime"), "insertTime", order.getString("orderCreateTime")));
        }
        JSONObject info = of("useDate", order.getString("useDate"), "lookTime", order.getString("scheduleTime"),
                "orderId", Math.abs(order.getString("orderNumber").hashCode() % 100000), "orderNumberInfo", order.getString("orderNumber"),
                "orderCreateTime", order.getString("orderCreateTime"), "ticketNum", order.getIntValue("ticketNum"),
                "orderPrice", order.getIntValue("orderPrice"), "hallName", order.getString("hallName"),
                "orderStatusLabel", status, "orderStatusLabelId", order.getString("orderStatusLabelId"));
        return ok("orderInfoLists", info, "ticketInfoList", of("allTicketInfoList", tickets), "hallName", order.getString("hallName"),
                "jumpBuyTicketBucketsUrl", store().config().getString("ticketUrl") + "order/" + order.getString("orderNumber") + "?token=" + token,
                "RefundChangeContent", store().config().getString("ticketRefundRules"), "content", store().config().getString("ticketNotice"));
    }

    /** The notice and news columns (venueSections), as NewsAty and VenuesAty read them. */
    private static JSONArray noticeAndNews() {
        JSONArray out = new JSONArray();
        for (Object o : store().list("venueSections")) {
            JSONObject section = (JSONObject) o;
            if ("notice".equals(section.getString("section")) || "news".equals(section.getString("section"))) {
                out.add(of("columnId", section.getString("columnId"), "columnName", section.getString("columnName"), "type", section.getString("type")));
            }
        }
        return out;
    }

    /**
     * A venue's articles of a column (both may be empty: all) in the shape of ArticleListInfo:
     * the news of the seed and its notices, which are the articles of the notice column.
     */
    static JSONArray articles(String venueId, String columnId) {
        String noticeColumn = "";
        for (Object o : store().filter(store().list("venueSections"), "section", "notice")) {
            noticeColumn = ((JSONObject) o).getString("columnId");
        }
        JSONArray all = new JSONArray();
        for (Object o : store().list("news")) {
            JSONObject n = (JSONObject) o;
            all.add(article(n, n.getString("articleId"), n.getString("title"), n.getString("columnId")));
        }
        for (Object o : store().list("notices")) {
            JSONObject n = (JSONObject) o;
            if (!"volunteer".equals(n.getString("type"))) {
                all.add(article(n, n.getString("noticeId"), n.getString("title"), noticeColumn));
            }
        }
        return store().filter(all, "vueneId", venueId, "columnId", columnId);
    }

    private static JSONObject article(JSONObject item, String id, String title, String columnId) {
        return of("articleId", id, "articleTitle", title, "articleContent", item.getString("content"),
                "imageUrl", item.containsKey("coverImg") ? item.getString("coverImg") : "", "columnId", columnId,
                "releaseTime", item.getString("releaseTime"), "insertTime", item.getString("releaseTime"), "remark1", item.getString("releaseTime"),
                "viewNumber", String.valueOf(store().shared("visits/" + id).size()), "collectNumer", "0", "praiseNumer", "0", "shareNum", "0",
                "labelList", new JSONArray(), "tencentUrl", "", "vueneId", item.getString("venueId"), "vueneName", item.getString("venueName"));
    }

    /**
     * Volunteer recruitments (type "0", the service items) and news (type "1", the volunteer
     * notices) of a venue, times in epoch millis; type "1"/"2" asks for one kind.
     */
    private static JSONArray recruitNews(String venueId, String type) {
        JSONArray out = new JSONArray();
        if (!"2".equals(type)) {
            for (Object o : store().filter(store().list("volunteer"), "type", "service", "venueId", venueId)) {
                JSONObject v = (JSONObject) o;
                JSONObject venue = store().find("venues", "venueId", v.getString("venueId"));
                out.add(of("id", v.getString("serviceId"), "type", "0", "title", v.getString("serviceName"), "picture", v.getString("serviceImg"),
                        "signupNum", String.valueOf(store().shared("signUps/" + v.getString("serviceId")).size()), "limitNum", v.getString("quota"),
                        "startTime", MeRoutes.millis(v.getString("serviceDate")), "endTime", MeRoutes.millis(v.getString("serviceDate")),
                        "areaCode", venue == null ? "" : venue.getString("location")));
            }
        }
        if (!"1".equals(type)) {
            for (Object o : store().filter(store().list("notices"), "type", "volunteer", "venueId", venueId)) {
                JSONObject n = (JSONObject) o;
                out.add(of("id", n.getString("noticeId"), "type", "1", "title", n.getString("title"), "picture", "",
                        "startTime", MeRoutes.millis(n.getString("releaseTime")), "endTime", "", "areaCode", ""));
            }
        }
        return out;
    }

    /** Search rows; an activity's label is its activity type (SearchAty opens the page that type names). */
    private static void found(JSONArray out, JSONArray items, String requestType, String idField, String nameField) {
        for (Object o : items) {
            JSONObject i = (JSONObject) o;
            out.add(of("requestType", requestType, "dataID", i.getString(idField), "title", i.getString(nameField), "showName", i.getString(nameField),
                    "label", i.getString("HD".equals(requestType) ? "activityType" : "exhibitsLabel"), "venueId", i.getString("venueId"), "venueName", i.getString("venueName"),
                    "exhibitionId", i.getString("exhibitionId"), "forcedEntry", "", "panoramaResources", ""));
        }
    }

    /** The caller's queue entry (an appointment of a session) for one exhibit, or null. */
    private static JSONObject queued(JSONObject u, String exhibitsId) {
        for (Object o : store().mine(u.getString("id"), "appointments")) {
            JSONObject a = (JSONObject) o;
            if (exhibitsId != null && exhibitsId.equals(a.getString("exhibitsId")) && !"".equals(a.getString("sceneId"))) {
                return a;
            }
        }
        return null;
    }

    private static JSONObject lineUpInfo(JSONObject u, JSONObject a) {
        JSONObject e = store().find("exhibits", "exhibitsId", a.getString("exhibitsId"));
        int ahead = Integer.parseInt(a.getString("queueNumber")) - 1;
        int minutes = e == null ? 0 : ahead * Integer.parseInt(e.getString("projectTime"));
        return of("exhibitsName", e == null ? "" : e.getString("exhibitsName"), "number", a.getString("queueNumber"),
                "scenelTime", a.getString("sceneTime"), "waitingTime", minutes + "分钟", "signNum", a.getString("signNum"),
                "mobile", u.getString("mobile"));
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

    /** Copies of the items with each app-side name (first of a pair) set from the seed's name. */
    private static JSONArray alias(JSONArray items, String... pairs) {
        JSONArray out = new JSONArray();
        for (Object o : items) {
            JSONObject item = (JSONObject) ((JSONObject) o).clone();
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                item.put(pairs[i], item.get(pairs[i + 1]));
            }
            out.add(item);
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
        // a session (ChoiceSessionAty) sends only sceneId and signNum: its exhibit comes from the scene
        JSONArray scenes = store().filter(store().shared("scenes"), "sceneId", c.str("sceneId"));
        JSONObject scene = c.str("sceneId").isEmpty() || scenes.isEmpty() ? null : scenes.getJSONObject(0);
        JSONObject a = of("orderId", MuseumBackend.newId(), "activityId", activityId, "sceneId", c.str("sceneId"),
                "exhibitsId", scene == null ? c.str("exhibitsId") : scene.getString("exhibitsId"), "sceneTime", scene == null ? "" : scene.getString("timeSection"),
                "venueId", c.str("venueId"), "ticketDate", c.str("ticketDate"), "count", 1, "signNum", c.str("signNum", "1"), "status", "1",
                "queueNumber", String.valueOf(taken.size()), "activityName", activity == null ? "" : activity.getString("activityName"));
        store().mine(u.getString("id"), activity != null ? "signUps" : "appointments").add(0, a);
        store().shared("allAppointments").add(a);
        // ChoiceSessionAty reads number, waitingTime, signNum and mobile at the top
        JSONObject info = lineUpInfo(u, a);
        return ok("data", a, "number", info.get("number"), "waitingTime", info.get("waitingTime"), "signNum", info.get("signNum"), "mobile", info.get("mobile"));
    }
}
