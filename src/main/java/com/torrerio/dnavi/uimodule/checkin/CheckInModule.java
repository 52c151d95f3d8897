/*
 * Drives the check-in screen for a selected route: it shows a check-in button, records check-ins
 * per element per day, and sends each punch to a presenter. The punch-card callback installed in
 * onViewCreate supplies the route and nearby element, and then either punches at once through
 * CheckInPresenter or reveals the button. A manual tap, or a successful result in
 * setCheckInResult, marks the element "1" both in the element list MyApplication returns and in
 * MySharedPreferences, then counts finished entries. When that count equals the list size, a
 * one-second Timer counts num down and opens the completion popup. setCheckInResult also shows the
 * route-finished dialog when isLast is set.
 */
package com.torrerio.dnavi.uimodule.checkin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.example.a3dnavi.R;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.controls.CtrlCheckIn;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.CtrlMenu;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.controller.IPunchCardCallback;
import com.torrerio.dnavi.mapcontroller.overlay.utils.CoorUtils;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.menu.MenuModule;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.imb.file.MySharedPreferences;
import com.torrerio.searrch.LayerData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class CheckInModule extends BaseModule<CheckInPresenter, RouteInfo> implements CheckInContract.IView {
    /**
     * Countdown for the completion timer. Each tick decrements it, and the popup opens once it
     * drops below zero; starting from 5, that is the sixth tick, about five seconds after
     * scheduling. The popup's button and dismiss handler set it to 3, so a later countdown takes
     * four ticks.
     */
    private int num = 5;
    /**
     * Number of entries in the shared element list counted as done during the last check-in; it is
     * compared with the list size to decide whether the route is complete.
     */
    private int mTextCounter = 0;

    /**
     * Route last delivered by the punch-card callback, stored even when null.
     */
    private RouteInfo mRouteInfo;
    String mLastElementName = null;
    /**
     * Element a manual tap will check in; written by the punch-card callback, including null
     * deliveries, and by setElementInfo.
     */
    private ElementInfo mElementInfo;
    /**
     * Timer for the completion countdown. Each full-route check-in replaces it with a new
     * instance, and the popup handlers cancel whichever one is current.
     */
    private Timer timer;
    private boolean notInVenue; // true :不在场馆里


    /**
     * Registers the module under the name "checkin" and wires a CheckInPresenter that calls back
     * into this view.
     */
    public CheckInModule(BaseMapActivity activity, IMapController controller) {
        super(activity, controller, "checkin");
        setPresenter(new CheckInPresenter(activity,this));
    }

    /**
     * Check-in button control: created in onViewCreate, dropped in onViewStop, and rebuilt lazily
     * by showBtnCheckIn through initCtrlCheckIn.
     */
    private CtrlCheckIn mCtrlCheckIn;

    @Override
    public PLBaseView getContentView() {
        return mCtrlCheckIn;
    }

    @Override
    public IMapController getMapController() {
        return mMapController;
    }

    @Override
    public boolean hasOverlayData() {
        return true;
    }

    @Override
    public void onViewCreate() {
        super.onViewCreate();
        mTextCounter =0;//每次进来后清空一下计数器
        mCtrlCheckIn = new CtrlCheckIn(getContext());
        // The module argument is the route being checked in; it goes to the punch-card controller
        // before the callback is installed.
        routeInfo = getArgument();
        mMapController.getPunchCard().setPunchStart(routeInfo);
        // The map controller calls this with the route and element near the user. Both are stored
        // before the null test, so a null delivery also clears the element a manual tap would use.
        mMapController.getPunchCard().setPunchCardCallback(new IPunchCardCallback() {
            @Override
            public void onPunchCard(RouteInfo routeInfo, ElementInfo elementInfo) {
                LayerData layerData = LayerData.getInstance();
                System.out.println(layerData.mAutoPunchOut+"---------CheckInModule-----onPunchCard----------------->"+routeInfo+"-------------elementInfo----------->"+elementInfo);
                mRouteInfo = routeInfo;
                mElementInfo = elementInfo;
                if (routeInfo == null ||elementInfo == null)
                {
                    return;
                }
                // With automatic punching on, the presenter is asked directly and the button is
                // left as it is; otherwise the user has to tap it.
                if (layerData.mAutoPunchOut)
                {
                    mPresenter.punchCard(routeInfo.routeId, elementInfo);
                    return;
                }
                showBtnCheckIn(true);

            }
        });

        // Manual check-in. It is refused with a toast when there is no route or element, or when
        // today's key for the element is already "1"; otherwise it counts progress, stores the key
        // and sends the punch.
        mCtrlCheckIn.setOnCtrlCheckInListener(new CtrlCheckIn.OnCtrlCheckInListener() {
            @Override
            public void onCheckIn() {
                if (routeInfo != null && mElementInfo != null) {
                    System.out.println("-----CheckInModule-----onCheckIn--------手动打卡----2-->");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    String date = TimeUtils.getNowString(simpleDateFormat);
                    // The key is "checkin" followed by the yyyyMMdd date and the element id, so
                    // each element can be checked in once per calendar day; on a new date the key
                    // differs and a check-in is allowed again.
                    String key = "checkin" + date + mElementInfo.elementId;
                    String value = MySharedPreferences.getInstance().getString(key);
                    if (TextUtils.equals(value, "1")) {
                        View inflate = View.inflate(getContext(), R.layout.toast_view1, null);
                        TextView mToast_Text = inflate.findViewById(R.id.mToast_Text);
                        mToast_Text.setText("元素已打卡");
                        Toast toast =new Toast(getContext());
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.setView(inflate);
                        toast.show();
                        return;
                    }
                    // The statuses written in the loop below are set on the entries of this list
                    // from MyApplication.
                    List<RouteLinePoint> listElementCoor = MyApplication.getInstance().getListElementCoor();
                    mTextCounter =0;
                    // Each element with a place already marked "1" adds 1, the current element adds
                    // 1 and is marked "1" if it has a place, and each element with a null
                    // elementPlace adds 1. For
                    // example, with 3 elements that all have a place, 2 already marked and the
                    // third just checked in, the count is 3, which equals the size.
                    for (int i = 0; i < listElementCoor.size(); i++) {
                        if (listElementCoor.get(i).elementPlace!=null && "1".equals(listElementCoor.get(i).elementUserStatus))
                        {
                            mTextCounter++;
                        }
                        if (listElementCoor.get(i).elementPlace!=null && listElementCoor.get(i).elementId == mElementInfo.elementId){
                            listElementCoor.get(i).elementUserStatus ="1";
                            mTextCounter++;
                        }
                        //这个的意思是 如果元素的id不是已经初始化过的可打卡元素 ,就直接算作已完成
                        if (listElementCoor.get(i).elementPlace==null){
                            mTextCounter++;
                        }
                    }

                    View inflate = View.inflate(getContext(), R.layout.toast_view1, null);
                    TextView mToast_Text = inflate.findViewById(R.id.mToast_Text);
                    mToast_Text.setText("打卡成功！");
                    Toast toast =new Toast(getContext());
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.setView(inflate);
                    toast.show();


                    TimeUtils.getNowString(simpleDateFormat);
                    String keyValue = "checkin" + date + mElementInfo.elementId;
                    // The day key is written before the punch is sent, so a repeat tap today is
                    // refused whatever the server answers.
                    MySharedPreferences.getInstance().put(keyValue, "1");
                    mPresenter.punchCard(routeInfo.routeId, mElementInfo);
                    // The two are equal only when every entry is counted. For example, 4 entries,
                    // one without a place and three placed ones all marked, give 4 and start the
                    // countdown.
                    if (mTextCounter == listElementCoor.size()) {
                        timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                num--;
                                if (num < 0) {
                                    // The timer thread cannot touch views, so the popup is opened
                                    // on the UI thread, and the timer is cancelled there once it
                                    // shows.
                                    ViewUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pouwindowTaiBangLe();
                                            timer.cancel();
                                        }
                                    });
                                }
                            }
                        };
                        // The first tick runs immediately, then once per second.
                        timer.schedule(timerTask, 0, 1000);
                    }
                } else {

                    View inflate = View.inflate(getContext(), R.layout.toast_view1, null);
                    TextView mToast_Text = inflate.findViewById(R.id.mToast_Text);
                    mToast_Text.setText("你不在打卡地点附近哦");
                    Toast toast =new Toast(getContext());
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.setView(inflate);
                    toast.show();

                }
            }
        });
    }


    /**
     * Lets other code set the element a manual tap will check in, together with the venue flag.
     */
    public void setElementInfo(ElementInfo elementInfo, boolean notInVenue) {
        mElementInfo = elementInfo;
        this.notInVenue = notInVenue;
    }

    /**
     * Entry point for an immediate punch. It returns silently when either argument is null;
     * otherwise it sends the route id and element to the presenter, whose answer arrives in
     * setCheckInResult.
     */
    public void punchCard(RouteInfo routeInfo, ElementInfo elementInfo) {
        System.out.println("-----CheckInModule-----punchCard--------执行了打卡------>"+(routeInfo==null||elementInfo==null));
        if (routeInfo==null||elementInfo==null){
            return;
        }
        mPresenter.punchCard(routeInfo.routeId, elementInfo);
    }


    @Override
    public void onViewInit() {

    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        System.out.println("-------------CheckInModule---------------------onViewStart----------->");
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        System.out.println("-------------CheckInModule---------------------onViewResume----------->");
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
        mCtrlCheckIn = null;//清空一下对象
        //删除路线
        String landmarkQuietWay = "444444";
        mMapController.getRoute().hideRoute(landmarkQuietWay);
        System.out.println("-------------CheckInModule---------------------onViewStop----------->");
    }


    @Override
    public void setCheckInResult(String routeId, ElementInfo element, boolean success, boolean isLast) {
        if (FloorId.mFlags.get("12") && success) {
        System.out.println("-----CheckInModule-----setCheckInResult--------打卡结果-------|routeId--->"+routeId+"|element--->"+element.toString()+"|success--->"+success+"|isLast--->"+isLast);
            LayerData.getInstance();
            List<RouteLinePoint> listElementCoor = MyApplication.getInstance().getListElementCoor();
            System.out.println("-----CheckInModule-----setCheckInResult--------success-------->"+success);
                // Recounted from zero with the same three rules as a manual tap, using the element
                // the presenter echoed back.
                mTextCounter =0;
                for (int i = 0; i < listElementCoor.size(); i++) {
                    if (listElementCoor.get(i).elementPlace!=null && "1".equals(listElementCoor.get(i).elementUserStatus)) {
                        mTextCounter++;
                    }
                    if (listElementCoor.get(i).elementPlace!=null && listElementCoor.get(i).elementId==element.elementId){
                        listElementCoor.get(i).elementUserStatus="1";
                        mTextCounter++;
                    }
                    if (listElementCoor.get(i).elementPlace==null){
                        mTextCounter++;
                    }
                }


                View inflate = View.inflate(getContext(), R.layout.toast_view1, null);
                TextView mToast_Text = inflate.findViewById(R.id.mToast_Text);
                // This toast is shown only when success is true.
                mToast_Text.setText("检测到您在" + element.elementName + "附近，已为您自动打卡 ~");
                Toast toast =new Toast(getContext());
                toast.setGravity(Gravity.CENTER,0,0);
                toast.setView(inflate);
                toast.show();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String date = TimeUtils.getNowString(simpleDateFormat);
                // The key is built from the element argument.
                String keyValue = "checkin" + date + element.elementId;
                // Marks the element for today, so a later manual tap on it is refused.
                MySharedPreferences.getInstance().put(keyValue, "1");

                // Same completion test and countdown as the manual path.
                if (mTextCounter == listElementCoor.size()) {
                    timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            num--;
                            if (num < 0) {
                                ViewUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pouwindowTaiBangLe();
                                        timer.cancel();
                                    }
                                });
                            }
                        }
                    };
                    timer.schedule(timerTask, 0, 1000);

                }

        }
        // Shown whenever the server reports the last element of the route, whether or not success
        // is true.
        if (isLast) {
            CtrlDialogBox ctrlDialogBox = CtrlDialogBox.newInstance("太棒了，你已经完成了路线打卡！再看看别的吧！", "确定", new OnCtrlDialogClickListener() {
                @Override
                public void onClick(DialogFragment dialog, View view) {
                    dialog.dismiss();
                }
            });
            //弹出弹窗
            ctrlDialogBox.show((BaseMapActivity) getContext());
        }
    }

    //全部打卡完成提示
    private Activity context;
    /**
     * Popup view and window shared by pouwindowTaiBangLe and onBack. Each call overwrites them, so
     * the click and dismiss listeners act on the most recently opened popup.
     */
    private View contentView;
    private PopupWindow popupWindow;

    /**
     * Opens the completion popup. It dims the activity window to alpha 0.4 behind it and hides the
     * check-in button. On dismissal it restores alpha 1, cancels the timer and sets num to 3.
     */
    private void pouwindowTaiBangLe() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.checkpopuplayout, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
        //来找到 contentView 布局中的控件
        TextView btn_yes = (TextView) contentView.findViewById(R.id.btn_yes);
        //给每个控件设置监听器
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing also fires the dismiss listener, which repeats the cancel and reset
                // and undoes the dimming.
                popupWindow.dismiss();
                timer.cancel();
                num = 3;
            }
        });
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1;
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mActivity.getWindow().setAttributes(lp);
                timer.cancel();
                num = 3;
            }
        });
        // Once the route is complete, the check-in button is hidden; the control is rebuilt first
        // if it was cleared.
        showBtnCheckIn(false);
    }

    /**
     * Route passed as the module argument in onViewCreate; it is checked before any manual punch
     * and supplies its routeId.
     */
    private RouteInfo routeInfo;

    /**
     * Asks through a dimmed yes/no popup whether to leave the route. Yes clears the menu
     * selection, sets FloorId flag "1" to false, turns off the recommended-route tour and calls
     * clearAllModule on a new MenuModule; no just closes the popup.
     */
    public void onBack() {
        OnCtrlDialogClickListener onCtrlDialogClickRight = new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                MyApplication.getInstance().setSelectedRouteInfo(null);
                //清除一下用户状态
                FloorId.mFlags.put("1",false);
                new MenuModule((BaseMapActivity) getContext(), mMapController).clearAllModule();
                MyApplication.getInstance().setInRecommonRouteTour(false);
                dialog.dismiss();
            }
        };
        OnCtrlDialogClickListener onCtrlDialogClickLeft = new OnCtrlDialogClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
            }
        };

        // The context must be an Activity, since its window is dimmed and serves as the popup's
        // anchor.
        context = (Activity) getContext();
        contentView = LayoutInflater.from(context).inflate(R.layout.popuplayout, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setContentView(contentView);
        // Touching outside also dismisses the popup, and that still runs the dismiss listener,
        // which restores the window alpha and flags.
        popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
        //来找到 contentView 布局中的控件
        TextView btn_yes = (TextView) contentView.findViewById(R.id.btn_yes);
        TextView btn_no = (TextView) contentView.findViewById(R.id.btn_no);
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, Gravity.CENTER, Gravity.TOP);
        //给每个控件设置监听器
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除点击
                CtrlMenu.setFalse();
                MyApplication.getInstance().setInRecommonRouteTour(false);
                //清除用户状态
                FloorId.mFlags.put("1",false);
                new MenuModule((BaseMapActivity) getContext(), mMapController).clearAllModule();

                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Shows or hides the check-in button, rebuilding the control through initCtrlCheckIn when
     * onViewStop has cleared it, so this can be called after the view stopped.
     */
    public void showBtnCheckIn(boolean show) {
        if (mCtrlCheckIn == null) {
            initCtrlCheckIn();
        }
        mCtrlCheckIn.showCheckIn(show);
    }

    /**
     * Returns the points of list that lie on the current floor and that CoorUtils.check keeps,
     * with each mDistance set to its distance from pathNode, ordered nearest first. Only points
     * with mDistance above zero are kept: with no pathNode or no coordinates every point gets -1
     * and the result is empty, and a point at distance exactly 0 is dropped as well.
     */
    public List<RouteLinePoint> checkRouteLinePointList(@NotNull List<RouteLinePoint> list, @NotNull PathNode pathNode) {
        List<RouteLinePoint> listAll = new ArrayList<>();
        //收集当前楼层的元素
        IOperateController operate = mMapController.getOperate();
        for (RouteLinePoint routeLinePoint : list) {
            if (routeLinePoint.getFloorId()==operate.getCurrentFloorId()){
                listAll.add(routeLinePoint);
            }
        }

        CoorUtils<RouteLinePoint> coorUtils = new CoorUtils<>();
        //进行计算每个元素和用户位置之间的 距离关系
        List<RouteLinePoint> routeLinePointList = coorUtils.check(listAll, mMapController);
        int size = routeLinePointList == null ? 0 : routeLinePointList.size();
        for (int i = 0; i < size; i++) {
            if (pathNode == null || !pathNode.hasCoor()) {
                routeLinePointList.get(i).mDistance = -1;//没有用户位置时距离记为 -1
            } else {
                routeLinePointList.get(i).mDistance = operate.calculateDistance(pathNode, routeLinePointList.get(i).getPathNode());
            }
        }
        List<RouteLinePoint> listSortedElements = new ArrayList<>();
        mMapController.getOperate().getCurrentFloorId();//这个是当前的楼层id
        for (RouteLinePoint p : routeLinePointList) {
            if (p.mDistance > 0 ) {
                listSortedElements.add(p);
            }
        }
        // Ascending by distance; for example, distances 12.5, 3.0 and 7.2 come back as 3.0, 7.2,
        // 12.5.
        Collections.sort(listSortedElements, new Comparator<RouteLinePoint>() {
            @Override
            public int compare(RouteLinePoint o1, RouteLinePoint o2) {
                if (o1.mDistance == o2.mDistance) {
                    return 0;
                }
                return Double.compare(o1.mDistance, o2.mDistance);
            }
        });
        return listSortedElements;
    }

    /**
     * Builds a replacement button control whose tap handler matches the onViewCreate handler step
     * for step, except that the missing route or element case shows the not-nearby toast and
     * returns early.
     */
    private void initCtrlCheckIn() {
        mCtrlCheckIn = new CtrlCheckIn(getContext());
        mCtrlCheckIn.setOnCtrlCheckInListener(new CtrlCheckIn.OnCtrlCheckInListener() {
            @Override
            public void onCheckIn() {
                if (routeInfo == null || mElementInfo == null) {
                    View inflate = View.inflate(getContext(), R.layout.toast_view1, null);
                    TextView mToast_Text = inflate.findViewById(R.id.mToast_Text);
                    mToast_Text.setText("你不在打卡地点附近哦");
                    Toast toast =new Toast(getContext());
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.setView(inflate);
                    toast.show();
                    return;
                }
                System.out.println("-----CheckInModule-----onCheckIn--------手动打卡----2-->");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String date = TimeUtils.getNowString(simpleDateFormat);
                // Same per-day key as in onViewCreate; both handlers must build it identically for
                // the once-a-day check to hold across them.
                String key = "checkin" + date + mElementInfo.elementId;
                String value = MySharedPreferences.getInstance().getString(key);
                if (TextUtils.equals(value, "1")) {
                    View inflate = View.inflate(getContext(), R.layout.toast_view1, null);
                    TextView mToast_Text = inflate.findViewById(R.id.mToast_Text);
                    mToast_Text.setText("元素已打卡");
                    Toast toast =new Toast(getContext());
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.setView(inflate);
                    toast.show();
                    return;
                }
                // Counting uses the same three rules as the onViewCreate handler: a placed entry
                // already "1", the current placed element, and any entry without a place each add
                // one.
                List<RouteLinePoint> listElementCoor = MyApplication.getInstance().getListElementCoor();
                mTextCounter =0;
                for (int i = 0; i < listElementCoor.size(); i++) {
                    if (listElementCoor.get(i).elementPlace!=null && "1".equals(listElementCoor.get(i).elementUserStatus))
                    {
                        mTextCounter++;
                    }
                    if (listElementCoor.get(i).elementPlace!=null && listElementCoor.get(i).elementId == mElementInfo.elementId){
                        listElementCoor.get(i).elementUserStatus ="1";
                        mTextCounter++;
                    }
                    //这个的意思是 如果元素的id不是已经初始化过的可打卡元素 ,就直接算作已完成
                    if (listElementCoor.get(i).elementPlace==null){
                        mTextCounter++;
                    }
                }
                View inflate = View.inflate(getContext(), R.layout.toast_view1, null);
                TextView mToast_Text = inflate.findViewById(R.id.mToast_Text);
                mToast_Text.setText("打卡成功！");
                Toast toast =new Toast(getContext());
                toast.setGravity(Gravity.CENTER,0,0);
                toast.setView(inflate);
                toast.show();

                TimeUtils.getNowString(simpleDateFormat);
                String keyValue = "checkin" + date + mElementInfo.elementId;
                MySharedPreferences.getInstance().put(keyValue, "1");
                mPresenter.punchCard(routeInfo.routeId, mElementInfo);
                // Same completion test and five-second countdown as the onViewCreate handler.
                if (mTextCounter == listElementCoor.size()) {
                    timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            num--;
                            if (num < 0) {
                                ViewUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pouwindowTaiBangLe();
                                        timer.cancel();
                                    }
                                });
                            }
                        }
                    };
                    timer.schedule(timerTask, 0, 1000);
                }
            }
        });
    }
}
