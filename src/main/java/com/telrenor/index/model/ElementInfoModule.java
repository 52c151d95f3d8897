/*
 * Listens for playback and element-click events from NaviLib's element-info hook. Playback
 * callbacks show short toasts, and a click opens a detail page chosen by the element's type code.
 * init creates one ElementInfoCallback and registers it, and release passes null so events stop
 * reaching this code until init runs again. Start writes true and pause writes false under key "1"
 * in FloorId.mloseCtrlPoiExhibitSearchList; stop and completion leave that entry unchanged.
 */
package com.telrenor.index.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.imb.appconfig.NaviLib;

/**
 * 视频动画栏元素信息
 */
public class ElementInfoModule {

    /**
     * Set by init; release unregisters the listener but leaves this reference in place.
     */
    ElementInfoCallback mCallback;

    /**
     * Static nested class, so it holds no reference to the module and can be built on its own.
     */
    public static class  ElementInfoCallback implements NaviLib.ElementInfoMethod.OnElementInfoListener {

        @Override
        public void onStart(Context context, ElementInfo elementInfo) {
            FloorId.mloseCtrlPoiExhibitSearchList.put("1",true);
            showPrompt(context, "开始播放");
        }

        @Override
        public void onPause(Context context, ElementInfo elementInfo) {
            FloorId.mloseCtrlPoiExhibitSearchList.put("1",false);
            showPrompt(context, "暂停播放");
        }

        @Override
        public void onStop(Context context, ElementInfo elementInfo) {
            showPrompt(context, "停止播放");
        }

        @Override
        public void onCompletion(Context context, ElementInfo elementInfo) {
            showPrompt(context, "播放结束");
        }

        /**
         * Buffering, seek and prepared events are accepted but change no state and show no prompt.
         */
        @Override
        public void onBufferingUpdate(Context context, ElementInfo elementInfo, int percent) {
        }

        @Override
        public void onSeekComplete(Context context, ElementInfo elementInfo) {

        }

        @Override
        public void onPrepared(Context context, ElementInfo elementInfo) {
        }

        @Override
        public boolean onError(Context context, ElementInfo elementInfo) {
            // In every case the error toast is shown and false is returned; nothing is reset or
            // retried.
            showPrompt(context, "播放异常");
            return false;
        }

        /**
         * 点击元素
         *
         * @param context
         * @param venueId     地图ID
         * @param elementInfo
         */
        @Override
        public void showElementInfo(Context context, String venueId, ElementInfo elementInfo) {
            // Concatenating with an empty string prints the element through its toString.
            Log.e("mapdebug", elementInfo + "");
            // A null or empty type skips navigation, and so does any type other than "1" to "5".
            // For example, type "3" with id "42" opens /index/activity/detail with activityId
            // "42".
            if (!TextUtils.isEmpty(elementInfo.getType())) {
                // Type codes are compared as strings, so a value such as " 1" matches no branch.
                if (elementInfo.getType().equals("1")) {
                    //展品
                    Bundle bundle = new Bundle();
                    bundle.putString("exhibitsId", elementInfo.getId());
                    // Each branch marks the map as the source page with this label and
                    // upColumnType "99", and passes the venue ID it was given.
                    bundle.putString("upPageName", "地图");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnId", "");
                    // Only the exhibit branch adds a columnSort extra.
                    bundle.putString("columnSort", "");
                    bundle.putString("location", "");
                    // Each branch puts its extras in one Bundle under "key", so the target page
                    // reads everything from that single entry.
                    ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle).navigation();
                } else if (elementInfo.getType().equals("2")) {
                    //影片
                    Bundle bundle = new Bundle();
                    bundle.putString("upPageName", "地图");
                    bundle.putString("movieId", elementInfo.getId());
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnType", "99");
                    bundle.putString("upColumnId", "");
                    bundle.putString("location", "");
                    ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle).navigation();
                } else if (elementInfo.getType().equals("3")) {
                    //活动
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", elementInfo.getId());
                    bundle.putString("activityType", "");
                    bundle.putString("upPageName", "地图");
                    bundle.putString("upColumnType", "99");
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnId", "");
                    bundle.putString("location", "");
                    ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle).navigation();
                } else if (elementInfo.getType().equals("4")) {
                    //展览
                    Bundle bundle = new Bundle();
                    // The exhibition branch sends no upColumnId, unlike the exhibit, movie and
                    // activity branches.
                    bundle.putString("exhibitionId", elementInfo.getId());
                    bundle.putString("upPageName", "地图");
                    bundle.putString("venueId", venueId);
                    bundle.putString("upColumnType", "99");
                    bundle.putString("location", "");
                    ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle).navigation();
                } else if (elementInfo.getType().equals("5")) {
                    //路线
                    Bundle bundle = new Bundle();
                    // Same three extras that RouteInfoModule.showRouteInfo sends to
                    // /index/routeDetails.
                    bundle.putString("venueId", venueId);
                    bundle.putString("routeId", elementInfo.getId());
                    bundle.putString("type", "1");
                    ARouter.getInstance().build("/index/routeDetails").withBundle("key", bundle).navigation();
                }
            }
        }

        /**
         * Protected so a subclass can change how prompts appear; every toast here uses the short
         * duration.
         */
        protected void showPrompt(Context context, String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

    }

    public void init() {
        // Each call creates a fresh callback and replaces whatever listener NaviLib held before.
        mCallback = new ElementInfoCallback();
        NaviLib.ElementInfoMethod.setOnElementInfoListener(mCallback);
    }

    public void release() {
        NaviLib.ElementInfoMethod.setOnElementInfoListener(null);
    }
}
