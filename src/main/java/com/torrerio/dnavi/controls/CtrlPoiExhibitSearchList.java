/*
 * Shows exhibit search results as a bottom sheet list and plays each exhibit's audio guide from
 * its row. onExhibitSearchResult stores the keyword and POI list, then onExhibitSearchUpdateData
 * sorts the POIs by distance, fills the adapter, draws them on the map overlay and moves the map
 * to the floor's results. A row's play button toggles audio through IMediaPlay, and
 * MediaStatusCallback reports player events back so the button animation matches. setController
 * and setMediaPlay must both be called before results arrive or rows are tapped, because those
 * paths use mController and mMediaPlay without null checks.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telrenor.common.utils.ToastUtil;
import com.example.a3dnavi.R;
import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mediacontroller.IMediaPlay;
import com.torrerio.dnavi.mediacontroller.IMediaStatusListener;
import com.torrerio.dnavi.overlay.PoiOverlayList;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBottomSheet;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.search.SearchModule;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 展品探索列表
 */
public class CtrlPoiExhibitSearchList extends PLBottomSheet {
    // --------------------------------------------------------------------------------------
    // 常量
    private static final int MAX_VISIBLE_ROWS = Logger.isDebugMapEnable() ? 2 : 4; // 可见行最大数
    private static final int TRANSPARENT = 0x00000000; // 透明色值
    private static final int FILTERED_GREY = 0x80DADADA; // 灰色遮罩色值

    // ---------------------------------------------------------------------------------------
    // 变量
    private LottieAnimationView mBtnPlay;
    /**
     * Used only by setPreviewFloor, to post the map move to a later pass of the message loop.
     */
    Handler mHandler = new Handler();
    private Button mBtnRoute; // 路线规划按钮
    /**
     * Adapter position of the row last tapped, or -1 when no row has been tapped yet; the play
     * handler uses it to stop and redraw the row that was playing before.
     */
    private int mLastPosition = -1;

    public View mProgressView;
    /**
     * POI点图层封装
     */
    private PoiOverlayList mOverlayList;
    /**
     * 关键词匹配
     */
    private String mKeyword;

    /**
     * 当前详细POI元素
     */
    private ElementInfo mElementInfo;
    /**
     * Held as the same list the caller passed in, so the in-place sort in
     * onExhibitSearchUpdateData also reorders the caller's list.
     */
    private List<PoiNode> allPoiNode;

    private OnCtrlPoiExhibitSearchListListener mListener;

    private RecyclerView mRecyclerView;
    private View notDataView;

    private List<ElementCoor> mList;

    private BaseQuickAdapter mAdapter;

    //--------------------------------------------------------------------------------------------
    /**
     * 控制器类
     */
    private IMapController mController;

    // 统一控件
    View mTitleBar;
    TextView mTitleText;
    ImageView mTitleImage;
    View mBtnClose;
    // 空视图
    View emptyView;
    // 列表上次可见状态
    private boolean mLastListVisible = false;

    // 描述音频播放
    IMediaPlay<ElementInfo> mMediaPlay;
    /**
     * Created in setMediaPlay; each call to setMediaPlay registers a new callback instance.
     */
    MediaStatusCallback mMediaStatusCallback;
    /**
     * 播放器准备完成后,是否自动播放
     */
    boolean mAutoPlayFlag;
 //-----------监听音频播放状态----------- //

    public class MediaStatusCallback implements IMediaStatusListener<ElementInfo>{

        @Override
        public void onPrepared(Context context, ElementInfo data) {
            // The flag is set only by prepare() and is cleared before play(), so later prepared
            // events start nothing unless prepare() runs again.
            if (mAutoPlayFlag) {
                mAutoPlayFlag = false;
                play();
            }
        }

        @Override
        public void onStart(Context context, ElementInfo data) {

        }

        @Override
        public void onPause(Context context, ElementInfo data) {
        }

        @Override
        public void onStop(Context context, ElementInfo data) {

        }

        @Override
        public void onCompletion(Context context, ElementInfo data) {
            updatePlayingStatus(false);
            // Rewinding after the end means the next tap on play starts the clip from its
            // beginning.
            mMediaPlay.seekTo(0);
        }

        @Override
        public void onBufferingUpdate(Context context, ElementInfo data, int percent) {

        }

        @Override
        public void onSeekComplete(Context context, ElementInfo data) {

        }

        @Override
        public boolean onError(Context context, ElementInfo data) {
            // Any player error leaves the row button showing the not-playing animation.
            updatePlayingStatus(false);
            return true;
        }
    }

 //-----------构造函数----------- //
    public CtrlPoiExhibitSearchList(Context context) {
        super(context);
    }

    public CtrlPoiExhibitSearchList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlPoiExhibitSearchList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlPoiExhibitSearchList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_poi_exhibitionsearch_list2;
    }

    @Override
    protected void init(Context context) {
        mList = new ArrayList<>();

        // 统一控件
        mTitleBar = findViewById(R.id.titleBar);
        mTitleText = findViewById(R.id.titleText);
        mTitleImage = findViewById(R.id.titleImage);
        mBtnClose = findViewById(R.id.btnClose);
        // 空视图
        emptyView = findViewById(R.id.emptyView);
        // POI数据列表
        mRecyclerView = findViewById(R.id.recycler_list);
        // 等待
        mProgressView = findViewById(R.id.progressView);
        // The progress view starts hidden; only showProgressView changes it.
        mProgressView.setVisibility(View.GONE);
        /**
         * POI点图层封装
         */
        mOverlayList = new PoiOverlayList(getContext());

        mBtnClose.setOnClickListener(view -> {
            closeCtrlPoiExhibitSearchList();
        });

        // A tap on the shared mask behind the sheet closes the list the same way as the close
        // button; with no mask view, nothing is attached.
        View mask = PLContainer.getStack().getMaskView();
        if(mask != null){
            mask.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("-----CtrlPoiExhibitSearchList-------点击遮罩时关闭弹框----->");
                    closeCtrlPoiExhibitSearchList();
                }
            });
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; rows arrive through setNewInstance in
        // onExhibitSearchUpdateData.
        mAdapter = new CtrlPoiExhibitSearchListAdapter(R.layout.item_listview_exhibitionsearch, null);
        mAdapter.setAnimationFirstOnly(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mRecyclerView.setAdapter(mAdapter);

        /**
         * 列表操作
         */
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull   BaseQuickAdapter adapter,@NonNull  View view, int position) {
                List<ElementCoor> rows = adapter.getData();
                PathNode myLocation = mController.getLocation().getLastLocation();

                // A row on another floor than the user's last location only shows a toast and
                // leaves the current element and the last position unchanged. The user's last
                // location is read without a null check.
                if (rows.get(position).getFloorId() != myLocation.getFloorId()) {
                    ToastUtil.showToast(context,"你当前不在本楼层，无法查看哦。");
                    return;
                }

                ElementCoor elementCoor = rows.get(position);
                String id = elementCoor.elementId;
                // The row becomes the current element before the play branch, so isPlaying, play
                // and prepare below act on the player for this row's audio.
                mElementInfo = new ElementInfo(elementCoor);
                mElementInfo.setMp3(elementCoor.getMp3());
                PoiNode poiNode = new PoiNode(mElementInfo);

                if (view.getId() == R.id.btn_play) {

                    // Tapping a different row stops the audio and redraws the old row, so its
                    // button goes back to the layout's default. Example: row 0 was playing and row
                    // 2 is tapped, so stop() runs, row 0 is rebound, and row 2 is prepared afresh.
                    if(mLastPosition != -1 && mLastPosition != position){
                        if(mBtnPlay != null) {
                            stop();
                            adapter.notifyItemChanged(mLastPosition);
                        }
                    }
                    // Looks up the row's button view again on each tap; the button is then set to
                    // the not-playing animation until the player state below changes it.
                    mBtnPlay = (LottieAnimationView) adapter.getViewByPosition(position, R.id.btn_play);
                    mBtnPlay.setAnimation("ditu_customer_pause.zip");
                    mBtnPlay.loop(true);
                    mBtnPlay.playAnimation();

                    // Playing means pause. Otherwise play() starts a player that is already
                    // prepared, and if none is, prepare() loads the audio and onPrepared starts
                    // it.
                    if (isPlaying()) {
                        pause();
                    } else if (!play()) {

                        prepare();
                    }
                }
                // Updated on every child click that passes the floor check, including the
                // navigation and route buttons.
                mLastPosition = position;
            }
        });
    }

    /**
     * 关闭搜索结果列表
     */
    public void closeCtrlPoiExhibitSearchList(){
        // Sets the flag under key "1" even when no listener is set; everything else needs a
        // listener.
        FloorId.mloseCtrlPoiExhibitSearchList.put("1", false);
        if (mListener != null) {
            mListener.onClose();
            MyApplication.getInstance().setCloseCtrlPoiSearchList(true);
            System.out.println("-----CtrlPoiExhibitSearchList---------closeCtrlPoiExhibitSearchList----clear()---清除所有图层中的遮罩--->");
            // Empties the whole PLContainer stack, not just this sheet, and then pauses any audio.
            PLContainer.getStack().clear();

            pause();

            ((RelativeLayout)((MainActivity)getContext()).findViewById(R.id.btn_explain)).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only when the element has audio and isPlaying is true does the button get the playing
     * animation; every other case, including no audio, gets the not-playing one. A null button
     * means no row has been tapped, so nothing happens.
     */
    private void updatePlayingStatus(boolean isPlaying) {
        if (null == mBtnPlay) {
            return;
        }

        //音频是否存在。
        if (hasAudio()) {
            if (isPlaying) {


                mBtnPlay.setAnimation("ditu_customer_search.zip");
                mBtnPlay.loop(true);
                mBtnPlay.playAnimation();
            } else {
                mBtnPlay.setAnimation("ditu_customer_pause.zip");
                mBtnPlay.loop(true);
                mBtnPlay.playAnimation();


            }
        } else {

            mBtnPlay.setAnimation("ditu_customer_pause.zip");
            mBtnPlay.loop(true);
            mBtnPlay.playAnimation();

        }
    }


    public void setMediaPlay(IMediaPlay<ElementInfo> playOp) {
        mMediaPlay = playOp;
        mMediaStatusCallback = new MediaStatusCallback();
        mMediaPlay.addMediaStatusListener(mMediaStatusCallback);
    }

    /**
     * 设置监听器
     */
    public void setOnCtrlPoiExhibitionSearchListListener(OnCtrlPoiExhibitSearchListListener l) {
        mListener = l;
    }

    /**
     * 设置控制器
     */
    public void setController(@NonNull IMapController controller) {
        mController = controller;
        // mOverlayList is created in init, so this must be called after init has run.
        mOverlayList.setController(mController);
    }

    @Override
    public void setVisibility(int visibility) {
        // 有关键词,才能真正设置可见
        super.setVisibility(TextUtils.isEmpty(mKeyword) ? View.GONE : visibility);
    }

    /**
     * 接收展品搜索结果
     */
    public void onExhibitSearchResult(String keyword, List<PoiNode> allPoiNode ) {
        System.out.println("------CtrlPoiExhibitSearchList-----------onExhibitSearchResult------------>" + (mController != null));
        mKeyword = keyword;
        this.allPoiNode = allPoiNode;
        // Without a controller the results are only stored; the list stays unchanged until
        // onExhibitSearchUpdateData is called.
        if (mController != null) {
            // 更新数据
            onExhibitSearchUpdateData(mController.getOperate().getCurrentFloorId());
        }
    }

    /**
     * 按距离排序并刷新展品列表
     *
     */
    public void onExhibitSearchUpdateData(int level) {

        mList.clear();
        System.out.println("---------CtrlPoiExhibitSearchList-------updateExhibitSearchData-----展品探索每10秒钟刷新一下数据--->");

        // Sorts by distance, nearest first, for example distances 12.0, 3.5 and 7.0 become 3.5,
        // 7.0, 12.0. The list and the overlay below both use this order, so an index into
        // allPoiNode is also an adapter position.
        Collections.sort(allPoiNode, new Comparator<PoiNode>() {
            @Override
            public int compare(PoiNode arg0, PoiNode arg1) {
                double l0 = arg0.mDistance;
                double l1 = arg1.mDistance;
                return Double.compare(l0, l1);
            }
        });

        mList.clear();
        for (PoiNode node : allPoiNode) {
            // PoiNode values go into a list of ElementCoor, so the adapter binds each POI through
            // its ElementCoor fields.
            mList.add(node);
        }

        mAdapter.setNewInstance(mList);

        boolean isFirstExhibitsSearch = MyApplication.getInstance().isFirstExhibitsSearch;
        int selectedMenu = MyApplication.getInstance().getSelectedMenu();
        boolean isShowSearchBar = ((SearchModule) PLContainer.getStack().findModule("search")).isShowSearchBar();
        System.out.println("---------CtrlPoiExhibitSearchList-------updateExhibitSearchData---设置遮罩效果--isFirstExhibitsSearch--->"+isFirstExhibitsSearch + "----isShowSearchBar--->"+isShowSearchBar);
        // The sheet and mask are shown automatically only for menu 4 or the first exhibit search,
        // and never while the search bar is showing; in all cases the setVisibility override still
        // hides the sheet when the keyword is empty.
        if((selectedMenu == 4 || isFirstExhibitsSearch) && !isShowSearchBar){
            PLContainer.getStack().showMaskView(true);
            setVisibility(View.VISIBLE);
        }

        mRecyclerView.setVisibility(View.VISIBLE);

        // The results go on the map only while this list is on screen: the search module also
        // refreshes it while its keyword or category list is the one shown.
        if (isShown()) {
            mOverlayList.setNodes(allPoiNode);
        }
        // 智能楼层选择
        int highlightIndex = setPreviewFloor(allPoiNode);
        // The nearest POI's index is marked selected on the overlay; -1 when there is no location
        // fix or no POI on the current floor.
        mOverlayList.setItemSelected(highlightIndex);
        mAdapter.notifyDataSetChanged();

        final int size = allPoiNode != null ? allPoiNode.size() : 0;
        System.out.println("------CtrlPoiExhibitSearchList------resetListViewLayout---------count------->"+size+"------>"+(mRecyclerView.getVisibility() == View.VISIBLE));

        // An empty result shows the empty view in place of the list.
        if (size == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * 清除数据
     */
    public void clear() {
        System.out.println("-----CtrlPoiExhibitSearchList-------clear----------------->");
        // Resets the shared menu selection to 0, so a later update no longer treats the list as
        // opened from menu 4.
        MyApplication.getInstance().setSelectedMenu(0);
        mKeyword = null;
        mList = new ArrayList<>();
        setVisibility(View.GONE);
        clearOverlays();
        // Stops the player and drops any pending auto play.
        stop();
    }

    /**
     * 清除覆盖物
     */
    public void clearOverlays() {
        mOverlayList.clear();
    }

    /**
     * 获得范围
     */
    public GeoBound getBound(int level) {
        return mOverlayList.getBound(level);
    }

    /**
     * 获得成员个数
     */
    public int getSize() {
        return mOverlayList.size();
    }

    /**
     * 获得成员个数
     */
    public int getSize(int level) {
        return mOverlayList.size(level);
    }

    public void showProgressView(boolean flag) {
        // true shows the waiting view and false hides it.
        mProgressView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

 //-----------设置预览楼层----------- //
    /**
     * 设置预览楼层
     */
    private int setPreviewFloor(List<PoiNode> poiNodes) {
        System.out.println("-----CtrlPoiExhibitSearchList-------setPreviewFloor----------------->" + (poiNodes==null || poiNodes.size()==0));
        // An empty or null list returns -1 and leaves the map where it is.
        if(poiNodes==null || poiNodes.size()==0){
            return -1;
        }

        int needFloorId = -1;

        // 我的坐标
        PathNode myLocation = mController.getLocation().getLastLocation();
        int currentFloorId = mController.getOperate().getCurrentFloorId();

        // The nearest POI is searched for only when the last location has a coordinate. For
        // example, with no fix, needFloorId stays -1 and the map fits the whole floor.
        if (myLocation != null && myLocation.hasCoor() && poiNodes.size() > 0) {//获取距离自己最近点
            needFloorId = findNearPoi(poiNodes, currentFloorId);
        }

        PathNode node = null;

        if (needFloorId != -1) {
            node = poiNodes.get(needFloorId).getPathNode();
        }

        if (node != null) {
            PathNode finalNode = node;
            // The map move is posted with a 50 ms delay, so it runs after this update has finished
            // and the overlay has its new nodes.
            mHandler.postDelayed(()-> {
                showFloor(currentFloorId, finalNode);
            },50);
        } else {
            mHandler.postDelayed(() ->  {
                showFloor(currentFloorId);
            },50);
        }

        return needFloorId;
    }

    /**
     * 显示位置，不保持缩放等级
     */
    public void showFloor(int level) {
        System.out.println("-----CtrlPoiExhibitSearchList-------showFloor----------------->"+level);
        GeoBound bound = getBound(level);
        // A missing or invalid bound, for example when the overlay has no POIs on that floor,
        // leaves the map unchanged.
        if (bound != null && bound.isValid()) {
            mController.getOperate().setRotateAngle(0);
            mController.getOperate().setMapBound(level, bound);
        }
    }

    /**
     * 显示位置，不保持缩放等级
     */
    public void showFloor(int level, @NonNull PathNode node) {
        System.out.println("-----CtrlPoiExhibitSearchList-------showFloor----------------->"+node.toString());
        GeoBound bound = getBound(level);
        if (bound != null && bound.isValid()) {
            // Builds a bound at the node's point with the same longitude and latitude spans as the
            // floor's results, keeping the zoom that fits them.
            GeoBound b = new GeoBound(node.getPoint2D(), bound.getLongSpan(), bound.getLatSpan());
            mController.getOperate().setRotateAngle(0);
            mController.getOperate().setMapBound(level, b);
        }
    }

    /**
     * 找到附近点
     */
    private int findNearPoi(@NonNull List<PoiNode> poiNodes, int floorId) {
        int nearestIndex = -1;
        double distance = Double.MAX_VALUE;
        // 最近点循环
        for (int i = 0; i < poiNodes.size(); i++) {
            PoiNode node = poiNodes.get(i);
            // Skips POIs on other floors and those with a distance of zero or less; the strict
            // less-than keeps the first of equal distances. Example: on floor 2, distances [f1
            // 2.0, f2 0, f2 5.0, f2 5.0] give index 2.
            if (node.getFloorId() == floorId && node.mDistance > 0 && node.mDistance < distance) {
                distance = node.mDistance;
                nearestIndex = i;
            }
        }
        return nearestIndex;
    }


    /**
     * 准备播放
     *
     * @return true播放成功, false播放失败
     */
    public boolean prepare() {
        // With no audio URL, the button is reset and nothing is loaded.
        if (!hasAudio()) {
            updatePlayingStatus(false);
            return false;
        }

        updatePlayingStatus(true);

        // 播放器准备完成后,是否自动播放
        mAutoPlayFlag = true;
        if (!mMediaPlay.prepare(mElementInfo)) {
            mAutoPlayFlag = false;
            updatePlayingStatus(false);
            return false;
        }
        return true;
    }

    /**
     * 播放
     *
     * @return true播放, false没有播放
     */
    public boolean play() {
        // Only a player that is already prepared can start; otherwise the caller falls back to
        // prepare().
        if (mMediaPlay.isPrepared()) {
            updatePlayingStatus(true);
            mMediaPlay.start();
            return true;
        }
        return false;
    }

    /**
     * 暂停
     *
     * @return true播放, false没有播放
     */
    public boolean pause() {
        // The button is reset and true is returned even when nothing was playing.
        updatePlayingStatus(false);
        if (isPlaying()) {
            mMediaPlay.pause();
        }
        return true;
    }

    /**
     * 停止
     *
     * @return true播放, false没有播放
     */
    public boolean stop() {
        // 播放器准备完成后,是否自动播放
        mAutoPlayFlag = false;
        updatePlayingStatus(false);
        mMediaPlay.stop();
        return true;
    }

    /**
     * 获得音频文件路径
     *
     * @return 音频文件路径
     */
    private String getAudioUrl() {
        // Returns null when no row has been tapped yet.
        return mElementInfo != null ? mElementInfo.getMediaUrl() : null;
    }

    private String getMp3Url() {
        return mElementInfo != null ? mElementInfo.getMp3() : null;
    }

    /**
     * 是否存在语音
     *
     * @return true语音存在, false语音不存在
     */
    private boolean hasAudio() {
        // The media URL is checked first, then the mp3 field; either one being non-empty counts as
        // audio.
        String mp3Url = getAudioUrl();
        if (mp3Url != null && !mp3Url.isEmpty()) {
            return true;
        }
        mp3Url = getMp3Url();
        if (mp3Url != null && !mp3Url.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 是否在播放
     *
     * @return true正在播放, false没有播放
     */
    public boolean isPlaying() {
        return mMediaPlay.isPlaying();
    }

    /**
     * Callbacks to the sheet's owner; of these, this class calls only onClose, from
     * closeCtrlPoiExhibitSearchList.
     */
    public interface OnCtrlPoiExhibitSearchListListener {
        /**
         * 装填完新的数据
         *
         * @param isFirst true第一次加载数据, false在已经有数据的情况，重新加载数据
         */
        void hasNewExhibitSearchData(boolean isFirst);


        void onNaviTo(PoiNode node);

        /**
         * 路线分析
         */
        void onRouteAnalysis(PoiNode node);

        void onDetailMore(PoiNode node);


        void onClose();
    }

}
