/*
 * Queries the server for the map version and records whether an update is pending. It passes the
 * version and URL to later steps through params. In setup mode, the query is skipped when no
 * update is pending and map data exists. A response stores both values and sets the pending flag
 * according to whether the version differs from the stored one. An error removes both keys and
 * reports failure. onCancel keeps existing data or jumps to the error step. onRepeat offers a
 * retry dialog only in setup mode.
 */
package com.torrerio.imb.appconfig.setup;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.net.NetVersion;
import com.torrerio.dnavi.net.OnNetCallback;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.MapSharedPreferences;
import com.torrerio.imb.appconfig.linkMethod.LinkManager;
import com.torrerio.imb.appconfig.net.NetMapData;
import com.torrerio.testserver.BaseActivity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

class VersionMethod extends Method {

    VersionMethod(@NotNull String tag) {
        super(tag);
    }

    @Override
    public void onProcess(BaseActivity activity, @NotNull final Map<String, String> params) {
        final MapSharedPreferences preferences = new MapSharedPreferences(activity);
        NetMapData netData = new NetMapData(activity);

        Logger.log("VersionMethod", "isSetupMode " + isSetupMode(params));
        Logger.log("VersionMethod", "lastVersion " + preferences.getMapVersion());
        Logger.log("VersionMethod", "UpdateNextTime " + preferences.getMapUpdateNextTime());
        // Example: setup mode, flag false and data on disk means the query is skipped. If the flag
        // is still true because an earlier download never completed, the query runs again.
        // Check-version mode always runs the query.
        if (isSetupMode(params) && !preferences.getMapUpdateNextTime() && netData.isExist()) {
            Logger.log("VersionMethod", "exist map data.");
            mCallback.onSuccess(getThis());
        } else {
            new NetVersion.Net(activity, new OnNetCallback<NetVersion.Response>() {
                @Override
                public void onNetResponse(@NotNull NetVersion.Response response) {
                    Logger.log("VersionMethod", "version = " + response.version);
                    Logger.log("VersionMethod", "url = " + response.coverUrl);
                    // These are stored under the keys MapDataMethod uses to decide whether to
                    // download and from where.
                    params.put(SetupManager.MAP_VERSION, response.version);
                    params.put(SetupManager.MAP_URL, response.coverUrl);

                    String lastVersion = preferences.getMapVersion();
                    // Equal versions clear the flag. Any difference sets it, so later setup-mode
                    // runs keep querying until MapDataMethod saves the version after a download.
                    if (TextUtils.equals(response.version, lastVersion)) {
                        Logger.log("checkUpdate", "now is last version " + response.version);
                        preferences.setMapUpdateNextTime(false);
                    } else {
                        Logger.log("checkUpdate", "find new version " + response.version);
                        preferences.setMapUpdateNextTime(true);
                    }
                    mCallback.onSuccess(getThis());
                }

                @Override
                public void onNetResponseError(int errorCode, String error) {
                    Logger.log("VersionMethod", "errorCode = " + errorCode);
                    Logger.log("VersionMethod", "error = " + error);
                    // Removing the keys keeps a URL from an earlier attempt from being used.
                    // MapDataMethod then falls back to data already on disk.
                    params.remove(SetupManager.MAP_VERSION);
                    params.remove(SetupManager.MAP_URL);
                    mCallback.onError(getThis());
                }
            }).request(new NetVersion.Request());
        }
    }

    /**
     * With map data on disk, the chain moves to the next step; without it, the chain jumps to the
     * error step.
     */
    @Override
    public void onCancel(BaseActivity activity) {
        NetMapData netData = new NetMapData(activity);
        if (netData.isExist()) {
            mCallback.goToNext(getThis());
        } else {
            mCallback.goTo(getThis(), LinkManager.METHOD_TAG_ERROR);
        }
    }

    @Override
    public void onRepeat(final BaseActivity activity, @NotNull final Map<String, String> params) {
        // Check-version mode has no retry dialog; it falls back through onCancel at once.
        if (!isSetupMode(params)) {
            Logger.log("VersionMethod", "checkVersion Mode don't need repeat.");
            onCancel(activity);
            return;
        }

        CtrlDialogBox.newInstance("检查地图版本...\n请检查网络并重试", "取消", new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                VersionMethod.this.onCancel(activity);
            }
        }, "重试", new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                // Retry reruns the whole step with the same params, including the setup-mode skip
                // test.
                VersionMethod.this.onProcess(activity, params);
            }
        }).show(activity);
    }

    public interface NetCallback {
        void onSuccess(String local, String onLine);

        void onError(int error_tag, String error);
    }
}
