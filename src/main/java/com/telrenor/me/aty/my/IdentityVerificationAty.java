/*
 * Hosts the identity check of the password recovery flow, switching between a phone fragment and a
 * mail fragment in one container as the tab layout changes. The phone fragment is added in
 * initView; the mail fragment is created on first selection of tab 1. After that the two are
 * hidden and shown rather than replaced, so each keeps its input. EventBus events decide when the
 * screen closes: a login request simply finishes it, while a forgotten-password event is completed
 * with the visible fragment's number and reposted before finishing.
 */
package com.telrenor.me.aty.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.widget.TabLayout;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.fgt.IdentityMailFragment;
import com.telrenor.me.fgt.IdentityPhoneFragment;
import com.telrenor.me.utils.RegisterToLoginEvent;
import com.telrenor.me.utils.SetPassEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/me/aty/my/identityVerification")
public class IdentityVerificationAty extends BaseAty {

    @BindView(R2.id.aty_identity_verification_tl)
    TabLayout tabLayout;
    private FragmentManager supportFragmentManager;
    private IdentityPhoneFragment identityPhoneFragment;
    private IdentityMailFragment identityMailFragment;
    /**
     * Used as both the request code and the expected result code in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    public void initView() {
        tvBaseTitle.setText("身份验证");
        supportFragmentManager = getSupportFragmentManager();
        identityPhoneFragment = new IdentityPhoneFragment();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        // Phone verification is the page shown before any tab change.
        ft.add(R.id.aty_identity_verification_fl, identityPhoneFragment);
        ft.commit();

        tabLayout.setOnCheckedChangeedListener(new TabLayout.onCheckedChangeedListener() {
            @Override
            public void onCheckedChangeed(int index) {
                // Each change builds one transaction that hides the other fragment and adds or
                // shows the chosen one; index 1 selects mail, any other index selects phone.
                FragmentTransaction ft = supportFragmentManager.beginTransaction();
                if (index == 1) {
                    ft.hide(identityPhoneFragment);
                    buryPoint("找回密码身份验证-邮箱验证", "P10001");
                    // Created lazily on first use; later switches only show it again.
                    if (identityMailFragment == null) {
                        identityMailFragment = new IdentityMailFragment();
                        ft.add(R.id.aty_identity_verification_fl, identityMailFragment);
                    } else {
                        ft.show(identityMailFragment);
                    }
                } else {
                    ft.hide(identityMailFragment);
                    buryPoint("找回密码身份验证-手机号验证", "P10001");
                    if (identityPhoneFragment == null) {
                        identityPhoneFragment = new IdentityPhoneFragment();
                        ft.add(R.id.aty_identity_verification_fl, identityPhoneFragment);
                    } else {
                        ft.show(identityPhoneFragment);
                    }
                }
                ft.commit();
            }
        });
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_identity_verification_aty;
    }

    @Override
    protected void initialized() {

    }

    @Subscribe
    public void onEvent(RegisterToLoginEvent registerToLoginEvent) {
        // Any other message leaves the screen open.
        if (registerToLoginEvent.getMessage().equals("toLogin")) {
            EventBus.getDefault().unregister(this);
            finish();
        }
    }

    @Subscribe
    public void onEvent(SetPassEvent setPassEvent) {
        if (setPassEvent.getMessage().equals("forgetPassWord")) {
            // Unregistering before reposting keeps this subscriber from receiving its own
            // SetPassEvent and handling it again.
            EventBus.getDefault().unregister(this);
            // Only the visible fragment fills the event: type 1 with the phone number, type 2 with
            // the mail address; if neither is visible nothing is reposted, yet the screen still
            // finishes.
            if (identityPhoneFragment != null && identityPhoneFragment.isVisible()) {
                setPassEvent.setNumberType(1);
                setPassEvent.setNumber(identityPhoneFragment.getPhoneNum());
                EventBus.getDefault().post(setPassEvent);
            }
            if (identityMailFragment != null && identityMailFragment.isVisible()) {
                setPassEvent.setNumberType(2);
                setPassEvent.setNumber(identityMailFragment.getMail());
                EventBus.getDefault().post(setPassEvent);
            }
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 4000 and looks at the first permission alone; a grant is just
        // logged, a denial shows a toast.
        if (requestCode == 4000) {
            switch (permissions[0]) {
                case Manifest.permission.READ_PHONE_STATE:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("IdentityVerificationAty", "getPermissonSuccess");
                    } else {
                        Toast.makeText(this,"未开启权限，不能找回密码哦",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // The result code must also equal REQUEST_CODE; the returned Intent is then handed to
            // the phone fragment.
            if (resultCode == REQUEST_CODE) {
                identityPhoneFragment.getAreaCode(data);
            }
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "身份验证", "","99", "登录");
    }
}
