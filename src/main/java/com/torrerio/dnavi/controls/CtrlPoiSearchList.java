/*
 * Shows the results of a point-of-interest keyword search in a bottom sheet list and mirrors the
 * same nodes as a map overlay. onSearchResult stores the full result list and, once a controller
 * is set, calls onChangedFloorUpdateData. That method copies the list, passes it through
 * CoorUtils.check and sets each node's distance from the last location. It then sorts by distance,
 * filters by floor plus a fixed set of names, and gives the chosen list to both the adapter and
 * the PoiOverlayList, so a row position and an overlay index name the same node. Row taps select
 * the node in both views and center the map, and the navi button and close button report to
 * OnCtrlPoiSearchListListener.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.overlay.utils.CoorUtils;
import com.torrerio.dnavi.overlay.PoiOverlayList;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBottomSheet;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CtrlPoiSearchList extends PLBottomSheet {
    /**
     * Holds the elementName of the last tapped row; onChangedFloorUpdateData uses it to restore
     * the selection by name after rebuilding the list.
     */
    private String num="";
    /**
     * Caps the list height computed in resetListViewLayout: 2 rows when Logger.isDebugMapEnable()
     * is true, otherwise 3.
     */
    private static final int MAX_VISIBLE_ROWS = Logger.isDebugMapEnable() ? 2 : 3;
    /**
     * Unfiltered result from onSearchResult; onChangedFloorUpdateData iterates it, so a search
     * result must arrive before any floor update.
     */
    private List<PoiNode>allPoiNode;
    public CtrlPoiSearchListAdapter mAdapter;
    private IMapController mController;
    private ListView mListView;
    private String mKeyword;
    /**
     * The list the adapter and overlay currently show; list view positions index into it, and
     * clear() sets it to null.
     */
    private List<PoiNode> mList=new ArrayList<>();
    public View mProgressView;
    private PoiOverlayList mOverlayList;
    private OnCtrlPoiSearchListListener mListener;
    private ArrayList<PoiNode>poiNodes;
    View mTitleBar;
    ImageView mTitleImage;
    TextView mTitleText;
    View mBtnClose;
    /**
     * Posts the delayed map moves scheduled by setPreviewFloor.
     */
    Handler mHandler = new Handler();

    public CtrlPoiSearchList(Context context) {
        super(context);
    }

    public CtrlPoiSearchList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlPoiSearchList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlPoiSearchList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_poisearchlist;
    }

    @Override
    protected void init(Context context) {
        mTitleBar = findViewById(R.id.titleBar);
        mTitleText = (TextView) findViewById(R.id.titleText);
        mTitleImage = (ImageView) findViewById(R.id.titleImage);
        mBtnClose=(View) findViewById(R.id.btnClose);
        // The listener is notified and the application flag is set only when a listener is
        // registered.
        mBtnClose.setOnClickListener(v -> {
            System.out.println("-----CtrlPoiSearchList---------mBtnClose---------->"+(mListener != null));
            if (mListener != null) {
                mListener.onClose();
                MyApplication.getInstance().setCloseCtrlPoiSearchList(true);
            }
        });
        // Toggles the result rows under the title bar; does nothing while there are no results,
        // and refreshes the title text and arrow afterwards.
        mTitleBar.setOnClickListener(v -> {
            if (mAdapter.getCount() == 0) {
                return;
            }

            if (mListView.getVisibility() == VISIBLE) {
                mListView.setVisibility(GONE);
            } else {
                mListView.setVisibility(VISIBLE);
            }
            updateTitleBar();
        });


        mListView = (ListView) findViewById(R.id.listView);
        mAdapter = new CtrlPoiSearchListAdapter(context);
        mListView.setAdapter(mAdapter);

        // The overlay nodes are set to mList again before selecting, so the overlay index matches
        // the tapped row. The map is centered on the node even when it has no coordinates, in
        // which case only a prompt is shown instead of an overlay selection.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("---------CtrlPoiSearchList--------onItemClick------>"+position);
                MyApplication.getInstance().setShowWindow(false);//关闭窗口
                mOverlayList.setNodes(mList);
                mAdapter.setSelectedId(position);
                String elementName = mList.get(position).elementName;
                num=elementName;
                PoiNode node = mList.get(position);
                System.out.println("-----------CtrlPoiSearchList--------onItemClick---------2------>"+node.toString());
                if (node.hasCoor()) {
                    System.out.println("-----------CtrlPoiSearchList--------onItemClick---------3------>"+node.toString());
                    mOverlayList.setItemSelected(position);
                } else {
                    showPrompt("无位置信息");
                }
                mController.getOperate().setCenterNodeAnimate(node.getPathNode(), 50);
            }
        });


        // Navi taps select the row, but reach the listener only for nodes with coordinates.
        mAdapter.setOnSearchListNaviListener(new CtrlPoiSearchListAdapter.OnSearchListNaviListener() {
            @Override
            public void onClickNavi(int position) {
                PoiNode node = mList.get(position);
                mAdapter.setSelectedId(position);
                if (node.hasCoor()) {
                    if (mListener != null) {
                        mListener.onNaviTo(mList.get(position));
                    }
                } else {
                    showPrompt("无位置信息");
                }
            }
        });
        mProgressView = findViewById(R.id.progressView);
        mProgressView.setVisibility(GONE);
        // The overlay list is created here, so setController, which forwards the controller to it,
        // only works after init.
        mOverlayList = new PoiOverlayList(getContext());
    }


    public void selectedPosition(int position){
        if(mAdapter!=null){
            mAdapter.setSelectedId(position);
            System.out.println("-----CtrlPoiSearchList---------selectedPosition-----滑动到position----->"+position);
        }
    }
    public void setOnCtrlPoiSearchListListener(OnCtrlPoiSearchListListener listener) {
        mListener = listener;
    }

    public void setController(IMapController controller) {
        mController = controller;
        mOverlayList.setController(controller);
    }

    @Override
    public void setVisibility(int visibility) {
        if (TextUtils.isEmpty(mKeyword)) {
            visibility = View.GONE;
        }
        super.setVisibility(visibility);
    }

    /**
     * Without a controller the results are only stored; they appear on the next
     * onChangedFloorUpdateData call.
     */
    public void onSearchResult(String content, List<PoiNode> list) {
        Log.d("TAG", "onSearchResult>>>>>>: "+content);
        mKeyword = content;
        allPoiNode=list;

        if (mController != null) {
            int floorId = mController.getOperate().getCurrentFloorId();
            onChangedFloorUpdateData(floorId);
        }
    }


    /**
     * Rebuilds the shown list for a floor change or a new search, then updates the adapter,
     * overlay, list height, selection, title and scroll position in that order.
     */
    public void onChangedFloorUpdateData(int floorId) {
        System.out.println("------CtrlPoiSearchList-----------onChangedFloorUpdateData--------1--->"+floorId);
        // Shallow copy of allPoiNode; the PoiNode objects are shared, not cloned.
        List<PoiNode>lists=new ArrayList<>();
        for(PoiNode node:allPoiNode){
            lists.add(node);
        }

        List<PoiNode> list = new CoorUtils<PoiNode>().check(lists, mController);
        System.out.println(list.size()+"------CtrlPoiSearchList-----------onChangedFloorUpdateData--------2--->"+list);
        IOperateController operateCtrl = mController.getOperate();
        PathNode location = mController.getLocation().getLastLocation();
        // Without a location fix every node gets distance -1, which the adapter shows as an empty
        // distance and findNearPoi skips.
        int length = list != null ? list.size() : 0;
        for (int i = 0; i < length; i++) {
            if (location == null || !location.hasCoor()) {
                list.get(i).mDistance = -1;
            } else {
                list.get(i).mDistance = operateCtrl.calculateDistance(location, list.get(i).getPathNode());
            }
        }
        System.out.println("------CtrlPoiSearchList-----------onChangedFloorUpdateData--------3--->"+(list.size()));


        // Ascending by distance, so nodes with -1 (no fix) sort first.
        Collections.sort(list, new Comparator<PoiNode>() {
            @Override
            public int compare(PoiNode o1, PoiNode o2) {
                double v1 = o1.mDistance;
                double v2 = o2.mDistance;
                if(v1==v2){
                    return 0;
                }
                return Double.compare(v1, v2);
            }
        });

        // A node is kept when its mapFloor equals (Id − 1) followed by "F", so Id 3 keeps "2F"
        // nodes. The five named entries are excluded from that floor test and added by the second
        // test on any floor, so each node is added at most once and the sorted order is kept.
        poiNodes=new ArrayList<>();
        Integer id = FloorId.mFloordId.get("Id");
        int j=id-1;
        for(int i=0;i<list.size();i++){
                if(list.get(i).mapFloor.equals(j+"F")){
                    if(!(list.get(i).elementName.equals("4D影院")||list.get(i).elementName.equals("存包处")||list.get(i).elementName.equals("观众餐厅")
                               ||list.get(i).elementName.equals("球幕影院")||list.get(i).elementName.equals("动感影院"))){
                        poiNodes.add(list.get(i));
                    }
                }
                if(list.get(i).elementName.equals("4D影院")||list.get(i).elementName.equals("存包处")||list.get(i).elementName.equals("观众餐厅")
                        ||list.get(i).elementName.equals("球幕影院")||list.get(i).elementName.equals("动感影院")){
                    poiNodes.add(list.get(i));
                }
        }
        // When this flag is true the whole sorted list is shown; otherwise only the filtered
        // poiNodes are shown.
        Boolean showWholeList = FloorId.mFlags.get("9");
        if(showWholeList){
            mAdapter.setData(list);
            mList=list;
            System.out.println("------CtrlPoiSearchList-----------onChangedFloorUpdateData--------4--->"+mList.size());
            mOverlayList.setNodes(list);
        }else{
            mAdapter.setData(poiNodes);
            mList=poiNodes;
            System.out.println("------CtrlPoiSearchList-----------onChangedFloorUpdateData--------4--->"+mList.size());
            mOverlayList.setNodes(mList);
        }



        // Still subject to the keyword check in setVisibility.
        setVisibility(View.VISIBLE);
        // 函数每次都会调用，手动控制显示
        mListView.setVisibility(View.VISIBLE);

        // Recomputed here because the row count may have changed.
        resetListViewLayout();
        // Always uses the filtered list, even when the whole list is shown; the returned index is
        // only logged, and the call schedules the map move.
        int selectIndex = setPreviewFloor(poiNodes);
        int index=0;
        // Picks the last overlay entry whose name equals the remembered one, and falls back to 0
        // when none matches.
        if(num!=null){
            for(int i = 0; i < mOverlayList.size(); i++){
                if(mOverlayList.get(i).elementName.equals(num)){
                    index=i;
                }
            }
        }
        // setSelectedId turns an out-of-range index into -1, e.g. 0 on an empty list clears the
        // selection.
        mAdapter.setSelectedId(index);
        mOverlayList.setItemSelected(index);
        System.out.println("------CtrlPoiSearchList-----------onChangedFloorUpdateData--------设置选中项----selectIndex---->"+selectIndex);
        mAdapter.notifyDataSetChanged();
        updateTitleBar();
        scrollToPosition(index);

    }

    /**
     * Resets flag "9" so the next search shows the filtered list, and clears the keyword so
     * setVisibility keeps the sheet GONE until a new result arrives.
     */
    public void clear() {
        FloorId.mFlags.put("9",false);
        System.out.println("-----CtrlPoiSearchList-------clear----------------->");
        MyApplication.getInstance().setSelectedMenu(0);
        mKeyword = null;
        mList = null;
        mAdapter.setData(null);
        mAdapter.notifyDataSetChanged();
        setVisibility(View.GONE);
        clearOverlays();
    }

    /**
     * Negative positions are ignored; the selection is posted so it applies after the list view
     * has laid out the new data.
     */
    private void scrollToPosition(final int position) {
        if (position < 0) {
            return;
        }
        mListView.clearFocus();
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(position);
            }
        });
    }

    /**
     * Inflates fresh rows through getView with no convertView, measures each with unspecified
     * size, and adds the divider height per row. For example, 3 rows of 60 px with a 1 px divider
     * give 183 px; zero results give height 0.
     */
    private void resetListViewLayout() {
        int rows = Math.min(MAX_VISIBLE_ROWS, mAdapter.getCount());
        int height = 0;
        for (int i = 0; i < rows; i++) {
            View view = mAdapter.getView(i, null, mListView);
            view.measure(0, 0);
            height += view.getMeasuredHeight() + mListView.getDividerHeight();
        }
        ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
        layoutParams.height = height;
        mListView.setLayoutParams(layoutParams);
    }

    /**
     * Shows the count from mList and points the arrow at 0° when the list is open and at 180° when
     * it is closed.
     */
    private void updateTitleBar() {
        int count = mList != null ? mList.size() : 0;
        if (mListView.getVisibility() == View.VISIBLE) {
            mTitleText.setText("共" + count + "个结果，点击隐藏");
            mTitleImage.setRotation(0);
        } else {
            mTitleText.setText("共" + count + "个结果，点击显示");
            mTitleImage.setRotation(180);
        }
    }

    public void clearOverlays() {
        System.out.println("-------CtrlPoiSearchList--------clearOverlays----------->");
        mOverlayList.clear();
    }

    /**
     * Bounds and sizes come from the overlay, so they reflect the nodes last passed to setNodes.
     */
    public GeoBound getBound(int floorId) {
        return mOverlayList.getBound(floorId);
    }

    public int getSize() {
        return mOverlayList.size();
    }

    public int getSize(int floorId) {
        return mOverlayList.size(floorId);
    }

    /**
     * Callbacks from the sheet: onNaviTo comes from the navi button for nodes with coordinates,
     * and onClose comes from the close button.
     */
    public interface OnCtrlPoiSearchListListener {
        void onShowPoiDetail(PoiNode item);

        void onNaviTo(PoiNode item);

        void onClose();
    }

    public void showProgressView(boolean bool) {
        mProgressView.setVisibility(bool ? VISIBLE : GONE);
    }

    /**
     * Remembers whether the list was open when the keyboard appeared, so hiding the keyboard
     * reopens it only in that case; the flag is cleared after restoring.
     */
    private boolean mLastListVisible = false;

    public void onShowKeyBoard(boolean show) {
        if (show) {
            mLastListVisible = mListView.getVisibility() == VISIBLE;
            mListView.setVisibility(View.GONE);
        } else {
            if (mLastListVisible) {
                mLastListVisible = false;
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns -1 for an empty list. With a location fix, it finds the nearest node on the current
     * floor. After 50 ms it either centers the map on that node with the overlay bound's span, or
     * fits the whole overlay bound for the floor.
     */
    private int setPreviewFloor(List<PoiNode> list) {
        if (list == null || list.size() == 0) {
            return -1;
        }

        int idxShow = -1;
        PathNode myLoc = mController.getLocation().getLastLocation();
        int floorId = mController.getOperate().getCurrentFloorId();
        if (myLoc != null && myLoc.hasCoor() && list.size() > 0) {
            // 有定位时滑动到最近的Poi
            idxShow = findNearPoi(list, floorId);
        }
        PathNode centerNode = idxShow != -1 ?
                list.get(idxShow).getPathNode() : null;
        if (centerNode != null) {
            mHandler.postDelayed(() -> showFloor(floorId, centerNode), 50);
        } else {
            mHandler.postDelayed(() -> showFloor(floorId), 50);
        }
        return idxShow;
    }

    public void showFloor(int floorId) {
        GeoBound geoBound = getBound(floorId);
        if (geoBound != null && geoBound.isValid()) {
            mController.getOperate().setRotateAngle(0);
            mController.getOperate().setMapBound(floorId, geoBound);
        }
    }

    /**
     * Keeps the width and height of the overlay bound but recenters it on the given point, so the
     * zoom matches the fit-all view.
     */
    public void showFloor(int floorId, @NonNull PathNode center) {
        GeoBound geoBound = getBound(floorId);
        if (geoBound != null && geoBound.isValid()) {
            double w = geoBound.getLongSpan();
            double h = geoBound.getLatSpan();
            geoBound = new GeoBound(center.getPoint2D(), w, h);
            mController.getOperate().setRotateAngle(0);
            mController.getOperate().setMapBound(floorId, geoBound);
        }
    }

    /**
     * Skips nodes on other floors and any distance not above 0, so both -1 and exactly 0 are
     * ignored. Strict < keeps the first of equal distances, and the result is -1 when nothing
     * qualifies.
     */
    private int findNearPoi(@NonNull List<PoiNode> nodeList, int floor) {
        int idxNear = -1;
        double nearest = Double.MAX_VALUE;
        for (int i = 0; i < nodeList.size(); i++) {
            PoiNode poi = nodeList.get(i);

            int poiFloor = poi.getFloorId();
            if (poiFloor != floor) {
                continue;
            }

            if (poi.mDistance > 0 && poi.mDistance < nearest) {
                idxNear = i;
                nearest = poi.mDistance;
            }
        }

        return idxNear;
    }
}
