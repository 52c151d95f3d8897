/*
 * Launches the navigation screen and connects it to a host app. start stores the caller's Params
 * as a JSON string extra on an intent for StartupActivity, copies the identity and element fields
 * into SharedUserData and the token into FloorId.mToken, may ask CtrlRouteList for a route, and
 * then starts the activity. The launched side can rebuild Params with Params.read. The nested
 * holder classes each keep one static listener (element details, route details, speech
 * recognition, map activity lifecycle), read back through their getters.
 */
package com.torrerio.imb.appconfig;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.torrerio.dnavi.controls.CtrlRouteList;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mediacontroller.IMediaStatusListener;
import com.torrerio.dnavi.uimodule.SharedUserData;

import java.util.List;

public class NaviLib {

    public static final int REQUEST_CODE = 100;

    /**
     * getId gives each command a fixed number (showMap 0, analysisRoute 1, navigationTo 2), but
     * Gson writes the constant's name, not mId, into the JSON extra.
     */
    public enum Command {
        showMap(0),
        analysisRoute(1),
        navigationTo(2);

        private final int mId;

        private Command(int id) {
            mId = id;
        }

        public int getId() {
            return mId;
        }
    }

    public static class Params {
        //<editor-fold desc="fields">
        private static final String EXTRA_DATA = "navi_data";
        public Command command;
        public String venueId;
        public PathNode userNode;
        public ElementType elementType;
        public List<String> elementIds;
        public String userId;
        public String clientId;
        public String deviceId;
        public String accessToken;
        //</editor-fold>

        //<editor-fold desc="read and save">
        public static Params read(Intent intent) {
            if (intent == null) {
                return null;
            }
            // Returns null for a null intent, for a missing extra (Gson returns null for a null
            // string) or for JSON that fails to parse, so callers must check the result.
            return fromJson(intent.getStringExtra(EXTRA_DATA));
        }

        public void set(Intent intent) {
            if (intent == null) {
                return;
            }
            // Overwrites any earlier value under the same key.
            intent.putExtra(EXTRA_DATA, toJson(this));
        }
        //</editor-fold>

        //<editor-fold desc="gson">
        static String toJson(Params data) {
            // If Gson throws, this stays null, set stores a null extra, and read turns that back
            // into null.
            String jsonString = null;
            Gson gson = new Gson();
            try {
                jsonString = gson.toJson(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonString;
        }

        static Params fromJson(String jsonString) {
            Params bean = null;
            Gson gson = new Gson();
            try {
                bean = gson.fromJson(jsonString, Params.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }
        //</editor-fold>


        @Override
        public String toString() {
            // 令牌不直接输出
            return "Params{" +
                    "command=" + command +
                    ", venueId='" + venueId + '\'' +
                    ", userNode=" + userNode +
                    ", elementType=" + elementType +
                    ", elementIds=" + elementIds +
                    ", userId='" + userId + '\'' +
                    ", clientId='" + clientId + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", accessToken='" + (accessToken == null ? null : "***") + '\'' +
                    '}';
        }
    }

    //<editor-fold desc="start">
    public static void start(Context context, Params startParams) {
        // Logging goes through toString, so a non-null accessToken appears only as ***; the JSON
        // placed on the intent holds every field, the token included.
        Log.e("--------params---", String.valueOf(startParams));
        // Set for key "1" on every call, even when startParams is null.
        FloorId.mIsRoute.put("1",true);
        Intent intent = new Intent(context, StartupActivity.class);

        // With null startParams the intent carries no extra and no shared state is copied, but the
        // activity still starts.
        if (startParams != null) {
            startParams.set(intent);
            // Boolean.TRUE.equals treats a missing key (null) as false, so the else branch runs
            // until mFlags holds true for "1". Both branches copy the same seven fields and the
            // token; only this branch also fetches a route, and only when mInfoPosition has a
            // value for "1".
            if (Boolean.TRUE.equals(FloorId.mFlags.get("1"))) {

                SharedUserData.setUserId(startParams.userId);
                SharedUserData.setVenueId(startParams.venueId);
                SharedUserData.setClientId(startParams.clientId);
                SharedUserData.setDeviceId(startParams.deviceId);
                SharedUserData.setAccessToken(startParams.accessToken);
                SharedUserData.setElementType(startParams.elementType);
                SharedUserData.setElementIds(startParams.elementIds);
                Integer info_position = FloorId.mInfoPosition.get("1");
                FloorId.mToken.put("1",startParams.accessToken);
                if (info_position!= null){
                    CtrlRouteList.getRoute(info_position);
                }

            } else {
                SharedUserData.setUserId(startParams.userId);
                SharedUserData.setVenueId(startParams.venueId);
                SharedUserData.setClientId(startParams.clientId);
                SharedUserData.setDeviceId(startParams.deviceId);
                SharedUserData.setAccessToken(startParams.accessToken);
                SharedUserData.setElementType(startParams.elementType);
                SharedUserData.setElementIds(startParams.elementIds);
                FloorId.mToken.put("1",startParams.accessToken);
            }
        }
        // Runs after the extra and the shared state are set, so both are in place before
        // StartupActivity is created.
        context.startActivity(intent);

    }
    //</editor-fold>

    //<editor-fold desc="展项点击回调">
    public static class ElementInfoMethod {
        /**
         * A single static slot: each set replaces the previous listener, and the getter returns
         * null until one is set. The route, speech and lifecycle holders below follow the same
         * pattern.
         */
        private static OnElementInfoListener mOnElementInfoListener;

        public static void setOnElementInfoListener(OnElementInfoListener listener) {
            mOnElementInfoListener = listener;
        }

        public static OnElementInfoListener getOnElementInfoListener() {
            return mOnElementInfoListener;
        }

        public interface OnElementInfoListener extends IMediaStatusListener<ElementInfo> {
            /**
             * Implementations receive both the element id and its ElementInfo, along with the
             * media-status callbacks inherited from IMediaStatusListener.
             */
            void showElementInfo(Context context, String elementId, ElementInfo elementInfo);

        }

    }
    //</editor-fold>

    //<editor-fold desc="routeInfo详情回调">
    public static class RouteInfoMethod {
        private static OnRouteInfoListener mOnRouteInfoListener;

        public static void setOnRouteInfoListener(OnRouteInfoListener listener) {
            mOnRouteInfoListener = listener;
        }

        public static OnRouteInfoListener getOnRouteInfoListener() {
            return mOnRouteInfoListener;
        }

        public interface OnRouteInfoListener {
            void showRouteInfo(Context context, RouteInfo route);

            void showCustomRoute(Context context, String info);
        }
    }
    //</editor-fold>

    //<editor-fold desc="语音识别回调">
    public static class SpeechMethod {
        private static OnSpeechListener mOnSpeechListener;

        public static void setOnSpeechListener(OnSpeechListener listener) {
            mOnSpeechListener = listener;
        }

        public static OnSpeechListener getOnSpeechListener() {
            return mOnSpeechListener;
        }

        public interface OnSpeechCallback {
            /**
             * Passed into startSpeechRecognize; the listener reports the recognized text by
             * calling onSpeechResult.
             */
            void onSpeechResult(String result);
        }

        public interface OnSpeechListener {
            void startSpeechRecognize(Context context, OnSpeechCallback callback);
        }
    }
    //</editor-fold>

    //<editor-fold desc="地图页面生命周期回调">
    public interface IMapActivityLifeCycle {

        /**
         * Each method matches one Activity lifecycle stage and receives the map activity's
         * context; focus changes arrive through onMapActivityWindowFocusChanged.
         */
        void onMapActivityStart(Context context);

        void onMapActivityRestart(Context context);

        void onMapActivityResume(Context context);

        void onMapActivityPause(Context context);

        void onMapActivityStop(Context context);

        void onMapActivityDestroy(Context context);

        void onMapActivityWindowFocusChanged(Context context, boolean hasFocus);
    }

    public static class MapLifeCycleMethod {
        /**
         * Public as well as settable through the setter, so callers can also replace it by direct
         * assignment.
         */
        public static IMapActivityLifeCycle mLifeCycle;

        public static void setActivityLifeCycleListener(IMapActivityLifeCycle lifeCycle) {
            mLifeCycle = lifeCycle;
        }

        public static IMapActivityLifeCycle getActivityLifeCycleListener() {
            return mLifeCycle;
        }
    }
    //</editor-fold>

    //<editor-fold desc="判断是否可以打卡">
    public static boolean isInVenue(Context context, PathNode userNode, String venueId) {
        return true;
    }

    public static boolean canCheckIn(Context context, PathNode userNode, String venueId, ElementType type, String elementId) {
        return true;
    }
    //</editor-fold>
}
