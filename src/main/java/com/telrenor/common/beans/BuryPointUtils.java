/*
 * Sends tracking events through one lazily created shared instance. buryPoint wraps a caller's
 * ReqPointInfoBean in a fresh BuryPointRequestBean with an empty ReqInfoBean and passes it to a
 * new BuryPointApi. buryPointRefresh builds its own point-info bean with event P10017 and routes
 * it through buryPoint.
 */
package com.telrenor.common.beans;

import android.content.Context;

import com.telrenor.common.api.BuryPointApi;
import com.lidroid.xutils.util.LogUtils;

public class BuryPointUtils {

    /**
     * 单例
     */
    private static volatile BuryPointUtils instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked null check see only a fully
     * built instance. The second check inside the lock stops two threads from each creating one.
     */
    public static BuryPointUtils getInstance(){
        if(instance == null){
            synchronized(BuryPointUtils.class){
                if(instance == null) {
                    instance = new BuryPointUtils();
                }
            }
        }
        return instance;
    }

    public void buryPoint (Context context, BuryPointRequestBean.ReqPointInfoBean bean){
        BuryPointRequestBean requestBean = new BuryPointRequestBean();
        BuryPointRequestBean.ReqInfoBean infoBean = new BuryPointRequestBean.ReqInfoBean();
        requestBean.setReqInfo(infoBean);
        //事件P10022：交换当前页面信息与上一页面信息
        if ((bean.getEventId()).equals("P10022")){
            String pageName = bean.getPageName();
            String columnType = bean.getColumnType();
            bean.setPageName(bean.getUpPageName());
            bean.setColumnType(bean.getUpColumnType());
            bean.setUpPageName(pageName);
            bean.setUpColumnType(columnType);
        }
        requestBean.setReqPointInfo(bean);
        BuryPointApi api = new BuryPointApi();
        LogUtils.e("===启动====启动ap33333333333333333");
        api.buryPoint(context, requestBean, null);
    }

    /**
     * 刷新埋点请求
     * @param context
     * @param pageName
     * @param columnType
     */
    public void buryPointRefresh(Context context,String pageName,String columnType) {
        BuryPointRequestBean.ReqPointInfoBean bean = new BuryPointRequestBean.ReqPointInfoBean(context
                , "", "99", pageName
                , "", "99",columnType);
        // The event id is set after construction. Because P10017 is not P10022, buryPoint sends
        // this bean without swapping the page fields.
        bean.setEventId("P10017");
        buryPoint(context, bean);
    }
}
