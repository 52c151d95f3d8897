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
            JSONObject u = user(c);
            JSONArray mine = u == null ? null : (JSONArray) u.get("columns");
            JSONArray all = store().list("columns");
            JSONArray chosen = new JSONArray();
            JSONArray rest = new JSONArray();
            for (Object o : all) {
                String id = ((JSONObject) o).getString("columnId");
                boolean in = mine == null ? "1".equals(((JSONObject) o).getString("fixed")) || all.indexOf(o) < 3 : mine.contains(id);
                (in ? chosen : rest).add(o);
            }
            return ok("myColumns", chosen, "otherColumns", rest, "data", chosen);
        });
        add("user/updateColumn", c -> {
            JSONObject u = user(c);
            if (u == null) {
                return fail("201", "用户不存在");
            }
            JSONArray ids = c.arr("columnIds");
            if (ids.isEmpty() && !c.str("columnIds").isEmpty()) {
                ids.addAll(java.util.Arrays.asList(c.str("columnIds").split(",")));
            }
            u.put("columns", ids);
            return ok();
        });
        add("activity/articleTimeSegmentList", c -> {
            JSONArray all = store().filter(store().list("news"), "columnId", c.str("columnId"));
            all.sort((a, b) -> ((JSONObject) b).getString("releaseTime").compareTo(((JSONObject) a).getString("releaseTime")));
            return ok("data", page(c, all), "pageInfo", pageInfo(c, all.size()));
        });
        add("activity/articleColumnTimeSegment", c -> {
            JSONObject article = store().find("news", "articleId", c.str("articleId"));
            return article == null ? ok("data", store().list("news")) : ok("data", article);
        });
    }
}
