/*
 * Stores the offline map version and a map-update flag in the private "MAP_VERSION" preferences
 * file. Every method catches Exception and prints it, so a failure to open, read or write the
 * preferences does not reach the caller. Reads then fall back to "" or false.
 */
package com.torrerio.imb.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

public class MapSharedPreferences {
    private SharedPreferences prefs;

    private final static String MAP_VERSION_KEY = "MAP_VERSION_KEY";
    private final static String MAP_UPDATE_NEXT_TIME_KEY = "MAP_UPDATE_NEXT_TIME_KEY";

    public MapSharedPreferences(Context context) {
        // If opening fails, prefs stays null; each later call then throws inside its try block and
        // falls back to its default.
        try {
            this.prefs = context.getSharedPreferences("MAP_VERSION", Context.MODE_PRIVATE); // 读写模式
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置本地地图离线版本号
     *
     * @param mapVersion
     */
    public void setMapVersion(String mapVersion) {
        try {
            // apply writes asynchronously, so this method returns before the value reaches disk.
            prefs.edit().putString(MAP_VERSION_KEY, mapVersion).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本地地图离线版本号 若建筑物地图离线版本尚未被设置，则返回 “”
     *
     * @return 建筑物地图离线版本号
     */
    public String getMapVersion() {


        try {
            String buildingMapVersionNumber = prefs.getString(MAP_VERSION_KEY, "");
            // Both branches return the stored value unchanged, so an empty stored value and a
            // missing one look the same to the caller.
            if (buildingMapVersionNumber.equals(""))
                return "";
            else
                return buildingMapVersionNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设置地图更新
     *
     * @param nextTime
     */
    public void setMapUpdateNextTime(boolean nextTime) {
        try {
            prefs.edit().putBoolean(MAP_UPDATE_NEXT_TIME_KEY, nextTime).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getMapUpdateNextTime() {

        try {
            // A flag that was never set reads as false.
            return prefs.getBoolean(MAP_UPDATE_NEXT_TIME_KEY, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
