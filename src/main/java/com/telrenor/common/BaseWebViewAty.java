/*
 * Web page activity with a toolbar. It sets the titled shell layout, inflates the subclass content
 * into it, binds views, and routes the toolbar's back arrow through a GoBackListener after
 * recording an event.
 */
package com.telrenor.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.telrenor.common.listener.GoBackListener;

public abstract class BaseWebViewAty extends BaseWebNotitleViewAty {
    @Override
    protected void initLayoutContent() {
        setContentView(R.layout.base_activity);
        LinearLayout contentLayout = findViewById(R.id.base_content);

        toolbar = findViewById(R.id.aty_base_toolbar);
        tvBaseTitle = findViewById(R.id.aty_base_title);
        viewStub = findViewById(R.id.base_aty_view_stub);

        // 填充内容
        View view = LayoutInflater.
                from(this)
                .inflate(getLayoutContent(), contentLayout, true);
        // The inflate above returns contentLayout itself, so binding searches the whole content
        // area.
        ButterKnife.bind(this, view);
        onClickListener = new GoBackListener(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before the listener handles going back.
                buryPoint("P10022");
                onClickListener.onClick(v);
            }
        });
    }

    @Override
    protected int setBackButtonId() {
        // Returns -1, so no separate back button id is given and the toolbar navigation handles
        // going back.
        return -1;
    }
}
