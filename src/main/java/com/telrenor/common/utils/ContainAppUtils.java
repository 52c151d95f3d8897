/*
 * Answers whether one of three social apps is installed by looking for its exact package name
 * among all packages the package manager reports. Each public check delegates to isAvilible, which
 * fetches the package list again on every call.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class ContainAppUtils {
    private static final String PACKAGE_QQ    = "com.tencent.mobileqq";
    private static final String PACKAGE_WECHAT = "com.tencent.mm";
    private static final String PACKAGE_SINA = "com.sina.weibo";

    /**
     * 判断是否包含QQ
     * @param context
     * @return
     */
    public static boolean containQQ(Context context){
        return isAvilible(context, PACKAGE_QQ);
    }

    /**
     * 判断是否包含微信
     * @param context
     * @return
     */
    public static boolean containWechat(Context context){
        return isAvilible(context, PACKAGE_WECHAT);
    }

    /**
     * 判断是否包含新浪微博
     * @param context
     * @return
     */
    public static boolean containSina(Context context){
        return isAvilible(context, PACKAGE_SINA);
    }

    /**
     * 检查手机上是否安装了指定的软件
     * @param context
     * @param packageName：应用包名
     * @return
     */
    private static boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Flag 0 asks only for basic package info; packageName is the only field used.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            // A null list leaves pName empty, so the result is false.
            for(int i = 0; i < pinfo.size(); i++){
                pName.add(pinfo.get(i).packageName);
            }
        }
        // The match is an exact, case-sensitive string comparison.
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

}
