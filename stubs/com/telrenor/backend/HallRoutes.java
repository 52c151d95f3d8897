// Stand-in for the museum's back-end: the hall part's calls (science articles by column, the
// user's column labels, the science chart), from the seed's news and columns.
package com.telrenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.telrenor.backend.CommonRoutes.user;
import static com.telrenor.backend.MuseumBackend.add;
import static com.telrenor.backend.MuseumBackend.fail;
import static com.telrenor.backend.MuseumBackend.ok;
import static com.telrenor.backend.MuseumBackend.page;
import static com.telrenor.backend.MuseumBackend.pageInfo;
import static com.telrenor.backend.MuseumBackend.store;

class HallRoutes {

    static void register() {
        add("science", c -> {
            // HallDetailBean (one label tab of the hall): auditoriumList, a page of the label's
            // articles ("CNXH", guess-you-like, and no label: all), and activityArticleCarouselList
            String label = c.str("label");
            JSONArray all = "CNXH".equals(label) ? store().list("news")
                    : store().filter(store().list("news"), "columnId", label, "venueId", c.str("venueId"));
            all.sort((a, b) -> ((JSONObject) b).getString("releaseTime").compareTo(((JSONObject) a).getString("releaseTime")));
            JSONArray items = new JSONArray();
            for (Object o : page(c, all)) {
                JSONObject news = (JSONObject) o;
                JSONObject a = new JSONObject(true);
                a.put("auditoriumId", news.getString("articleId"));
                a.put("auditoriumTitle", news.getString("title"));
                a.put("auditoriumDate", news.getString("releaseTime"));
                a.put("auditoriumImg", news.getString("coverImg"));
                a.put("columnId", news.getString("columnId"));
                JSONArray labels = new JSONArray();
                labels.add(news.getString("columnName"));
                a.put("labelList", labels);
                items.add(a);
            }
            JSONArray carousel = new JSONArray();
            if (!all.isEmpty()) {
                JSONObject a = article((JSONObject) all.get(0));
                carousel.add(a);
            }
            return ok("auditoriumList", items, "activityArticleCarouselList", carousel, "pageInfo", pageInfo(c, all.size()));
        });
        add("scienceChart", c -> {
            // HallScienceChartBean: scienceChartsUp, the hall's columns (top bar), and
            // scienceChartsDown, the user's labels in the order saved in the label editor (tabs)
            JSONArray up = new JSONArray();
            for (Object o : store().list("columns")) {
                up.add(chart((JSONObject) o));
            }
            JSONArray down = new JSONArray();
            for (Object o : chosenColumns(user(c))) {
                down.add(chart((JSONObject) o));
            }
            return ok("scienceChartsUp", up, "scienceChartsDown", down, "data", up);
        });
        add("columns", c -> {
            // HallLabEditBean: myColumns (the user's labels, in the order saved) and recColumns
            JSONArray chosen = chosenColumns(user(c));
            JSONArray rest = store().list("columns");
            rest.removeIf(chosen::contains);
            return ok("myColumns", chosen, "recColumns", rest, "data", chosen);
        });
        add("user/updateColumn", c -> {
            // HallLabEditSavaRequestBean: userId and columnVoList, the chosen labels in order
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            JSONArray ids = new JSONArray();
            for (Object o : c.arr("columnVoList")) {
                ids.add(((JSONObject) o).getString("columnId"));
            }
            u.put("columns", ids);
            return ok();
        });
        add("activity/articleTimeSegmentList", c -> {
            // HallColumnListBean: the column's articles (ActivityArticleList), newest first,
            // filtered by articleTitle when the user searched
            JSONArray all = store().filter(store().list("news"), "columnId", c.str("columnId"));
            String title = c.str("articleTitle");
            all.removeIf(o -> !((JSONObject) o).getString("title").contains(title));
            all.sort((a, b) -> ((JSONObject) b).getString("releaseTime").compareTo(((JSONObject) a).getString("releaseTime")));
            JSONArray articles = new JSONArray();
            for (Object o : page(c, all)) {
                articles.add(article((JSONObject) o));
            }
            JSONObject column = store().find("columns", "columnId", c.str("columnId"));
            return ok("ActivityArticleList", articles, "PageInfo", pageInfo(c, all.size()),
                    "columnDescribe", column == null ? "" : column.getString("columnName"),
                    "columnPeriod", String.valueOf(all.size()),
                    "nowReleaseTime", all.isEmpty() ? "" : ((JSONObject) all.get(0)).getString("releaseTime"));
        });
        add("activity/articleColumnTimeSegment", c -> {
            JSONObject article = store().find("news", "articleId", c.str("articleId"));
            return article == null ? ok("data", store().list("news")) : ok("data", article);
        });
    }

    /** A seed news item in the field names of HallColumnListBean.ActivityArticleListBean. */
    static JSONObject article(JSONObject news) {
        JSONObject a = new JSONObject(true);
        a.put("articleId", news.getString("articleId"));
        a.put("articleTitle", news.getString("title"));
        a.put("articleContent", news.getString("content"));
        a.put("imageUrl", news.getString("coverImg"));
        a.put("releaseTime", news.getString("releaseTime"));
        a.put("columnId", news.getString("columnId"));
        a.put("labelList", news.getString("columnName"));
        a.put("sourceName", news.getString("venueName"));
        return a;
    }

    /** The user's labels in the order saved; without a saved choice the fixed and first three columns. */
    static JSONArray chosenColumns(JSONObject u) {
        JSONArray mine = u == null ? null : (JSONArray) u.get("columns");
        JSONArray all = store().list("columns");
        JSONArray chosen = new JSONArray();
        if (mine == null) {
            for (Object o : all) {
                if ("1".equals(((JSONObject) o).getString("fixed")) || all.indexOf(o) < 3) {
                    chosen.add(o);
                }
            }
            return chosen;
        }
        for (Object id : mine) {
            JSONObject col = store().find("columns", "columnId", String.valueOf(id));
            if (col != null) {
                chosen.add(col);
            }
        }
        return chosen;
    }

    /** A column in the field names of HallScienceChartBean's charts. */
    static JSONObject chart(JSONObject column) {
        JSONObject o = new JSONObject(true);
        o.put("columnId", column.getString("columnId"));
        o.put("columnName", column.getString("columnName"));
        o.put("columnImg", "");
        o.put("columnStatus", "1");
        o.put("columnType", "");
        o.put("columnUrl", "");
        return o;
    }
}
