/*
 * Combines a Bluetooth beacon positioning service and a compass sensor into one location source
 * for the map. Location results from the service and compass angles both reach the caller through
 * the same ICallback. start first runs checkAndStart(true), which requires a Bluetooth adapter
 * that is enabled, location support and system GPS switched on. It then starts navigation for the
 * building id read from resources, and starts the compass. stop halts both but keeps the service.
 * destroy also releases the service, so later starts run only the compass.
 */
package com.torrerio.dnavi;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.example.a3dnavi.R;
import com.evrovel.blelocate.BLELocateCallback;
import com.evrovel.blelocate.BLELocateService;
import com.evrovel.blelocate.LogDebug;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.CtrlDialogTips;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.mapcontroller.controller.ILocationSource;
import com.torrerio.dnavi.mapcontroller.plugin.CompassPlugin;
import com.torrerio.dnavi.mapcontroller.plugin.LocationSimplePlugin;
import com.torrerio.testserver.BaseActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class BLELocateManager implements ILocationSource {
    /**
     * Returned by getRequestCode and passed to requestPermissions, so the activity's permission
     * result can be matched to this source.
     */
    private static final int RC_BLELOCATE_PERMISSIONS = 0x5;
    /**
     * hasPermissions is true only when every entry here is granted, and requestPermissions asks
     * for all of them at once.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final ICallback mCallback;
    private BLELocateService bleLocateService = null;
    private final BaseActivity mActivity;
    /**
     * Guards against calling startNavigation twice. start sets it, the catch in start resets it on
     * failure, and stop and destroy clear it.
     */
    private boolean mRunning;
    private final CompassPlugin mCompassPlugin;

    public BLELocateManager(BaseActivity activity, ICallback callback) {
        mActivity = activity;
        mCallback = callback;
        // Obtained only here. destroy sets it to null and nothing reassigns it, so navigation
        // cannot restart on this manager after destroy.
        bleLocateService = BLELocateService.getInstance(activity);
        mCompassPlugin = new CompassPlugin(activity);
        mCompassPlugin.setListener(new CompassCallback());
    }

    @Override
    public boolean isSupport() {
        return isSupportBlueToothLocation() && LocationSimplePlugin.isSupport(mActivity);
    }

    @Override
    public boolean isEnable() {
        return isBlueToothLocationEnable() && LocationSimplePlugin.isSystemGpsOpen(mActivity);
    }

    @Override
    public boolean hasPermissions() {
        return EasyPermissions.hasPermissions(mActivity, BLELocateManager.PERMISSIONS);
    }

    @Override
    public void requestPermissions() {
        ActivityCompat.requestPermissions(mActivity, PERMISSIONS, getRequestCode());
    }

    @Override
    public void start() {
        if(!checkAndStart(true))
            return;
        try {
            if (bleLocateService != null && !mRunning) {
                // Debug logging and log-file output are switched off before every navigation
                // start.
                LogDebug.setIsDebug(false);
                LogDebug.setIsLogFile(false);
                // Set before the call so that a throw inside startNavigation can be undone in the
                // catch.
                mRunning = true;
                bleLocateService.startNavigation(mActivity.getString(R.string.bleBuildingId), mCallback);
                Log.e("BLELocateManager", "startNavigation1111111111111111111：");
                Log.e("BLELocateManager", "startNavigation222222222222222222：");

            }
        } catch (Exception e) {
            mRunning = false;
            Log.e("BLELocateManager", "startNavigation报错了："+e.getMessage());
        }
        // The compass starts even when navigation was skipped or threw. The isRunning check avoids
        // starting it twice.
        if(!mCompassPlugin.isRunning())
            mCompassPlugin.start();
    }

    @Override
    public void stop() {
        // Clearing the flag lets a later start call startNavigation again on the same service.
        mRunning = false;
        Log.e("BLELocateManager", "stopNavigation");
        if(bleLocateService != null)
            bleLocateService.stopNavigation();
        mCompassPlugin.stop();
    }

    @Override
    public void destroy() {
        mRunning = false;
        Log.e("BLELocateManager", "stopNavigation");
        Log.e("BLELocateManager", "destroyService");
        // The null check lets destroy be called more than once without error.
        if(bleLocateService != null) {
            bleLocateService.stopNavigation();
            bleLocateService.destroyService();
            bleLocateService = null;
        }

        mCompassPlugin.stop();
    }



    @Override
    public int getRequestCode() {
        return RC_BLELOCATE_PERMISSIONS;
    }


    /**
     * Copies the azimuth values into finals for the Runnable and posts onAngleChanged to the UI
     * thread, so the callback always runs there.
     */
    class CompassCallback implements CompassPlugin.CompassListener {
        @Override
        public void onChangeAzimuth(float oldValue, float newValue) {
            final float oldF = oldValue;
            final float newF = newValue;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onAngleChanged(oldF, newF);
                }
            });
        }
    }
    /**
     * Checks run in a fixed order and stop at the first failure. Missing hardware shows a tip
     * whatever onlyCheck is. A disabled Bluetooth or GPS setting shows a settings dialog only when
     * onlyCheck is false. For example, with Bluetooth off and onlyCheck false, the Bluetooth
     * dialog appears, false is returned and GPS is never checked.
     */
    @Override
    public boolean checkAndStart(boolean onlyCheck){
        if (!BLELocateManager.isSupportBlueToothLocation()) {
            CtrlDialogTips.newInstance("当前设备不支持蓝牙!").show(mActivity);
            return false;
        }
        if (!LocationSimplePlugin.isSupport(mActivity)) {
            CtrlDialogTips.newInstance("当前设备不支持定位!").show(mActivity);
            return false;
        }
        if(!BLELocateManager.isBlueToothLocationEnable()){
            if (!onlyCheck) {
                showConfirmBlueToothDialog(mActivity);
            }
            return false;
        }
        if(!LocationSimplePlugin.isSystemGpsOpen(mActivity)){
            if (!onlyCheck) {
                showConfirmGPSDialog(mActivity);
            }
            return false;
        }
        // start calls back here with true, which never calls start, so the two methods cannot
        // loop.
        if(!onlyCheck)
            start();
        return true;
    }
    /**
     * Confirm only opens the system Bluetooth settings. Location does not start on return, so
     * checkAndStart must be called again.
     */
    private static void showConfirmBlueToothDialog(final BaseActivity activity){
        CtrlDialogBox.newInstance("您是否连接蓝牙，以获得更多功能?\n如果禁用，定位及导航功能将不可用。",
                "取消",
                new OnCtrlDialogClickListener() {
                    @Override
                    public void onClick(DialogFragment dlg, View v) {
                    dlg.dismiss();
                    }
                },
                "确认",
                new OnCtrlDialogClickListener() {
                    @Override
                    public void onClick(DialogFragment dlg, View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                    activity.startActivity(intent);
                    dlg.dismiss();
                    }
                }).show(activity);
    }
    /**
     * Confirm opens the system location settings. As with the Bluetooth dialog, nothing is
     * restarted afterwards.
     */
    private static void showConfirmGPSDialog(final BaseActivity activity){
        CtrlDialogBox.newInstance("您是否打开定位，以获得更多功能?\n如果禁用，定位及导航功能将不可用。",
                "取消",
                new OnCtrlDialogClickListener() {
                    @Override
                    public void onClick(DialogFragment dlg, View v) {
                        dlg.dismiss();
                    }
                },
                "确认",
                new OnCtrlDialogClickListener() {
                    @Override
                    public void onClick(DialogFragment dlg, View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                        dlg.dismiss();
                    }
                }).show(activity);
    }
    /**
     * A null default adapter means the device has no Bluetooth support.
     */
    private static boolean isSupportBlueToothLocation(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return true;
    }
    /**
     * Returns false both when there is no adapter and when Bluetooth is switched off.
     */
    public static boolean isBlueToothLocationEnable(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
           return bluetoothAdapter.isEnabled();
        }
        return false;
    }
    /**
     * A single implementation receives the service's positioning results and the compass angle
     * changes.
     */
    public interface ICallback extends BLELocateCallback {
        void onAngleChanged(float oldValue, float newValue);
    }
}
