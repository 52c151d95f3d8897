/*
 * Startup screen that runs the setup chain and then always opens MainActivity. initView reads
 * navigation parameters from the launching Intent and posts startSetup. startSetup creates the
 * SetupManager with a listener whose success and error paths both call startMap. Permission and
 * activity results arriving here are relayed to the SetupManager, which knows which setup step is
 * waiting for them. The back key is swallowed so the user cannot leave mid-setup.
 */
package com.torrerio.imb.appconfig;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.imb.appconfig.linkMethod.LinkManager;
import com.torrerio.imb.appconfig.setup.SetupManager;
import com.torrerio.testserver.BaseActivity;

import java.util.List;

public class StartupActivity extends BaseActivity {

    private TextView mTextView;

    /**
     * Navigation parameters taken from the launching Intent; null is tolerated and simply means
     * nothing is copied onto the MainActivity Intent.
     */
    private NaviLib.Params mNaviParams;
    private SetupManager mSetupManager;

    //Loading icon
    private ProgressBar mProgressBar;
    private int num = 0;

    /**
     * Created with the no-argument constructor, so posted work runs on the looper of the thread
     * that built the activity, normally the main thread, where views may be touched.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int setBackButtonId() {
        return 0;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_main_setup;
    }

    @Override
    protected void initialized() {
    }

    @Override
    public void initView(){
        super.initView();
        this.mContext = this;

        mNaviParams = NaviLib.Params.read(getIntent());

        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar gives null here, which is skipped rather than hidden.
        if (null != actionBar) {
            actionBar.hide();
        }

        mTextView = (TextView) findViewById(R.id.progressText);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        Logger.log("[START]", "loading...");

        final StartupActivity self = this;
        // Setup starts 100 ms later on this Handler, not inside initView. Until then mSetupManager
        // is null, and the EasyPermissions callbacks below assume it exists.
        mHandler.postDelayed(() -> self.startSetup(), 100);
    }

    /**
     * Both listener outcomes lead to startMap, so a failed setup still opens the map rather than
     * stopping on this screen.
     */
    private void startSetup() {
        mSetupManager = new SetupManager(this, new LinkManager.OnListener() {
            @Override
            public void onSuccess() {
                Log.d("startSetup", "onSuccess: ");
                startMap();
            }

            @Override
            public void onError() {
                Log.d("startSetup", "onError: ");
                startMap();
            }
        });
        mSetupManager.setSetupMode();
        mSetupManager.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to the setup manager
        if (mSetupManager != null) {
            mSetupManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward results to the setup manager
        if (mSetupManager != null) {
            mSetupManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        mSetupManager.onActivityPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        mSetupManager.onActivityPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        mSetupManager.onActivityRationaleAccepted(requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        mSetupManager.onActivityRationaleDenied(requestCode);
    }

    /**
     * Copies the navigation parameters, if any, onto the MainActivity Intent and finishes this
     * activity, so leaving the map does not land back on the startup screen.
     */
    public void startMap() {
        Logger.log("[START]", "startMap");
        Intent intent = new Intent(this, MainActivity.class);

        if (mNaviParams != null) {
            mNaviParams.set(intent);
        }
        startActivity(intent);
        finish();
    }

    private void setupFailed() {
        CtrlDialogBox.newInstance("安装地图失败", "退出", new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View v) {
                finish();
            }
        }).show(getActivity());
    }

    /**
     * Returning true for the back key marks it handled, so it cannot close the activity while
     * setup runs; every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
