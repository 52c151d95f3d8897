/*
 * Makes sure map data is present on disk. It uses the version and URL found in params, which
 * VersionMethod fills. An existing copy is kept when the stored version matches. Otherwise the
 * data is downloaded, and the version is stored only after the download succeeds. When the version
 * or URL is missing, the step falls back to onCancel, which succeeds only if data already exists
 * and otherwise jumps to the error step. onRepeat shows a dialog that either falls back or retries
 * onProcess with the same params.
 */
package com.torrerio.imb.appconfig.setup;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.imb.appconfig.MapSharedPreferences;
import com.torrerio.imb.appconfig.linkMethod.LinkManager;
import com.torrerio.imb.appconfig.net.NetMapData;
import com.torrerio.testserver.BaseActivity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

class MapDataMethod extends Method {
    MapDataMethod(@NotNull String tag) {
        super(tag);
    }

    @Override
    public void onProcess(final BaseActivity activity, @NotNull final Map<String, String> params) {
        final MapSharedPreferences preferences = new MapSharedPreferences(activity);
        final String version = params.get(SetupManager.MAP_VERSION);
        String url = params.get(SetupManager.MAP_URL);
        Log.d("TAG_MAP_Load", "onProcess url : " +url+" version "+version);
        final NetMapData netData = new NetMapData(activity);
        // Either key is empty or absent, for example after VersionMethod removed both on a network
        // error or skipped its query. With no download target, the step falls back to whatever is
        // on disk.
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(url)) {
            onCancel(activity);
        } else {
            String lastVersion = preferences.getMapVersion();
            Log.d("TAG_MAP_Load", "onProcess lastVersion : " + lastVersion +" version "+version);
            // An existing copy is reused only when the server version equals the stored one, for
            // example both "5". A mismatch, or a match with nothing on disk, falls through to the
            // download.
            if (TextUtils.equals(version, lastVersion)) {
                netData.checkAndCreateDir();
                boolean isExist = netData.isExist();
                Log.d("TAG_MAP_Load", "onProcess isExist: " + isExist);
                if (isExist) {
                    mCallback.onSuccess(getThis());
                    // Returning here prevents the download below.
                    return;
                }
            }

            // The return value only says whether the download started; completion arrives later
            // through the callback.
            boolean isStart = netData.downLoad(url, new NetMapData.NetCallback() {
                @Override
                public void onSuccess(String path) {
                    // The version is saved and the update flag cleared only after a completed
                    // download. Until then, the flag set by VersionMethod stays true.
                    preferences.setMapUpdateNextTime(false);
                    preferences.setMapVersion(version);
                    mCallback.onSuccess(getThis());
                }

                @Override
                public void onError(int errorCode, String error) {
                    mCallback.onError(getThis());
                }
            });

            // A download that could not start is reported as an error at once.
            if (!isStart) {
                mCallback.onError(getThis());
            }
        }
    }

    /**
     * Also used after a failed check in onRepeat, so the step can go on with old data.
     */
    @Override
    public void onCancel(BaseActivity activity) {
        NetMapData netData = new NetMapData(activity);
        netData.checkAndCreateDir();
        boolean isExist = netData.isExist();
        Log.d("TAG_MAP_Load", "onProcess isExist : " + isExist);
        if (isExist) {
            mCallback.onSuccess(getThis());
        } else {
            mCallback.goTo(getThis(), LinkManager.METHOD_TAG_ERROR);
        }
    }

    /**
     * Cancel falls back to data on disk; retry runs the whole of onProcess again, including the
     * version comparison.
     */
    @Override
    public void onRepeat(final BaseActivity activity, @NotNull final Map<String, String> params) {
        CtrlDialogBox.newInstance("下载地图数据...\n请检查网络并重试。", "取消", new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                MapDataMethod.this.onCancel(activity);
            }
        }, "重试", new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                MapDataMethod.this.onProcess(activity, params);
            }
        }).show(activity);
    }
}
