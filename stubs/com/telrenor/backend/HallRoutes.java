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
            JSONArray all = store().filter(store().list("news"), "columnId", c.str("columnId"), "venueId", c.str("venueId"));
            return ok("data", page(c, all), "pageInfo", pageInfo(c, all.size()));
        });
        add("scienceChart", c -> ok("data", store().filter(store().list("banners"), "venueId", c.str("venueId"))));
        add("columns", c -> {
            // HallLabEditBean: myColumns (the user's labels, in the order saved) and recColumns
            JSONObject u = user(c);
            JSONArray mine = u == null ? null : (JSONArray) u.get("columns");
            JSONArray all = store().list("columns");
            JSONArray chosen = new JSONArray();
            JSONArray rest = new JSONArray();
            if (mine != null) {
                for (Object id : mine) {
                    JSONObject col = store().find("columns", "columnId", String.valueOf(id));
                    if (col != null) {
                        chosen.add(col);
                    }
                }
            }
            for (Object o : all) {
                boolean in = mine == null ? "1".equals(((JSONObject) o).getString("fixed")) || all.indexOf(o) < 3
                        : mine.contains(((JSONObject) o).getString("columnId"));
                if (mine == null && in) {
                    chosen.add(o);
                } else if (!in) {
                    rest.add(o);
                }
            }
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
}
