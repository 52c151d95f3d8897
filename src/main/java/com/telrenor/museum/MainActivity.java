/*
 * Hosts four tab pages under one radio group. Checking a button hides the page currently shown and
 * shows the chosen one, creating each page the first time its tab is picked and keeping it
 * afterwards, so a page keeps its state between switches. The fragments array and current hold
 * that state, and slot 3 is the page refreshed on login. The event handlers either refresh that
 * page or check a tab, and checking a tab goes through the same onCheckedChanged path as a tap.
 */
package com.telrenor.museum;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.LoginSuccessEventBean;
import com.telrenor.museum.fgt.HallFgt;
import com.telrenor.museum.fgt.IndexFgt;
import com.telrenor.museum.fgt.MeFgt;
import com.telrenor.museum.fgt.PlayFgt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 主页：首页、展馆、玩转、我的 四个标签
 */
@Route(path = "/app/main")
public class MainActivity extends BaseNoTitleAty implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.main_radio_group)
    RadioGroup radioGroup;

    private final Fragment[] fragments = new Fragment[4];
    private Fragment current;

    @Override
    public void initView() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initialized() {
        // Relies on the listener set in initView; without it, no page would be added at start.
        radioGroup.check(R.id.main_tab_index);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a slot: hall is 1, play is 2, me is 3, and any other id falls
        // to 0, the index page.
        int index = checkedId == R.id.main_tab_hall ? 1 : checkedId == R.id.main_tab_play ? 2
                : checkedId == R.id.main_tab_me ? 3 : 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? IndexFgt.newInstance("", "") : index == 1 ? HallFgt.newInstance("", "")
                    : index == 2 ? PlayFgt.newInstance("", "") : MeFgt.newInstance("", "");
            // Added only once; later picks use show, so the fragment is not rebuilt.
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved, where commit would throw.
        transaction.commitAllowingStateLoss();
        current = fragments[index];
    }

    /**
     * 登录页关闭后（登录成功事件）“我的”页按当前登录状态重新加载，同切到该标签时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEventBean event) {
        // Null while the me tab has never been opened; there is then no page to refresh yet.
        if (fragments[3] != null) {
            ((MeFgt) fragments[3]).UpDateInfo();
        }
    }

    /**
     * 积分任务、登录、注册、推送等页面回到主页前发出，切到首页、展馆或“我的”标签；注册成功时“我的”页同登录后重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnEvent(String event) {
        if ("register_success".equals(event)) {
            // The event argument is never read, so null is passed.
            onLoginSuccessEvent(null);
        } else if ("returnToIndex".equals(event)) {
            radioGroup.check(R.id.main_tab_index);
        } else if ("returnToHall".equals(event)) {
            radioGroup.check(R.id.main_tab_hall);
        } else if ("returnToPerson".equals(event)) {
            radioGroup.check(R.id.main_tab_me);
        }
    }

    /**
     * 底部标签栏的高度（像素），语音输入布局据此上移
     */
    public int getRadioButtonHeight() {
        // Returns 0 before the group has been laid out.
        return radioGroup.getHeight();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_main;
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }
}
