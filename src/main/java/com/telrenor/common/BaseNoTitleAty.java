/*
 * Base for activities without a title bar. It sets a shell layout, inflates the subclass content
 * into it, binds views with ButterKnife, and wires a back button that records an event and
 * finishes the activity. It also pads a view below a translucent status bar.
 */
package com.telrenor.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylarix.libutils.listener.UIRefreshListener;

public abstract class BaseNoTitleAty extends BaseAty implements UIRefreshListener {

    @Override
    protected void initLayoutContent() {
        setContentView(R.layout.base_activity_notitle);
        LinearLayout contentLayout = findViewById(R.id.base_content);
        // 填充内容
        if (getLayoutContent() != 0) {
            LayoutInflater
                    .from(this)
                    .inflate(getLayoutContent(), contentLayout, true);
        }
        viewStub = findViewById(R.id.base_aty_view_stub);
        // Binds against the whole window after the content is inflated, so content views are
        // found.
        ButterKnife.bind(this);
        clickBackButton();
    }

    @Override
    protected abstract void initialized();

    /*
         * header添加 点击返回键事件的封装
         */
    private void clickBackButton() {
        // -1 turns the back button wiring off; any other id is looked up and wired only if that
        // view exists.
        if (setBackButtonId() != -1){
            if (findViewById(setBackButtonId()) != null) {
                findViewById(setBackButtonId()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is recorded before the activity finishes.
                        buryPoint("P10022");
                        finish();
                    }
                });
            }
        }

    }

    protected abstract int setBackButtonId();

    /**
     * 设置沉浸布局
     */
    protected void setImmerseLayout(View view) {
        Window window = getWindow();
        //状态栏透明和间距处理
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        view.setPadding(0, getStatusBarHeight(), 0, 0);
    }
    /**
     * 获取通知栏高度
     */
    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        // The height stays 0 when the platform dimension is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
