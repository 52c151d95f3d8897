/*
 * Binds searched exhibit records (ElementCoor) to list rows. Each row shows a name, a fixed
 * distance text, a preview image and a star image, and has three buttons: details, route and
 * take-me-there. The route button keeps at most one row selected and draws or clears a route
 * through the map controller's navigator. Take-me-there closes the popup and starts navigation
 * from the last known location. The popup, map controller, listener and media player come in
 * through setters and must be set before rows are clicked, because the handlers call the popup and
 * controller directly. The audio methods share mAutoPlayFlag with a MediaStatusCallback, so
 * prepare() leads to play() once the player reports onPrepared.
 */
package com.torrerio.dnavi;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a3dnavi.R;
import com.torrerio.dnavi.controls.GlideTools;
import com.torrerio.dnavi.controls.OnCtrlSearchDetailListener;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.mediacontroller.IMediaPlay;
import com.torrerio.dnavi.mediacontroller.IMediaStatusListener;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.utils.LogHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CtrlPoiExhibitSearchListAdapter3 extends BaseQuickAdapter<ElementCoor, BaseViewHolder> {

    private static final int TRANSPARENT = 0x0;
    private static final int FILTERED_GREY = 0x80dadada;//灰色半透明

    private Boolean show = false;
    private PopupWindow mPopupWindow;
    private TextView zuiyouluxian;
    /**
     * Holds the adapter position of the row bound most recently; convert compares it with
     * selectItem to set the highlight.
     */
    private int position;
    private Button daiwoqu;

    private Button xiangqing;

    private int adapterPosition;

    /**
     * Returns false when there is no audio URL. Otherwise it sets mAutoPlayFlag so that a later
     * onPrepared starts playback, then copies mp3, picture and star into a fresh ElementInfo for
     * the player. If the player refuses the prepare, the flag is cleared again so a stray callback
     * cannot start playback.
     */
    public boolean prepare() {
        if (!hasAudio()) {
            updatePlayingStatus(false);
            return false;
        }
        updatePlayingStatus(true);
        mAutoPlayFlag = true;

        PoiNode result = new PoiNode(mElementInfo);
        ElementInfo info = new ElementInfo(result);
        info.setMp3(result.getMp3());
        info.setPicture(result.mapImageUrl);
        info.setStar(result.evaluateStar);
        if (!mMediaPlay.prepare(info)) {
            mAutoPlayFlag = false;
            updatePlayingStatus(false);
            return false;
        }
        return true;
    }

    /**
     * Set by prepare(), consumed once by onPrepared, and cleared by stop() or by a failed prepare.
     */
    boolean mAutoPlayFlag;

    private void updatePlayingStatus(boolean isPlaying) {
    }

    /**
     * Of these callbacks only onPrepared, onCompletion and onError do anything; the others are
     * empty.
     */
    class MediaStatusCallback implements IMediaStatusListener<ElementInfo> {

        @Override
        public void onPrepared(Context context, ElementInfo info) {
            if (mAutoPlayFlag) {
                mAutoPlayFlag = false;
                play();
            }
        }

        @Override
        public void onStart(Context context, ElementInfo info) {

        }

        @Override
        public void onPause(Context context, ElementInfo info) {

        }

        @Override
        public void onStop(Context context, ElementInfo info) {

        }

        @Override
        public void onCompletion(Context context, ElementInfo info) {
            updatePlayingStatus(false);
            // Rewinds to 0 so the next play() starts the track from the beginning.
            mMediaPlay.seekTo(0);
        }

        @Override
        public void onSeekComplete(Context context, ElementInfo info) {

        }

        @Override
        public boolean onError(Context context, ElementInfo info) {
            updatePlayingStatus(false);
            return true;
        }

        @Override
        public void onBufferingUpdate(Context context, ElementInfo info, int percent) {

        }
    }

    MediaStatusCallback mMediaStatusCallback;

    IMediaPlay<ElementInfo> mMediaPlay;

    public boolean isPlaying() {
        return mMediaPlay.isPlaying();
    }

    public boolean stop() {
        // The flag is cleared before stopping, so an onPrepared that arrives later does not
        // restart playback.
        mAutoPlayFlag = false;
        updatePlayingStatus(false);
        mMediaPlay.stop();
        return true;
    }

    public CtrlPoiExhibitSearchListAdapter3(int layoutResId, List mData) {
        super(layoutResId, mData);
        // Keeps a reference to the list passed in; the click handlers read items from it by their
        // current adapter position.
        this.mData = mData;
        // Registers these child view ids for the base adapter's child-click dispatch, alongside
        // the listeners attached in convert.
        addChildClickViewIds(R.id.btnStartNavi, R.id.btnRouteContent, R.id.btn_play);

    }

    PoiNode mResultItem;

    /**
     * -1 means no row is selected; otherwise it holds the adapter position of the one row whose
     * route is shown.
     */
    private int selectItem = -1;

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ElementCoor elementInfo) {

        this.position = baseViewHolder.getAdapterPosition();
        String juli = "距离开始--分钟";

        baseViewHolder.setText(R.id.juli, juli);

        String elementName = elementInfo.elementName;

        // Appending "" means a null name appears as the text "null" rather than being passed to
        // setText as null.
        baseViewHolder.setText(R.id.txtViewElementName, elementName + "");



        String imgUrl = null;
        if (elementInfo != null) {
            imgUrl = elementInfo.getMapImageUrl();
        }
        GlideTools.setPreviewImage((ImageView) baseViewHolder.getView(R.id.lyt_bottom_img), imgUrl, R.mipmap.stay_pic, 10);


        // These fields are overwritten on every bind, so they always point at the latest row's
        // views; each listener below is attached right after its assignment, while the field still
        // refers to this row.
        daiwoqu = baseViewHolder.findView(R.id.daiwoqu);
        zuiyouluxian = baseViewHolder.findView(R.id.zuiyouluxian);
        xiangqing = baseViewHolder.findView(R.id.xiangqing);

        // Only the exact strings "0.0" to "5.0" pick their own image, and no rating shows zero
        // stars. Any other value, such as "4.5" or "3", falls through to the four-star image.
        if (elementInfo.getEvaluateStar() == null || elementInfo.getEvaluateStar().equals("0.0")) {
            baseViewHolder.setImageResource(R.id.stars, R.mipmap.mapctrl_poidetail_stars_0);
        } else if (elementInfo.getEvaluateStar().equals("1.0")) {
            baseViewHolder.setImageResource(R.id.stars, R.mipmap.mapctrl_poidetail_stars_1);
        } else if (elementInfo.getEvaluateStar().equals("2.0")) {
            baseViewHolder.setImageResource(R.id.stars, R.mipmap.mapctrl_poidetail_stars_2);
        } else if (elementInfo.getEvaluateStar().equals("3.0")) {
            baseViewHolder.setImageResource(R.id.stars, R.mipmap.mapctrl_poidetail_stars_3);
        } else if (elementInfo.getEvaluateStar().equals("4.0")) {
            baseViewHolder.setImageResource(R.id.stars, R.mipmap.mapctrl_poidetail_stars_4);
        } else if (elementInfo.getEvaluateStar().equals("5.0")) {
            baseViewHolder.setImageResource(R.id.stars, R.mipmap.mapctrl_poidetail_stars_5);
        } else {
            baseViewHolder.setImageResource(R.id.stars, R.mipmap.mapctrl_poidetail_stars_4);
        }

        Log.d("========", "convert====: " + selectItem + " position " + position);

        // For example, with selectItem 2, only the row bound at position 2 is marked selected. The
        // notifyDataSetChanged call after a route click rebinds every row so the highlight moves.
        if (selectItem == position) {
            zuiyouluxian.setSelected(true);

        } else {
            zuiyouluxian.setSelected(false);

        }

        /**
         * 点击展品详情按钮要做的事
         */
        xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup and hides the mask before opening the details page, so
                // neither stays over it.
                initZheZhao();
                Bundle bundle = new Bundle();
                bundle.putString("exhibitsId", elementInfo.getId());
                bundle.putString("upPageName", "地图");
                bundle.putString("upColumnType", "99");
                bundle.putString("venueId", SharedUserData.getVenueId());
                bundle.putString("upColumnId", "");
                bundle.putString("columnSort", "");
                bundle.putString("location", "");

                // The bundle goes under the key "key", so the target page must read it under that
                // same key.
                ARouter.getInstance().build("/index/exhibits/details")
                        .withBundle("key",bundle)
                        .navigation();
            }
        });

        /**
         * 点击最优路线要做的事
         */
        zuiyouluxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-reads the item at the holder's current position at click time, so the choice
                // follows the row's position now rather than at bind time.
                ElementCoor elementInfo = mData.get(baseViewHolder.getAdapterPosition());

                // Clicking the selected row again clears the selection, hides the route and makes
                // the popup focusable. Clicking any other row selects it, draws its route and
                // makes the popup non-focusable.
                if (selectItem == baseViewHolder.getAdapterPosition()) {

                    setSelectItem(-1);
                    showRoute(elementInfo,false);
                    mPopupWindow.setFocusable(true);


                } else {
                    mPopupWindow.setFocusable(false);

                    setSelectItem(baseViewHolder.getAdapterPosition());

                    showRoute(elementInfo,true);



                }

                // PopupWindow applies a changed focusable setting only when it is shown again or
                // updated, so this call makes the change take effect now.
                mPopupWindow.update();

                notifyDataSetChanged();//刷新adpter



            }



        });

        /**
         * 点击带我去按钮要做的事
         */
        daiwoqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ElementCoor coor = mData.get(baseViewHolder.getAdapterPosition());


                // The popup is dismissed and any route cleared before the location check. If
                // checkBlueLocation fails, the method returns with the popup already gone and
                // skips the mask call at the end.
                mPopupWindow.dismiss();

                showRoute(coor,false);

                System.out.println("---CtrlSearchDetailBase---startNavi---点击了展品详情弹出框中的带我去-------111111--");
                LogHandler.writeFile("CtrlSearchDetailBase", "---startNavi---点击了展品详情弹出框中的带我去---------");
                if (mListener != null) {
                    if (!mListener.checkBlueLocation()) {
                        return;
                    }
                }
                LogHandler.writeFile("CtrlSearchDetailBase", "---startNavi---点击了展品详情弹出框中的带我去-----用户在展馆内----");

                // On success the listener gets onStartNavigation and then onClose. On failure the
                // weak-signal toast is shown. In both cases the mask is then hidden.
                if (mMapController.getNavi().startNavigation(mMapController.getLocation().getLastLocation(), elementInfo.getPathNode(), coor.elementName)) {
                    if (mListener != null) {
                        mListener.onStartNavigation();
                    }
                    if (mListener != null) {
                        mListener.onClose();
                    }
                } else {
                    showWeakSignalToast();
                }
                PLContainer.getStack().showMaskView(false);


            }
        });

    }

    /**
     * Only stores the index; the caller must refresh the list for the highlight to change.
     */
    public void setSelectItem(int position) {
        Log.d("========", "convert=== selectItem =: " + position);
        this.selectItem = position;
    }

    /**
     * Inflates toast_view1 and shows it as a centred custom-view toast.
     */
    private void showWeakSignalToast() {
        View view = View.inflate(getContext(), R.layout.toast_view1, null);
        TextView text = (TextView) view.findViewById(R.id.mToast_Text);
        text.setText("手机蓝牙信号弱，位置更新可能延迟");
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();

    }

    private void initZheZhao() {
        mPopupWindow.dismiss();
        PLContainer.getStack().showMaskView(false);


    }

    /**
     * Does the same as showRoute's hide branch except for hiding the RouteLineManager lines: it
     * clears the route, tells the listener onShowRoute(false) and shows the mask again.
     */
    public void update() {

        System.out.println("--------CtrlSearchDetailBase--------showRoute----------else----->");
        mMapController.getNavi().clearRoute();
        if (mListener != null) {
            mListener.onShowRoute(false);
        }
        PLContainer.getStack().showMaskView(true);
    }

    public void setPoupWindow(PopupWindow poupWindow) {
        mPopupWindow = poupWindow;
    }

    private ElementCoor mElementInfo;

    public void setController(IMapController controller) {
        mMapController = controller;
    }

    IMapController mMapController;

    private PathNode getStartNode() {
        return mMapController.getLocation().getLastLocation();
    }

    List<ElementCoor> mData;

    /**
     * Always clears the current route first. With show true it checks location through the
     * listener, hides old route lines and analyses a route from the last location to the item's
     * path node. On success it hides the mask, notifies the listener and adds markers, and if
     * adding markers succeeds, animates the map to centre on the current location. If analysis
     * fails it shows the weak-signal toast. With show false it hides the lines, tells the listener
     * no route is shown and restores the mask.
     */
    private void showRoute(ElementCoor item,Boolean show) {
        mMapController.getNavi().clearRoute();

        System.out.println("--------CtrlSearchDetailBase--------showRoute--------是否显示最优路线---------"+this.show+" elementInfo "+item);
        if (show) {
            if (mListener != null) {
                if (!mListener.checkBlueLocation()) {
                    return;
                }
            }

            RouteLineManager.getInstance().hide();

            //show route line
            PathNode star = getStartNode();

            PathNode end=item.getPathNode();

            // This log reads floor and coordinates from both nodes, so getLastLocation and
            // getPathNode must return nodes here.
            System.out.println("--------CtrlSearchDetailBase--------showRoute------------路径分析，起点："+star.getFloorId()+":"+star.getPoint2D().getX()+","+star.getPoint2D().getY()+"————————终点："+end.getFloorId()+":"+end.getPoint2D().getX()+","+end.getPoint2D().getY());

            if (mMapController.getNavi().analyseRoute(star, end)) {
                PLContainer.getStack().showMaskView(false);//关掉背景
                System.out.println("--------CtrlSearchDetailBase--------showRoute------------路径分析成功！");

                if (mListener != null) {
                    mListener.onShowRoute(true);
                }


                if (RouteLineManager.getInstance().addMarkersPoi(star,item)) {

                    PathNode node=mMapController.getLocation().getLastLocation();
                    mMapController.getOperate().setCenterNodeAnimate(node,50l);
                }

                PLContainer.getStack().showMaskView(false);
            } else {
                System.out.println("---------CtrlSearchDetailBase--------showRoute----------路径分析失败! 请打开GPS或是到空旷的地方---->");

                // Builds the same centred custom toast as showWeakSignalToast.
                View view = View.inflate(getContext(), R.layout.toast_view1, null);
                TextView text = (TextView) view.findViewById(R.id.mToast_Text);
                text.setText("手机蓝牙信号弱，位置更新可能延迟");
                Toast toast = new Toast(getContext());

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                toast.show();

            }
        } else {
                System.out.println("--------CtrlSearchDetailBase--------showRoute----------else----->");
                RouteLineManager.getInstance().hide();
                mMapController.getNavi().clearRoute();
                if (mListener != null) {
                    mListener.onShowRoute(false);
                }
            PLContainer.getStack().showMaskView(true);



        }

    }


    /**
     * Reads from mResultItem, which must be set before this is called.
     */
    private PathNode getEndNode() {
        return mResultItem.getPathNode();
    }

    OnCtrlSearchDetailListener mListener;

    public void setOnCtrlSearchDetailListener(OnCtrlSearchDetailListener listener) {
        mListener = listener;
    }

    /**
     * Each call registers a new MediaStatusCallback on the given player, which is how prepare()
     * gets its automatic play on onPrepared.
     */
    public void setMediaPlay(IMediaPlay<ElementInfo> mp3) {
        mMediaPlay = mp3;
        mMediaStatusCallback = new MediaStatusCallback();
        mMediaPlay.addMediaStatusListener(mMediaStatusCallback);
    }

    /**
     * Always returns true; the player is paused only if it is currently playing.
     */
    public boolean pause() {
        updatePlayingStatus(false);
        if (isPlaying()) {
            mMediaPlay.pause();
        }
        return true;
    }

    /**
     * Returns false without starting when the player is not yet prepared; in that case a prepare()
     * that set mAutoPlayFlag starts playback from onPrepared.
     */
    public boolean play() {
        if (mMediaPlay.isPrepared()) {
            updatePlayingStatus(true);
            mMediaPlay.start();
            return true;
        }
        return false;
    }

    /**
     * A null or empty URL means no audio; when mElementInfo is null, getAudioUrl returns null, so
     * this is false.
     */
    private boolean hasAudio() {
        String url = getAudioUrl();
        return !(url == null || url.isEmpty());
    }

    private String getAudioUrl() {
        if (mElementInfo != null) {
            return mElementInfo.getMp3();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    public Boolean getShow() {
        return show;
    }
}
