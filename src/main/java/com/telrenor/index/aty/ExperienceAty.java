/*
 * Shows the experience screen: a top bar that setImmerseLayout adjusts, above a vertical
 * RecyclerView. The views must already be bound when initView runs, and initialized does nothing,
 * so nothing here loads or refreshes items.
 */
package com.telrenor.index.aty;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.ExperienceAdapter;

/**
 * 体验
 *
 */
@Route(path = "/index/experience")
public class ExperienceAty extends BaseNoTitleAty {

    @BindView(R2.id.aty_experience_relative_bar)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.aty_experience_recycler)
    RecyclerView recyclerView;

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is created with null as its second argument, and this screen never passes it
        // anything else.
        ExperienceAdapter experienceAdapter = new ExperienceAdapter(this, null);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(experienceAdapter);

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_experience_aty;
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    protected void initialized() {

    }
}
