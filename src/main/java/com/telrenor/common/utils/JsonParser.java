/*
 * Joins the recognized words from a dictation result JSON string into one sentence.
 */
package com.telrenor.common.utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 解析听写结果：{"ws":[{"cw":[{"w":"词"}]}]}，取每段的第一个候选词连成句子。解析失败得到已取出的部分。
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        // A null input gives "" without trying to parse it.
        if (json == null) {
            return ret.toString();
        }
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            // Example: {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} appends "你" and then "好",
            // giving "你好". An empty "cw" array throws, and the words taken before it are returned.
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject firstCandidate = items.getJSONObject(0);
                ret.append(firstCandidate.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
