// Stand-in for SmartRefreshLayout (not served): the interface the listeners and callers see.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a running refresh: the header closes and the state goes back to None. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer closes and the state goes back to None. */
    RefreshLayout finishLoadMore();

    @NonNull
    RefreshState getState();

    @NonNull
    ViewGroup getLayout();

    void setVisibility(int visibility);
}
