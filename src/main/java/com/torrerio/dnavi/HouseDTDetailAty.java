/*
 * Shows a venue map page in a web view while scanning Bluetooth LE advertisements for iBeacon
 * frames and passing each beacon's major, minor and signal strength as text to a WebSocket client.
 * initView sets up the window, web view and socket, and asks for coarse location permission. Each
 * onResume starts the scan once that permission is held and Bluetooth is on. If Bluetooth is off,
 * a dialog offers the system Bluetooth settings. The client and scanner fields are shared between
 * setup, the scan callback and onDestroy, which stops the socket and the scan. Two tab labels
 * restyle themselves and reload the page in the web view.
 */
package com.torrerio.dnavi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseAty;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.ToastUtil;
import com.example.a3dnavi.R;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.websocket.IBeaconClass;
import com.torrerio.websocket.MyWebSocketClient;
import com.tencent.smtt.sdk.WebView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ARouter fills venueData from the argument named key, and initBundleData reads columnId and
 * venueId from that bundle.
 */
@Route(path = "/index/house/dt")
public class HouseDTDetailAty extends BaseWebNotitleViewAty implements View.OnClickListener {

    private static final String TAG = "HouseDTDetailAty";

    @Autowired(name = "key")
    Bundle venueData;
    @BindView(R.id.aty_visit_notice_detail_relative)
    RelativeLayout relativeLayoutBar;
    @BindView(R.id.aty_visit_notice_detail_tv_visit)
    TextView tvVisit;
    @BindView(R.id.aty_visit_notice_detail_v_one)
    View vOne;
    @BindView(R.id.aty_visit_notice_detail_tv_guide)
    TextView tvGuide;
    @BindView(R.id.aty_visit_notice_detail_v_two)
    View vTwo;
    @BindView(R.id.aty_visit_notice_detail_webview)
    WebView webView;
    private String columnId;//请求参数
    /**
     * Key/value pairs parsed from columnId; this and venueId stay null when no bundle was
     * delivered.
     */
    private Map<String, String> map;
    private String venueId;
    private Context mContext;

    /**
     * Created and connected in initView, before any scan can start; the scan callbacks hand it
     * sighting strings through setBeacons, and onDestroy stops and closes it.
     */
    private MyWebSocketClient client = null;
    private final String websocketUrl = "wss://map.museum.example/locate";

    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private int REQUEST_ENABLE_LOCATION = 101;
    private List<String> beacons = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Non-null only from the moment startBlScan obtains it until onDestroy stops the scan and
     * clears it.
     */
    private BluetoothLeScanner scanner;

    /**
     * Setup runs in a fixed order: window colours and immersive bar, web view, WebSocket
     * connection, Bluetooth adapter, then the permission request. A URISyntaxException from the
     * client's constructor is rethrown unchecked, so a malformed socket address ends the activity
     * here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        mContext = this;
        Window window = getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarColor(ContextCompat.getColor(mContext, R.color.white));
        setImmerseLayout(relativeLayoutBar);
        setWebView(webView);
        try {
            client = new MyWebSocketClient(websocketUrl);
            client.connect();
            client.setOnWebSocketCallBack(new MyWebSocketClient.OnWebSocketCallBack() {
                @Override
                public void onError() {

                }

                @Override
                public void onClose() {
                }
            });
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        // BluetoothManager.getAdapter returns null on a device without Bluetooth, and startBlScan
        // checks for that before using the adapter.
        bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // requestPermissions only exists from API 23. The grant result arrives later in
        // onRequestPermissionsResult, which only shows a toast; the onResume that follows the
        // permission dialog starts scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
            if (ContextCompat.checkSelfPermission(mContext, permissions[0]) == PackageManager.PERMISSION_DENIED) {
                //权限未授予时申请定位权限
                requestPermissions(permissions, REQUEST_ENABLE_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, since just one permission is requested; any other
        // request code also shows the failure toast.
        if (requestCode == REQUEST_ENABLE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast(mContext, "获取权限成功");
        } else {
            ToastUtil.showToast(mContext, "获取权限失败");
        }
    }

    /**
     * scanner stays null until a scan has really started, so coming back from the Bluetooth
     * settings page or the permission dialog retries. No scan starts without location permission,
     * as it would get no results. Once a scan is running, later resumes do not start a second one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (scanner == null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startBlScan();
        }
    }

    /**
     * Both early returns leave scanner null, so the next onResume tries again. The
     * missing-permission lint is suppressed because onResume checks location permission before it
     * calls this method.
     */
    @SuppressLint("MissingPermission")
    private void startBlScan() {
        if (bluetoothAdapter == null) {
            showToast("当前设备不支持蓝牙");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            showConfirmBlueToothDialog((BaseAty) mContext);
            return;
        }

        // scanner is assigned before startScan so that onResume's guard and onDestroy's stopScan
        // both see the running scan.
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        List<ScanFilter> filters = new ArrayList<>();
        // A filter built with no criteria matches every advertisement, so all nearby devices are
        // reported and the iBeacon test happens in the callback.
        ScanFilter build = new ScanFilter.Builder().build();
        filters.add(build);
        scanner.startScan(filters, scanSettings, scanCallback);
    }


    /**
     * The same callback instance goes to startScan and stopScan; stopScan uses it to find which
     * scan to end.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            byte[] scanData = result.getScanRecord().getBytes();
            // IBeaconClass parses the raw advertisement bytes together with the device and signal
            // strength; a null result is skipped.
            IBeaconClass.iBeacon beacon = IBeaconClass.fromScanData(device, result.getRssi(), scanData);
            if (beacon != null) {
                // Drops frames with major 0 and a non-zero minor; major 0 with minor 0 still
                // passes. For example, major 0 minor 5 is dropped, while major 3 minor 0 is sent.
                if (beacon.minor != 0 && beacon.major == 0) return;

                // Each result is sent alone as "major,minor,rssi;"; for example, major 10001,
                // minor 2 and rssi -65 give "10001,2,-65;".
                String sighting = beacon.major + "," + beacon.minor + "," + beacon.rssi + ";";
                if (client != null) {
                    client.setBeacons(sighting);
                }
                Log.d(TAG, "onScanResult: " + beacon.major + " " + beacon.minor + " " + beacon.rssi);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            Log.d(TAG, "onBatchScanResults: " + (results == null ? "0" : results.size() + ""));
            // sightings grows across the batch and setBeacons is called after each beacon with the
            // whole string so far; two beacons give "1,2,-60;" and then "1,2,-60;1,3,-72;".
            String sightings = "";
            for (ScanResult scanResult : results) {

                BluetoothDevice device = scanResult.getDevice();
                byte[] scanData = scanResult.getScanRecord().getBytes();
                IBeaconClass.iBeacon beacon = IBeaconClass.fromScanData(device, scanResult.getRssi(), scanData);
                if (beacon != null) {
                    // This return leaves the whole batch method, so results after a beacon whose
                    // major and minor are both 0 are not processed.
                    if (beacon.minor == 0 && beacon.major == 0) return;

                    if (client != null) {
                        sightings += beacon.major + "," + beacon.minor + "," + beacon.rssi + ";";
                        client.setBeacons(sightings);
                    }
                    Log.d(TAG, "onScanResults: " + beacon.major + " " + beacon.minor + " " + beacon.rssi);
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {

        }
    };

    /**
     * The socket client is stopped before it is closed. The scan is then stopped with the same
     * callback and scanner is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (client != null) {
            client.onStop();
            client.close();
        }
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm opens the system Bluetooth settings, and returning
     * from there triggers onResume, which retries startBlScan because scanner is still null.
     */
    private static void showConfirmBlueToothDialog(final BaseAty activity) {
        CtrlDialogBox.newInstance("您是否连接蓝牙，以获得更多功能?\n如果禁用，定位及导航功能将不可用。",
                "取消",
                new OnCtrlDialogClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        dialogFragment.dismiss();
                    }
                }, "确认",
                new OnCtrlDialogClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        Intent btIntent = new Intent();
                        btIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                        activity.startActivity(btIntent);
                        dialogFragment.dismiss();
                    }
                })
                .show(activity);
    }

    @Override
    public void initBundleData() {
        if (venueData != null) {
            columnId = venueData.getString("columnId");
            map = JSONUtils.parseKeyAndValueToMap(columnId);
            venueId = venueData.getString("venueId");
        }

    }

    @Override
    protected int setBackButtonId() {
        return 0;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_visit_notice_detail_aty;
    }

    /**
     * Builds the map address from values stored in preferences, each defaulting to empty except
     * robotHashcode, which has a fixed default. time adds the current epoch milliseconds, so each
     * call yields a different address. Only the nickname is encoded; the other values are appended
     * as stored, and blueToothState is always false.
     */
    @Override
    public String setWebViewUrl() {
        String username = PreferencesUtils.getString(this, "nickName", "");
        String avatar = PreferencesUtils.getString(this, "avatar", "");
        String userId = PreferencesUtils.getString(this, "userId", "");
        String iMEI = GetForMessageUtils.getIMEI(this);
        String robotHashcode = PreferencesUtils.getString(this, "robotHashcode", "JV7fDc");
        // The name goes encoded twice, as the page reads it.
        String webViewUrl = "https://map.museum.example/?openId=&nickName=" + Uri.encode(Uri.encode(username)) + "&avatar="
                + avatar + "&userId=" + userId + "&deviceId=" + iMEI + "&robotHashcode=" + robotHashcode
                + "&platformConnType=12&om=wxmini&token=" + PreferencesUtils.getString(this, "token", "")
                + "&refreshToken=" + PreferencesUtils.getString(this, "refreshToken", "") + "&time=" + System.currentTimeMillis()
                + "&blueToothState=false";
        return webViewUrl;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    public void h5UseNativeMethod(String content) {

    }

    /**
     * Taps that ForbidFastClickUtil reports as too fast are ignored. The tapped tab gets a 17 bold
     * label, the other a 14 normal one, and only the tapped tab's underline view stays visible.
     * Both tabs load the same venue details address built from venueId.
     */
    @Override
    public void onClick(View v) {
        if (!ForbidFastClickUtil.isFastClick()) {
            if (v.getId() == R.id.aty_visit_notice_detail_tv_visit) {
                tvVisit.setTextSize(17);
                tvVisit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvGuide.setTextSize(14);
                tvGuide.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vOne.setVisibility(View.VISIBLE);
                vTwo.setVisibility(View.GONE);
                webView.loadUrl("https://visit.museum.example/visitDetails?vueneId=" + venueId);
            } else if (v.getId() == R.id.aty_visit_notice_detail_tv_guide) {
                tvVisit.setTextSize(14);
                tvVisit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvGuide.setTextSize(17);
                tvGuide.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vOne.setVisibility(View.GONE);
                vTwo.setVisibility(View.VISIBLE);
                webView.loadUrl("https://visit.museum.example/visitDetails?vueneId=" + venueId);
            }
        }
    }

    /**
     * On release of the back key, records event P10022 through buryPoint and then finishes. Other
     * keys do nothing, and false is returned for every key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //返回
                buryPoint("P10022");
                finish();
                break;
        }
        return false;
    }
}
