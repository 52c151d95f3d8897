/*
 * Turns server JSON responses into one of four outcome states and handles the cases that end the
 * session. connectSuccess reads respInfo.errorCode and then returns success, asks for a token
 * refresh, shows a generic error, or sends the user to login. refreshToken posts the stored
 * refresh token; on success it stores the new tokens and calls the listener. Both methods store
 * the context and previous page name in fields that goToLoginAty reads later from a delayed
 * runnable, so the redirect uses the most recent call's values.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.R;
import com.telrenor.common.api.RefreshAccessTokenApi;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.beans.RefreshAccessTokenRequestBean;
import com.telrenor.common.beans.RefreshAccessTokenResponseBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

public class HttpRequestUtils {

    /**
     * Return values of connectSuccess. STATE_REFRESH marks expired-token codes, which
     * connectSuccess does not refresh itself.
     */
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_LOGOUT = 3;
    private Context mContext;
    private String mUpPageName;
    Handler mainHandler;
    /**
     * Set by the four-argument connectSuccess and never reset, so a later three-argument call on
     * the same instance keeps the last value.
     */
    private boolean needShowToast = true;
    public HttpRequestUtils() {
        // A handler on the main looper, so refresh results are handled on the UI thread whichever
        // thread delivers them.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static HttpRequestUtils getInstance() {

        // A new instance per call, so the context, page and toast fields are not shared between
        // callers.
        return new HttpRequestUtils();
    }

    /**
     * 连接成功和错误统一处理
     *
     * @param context        上下文
     * @param upPageName     上一个页面
     * @param json           返回的数据
     * @param needShowToast  错误时是否给用户提示
     */
    public int connectSuccess(Context context, String upPageName, String json, boolean needShowToast) {
        this.needShowToast = needShowToast;
        return connectSuccess(context, upPageName, json);
    }

    /**
     * 连接成功和错误统一处理
     *
     * @param context    上下文
     * @param upPageName 上一个页面
     * @param json       返回的数据
     */
    public int connectSuccess(Context context, String upPageName, String json) {
        this.mContext = context;
        this.mUpPageName = upPageName;

        // A response without respInfo or errorCode yields "0". That code matches no branch below
        // and ends as STATE_ERROR.
        String errorCode = getErrorCode(json);
        String errorMessage = getErrorMessage(json);

        // 00000000请求成功
        if (isRequestSuccess(errorCode)) {
            // 请求成功
            return STATE_SUCCESS;
        } else if (errorCode.equals("817")) {
            // 手机登录号码在其它设备登录
            goToLoginAty(mContext.getResources().getString(R.string.kick_off));
            // STATE_LOGOUT is returned even when goToLoginAty drops the redirect as a repeat
            // within five seconds.
            return STATE_LOGOUT;
        } else if (errorCode.equals("812")|| errorCode.equals("811")  || errorCode.equals("810")) {
            //  token过期
            return STATE_REFRESH;
        } else if (errorCode.equals("818") || errorCode.equals("830")  || errorCode.equals("201")|| errorCode.equals("832")) {
            //  用户不存在 201
            goToLoginAty(mContext.getResources().getString(R.string.login_failure));
            return STATE_LOGOUT;
        } else {
            // 其它错误待添加
            if(needShowToast){
                // Other codes go to UnifyUserCodeUtils, which is skipped when needShowToast is
                // false; the state is STATE_ERROR either way.
                UnifyUserCodeUtils.unifyUserCode(mContext, errorMessage, errorCode);
            }

            return STATE_ERROR;
        }
    }

    private void goToLoginAty(final String title) {
        // 通过token错误去重
        long goToLoginAtyTime = PreferencesUtils.getLong(mContext, "goToLoginAtyTime", 0);
        // The last redirect time is kept in preferences, so the five-second window applies across
        // all instances, and 0 means no redirect has happened yet. For example, a stored 10,000
        // and a current 14,000 give 4,000, which is at most 5,000, so this call returns without a
        // toast.
        long nowTime = System.currentTimeMillis();
        if (goToLoginAtyTime != 0) {
            if (System.currentTimeMillis() - goToLoginAtyTime <= 5000) {
                return;
            }
        }
        ToastUtil.showToast(mContext, title);
        PreferencesUtils.putLong(mContext, "goToLoginAtyTime", nowTime);

        // The 2,000 ms delay lets the toast show before navigation. Inside the runnable, the
        // logout event is recorded first, then the credentials are cleared, then the login route
        // opens.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                buryPointLogout();
                // 清除用户信息
                ClearUserInformationUtils.clear(mContext);
                // 跳转到登录页面
                Bundle bundle = new Bundle();
                bundle.putString("upPageName", mUpPageName);
                bundle.putString("upColumnType", "99");
                // The previous page name and column type "99" travel in a Bundle under the extra
                // named "key".
                ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
            }
        }, 2000);
    }

    /**
     * 账号登出打点
     */
    private void buryPointLogout() {
        // 点击事件打点
        BuryPointRequestBean.ReqPointInfoBean buryPointBean = new BuryPointRequestBean.ReqPointInfoBean(mContext
                ,"","99","未知","",
                "99","未知");
        buryPointBean.setEventId("P10014");
        BuryPointUtils.getInstance().buryPoint(mContext, buryPointBean);
    }


    /**
     * 获取错误Code
     * respInfo字段下的errorCode字段
     *
     * @param json
     * @return
     */
    public String getErrorCode(String json) {
        // Lowercasing the whole text makes the key lookups case-insensitive. It also lowercases
        // the code value, which leaves digit-only codes unchanged. The respinfo value is itself
        // parsed again as a nested JSON string.
        Map<String, String> response = JSONUtils.parseKeyAndValueToMap(json.toLowerCase());
        if (response.containsKey("respinfo")) {
            Map<String, String> respInfo = JSONUtils.parseKeyAndValueToMap(response.get("respinfo"));
            if (respInfo.containsKey("errorcode")) {
                return respInfo.get("errorcode");
            }
        }
        return "0";
    }

    /**
     * 获取错误Message
     *
     * @param json
     * @return
     */
    public String getErrorMessage(String json) {
        // Keys match in any case, the message text keeps its case, and is "" when absent.
        Map<String, String> response = JSONUtils.parseKeyAndValueToMap(json);
        // getIgnoreCase is used here instead of lowercasing, because lowercasing would also change
        // the message text.
        String respInfo = getIgnoreCase(response, "respinfo");
        if (respInfo != null) {
            Map<String, String> respInfoMap = JSONUtils.parseKeyAndValueToMap(respInfo);
            String errorMessage = getIgnoreCase(respInfoMap, "errormessage");
            if (errorMessage != null) {
                return errorMessage;
            }
        }
        return "";
    }

    private static String getIgnoreCase(Map<String, String> map, String key) {
        // A linear scan. If several keys differ only in case, the first in the map's iteration
        // order wins; null means the key is absent.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * 请求是否成功的判断，errorCode = 00000000
     *
     * @return
     */
    private boolean isRequestSuccess(String errorCode) {
        // Only the exact eight-zero string counts; the "0" default from getErrorCode does not.
        return errorCode.equals("00000000");
    }

    /**
     * 刷新token
     */
    public void refreshToken(Context context, String upPageName, TokenRefeshedListener listener) {
        this.mContext = context;
        // These fields are overwritten so that a redirect triggered by this response uses this
        // context and page.
        this.mUpPageName = upPageName;

        RefreshAccessTokenApi api =
                new RefreshAccessTokenApi();
        RefreshAccessTokenRequestBean refreshAccessTokenRequestBean = new RefreshAccessTokenRequestBean();
        // The request carries the stored refresh token and the current device info.
        refreshAccessTokenRequestBean.setRefreshToken(TokenMessageUtils.getInstance().getRefreshToken(mContext));
        refreshAccessTokenRequestBean.setDeviceInfo(new DeviceInfoRequestBean(mContext));

        api.RefreshAccessToken(mContext, refreshAccessTokenRequestBean, new ApiListener() {
            @Override
            public void onComplete(final String url, final String json) {
                // The callback is moved to the main thread before the response is read and UI is
                // touched.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike connectSuccess, the expired-token codes 810–812 lead straight to
                        // login here, and 832 is not listed, so it reaches the generic branch.
                        String errorCode = getErrorCode(json);
                        String errorMessage = getErrorMessage(json);
                        if (isRequestSuccess(errorCode)) {
                            RefreshAccessTokenResponseBean refreshTokenResponseBean = JSON.parseObject(json, RefreshAccessTokenResponseBean.class);
                            // The stored user id is passed back, and loginSet skips empty values,
                            // so fields missing from the response keep the old tokens.
                            ClearUserInformationUtils.loginSet(mContext, PreferencesUtils.getString(mContext, "userId"),
                                    refreshTokenResponseBean.getData().getToken(), refreshTokenResponseBean.getData().getTokenType(), refreshTokenResponseBean.getData().getRefreshToken());

                            // The listener runs only on this success path; the error codes and the
                            // onError callbacks do not call it.
                            listener.onTokenRefreshed();
                        } else if (errorCode.equals("812")|| errorCode.equals("811")  || errorCode.equals("810")||
                                errorCode.equals("818") || errorCode.equals("830")  ||errorCode.equals("201")) {
                            //  refreshToken出错，用户不存在或者过期，跳转到登录页面
                            goToLoginAty(mContext.getResources().getString(R.string.login_failure));
                        } else if (errorCode.equals("817")) {
                            // 手机登录号码在其它设备登录
                            goToLoginAty(mContext.getResources().getString(R.string.kick_off));
                        }else {
                            if (mContext != null) {
                                UnifyUserCodeUtils.unifyUserCode(mContext, errorMessage, errorCode);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String url, int code) {
            }

            @Override
            public void onError(String url, String message) {
            }
        });
    }

    /**
     * Callback for refreshToken, called on the main thread after the new tokens are stored.
     */
    public interface TokenRefeshedListener {
        void onTokenRefreshed();
    }
}
