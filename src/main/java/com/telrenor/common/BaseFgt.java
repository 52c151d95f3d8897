/*
 * Base fragment that wraps each page's layout in a shared shell holding a content container, a
 * ViewStub for a network error page and a loading dialog. onCreateView inflates the shell, adds
 * the subclass layout from getLayoutContent, binds views with ButterKnife and builds the dialog;
 * initialized runs once the activity is created. The error page is inflated on first use, and its
 * refresh button shows the dialog and calls the subclass's httpRequest. HTTP failures only dismiss
 * the dialog. The bury point helpers send events only when a subclass supplies a bean from
 * initBuryPointDate.
 */
package com.telrenor.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.ToastUtil;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.BaseFragment;
import com.sylarix.libutils.dialog.LoadingDialog;
import com.sylarix.libutils.listener.UIRefreshListener;
import com.sylarix.libutils.utils.OEMUtils;
import com.sylarix.libutils.utils.StatusBarTextColorUtils;

import java.lang.reflect.Field;

public abstract class BaseFgt extends BaseFragment implements UIRefreshListener {

    protected ViewStub viewStub;
    private Unbinder unbinder;
    private View view;
    private LinearLayout linearContent;
    private View contentView;
    private LoadingDialog loadingDialog;

    /**
     * True until the error stub is inflated for the current view.
     */
    private boolean networkErrorNotInflated = true;
    private LinearLayout linearLayoutNetwork;//网络异常页面

    protected abstract int getLayoutContent();

    protected abstract void initialized();

    protected abstract void httpRequest();

    private AudioRecord mAudioRecorder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.base_fragment, container, false);
        linearContent = view.findViewById(R.id.base_fgt_content);
        viewStub = view.findViewById(R.id.base_fgt_view_stub);
        // A recreated view brings a new, uninflated stub, so the flag is reset here; otherwise
        // showNetworkError would only reshow the page from the old view.
        networkErrorNotInflated = true;
        // With attachToRoot true, inflate returns linearContent itself, so ButterKnife below
        // searches the whole content container.
        contentView = inflater.inflate(getLayoutContent(), linearContent, true);
        unbinder = ButterKnife.bind(this, contentView);
        // Runs here so the loading dialog exists before initialized or any request can call
        // showProgressDialog.
        initControls();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so subclasses can already use their bound views here.
        initialized();
    }

    @Override
    public void onFailed(String tagHttp, int id, String error) {
        // Ignores failures that arrive after the fragment is detached.
        if (!isAdded()){
            return;
        }
        // Every branch only breaks, so whatever the error text is, the only effect is dismissing
        // the loading dialog.
        switch (error) {
            case "Failed to connect"://连接失败
            case "failed to connect"://连接无效
            case "no network"://网络无连接
            case "timeout"://连接超时
                break;
            default:
                break;
        }
        removeProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife-bound fields of this fragment.
        if (unbinder != null)
            unbinder.unbind();
        // Dismissed so the dialog does not outlive the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }



    /**
     * 网络异常的封装
     */
    protected void showNetworkError(int code, String s) {

        // A ViewStub can be inflated only once. networkErrorNotInflated records that, and later
        // calls just show the already inflated page again.
        if (networkErrorNotInflated) {
            viewStub.inflate();
            // The stub leaves the hierarchy when it is inflated, so the page is looked up from the
            // shell root.
            linearLayoutNetwork = (LinearLayout) view.findViewById(R.id.layout_network_error);
            // 设置点击事件
            ImageView imgvRefresh = view.findViewById(R.id.layout_network_error_imgv_refresh);
            imgvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry shows the dialog first; if the request fails, onFailed dismisses
                    // it.
                    showProgressDialog();
                    httpRequest();
                }
            });

            networkErrorNotInflated = false;
        } else {
            // 显示
            linearLayoutNetwork.setVisibility(View.VISIBLE);
        }
    }



    protected void removeNetworkError() {
        // Does nothing before the error page has been inflated.
        if (linearLayoutNetwork != null) linearLayoutNetwork.setVisibility(View.GONE);
    }

    protected void initControls(){
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(true);//true可以按下回退关闭Dialog，false则不可以
        // Touches outside the dialog do not close it, so only back or removeProgressDialog does.
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示ProgressDialog
     */
    protected void showProgressDialog() {
        // Needs the dialog created by initControls, so call it only after onCreateView.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * 隐藏ProgressDialog
     */
    protected void removeProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCompleted(String tag, String webData) {
    }

    protected void showToast(String errorMessage) {
        // getContext is null when the fragment is detached, so the toast is skipped.
        if (!isAdded()){
            return;
        }
        LogUtils.e("-----111111未知错误----" + errorMessage);
        ToastUtil.showToast(getContext(), errorMessage);
    }

    /**
     * 设置沉浸布局
     */
    protected void setImmerseLayout(View view) {
        Window window = getActivity().getWindow();
        //状态栏透明和间距处理
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Pads the given view by the status bar height so that content starts below the now
        // translucent bar.
        view.setPadding(0, getStatusBarHeight(getActivity().getBaseContext()), 0, 0);
    }

    /**
     * 获取通知栏高度
     */
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Returns 0 when the platform dimension is not found, which leaves no padding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 设置透明背景栏文字颜色
     *
     * @param bgIsLight 标题背景是否为浅颜色
     */
    protected void setTransparentBarTextColor(boolean bgIsLight) {
        // 设置状态栏黑色字体(android6.0以上)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // OEMUtils.isMiui selects a vendor-specific call, other devices go through
            // setAndroidNativeLightStatusBar, and below API 23 nothing changes.
            if (OEMUtils.isMiui()) {
                StatusBarTextColorUtils.MIUISetStatusBarLightMode(getActivity(), bgIsLight);
            } else {
                StatusBarTextColorUtils.setAndroidNativeLightStatusBar(getActivity(), bgIsLight);
            }
        }
    }

    /* Clears the semi-transparent status bar colour of DecorView via reflection */
    protected void setTransparentBar() {
        // Only runs from API 24; any lookup or access failure is caught and printed, leaving the
        // bar colour unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                @SuppressLint("PrivateApi") Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                @SuppressLint("SoonBlockedPrivateApi") Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getActivity().getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //---------------------------------------埋点统计工具⬇-----------------------------------------

    /**
     * 初始化打点数据
     */
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The default null makes every buryPoint method return without sending; subclasses
        // override it to enable events.
        return null;
    }

    public void buryPoint(String eventId) {
        if (initBuryPointDate() == null) return;
        // initBuryPointDate is called a second time, and this second result is the bean that gets
        // filled and sent.
        BuryPointRequestBean.ReqPointInfoBean infoBean = initBuryPointDate();
        infoBean.setEventId(eventId);
        BuryPointUtils.getInstance().buryPoint(getContext(), infoBean);
    }

    public void buryPoint(String pageName, String eventId) {
        if (initBuryPointDate() == null) return;
        BuryPointRequestBean.ReqPointInfoBean infoBean = initBuryPointDate();
        infoBean.setEventId(eventId);
        infoBean.setPageName(pageName);
        BuryPointUtils.getInstance().buryPoint(getContext(), infoBean);
    }

    /**
     * 打开应用打点
     */
    public void buryPointToMainActivity(String upPageName) {
        if (initBuryPointDate() == null) return;
        BuryPointRequestBean.ReqPointInfoBean infoBean = initBuryPointDate();
        // Event id, page name and both column types are fixed; only the previous page name comes
        // from the caller.
        infoBean.setEventId("P10022");
        infoBean.setPageName("启动");
        infoBean.setUpPageName(upPageName);
        infoBean.setUpColumnType("99");
        infoBean.setColumnType("99");
        BuryPointUtils.getInstance().buryPoint(getContext(), infoBean);
    }

}
