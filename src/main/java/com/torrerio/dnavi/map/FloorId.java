/*
 * Process-wide, string-keyed registry of navigation state: every field is a static, mutable
 * HashMap that any class can read or write by agreeing on a key. In the shown code FMNaviCallback
 * stores the latest navigation info under "info" in mInfo and sets key "5" in mFlags after
 * re-planning. The maps have no synchronization, and FMNaviCallback's writes from onWalking run on
 * the main thread.
 */
package com.torrerio.dnavi.map;

import android.content.Context;
import android.widget.ImageView;

import com.fengmap.android.analysis.navi.FMNavigationInfo;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMClusterMarker;

import java.util.HashMap;

public class FloorId {
    public static HashMap<String, Integer> mFloordId = new HashMap<String,Integer>();
    /**
     * Boolean switches by key; a key that was never put reads back as null from get, not false.
     */
    public static HashMap<String, Boolean> mFlags = new HashMap<String,Boolean>();
    public static HashMap<String, PathNode> mNavistart = new HashMap<String, PathNode>();
    public static HashMap<String, PathNode> mNaviend = new HashMap<String, PathNode>();
    /**
     * Holds the most recent FMNavigationInfo under key "info"; each walking update overwrites it.
     */
    public static HashMap<String, FMNavigationInfo> mInfo = new HashMap<String, FMNavigationInfo>();
    public static HashMap<String, Boolean> mRatio = new HashMap<String, Boolean>();
    public static HashMap<String, Integer> isBig = new HashMap<String, Integer>();
    public static HashMap<String, Boolean> mloseCtrlPoiExhibitSearchList = new HashMap<String, Boolean>();
    public static HashMap<String, FMClusterMarker> mFF = new HashMap<String, FMClusterMarker>();
    public static HashMap<String, String> mStart = new HashMap<String, String>();
    public static HashMap<String, Boolean> isSearchModule = new HashMap<String, Boolean>();
    public static HashMap<String, Integer> mInfoPosition = new HashMap<String, Integer>();
    public static HashMap<String, Boolean> mIsRoute = new HashMap<String, Boolean>();
    public static HashMap<String, String> mToken = new HashMap<String,String>();

    //代我走功能开关
    public static HashMap<String, Boolean> mIsDaiWoZou = new HashMap<String,Boolean>();

    public static HashMap<String, String> mFmmap = new HashMap<String,String>();
    //记录起点坐标值
    public static HashMap<String,String> mStartZuoBiao = new HashMap<String,String>();
    //记录终点坐标值
    public static HashMap<String,String> mEndZuoBiao = new HashMap<String,String>();
    //记录上下文
    public static HashMap<String, Context> mContext = new HashMap<String,Context>();
    //记录跳转数据
    public static HashMap<String, ImageView> mImageView = new HashMap<String,ImageView>();
    /**
     * Entries here and in mContext keep their views and contexts referenced for as long as they
     * stay in the map.
     */
    public static HashMap<String, ImageView> mImageView2 = new HashMap<String,ImageView>();

}
