/*
 * Receives the route shown by ARManager: onCreateView reads the "data" argument and copies each
 * point into a Point3D list. It then starts a message loop on mHandler that begins after 1 s and
 * re-posts itself every 300 ms until onDestroyView removes it. The host activity must be
 * MainActivity, as onAttach casts it.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.a3dnavi.R;
import com.torrerio.data.Point3D;
import com.torrerio.dnavi.MainActivity;

import java.util.ArrayList;

public class ARNaviFragment extends Fragment {
    private MainActivity activity_main;
    //计时器
    private static final int TIMER = 999;

    //保存导航点数据
    private ArrayList<RoutePoint3D> mRoutePoint3D = new ArrayList<>();
    private ArrayList<Point3D> mNaviRoutePoints = new ArrayList<>();

    //控制各种状态，用于显示当前到底处在什么状态下。
    private enum NAVI_STATE {
        STATE_ADDSTARTPOINT,// 添加起点
        STATE_ADDVIAPOINT,// 添加途经点
        STATE_ADDENDPOINT,// 添加终点
        STATE_ANALYSE, // 分析
        STATE_NAVIGATION,// 导航
        STATE_NULL
    }

    NAVI_STATE m_naviState = NAVI_STATE.STATE_NULL;

    private final double coeffiLatitude = 8.99e-6;
    private final double coeffiLongtitude = 2.282e-5;
    // 定时器消息每300毫秒重新发送一次
    private Handler mHandler = new Handler() {
        // Each TIMER tick only schedules the next one 300 ms later, so once started the loop runs
        // until removeMessages clears the pending message.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER: {
                    Message nextTick = mHandler.obtainMessage(TIMER);
                    mHandler.sendMessageDelayed(nextTick, 300);
                }
                break;
            }
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_arnavi, container, false);
       //获取上级传递过来的数据。
        mRoutePoint3D = (ArrayList<RoutePoint3D>) this.getArguments().getSerializable("data");


        // Arguments must be set before this view is created, as ARManager.show does. A missing
        // "data" entry gives null and leaves mNaviRoutePoints empty, and each point keeps its z,
        // which ARManager sets to -1.
        if (mRoutePoint3D != null) {
            for (int i = 0; i < mRoutePoint3D.size(); i++) {
                mNaviRoutePoints.add(new Point3D(mRoutePoint3D.get(i).getPointx(), mRoutePoint3D.get(i).getPointy(), mRoutePoint3D.get(i).getPointz()));
            }
        }

        initParam();
        updatePosition();

        return view;
    }

    // 初始化函数
    private void initParam() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);
    }

    // 开启计时器
    public void updatePosition() {
        // The first tick comes 1000 ms after the view is created, and later ticks follow every 300
        // ms.
        Message msg = mHandler.obtainMessage(TIMER);
        mHandler.sendMessageDelayed(msg, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("------ARNaviFragment---------onResume-------->");
        initParam();
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("------ARNaviFragment---------onPause-------->");
    }

    @Override
    public void onDestroyView() {
        // Removing pending TIMER messages first stops the self-reposting loop; without it the
        // handler would keep ticking after the view is gone.
        mHandler.removeMessages(TIMER);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("------ARNaviFragment---------onDestroy-------->");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        System.out.println("------ARNaviFragment---------onAttach-------->");
        // Throws ClassCastException if the host is any other activity.
        activity_main = (MainActivity) activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("------ARNaviFragment---------onHiddenChanged-------->" + hidden);
    }
}
