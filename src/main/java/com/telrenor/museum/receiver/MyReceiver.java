/*
 * Handles JPush broadcasts. onReceive checks the intent action, logs registration, message,
 * notification, rich-push and connection events, and acts when the user taps a notification. For a
 * tap it reads the "intent" field from the notification's JSON extra. If that value is empty, it
 * opens MainActivity, but only when the "runOnBg" preference is true. Otherwise openPushMessageAty
 * splits the value's query string into a map and routes by its type, mostly through ARouter with a
 * Bundle stored under "key". An exception during that routing falls back to openMainAty, and
 * printBundle only formats extras for the debug log.
 */
package com.telrenor.museum.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import cn.jpush.android.helper.Logger;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.utils.PassChangeUtils;
import com.telrenor.index.DrderDetailsAty;
import com.telrenor.museum.MainActivity;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-broadcast state, since the only field is the log tag. Each broadcast is handled on
 * its own, and onReceive runs on the main thread, so all navigation below is started synchronously
 * from there.
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Shared by the JPush Logger calls and the android.util.Log calls in this class.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The outer try catches anything thrown while formatting extras or handling an action.
        // Such an exception is logged with its stack trace and does not propagate out of
        // onReceive.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every broadcast before the action is checked, so its work and
            // any exception it throws affect every action, not just notification taps.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Custom messages are logged above and then handed to processCustomMessage.
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent, so a missing ID logs as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
                Log.e("=====bundle======",bundle+"");
                // The extra is a JSON string. JSONUtils turns it into a map, and only its "intent"
                // entry is used below.
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                //自定义参数
                Map pushMap = JSONUtils.parseKeyAndValueToMap(extra);
                // For anything to open, the value must contain "?" followed by pairs, for example
                // "x?type=xw&id=7". openPushMessageAty ignores values without "?".
                String url = (String) pushMap.get("intent");
                AppManager.getInstance();
                // The inner try sends any exception thrown while routing to openMainAty, so a
                // tapped notification with bad parameters still brings up the main screen.
                try {
                    AppManager.getInstance().getTopActivity();
                    // An empty or missing url opens MainActivity only when the "runOnBg"
                    // preference is true. With the preference false or unset, the tap leads to no
                    // navigation here.
                    if (TextUtils.isEmpty(url)) {
                        if (PreferencesUtils.getBoolean(context,"runOnBg",false)) {
                            openMainAty(context);
                        }
                    }else {
                        Log.e("dev_url",url);
                        openPushMessageAty(context, bundle, url);
                    }
                } catch (Exception e2) {
                    Log.e("=====e", e2.getMessage());
                    openMainAty(context);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // getBooleanExtra falls back to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Passing the throwable makes Log.e print the full stack trace, not just the message.
            Log.e(TAG, "[MyReceiver] onReceive failed", e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key becomes one or more lines that start with "\nkey:", so the result begins with a
        // newline when the bundle is not empty.
        for (String key : bundle.keySet()) {
            // These two keys are read with their typed getters, so the log shows the stored number
            // or flag directly.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra produces no line, only an info log, and the loop moves
                // on to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    // Each top-level JSON field gets its own line. For example,
                    // {"intent":"x?type=xw"} gives "key:cn.jpush.android.EXTRA, value: [intent -
                    // x?type=xw]", and optString prints nested objects as their JSON text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On invalid JSON, nothing is added for this key, but the other keys are still
                    // printed.
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Opens MainActivity from the receiver's context. It is used when a tap carries no url and
     * "runOnBg" is set, and when routing throws.
     */
    public void openMainAty(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context such as a
        // receiver's. CLEAR_TOP finishes any activities above an existing MainActivity in its
        // task, so that instance comes to the front.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "main" preference is written before the activity starts, so it is already set when
        // MainActivity is created.
        PreferencesUtils.putString(context,"main","未知");
        context.startActivity(mainIntent);
    }

    /**
     * 处理推送落地处
     * @param context
     * @param bundle
     * @param url
     */
    public void openPushMessageAty(Context context, Bundle bundle,String url) {
        // Nothing opens when url is empty or has no "?". The caller's empty check already covers
        // the first case.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                // Only the text between the first and second "?" is used. For example,
                // "a?type=zl&id=3?z" gives "type=zl&id=3".
                String params = url.split("[?]")[1];
                String[] split = params.split("&");
                // A repeated key keeps its last value. For example, "id=1&id=2" stores "2".
                Map<String,String> map = new ArrayMap<>();
                for (String s : split) {
                    // A pair that has no value is skipped. For example, "type=xw&flag&id=7" keeps
                    // type and id. A value that itself contains "=" is cut at it, so "k=a=b"
                    // stores "a". Values are not URL-decoded.
                    if(s.split("=").length < 2){
                        continue;
                    }
                    String key = s.split("=")[0];
                    String value = s.split("=")[1];
                    map.put(key, value);
                }
                // The "type" parameter is passed through PassChangeUtils.exChange, and the result
                // picks a case below. A result that matches no case opens nothing, with no
                // fallback.
                String actionType = PassChangeUtils.exChange(map.get("type"));
                switch (actionType) {
                    // For example, "x?type=xw&id=7&venueId=3" opens the news detail route with
                    // newsId "7" and venueId "3". The keys not sent stay null in the bundle.
                    case "xw":
                        //新闻详情
                        Bundle xwbundel = new Bundle();
                        xwbundel.putString("upColumnType","99");
                        xwbundel.putString("upPageName","消息详情");
                        xwbundel.putString("venueId",map.get("venueId"));
                        xwbundel.putString("newsId",map.get("id"));
                        xwbundel.putString("title",map.get("title"));
                        xwbundel.putString("content","");
                        xwbundel.putString("upColumnId","");
                        xwbundel.putString("type","news");
                        xwbundel.putString("columnSort",map.get("columnId"));
                        xwbundel.putString("columnSortLabel","新闻");
                        xwbundel.putString("location",map.get("areaCode"));
                        xwbundel.putString("newsImg",map.get("imageUrl"));
                        // Every ARouter target in this switch gets its parameters as a single
                        // Bundle under the extra name "key".
                        ARouter.getInstance().build("/index/news/detail").withBundle("key",xwbundel).navigation();
                        break;
                    case "yx":
                        //电影
                        Bundle yxBgl = new Bundle();
                        yxBgl.putString("movieId",map.get("filmId"));
                        yxBgl.putString("upPageName","消息详情");
                        yxBgl.putString("upColumnType","99");
                        yxBgl.putString("venueId",map.get("venueId"));
                        yxBgl.putString("location",map.get("areaCode"));
                        ARouter.getInstance().build("/index/movie/detail").withBundle("key",yxBgl).navigation();
                        break;
                    case "gp":
                        //跳转直接订单详情
                        String orderNumber = map.get("orderNumber");
                        Intent intent = new Intent(context, DrderDetailsAty.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("orderNumber", orderNumber);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle1);
                        context.startActivity(intent);
                        break;
                    case "zx":
                        //跳转直接公告详情
                        Bundle xxInfo = new Bundle();
                        xxInfo.putString("announceId",map.get("id"));
                        xxInfo.putString("title",map.get("title"));
                        xxInfo.putString("upColumnType","08");
                        xxInfo.putString("upColumnId","");
                        xxInfo.putString("upPageName","消息详情");
                        xxInfo.putString("venueId",map.get("venueId"));
                        xxInfo.putString("columnSortLabel","资讯");
                        xxInfo.putString("columnSort",map.get("columnId"));
                        xxInfo.putString("location",map.get("areaCode"));
                        ARouter.getInstance().build("/index/notice/detail").withBundle("key",xxInfo).navigation();
                        break;
                    // "kpt" has no break and runs the "kptd" code. The two differ only in that
                    // "kptd" adds listSource.
                    case "kpt":
                        //科普
                    case "kptd":
                        //科普图
                        Log.e("dev+科普","" + map);
                        Bundle puTImageBundle = new Bundle();
                        if ("kptd".equals(actionType)) {
                            puTImageBundle.putString("listSource","spWorld");
                        }
                        puTImageBundle.putString("upPageName","消息详情");
                        puTImageBundle.putString("articleId",map.get("id"));
                        puTImageBundle.putString("columnId",map.get("columnId"));
                        puTImageBundle.putString("columSortLabel","科普");
                        puTImageBundle.putString("upColumnId","");
                        puTImageBundle.putString("pageName","科普详情");
                        puTImageBundle.putString("status","1");
                        puTImageBundle.putString("areaCode",map.get("areaCode"));
                        //科普参数
                        if (!TextUtils.isEmpty(map.get("tencentUrl"))) {
                            puTImageBundle.putString("url",map.get("tencentUrl"));
                            ARouter.getInstance().build("/index/panorama").withBundle("key",puTImageBundle).navigation();
                        }else {
                            ARouter.getInstance().build("/hall/aty/hallArticleDetail").withBundle("key",puTImageBundle).navigation();
                        }
                        break;
                    case "hd":
                        //活动模块
                        String activityType = map.get("activityType");
                        int typeIndex = -1;
                        // A switch on a null String throws NullPointerException. A push of type
                        // "hd" without activityType therefore ends in the catch in onReceive,
                        // which opens the main activity. Values other than "1" to "5" leave typeIndex at
                        // -1, and nothing opens.
                        switch (activityType) {
                            case "1":
                                typeIndex = 0;
                                break;
                            case "2":
                                typeIndex = 1;
                                break;
                            case "3":
                                typeIndex = 2;
                                break;
                            case "5":
                                typeIndex = 3;
                                break;
                            case "4":
                                typeIndex = 4;
                                break;
                        }
                        // Activity types 1, 2, 3 and 5 map to indexes 0 to 3 and share the
                        // activity detail route. Type 4 maps to index 4 and opens the volunteer
                        // recruit screen instead.
                        switch (typeIndex) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                Bundle huodongBgl = new Bundle();
                                huodongBgl.putString("activityId",map.get("activityId"));
                                huodongBgl.putString("activityType",map.get("activityType"));
                                huodongBgl.putString("upPageName","未知");
                                huodongBgl.putString("upColumnType","99");
                                huodongBgl.putString("venueId",map.get("venueId"));
                                huodongBgl.putString("labelList","");
                                huodongBgl.putString("upColumnId","");
                                huodongBgl.putString("location",map.get("areaCode"));
                                ARouter.getInstance().build("/index/activity/detail").withBundle("key",huodongBgl).navigation();
                                break;
                            case 4:
                                Bundle co = new Bundle();
                                co.putString("admin_id", "");
                                co.putString("venueId", map.get("venueId"));
                                co.putString("service_id", "");
                                // The method string is built from activityId, so activityId "42"
                                // gives "/volunteerRecruitInfo?id=42". A missing activityId
                                // becomes the text "null" through string concatenation.
                                co.putString("method", "/volunteerRecruitInfo?id=" + map.get("activityId"));
                                co.putString("activityId", map.get("activityId"));

                                co.putString("upPageName", "未知");
                                co.putString("pageName", "活动详情");
                                co.putString("upColumnType", "99");
                                co.putString("labelList", "");
                                co.putString("location", map.get("areaCode"));
                                ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", co).navigation();
                                break;
                        }
                        break;
                    case "zp":
                        //展品详情
                        Bundle zpss = new Bundle();
                        zpss.putString("exhibitsId",map.get("exhibitsId"));
                        zpss.putString("upPageName","未知");
                        zpss.putString("upColumnType","99");
                        zpss.putString("venueId",map.get("venueId"));
                        zpss.putString("upColumnId","");
                        zpss.putString("location",map.get("areaCode"));
                        zpss.putString("columnSort",map.get("exhibitionId"));
                        ARouter.getInstance().build("/index/exhibits/details").withBundle("key",zpss).navigation();
                        break;
                    case "zl":
                        //展览详情
                        Bundle zlBgl = new Bundle();
                        zlBgl.putString("exhibitionId",map.get("exhibitionId"));
                        zlBgl.putString("upPageName","未知");
                        zlBgl.putString("venueId",map.get("venueId"));
                        zlBgl.putString("upColumnId","");
                        zlBgl.putString("location",map.get("areaCode"));
                        zlBgl.putString("upColumnType","99");
                        ARouter.getInstance().build("/index/exhibition/details").withBundle("key",zlBgl).navigation();
                        break;
                    case "wj":
                        //问卷调查
                        Bundle wjBundle = new Bundle();
                        // The questionnaire route gets only surveyId and venueId, with no
                        // page-tracking fields.
                        wjBundle.putString("surveyId",map.get("surveyId"));
                        wjBundle.putString("venueId",map.get("venueId"));
                        ARouter.getInstance().build("/index/questionnaire/detail").withBundle("key",wjBundle).navigation();
                        break;
                    case "hdod":
                        //线上预约
                        Bundle hdBundle = new Bundle();
                        hdBundle.putString("activityId",map.get("activityId"));
                        hdBundle.putString("upPageName","消息详情");
                        hdBundle.putString("venueId",map.get("venueId"));
                        hdBundle.putString("upColumnType","99");
                        hdBundle.putString("sceneId",map.get("sceneId"));
                        hdBundle.putString("location",map.get("areaCode"));
                        hdBundle.putString("activityType",map.get("activityType"));
                        hdBundle.putString("labelList","");
                        ARouter.getInstance().build("/me/activitySignUpDetail").withBundle("key",hdBundle).navigation();
                        break;
                    case "aj":
                        //安检等待页面
                        Bundle ajBundle = new Bundle();
                        ajBundle.putString("upPageName","消息详情");
                        ajBundle.putString("upColumnType","99");
                        ajBundle.putString("content",map.get("content"));
                        // The security-check wait page gets the push's own "content" parameter as
                        // its content.
                        ARouter.getInstance().build("/index/securityCheckWait").withBundle("key",ajBundle).navigation();
                        break;
                    case "appsq":
                        Bundle appsq = new Bundle();
                        appsq.putString("volunteerId", map.get("volunteerId"));
                        ARouter.getInstance().build("/me/aty/my/volunteerSpeed").withBundle("key", appsq).navigation();
                        break;
                    case "appsy":
                        // Posts two plain String events to the default EventBus and then asks
                        // AppManager to return to the home activity. No ARouter route is used.
                        EventBus.getDefault().post("returnToIndex");
                        EventBus.getDefault().post("scrollToTop");
                        AppManager.getInstance().returnHomeActivity();
                        break;
                    case "appzyz":
                        Bundle appzyz = new Bundle();
                        appzyz.putString("volunteerId", map.get("volunteerId"));
                        ARouter.getInstance().build("/me/aty/my/volunteer").withBundle("key", appzyz).navigation();
                        break;
                    // appzm and fw open the same volunteerRecruitDetail route as activity type 4,
                    // telling the screen what to load through different method values.
                    case "appzm":
                        Bundle appzm = new Bundle();
                        appzm.putString("admin_id", "");
                        appzm.putString("venueId", map.get("venueId"));
                        appzm.putString("service_id", "");
                        appzm.putString("volunteerId", map.get("volunteerId"));
                        appzm.putString("method", "/recruitmentDetails");
                        appzm.putString("activityId", map.get("id"));
                        appzm.putString("upPageName", "消息详情");
                        appzm.putString("pageName", "志愿者招募详情");
                        appzm.putString("upColumnType", "99");
                        appzm.putString("labelList", "");
                        appzm.putString("location", map.get("areaCode"));
                        ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", appzm).navigation();
                        break;
                    case "fw":
                        Bundle fw = new Bundle();
                        fw.putString("admin_id", "");
                        fw.putString("venueId", "");
                        // fw copies "id" into both service_id and serviceId and leaves venueId
                        // empty, unlike the other volunteer cases.
                        fw.putString("service_id", map.get("id"));
                        fw.putString("serviceId", map.get("id"));
                        fw.putString("volunteerId", map.get("volunteerId"));
                        fw.putString("activityId", "");
                        fw.putString("method","/serviceItemsdetails");
                        fw.putString("upPageName", "消息详情");
                        fw.putString("pageName", "志愿者服务详情");
                        fw.putString("upColumnType", "99");
                        fw.putString("labelList", "");
                        fw.putString("location", map.get("areaCode"));
                        ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", fw).navigation();
                        break;
                }
            }
        }
    }

    /**
     * Called for every custom message after it is logged. With an empty body, custom messages
     * cause nothing beyond the log line.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
