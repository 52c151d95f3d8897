/*
 * Starts and stops AR navigation for the host activity. The caller sets a callback and a route
 * through setCallback and setPathPoints. requestSupport reports AR support through that callback,
 * and isInstalled and install deal with a missing ARCore. show turns the first route segment into
 * a Bundle argument for a fresh ARNaviFragment placed in the activity's content frame, and hide
 * removes it again, with mRunning tracking whether one is shown. mContext must be an
 * AppCompatActivity, since the fragment methods cast it.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.a3dnavi.R;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.google.ar.core.ArCoreApk;
import com.torrerio.broadcast.BroadcastManager;
import com.torrerio.imb.appconfig.Logger;

import java.util.ArrayList;

class ARManager implements IARManager {
    private Context mContext;
    private ARNaviFragment mARNaviFragment;
    private boolean mRunning;
    private IARCallback mARCallback;
    /**
     * Route from path analysis, one coordinate list per segment; it is null until setPathPoints is
     * called, and only the first list is used.
     */
    ArrayList<ArrayList<FMMapCoord>> mPathPoints;

    ARManager(Context context) {
        mContext = context;
    }

    @Override
    public void setCallback(IARCallback callback) {
        mARCallback = callback;
    }

    @Override
    public void requestSupport() {
        // A transient result means ARCore is still checking, and a re-check is posted every 200
        // ms. The code below still reports on this pass, so onSupport can be called several times,
        // first with false while the check runs.
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(mContext);
        if (availability.isTransient()) {
            // Continue to query availability at 5Hz while compatibility is checked in the background.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestSupport();
                }
            }, 200);
        }
        String releaseVersion = android.os.Build.VERSION.RELEASE;
        float version;
        // Only the major release number counts: "9.0" splits to 9 and "10" parses as 10, and
        // Android 8 or later is required along with ARCore support.
        if (releaseVersion.contains(".")) {
            String[] split = releaseVersion.split("\\.");
            version = Float.parseFloat(split[0]);
        } else {
            version = Float.parseFloat(releaseVersion);
        }
        int SDK_INT = Build.VERSION.SDK_INT;

        if (availability.isSupported() && version >= 8 && SDK_INT > -24) {
            if (mARCallback != null) {
                mARCallback.onSupport(true);
            }
        } else {
            if (mARCallback != null) {
                mARCallback.onSupport(false);
            }
        }
    }

    @Override
    public boolean isInstalled() {
        // Any availability other than SUPPORTED_NOT_INSTALLED counts as installed, including
        // unsupported devices and a check still running.
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(mContext);
        return availability != ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED;
    }

    @Override
    public void install() {
        // The dialog has only a confirm button, and pressing it only sends a broadcast with action
        // com.installApk.sendBroadcastScan.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("您的设备尚未安装AR插件, 请安装后再使用哦~");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BroadcastManager.sendBroadcast("com.installApk.sendBroadcastScan", null);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setPathPoints(ArrayList<ArrayList<FMMapCoord>> mPathPoints) {
        this.mPathPoints = mPathPoints;
    }

    /**
     * 获取路线规划返回的路径点
     */
    private ArrayList<RoutePoint3D> getRoutePoint() {
        ArrayList<RoutePoint3D> routePoints = new ArrayList<>();
        // Only the first path segment is used. Without a non-empty list from setPathPoints there
        // is no route, and null is returned.
        if (mPathPoints == null || mPathPoints.isEmpty()) {
            return null;
        }
        ArrayList<FMMapCoord> points = mPathPoints.get(0);
        if (points != null && points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                FMMapCoord coord = mPathPoints.get(0).get(i);
                routePoints.add(new RoutePoint3D(coord.x, coord.y, coord.z));
            }
        }
        return routePoints;
    }

    @Override
    public boolean show() {
        // Any fragment already shown is removed first, which nulls mARNaviFragment, so the next
        // lines always create a new ARNaviFragment.
        removeARFragment();
        Logger.log("ARNavi", "ARManager show");
        ArrayList<RoutePoint3D> routePoint3D = getRoutePoint();
        if (routePoint3D != null) {
            if (mARNaviFragment == null) {
                mARNaviFragment = new ARNaviFragment();
            }

            // Only x and y are passed on, and z becomes -1 for every point; the list is stored
            // under key "data", which ARNaviFragment.onCreateView reads back.
            ArrayList<RoutePoint3D> data = new ArrayList<RoutePoint3D>();
            ArrayList<RoutePoint3D> routePoint3D_change = new ArrayList<RoutePoint3D>();
            if (routePoint3D != null) {
                for (int i = 0; i < routePoint3D.size(); i++) {
                    double x = routePoint3D.get(i).getPointx();
                    double y = routePoint3D.get(i).getPointy();

                    data.add(new RoutePoint3D(x, y, -1));
                }
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            mARNaviFragment.setArguments(bundle);
            //展示组件
            showARNaviFragment();
            mRunning = true;
            return true;
        } else {
            // Without a route from setPathPoints nothing is shown, mRunning stays false and show
            // returns false.
            Toast.makeText(mContext, "请先进行路径分析", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void hide() {
        Logger.log("ARNavi", "ARManager hide");
        removeARFragment();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    private void showARNaviFragment() {
        Logger.log("ARNavi", "ARManager showARNaviFragment");
        AppCompatActivity activity_main = (AppCompatActivity) mContext;
        FragmentManager fragmentManager = activity_main.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);

        // commit schedules the transaction rather than running it at once, so the fragment view is
        // created later.
        fragmentTransaction.add(R.id.content_framelayout, mARNaviFragment, "MyMapsFragment");
        fragmentTransaction.show(mARNaviFragment).commit();
    }

    private void removeARFragment() {
        Logger.log("ARNavi", "ARManager removeARFragment");
        // mRunning is cleared even when no fragment exists, so the flag stays false until show
        // commits a new fragment.
        mRunning = false;
        AppCompatActivity activity_main = (AppCompatActivity) mContext;
        FragmentManager fragmentManager = activity_main.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mARNaviFragment != null) {
            fragmentTransaction.hide(mARNaviFragment).remove(mARNaviFragment).commit();
        }
        mARNaviFragment = null;
    }

    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (mARNaviFragment != null) {
            fragmentTransaction.hide(mARNaviFragment);
        }
    }
}
