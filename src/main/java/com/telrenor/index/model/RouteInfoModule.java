/*
 * Handles route taps and custom-route requests from NaviLib's route-info hook. Route pages open
 * only for a logged-in user; otherwise the user is asked to log in. The check reads the
 * "login_status" preference, and only the exact string "true" counts as logged in. An empty,
 * missing or other value shows the login dialog instead. init registers one RouteInfoCallback, and
 * release removes it by passing null.
 */
package com.telrenor.index.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.index.R;
import com.sylarix.libutils.other.PreferencesUtils;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.imb.appconfig.NaviLib;

/**
 * 路线元素信息
 */
public class RouteInfoModule {
    RouteInfoCallback mCallback;

    /**
     * Inner, non-static class so its handlers can call the outer module's ARouterToLoginAty.
     */
    public class  RouteInfoCallback implements NaviLib.RouteInfoMethod.OnRouteInfoListener {

        /**
         * 点击路线元素
         */
        @Override
        public void showRouteInfo(Context context, RouteInfo routeInfo) {
            // The preference is read twice: first the empty check, then the exact match. For
            // example, "false" passes the first test, fails the second and opens the dialog.
            if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "login_status", ""))) {
                if (PreferencesUtils.getString(context, "login_status", "").equals("true")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("venueId", routeInfo.getVenueId());
                    // The route ID is read from the public field, while the venue ID comes from
                    // its getter.
                    bundle.putString("routeId", routeInfo.routeId);
                    bundle.putString("type", "1");
                    ARouter.getInstance().build("/index/routeDetails").withBundle("key", bundle).navigation();
                } else {
                    ARouterToLoginAty(context);
                }
            } else {
                ARouterToLoginAty(context);
            }
        }

        @Override
        public void showCustomRoute(Context context, String venueId) {
            Log.e("mapdebug定制路线",venueId+"");
            if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "login_status", ""))) {
                if (PreferencesUtils.getString(context, "login_status", "").equals("true")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("venueId", venueId);
                    // The venue name sent is the fixed map label, not a name looked up from
                    // venueId.
                    bundle.putString("venueName", "地图");
                    ARouter.getInstance().build("/index/customizeRoute").withBundle("key", bundle).navigation();
                } else {
                    ARouterToLoginAty(context);
                }
            } else {
                ARouterToLoginAty(context);
            }
        }

        protected void showPrompt(Context context, String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void init() {
        // A new callback is created on each call and replaces the previously registered listener.
        mCallback = new RouteInfoCallback();
        NaviLib.RouteInfoMethod.setOnRouteInfoListener(mCallback);
    }

    public void release() {
        NaviLib.RouteInfoMethod.setOnRouteInfoListener(null);
    }

    /**
     * Dialog texts come from string resources: a prompt, a cancel button and a go-to-login button.
     */
    private void ARouterToLoginAty(Context context) {
        CommonDialog commonDialog = new CommonDialog(context, context.getString(R.string.login_user),
                context.getString(R.string.cancel), context.getString(R.string.go_login),
                new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String s) {
                        // Only the "right" result navigates to login; any other result does
                        // nothing here.
                        if (s.equals("right")) {
                            Bundle bundle = new Bundle();
                            // The login page is told the request came from the map, with the same
                            // upColumnType "99" used for map navigation elsewhere.
                            bundle.putString("upPageName", "地图");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                        }
                    }
                });
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }
}
