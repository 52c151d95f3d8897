/*
 * Holds the string keys that name UI modules, a fixed web address, and the kinds of search.
 */
package com.torrerio.dnavi.uimodule;

public class ModuleConstant {
    // 模块Key名字
    public static final String MODEL_TRACK = "track";
    public static final String MODEL_MAPDATA = "mapdata";
    public static final String MODEL_CHECKIN = "checkin";
    public static final String MODEL_COUNTDOWN = "countdown";
    public static final String MODEL_PUSHMSG = "pushmsg";
    public static final String MODEL_MENU = "menu";
    public static final String MODEL_DETAIL = "detail";
    public static final String MODEL_SEARCH = "search";
    public static final String MODEL_SETTING = "setting";
    public static final String MODEL_POPULAR = "popular";
    /**
     * Unlike most keys, these two values begin with a capital letter; a comparison with equals
     * must match that case exactly.
     */
    public static final String MODEL_REALHOT = "RealHot";
    public static final String MODEL_TOP10 = "Top10";
    public static final String MODEL_PERSONCNT = "personcnt";
    public static final String MODEL_ROUTELIST = "routelist";

    public static final String URL_VRMAP = "https://vrmap.example/vr/65921/";

    /**
     * Values take ordinals in declaration order, so inserting one in the middle shifts the
     * ordinals of those after it.
     */
    public enum SearchType {
        KeyWord,
        Category, // 分类搜索
        CategoryNew,
        Radar,
        ExhibitionSearch //展览搜索
    }
}
