/*
 * Each row's text reflects the current grant state of one permission and is recomputed in
 * onResume, so coming back from the system settings page updates it. showState turns one
 * permission check into one of two labels. Every row's tap leads to the same app-details settings
 * page, where the change itself is made outside this screen.
 */
package com.telrenor.me.aty.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseAty;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.me.R;
import com.telrenor.me.R2;

/**
 * 隐私设置: shows for each permission the app asks for whether it is granted, and opens the
 * system's settings page of the app when a row is tapped, where the user can change it.
 */
@Route(path = "/me/privacySetting")
public class PrivacySettingAty extends BaseAty {

    @BindView(R2.id.aty_privacy_setting_camera)
    TextView privacySettingCameraTv;            //相机

    @BindView(R2.id.aty_privacy_setting_bluetooth)
    TextView privacySettingBluetoothTv;         //蓝牙

    @BindView(R2.id.aty_privacy_setting_mail)
    TextView privacySettingMailTv;              //通讯录

    @BindView(R2.id.aty_privacy_setting_location)
    TextView privacySettingLocationTv;          //位置

    @BindView(R2.id.aty_privacy_setting_microphone)
    TextView privacySettingMicrophone;          //麦克风

    @BindView(R2.id.aty_privacy_setting_album)
    TextView privacySettingAlbum;               //相册

    @Override
    public void initView() {
        tvBaseTitle.setText("隐私设置");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_privacy_setting_aty;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, since the user may have changed a permission in the settings.
        showState(privacySettingCameraTv, Manifest.permission.CAMERA);
        // From Android 12 (API 31, S) the runtime BLUETOOTH_CONNECT permission is checked. Below
        // that the older BLUETOOTH permission is checked, which is granted at install time
        // whenever the app declares it.
        showState(privacySettingBluetoothTv, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH);
        showState(privacySettingMailTv, Manifest.permission.READ_CONTACTS);
        // Only fine location is checked, so a user who allowed approximate location alone sees the
        // set-up label.
        showState(privacySettingLocationTv, Manifest.permission.ACCESS_FINE_LOCATION);
        showState(privacySettingMicrophone, Manifest.permission.RECORD_AUDIO);
        showState(privacySettingAlbum, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void showState(TextView textView, String permission) {
        // Skips a null view instead of throwing.
        if (textView == null) {
            return;
        }
        // Only PERMISSION_GRANTED counts, so a denied permission and a never-asked one both show
        // 去设置.
        boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        textView.setText(granted ? "已开启" : "去设置");
    }

    @OnClick({R2.id.aty_privacy_setting_camera, R2.id.aty_privacy_setting_bluetooth, R2.id.aty_privacy_setting_mail,
            R2.id.aty_privacy_setting_location, R2.id.aty_privacy_setting_microphone, R2.id.aty_privacy_setting_album})
    public void onViewClicked(View view) {
        if (!ForbidFastClickUtil.isFastClick()) {
            // The tapped view is not consulted: every row opens the same settings page, addressed
            // by a package: URI built from this app's own package name.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }
}
