/*
 * Handles taps on the home-page lists and turns each one into an ARouter navigation whose
 * arguments travel in a Bundle under "key". Every tap handler first asks ForbidFastClickUtil
 * whether the tap came too soon and ignores it if so. A tap on a recommended venue takes two
 * steps. onItemClick saves the venue's id, name and area, then asks ApiAdapter for its publish
 * status with this object as the callback. onComplete then opens the venue page or shows a toast.
 * Because those fields are shared, a second tap made before the reply arrives overwrites them, and
 * the reply then uses the newer venue.
 */
package com.telrenor.museum.listener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.ExhibitsAdapter;
import com.telrenor.museum.adapter.FilmAdapter;
import com.telrenor.museum.adapter.HotActivityAdapter;
import com.telrenor.museum.adapter.HotExhibitionAdapter;
import com.telrenor.museum.adapter.RecommendAdapter;
import com.telrenor.museum.beans.VolunteerBean;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.List;

public class IndexItemClickListener implements RecommendAdapter.OnItemClickListener, //推荐的点击事件
        HotActivityAdapter.OnHotActivityItemClickListener,//热门活动的点击事件
        ExhibitsAdapter.OnExhibitsItemClickListener,//热门展品的点击事件
        FilmAdapter.OnFilmItemClickListener,//热门电影的点击事件
        HotExhibitionAdapter.OnHotExhibitionItemClickListener,//热门展览的点击事件
        ApiListener {

    /**
     * Used to read preferences, to issue the venue request and to build the toast.
     */
    private Context context;
    /**
     * Written by onItemClick and read by onComplete to fill in the venue page arguments.
     */
    private String mVenueId, mVenueName, mAreaCode;
    /**
     * Null until the first onItemClick, and requestInfo dereferences it, so it must only be called
     * after that assignment.
     */
    private ApiAdapter apiAdapter;

    public IndexItemClickListener(Context context) {
        this.context = context;
    }


    /**
     * 查询场馆信息
     *
     * @param mVenueId 场馆id
     */
    private void requestInfo(String mVenueId) {
        apiAdapter.getVenueFormalPublish(context, mVenueId, this);
    }


    @Override
    public void onItemClick(int position, String id, String name, String location) {
        mVenueId = id;
        mVenueName = name;
        mAreaCode = location;
        // A fresh adapter is made on each tap, before requestInfo uses it.
        apiAdapter = new ApiAdapter();
        //查询场馆信息
        if (!ForbidFastClickUtil.isFastClick()) requestInfo(mVenueId);
    }

    @Override
    public void on360Click(int pos, String venueId) {

    }

    /**
     * Opens either an activity detail page or a volunteer recruitment page, depending on the
     * activity type code.
     */
    @Override
    public void onHotActivityItemClick(int position, String activityType, String activityId, String venuesId, List<String> list, String mLoc) {
        if (!ForbidFastClickUtil.isFastClick()) {
            int typeIndex;
            // Maps the type code to an index: "1" to 0, "2" to 1, "3" to 2, "5" to 3 and "4" to 4,
            // and any other code to -1. A null activityType throws here, because a switch on a
            // String needs a non-null value.
            switch (activityType) {
                case "1":
                    typeIndex = 0;
                    break;
                case "2":
                    typeIndex = 1;
                    break;
                case "3":
                    typeIndex = 2;
                    break;
                case "5":
                    typeIndex = 3;
                    break;
                case "4":
                    typeIndex = 4;
                    break;
                default:
                    typeIndex = -1;
            }

            // Codes 1, 2, 3 and 5 open activity details, code 4 opens volunteer recruitment, and
            // an unknown code leaves the tap with no effect.
            if (typeIndex == 0 || typeIndex == 1 || typeIndex == 2 || typeIndex == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString("activityType", activityType);
                bundle.putString("upPageName", "首页");
                bundle.putString("upColumnType", "99");
                bundle.putString("venueId", venuesId);
                // list must be non-null. Labels are joined with commas and the trailing comma is
                // cut off, so ["a","b"] gives "a,b," and then "a,b".
                if (list.isEmpty()) {
                    bundle.putString("labelList", "");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s : list) {
                        stringBuilder.append(s + ",");
                    }
                    bundle.putString("labelList", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                }
                bundle.putString("upColumnId", "");
                bundle.putString("location", mLoc);
                ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle).navigation();
            } else if (typeIndex == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("admin_id", "");
                bundle.putString("venueId", venuesId);
                bundle.putString("service_id", "");
                // Reads the saved volunteer id, using an empty string when none is stored.
                bundle.putString("volunteerId", PreferencesUtils.getString(context, "volunteerId", ""));
                // The request path embeds the activity id, so activityId 42 gives
                // "/volunteerRecruitInfo?id=42".
                bundle.putString("method", "/volunteerRecruitInfo?id=" + activityId);
                bundle.putString("activityId", activityId);
                bundle.putString("upPageName", "首页");
                bundle.putString("pageName", "活动详情");
                bundle.putString("upColumnType", "99");
                if (list.isEmpty()) {
                    bundle.putString("labelList", "");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s : list) {
                        stringBuilder.append(s + ",");
                    }
                    bundle.putString("labelList", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                }
                bundle.putString("location", mLoc);
                ARouter.getInstance().build("/me/aty/my/volunteerRecruitDetail").withBundle("key", bundle).navigation();
            }
        }
    }

    /**
     * Opens exhibition details for the tapped item, passing its ids and location.
     */
    @Override
    public void onHotExhibitionItemClick(int position, String exhibitionId, String venuesId, String mLoc) {
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("exhibitionId", exhibitionId);
            bundle.putString("upPageName", "首页");
            bundle.putString("venueId", venuesId);
            bundle.putString("upColumnType", "99");
            bundle.putString("location", mLoc);
            ARouter.getInstance().build("/index/exhibition/details").withBundle("key", bundle).navigation();
        }
    }

    /**
     * Opens movie details; the film id travels under the key "movieId".
     */
    @Override
    public void onFilmItemClick(int position, String filmId, String venueId, String mLoc) {
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("upPageName", "首页");
            bundle.putString("movieId", filmId);
            bundle.putString("venueId", venueId);
            bundle.putString("upColumnType", "99");
            bundle.putString("upColumnId", "");
            bundle.putString("location", mLoc);
            ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle).navigation();
        }
    }

    /**
     * Opens exhibit details and passes the column sort value through unchanged.
     */
    @Override
    public void onExhibitsItemClick(int position, String exhibitsId, String venueId, String columnSort, String mLoc) {
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("exhibitsId", exhibitsId);
            bundle.putString("upPageName", "首页");
            bundle.putString("upColumnType", "99");
            bundle.putString("venueId", venueId);
            bundle.putString("upColumnId", "");
            bundle.putString("columnSort", columnSort);
            bundle.putString("location", mLoc);
            ARouter.getInstance().build("/index/exhibits/details").withBundle("key", bundle).navigation();
        }
    }

    /**
     * Failures are ignored, so a failed venue request neither navigates nor shows any message.
     */
    @Override
    public void onError(String data, int error) {
    }

    @Override
    public void onError(String method, String message) {
    }

    @Override
    public void onComplete(String method, String data) {

        // Reply to the publish-status request; getFormalPublish must be non-null, or the equals
        // call throws.
        VolunteerBean bean = JSON.parseObject(data, VolunteerBean.class);
        if (bean.getFormalPublish().equals("1")) {
            //正式发布,可进展馆详情
            Bundle bundle = new Bundle();
            bundle.putString("venueId", mVenueId);
            bundle.putString("venueName", mVenueName);
            bundle.putString("location", mAreaCode);
            // Uses the venue fields saved by the most recent onItemClick, not values taken from
            // the reply.
            ARouter.getInstance().build("/index/venues").withBundle("key", bundle).navigation();
        } else {
            // The reply arrives on a network thread, so the toast is built and shown on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Inflates a custom toast layout so the message text can be set on its own
                    // TextView.
                    View toastRoot = View.inflate(context, R.layout.toast_view1, null);
                    ((TextView) toastRoot.findViewById(R.id.mToast_Text)).setText("场馆已入驻，正在装修...");
                    Toast toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER, 0, 0);//居中显示
                    toast.setView(toastRoot);
                    toast.show();
                }
            });
        }
    }
}
