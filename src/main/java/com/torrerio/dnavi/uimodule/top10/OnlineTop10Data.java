/*
 * Fetches top-ten exhibit lists for a set of exhibitions, one network request at a time, and
 * reports back once every exhibition has data. request() finds the first ExhibitionId whose group
 * is still null, starts requestTop10 for it and returns. The success and error handlers both store
 * a group on that ExhibitionId and call request() again, so the list is walked in order until no
 * null group remains. Then request() logs a per-exhibition summary and calls the ICallback with
 * this instance. The ExhibitionId objects in mExhibitionList are shared with the caller and
 * mutated in place.
 */
package com.torrerio.dnavi.uimodule.top10;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.entity.ExhibitionId;
import com.torrerio.dnavi.net.NetPopular;
import com.torrerio.dnavi.net.NetTop10;
import com.torrerio.dnavi.net.OnNetCallback;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.imb.appconfig.Logger;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OnlineTop10Data {
    private static final String TAG = "OnlineTop10Data";

    private final ICallback mCallback;
    private final Context mContext;

    public ElementCoorGroup mPopularGroup;
    /**
     * Caller-owned list; each entry's group field doubles as the "already fetched" marker, so
     * entries that arrive with a non-null group are never requested.
     */
    public List<ExhibitionId> mExhibitionList;


    public OnlineTop10Data(Context context, List<ExhibitionId> exhibitionList, ICallback callback) {
        mContext = context;
        mExhibitionList = exhibitionList;
        mCallback = callback;
    }

    /**
     * Sends one top-ten request and, in either handler, fills exhibitionId.group before
     * re-entering request(), which starts the next fetch or finishes.
     */
    private void requestTop10(ExhibitionId exhibitionId) {
        System.out.println("--------OnlineTop10Data-------requestTop10-------*****************----->" + exhibitionId.id);

        NetTop10.Request param = new NetTop10.Request();
        param.exhibitionId = exhibitionId.id;

        NetTop10.ReqInfoBean reqInfoBean = new NetTop10.ReqInfoBean();
        param.reqInfo = reqInfoBean;

        new NetTop10.Net(mContext, new OnNetCallback<NetTop10.Response>() {
            @Override
            public void onNetResponse(@NotNull NetTop10.Response response) {
                List<ElementCoor> exhibits = response.exhibitsTop;
                // Numbers exhibits by their position in the response starting at 0, so the third
                // exhibit gets display number 2; a null list skips the loop.
                for (int j = 0; exhibits != null && j < exhibits.size(); j++) {
                    exhibits.get(j).setmDisplayNo(j);
                    System.out.println("---------OnlineTop10Data-------requestTop10----onNetResponse---------->" + exhibits.get(j).mapFloor+"----->"+exhibits.get(j).elementId+"---->"+exhibits.get(j).elementName);
                }
                int size = response.exhibitsTop != null ? response.exhibitsTop.size() : 0;
                Logger.e(TAG, "Exhibition id:" + exhibitionId.id + "\tname:" + exhibitionId.name + "\tfloor:" + exhibitionId.floor);
                Logger.log(TAG, "Exhibition response" + "\t" + response.isSuccess() + "(" + size + ")");

                ElementCoorGroup group = new ElementCoorGroup();
                // On an unsuccessful response the group is still stored, just without the top-ten
                // list, so the walk continues.
                if (response.isSuccess()) {
                    group.setList(ElementType.exhibitsTop, exhibits);
                }
                // Setting group before request() is what advances the walk; if it stayed null,
                // request() would ask for the same exhibition again.
                exhibitionId.group = group;
                request();
            }

            @Override
            public void onNetResponseError(int errCode, String errMsg) {
                Logger.e(TAG, "Exhibition id:" + exhibitionId.id + "\tname:" + exhibitionId.name + "\tfloor:" + exhibitionId.floor);
                Logger.log(TAG, "Exhibition error" + "\t" + errMsg + "(" + errCode + ")");

                // Errors store an empty top-ten list so the exhibition counts as done and the
                // summary sees zero elements.
                ElementCoorGroup group = new ElementCoorGroup();
                group.setList(ElementType.exhibitsTop, new ArrayList<>());
                exhibitionId.group = group;
                request();
            }
        }).request(param);
    }

    /**
     * Re-entered from each response handler; with an empty list it skips both loops and reports at
     * once.
     */
    public void request() {
        //请求top10展区
        for (ExhibitionId exhibitionId : mExhibitionList) {
            System.out.println(mExhibitionList.size()+"--------OnlineTop10Data-------requestTop10----request()------------->" + exhibitionId.id + "----->" + (exhibitionId.group==null));
            // Only the first unfetched exhibition is requested; the return stops the scan so
            // requests never overlap.
            if (exhibitionId.group == null) {
                requestTop10(exhibitionId);
                return;
            }
        }

        //top10数据下载完成
        Logger.startE(TAG);
        // Reached only when every exhibition has a group, so group is not null in this loop.
        for (ExhibitionId exhibitionId : mExhibitionList) {
            List<ElementCoor> elementList = exhibitionId.group.getList();
            List<ElementCoor> validElementList = exhibitionId.group.getValidElementList();
            String msg = "Exhibition id:" + exhibitionId.id + "\tname:" + exhibitionId.name + "\tfloor:" + exhibitionId.floor
                    + "\ttotal:" + elementList.size() + "\tvalid:" + validElementList.size();
            // Logs at normal level only when every element is valid and there is at least one; 3
            // of 3 valid passes, while 2 of 3 or 0 of 0 is logged as an error.
            if (elementList.size() == validElementList.size() && elementList.size() != 0) {
                Logger.log(TAG, msg);
            } else {
                Logger.e(TAG, msg);
            }
            // The floor check only logs valid elements whose path node lies on another floor; it
            // does not remove them.
            for (ElementCoor elementCoor : validElementList) {
                //检测元素所在的楼层是否正确
                if (elementCoor.getPathNode().getFloorId() != exhibitionId.floor) {
                    Logger.e(TAG, "\tid:" + elementCoor.getId() + "\tname:" + elementCoor.getTitle()
                            + "\tfloor:" + elementCoor.getPathNode().getFloorId());
                }
            }
        }
        Logger.endE(TAG);
        // Hands back this instance so the receiver reads results from mExhibitionList.
        mCallback.onResult(this);
    }


    private void requestPopular() {
        NetPopular.Request param = new NetPopular.Request();
        param.venueId = SharedUserData.getVenueId();
        new NetPopular.Net(mContext, new OnNetCallback<NetPopular.Response>() {
            @Override
            public void onNetResponse(@NotNull NetPopular.Response response) {
                ElementCoorGroup group = new ElementCoorGroup();
                if (response.isSuccess()) {
                    group.setList(ElementType.activity, response.activityTop);
                    group.setList(ElementType.exhibits, response.exhibitsTop);
                    group.setList(ElementType.movieNews, response.filmNewTop);
                }
                int size = group.totalSize();
                Logger.log(TAG, "Popular response" + "\t" + response.isSuccess() + "(" + size + ")");
                mPopularGroup = group;
                request();
            }

            @Override
            public void onNetResponseError(int errCode, String errMsg) {
                Logger.log(TAG, "Popular error" + "\t" + errMsg + "(" + errCode + ")");
                mPopularGroup = new ElementCoorGroup();
                request();
            }
        }).request(param);
    }

    /**
     * Returns a new list of ten fixed exhibitions on floors 1 to 4, in display order, each with a
     * null group, ready to pass to the constructor.
     */
    public static List<ExhibitionId> getAll() {
        List<ExhibitionId> exhibitionIdList = new ArrayList<>();

       //展厅数据顺序
        exhibitionIdList.add(new ExhibitionId(1, "短期展览", "13791c3676ad49d6bb1767ece08672b1"));
        exhibitionIdList.add(new ExhibitionId(1, "科学乐园", "0e321919b8f14ba7b3a13575e7ad1f85"));
        exhibitionIdList.add(new ExhibitionId(1, "华夏之光", "10bda0d2d33d4c1084cadf00d9dd68d5"));
        exhibitionIdList.add(new ExhibitionId(2, "探索与发现A厅", "7a5d53ef41e547db83f055d72486ad21"));
        exhibitionIdList.add(new ExhibitionId(2, "探索与发现B厅", "a301e7f347434b8486034aae8622ed34"));
        exhibitionIdList.add(new ExhibitionId(3, "科技与生活A厅", "3835589e602848c8a4a1ac308b7b0686"));
        exhibitionIdList.add(new ExhibitionId(3, "科技与生活B厅", "7234cf97a857432dade8cea331d798fa"));
        exhibitionIdList.add(new ExhibitionId(3, "科技与生活C厅", "bb8b942a95954670ad093b5e7a27cc3e"));
        exhibitionIdList.add(new ExhibitionId(4, "挑战与未来A厅", "9b3309e7be8d4b76b531d3ab54a4c38d"));
        exhibitionIdList.add(new ExhibitionId(4, "挑战与未来B厅", "c7cebd9944634fb49afd768252495e9f"));

        return exhibitionIdList;
    }

    /**
     * Called once per request() walk, after all exhibitions have a group.
     */
    public interface ICallback {
        void onResult(OnlineTop10Data data);
    }
}
