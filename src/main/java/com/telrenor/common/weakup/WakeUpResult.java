/*
 * Wraps one callback from the wake-up engine. parseJson stores the callback name and the raw text,
 * then reads the error code, the description and the wake word from the JSON. hasError reports
 * whether the code differs from ERROR_NONE.
 */
package com.telrenor.common.weakup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 唤醒引擎回调"wp.data"/"wp.error"的参数：{"errorCode":0,"errorDesc":"...","word":"小科小科"}。
 */
public class WakeUpResult {

    /**
     * Value that means success; parseJson also uses it when the JSON carries neither error key.
     */
    public static final int ERROR_NONE = 0;

    private String name;
    /**
     * Raw text as received; it is stored before parsing, so it is kept even when parsing fails.
     */
    private String origalJson;
    private String word;
    private String desc;
    private int errorCode;

    /**
     * Each key falls back to a second key: errorCode comes from "errorCode", then "error", then 0,
     * and desc comes from "errorDesc", then "desc", then "". Example: {"error":3,"desc":"x"} gives
     * errorCode 3, desc "x" and word "". On malformed text the exception is only printed, so
     * errorCode stays 0, hasError returns false, and word and desc stay null.
     */
    public static WakeUpResult parseJson(String name, String jsonStr) {
        WakeUpResult result = new WakeUpResult();
        result.setName(name);
        result.setOrigalJson(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.setErrorCode(json.optInt("errorCode", json.optInt("error", ERROR_NONE)));
            result.setDesc(json.optString("errorDesc", json.optString("desc")));
            result.setWord(json.optString("word"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean hasError() {
        return errorCode != ERROR_NONE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrigalJson() {
        return origalJson;
    }

    public void setOrigalJson(String origalJson) {
        this.origalJson = origalJson;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
