package com.sylarix.libutils.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class JSONUtils {

    private JSONUtils() {
    }

    /**
     * The top-level keys of a JSON object, each with its value as text (a nested object or array
     * comes back as its JSON text, so it can be parsed again). null when the source is empty or
     * not a JSON object.
     */
    public static HashMap<String, String> parseKeyAndValueToMap(String source) {
        if (StringUtils.isEmpty(source)) {
            return null;
        }
        try {
            return parseKeyAndValueToMap(new JSONObject(source));
        } catch (JSONException e) {
            return null;
        }
    }

    public static HashMap<String, String> parseKeyAndValueToMap(JSONObject sourceObj) {
        if (sourceObj == null) {
            return null;
        }
        HashMap<String, String> keyAndValueMap = new HashMap<>();
        for (Iterator<String> iter = sourceObj.keys(); iter.hasNext(); ) {
            String key = iter.next();
            keyAndValueMap.put(key, sourceObj.optString(key, ""));
        }
        return keyAndValueMap;
    }
}
