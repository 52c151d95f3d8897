/*
 * Listens for Bluetooth broadcasts and reacts only when the adapter reports it has switched off,
 * by showing a confirm dialog whose confirm button opens the system Bluetooth settings screen and
 * whose cancel button just closes it. The activity used to show the dialog and start settings is
 * supplied through setContext, which must run before a switch-off broadcast arrives.
 */
package com.torrerio;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.testserver.BaseActivity;

public class BluetoothMonitorReceiver extends BroadcastReceiver {


    /**
     * Activity that hosts the dialog; it stays null until setContext is called.
     */
    private MainActivity mActivity;

    public BluetoothMonitorReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action != null) {

            switch (action) {
                // Connection and disconnection events are matched but deliberately do nothing.
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Defaults to 0 when the extra is absent, which matches no handled state, so
                    // nothing is shown.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            showConfirmBlueToothDialog(mActivity);
                            break;
                    }

                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    break;
            }
        }
    }

    private void showConfirmBlueToothDialog(final Activity activity) {
        OnCtrlDialogClickListener cancelListener = new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dlg, View v) {
                dlg.dismiss();
            }
        };
        OnCtrlDialogClickListener okListener = new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dlg, View v) {
                Intent intent = new Intent();
                //系统蓝牙设置界面
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                activity.startActivity(intent);
                dlg.dismiss();
            }
        };

        CtrlDialogBox dialogBox = CtrlDialogBox.newInstance(
                "您是否连接蓝牙，以获得更多功能?\n" + "如果禁用，定位及导航功能将不可用。",
                "取消",
                cancelListener,
                "确认",
                okListener);

        // The activity is cast to BaseActivity, so the activity passed in must extend it.
        dialogBox.show((BaseActivity) activity);
    }

    /**
     * Replaces any earlier activity; every later switch-off shows its dialog on this one.
     */
    public void setContext(MainActivity mainActivity) {
        mActivity = mainActivity;
    }
}
