/*
 * A settings module that shows a CtrlLayer panel. Each toggle on the panel becomes an action on
 * another module looked up by name: the heat map, push messages, countdown together with top-10
 * markers, auto check-in, and popular markers. The panel can also send a filter search to the
 * search module and close this module. The panel exists only from onViewCreate until onViewStop.
 * The heat-map toggle is saved to preferences, and the auto check-in flag goes into the shared
 * LayerData.
 */
package com.torrerio.dnavi.uimodule.setting;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.sylarix.libutils.other.PreferencesUtils;
import com.torrerio.dnavi.EventBusBean;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.CtrlFilter;
import com.torrerio.dnavi.controls.CtrlLayer;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.uimodule.ModuleConstant;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.countdown.CountDownModule;
import com.torrerio.dnavi.uimodule.popular.PopularModule;
import com.torrerio.dnavi.uimodule.pushmsg.PushMsgModule;
import com.torrerio.dnavi.uimodule.realhot.RealHotModule;
import com.torrerio.dnavi.uimodule.routeline.RouteLineModule;
import com.torrerio.dnavi.uimodule.search.SearchModule;
import com.torrerio.dnavi.uimodule.top10.Top10Module;
import com.torrerio.searrch.LayerData;
import com.torrerio.utils.CollectionUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingModule extends BaseModule<SettingPresenter, Integer> implements SettingContract.IView {

    private CtrlFilter mFilterView;//筛选

    //设置菜单
    CtrlLayer       mCtrlLayer;



    public SettingModule(BaseMapActivity activity, IMapController mapController) {
        super(activity, mapController, "setting");
        // The presenter is built with this module as its view.
        setPresenter(new SettingPresenter(  this));
    }

    @Override
    public void onViewInit() {
    }

    @Override
    public PLBaseView getContentView() {

        // Returns null before onViewCreate and after onViewStop, because the panel only exists
        // between those two calls.
        return mCtrlLayer;
    }

    @Override
    public void onViewCreate(){
        super.onViewCreate();
        // Each create builds a new panel, so the listener and the map controller are attached
        // again every time.
        mCtrlLayer = new CtrlLayer(getContext() );
        mCtrlLayer.setOnCtrlLayerListener(new CtrlLayerCallback());

        mCtrlLayer.setController( mMapController );
    }


    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
        // Dropping the panel here means the next onViewCreate builds a new one.
        mCtrlLayer = null;
    }

    class CtrlLayerCallback implements  CtrlLayer.OnCtrlLayerListener{
        @Override
        public void onClose() {

            // Closing the panel pops this module.
            popModule();
        }

        @Override
        public void searchFilter(String s) {

            System.out.println("----setArgument------SettingModule-------------searchFilter--------->");

            // The search module gets the CategoryNew type before the stack is cleared and it is
            // pushed, so it starts in that mode. The filter text is then posted on the default
            // EventBus.
            SearchModule searchModule = (SearchModule) findModule("search");
            searchModule.setArgument(ModuleConstant.SearchType.CategoryNew);

            clearAllModule();
            pushModule("search");
            EventBus.getDefault().post(new EventBusBean(s));

        }

        @Override
        public void changePassengerHeatChecked(boolean b) {


            RealHotModule module = (RealHotModule) findModule("RealHot");

            // The checked state is saved under "realChecked" before any refresh or clear runs.
            PreferencesUtils.putBoolean(getContext(),
                    "realChecked", b);

            if (b){


                System.out.println("----------SettingModule-------------realHot--------->"+

                        PreferencesUtils.getInt(getContext(),"changeFloorId"));

                int modelFloorId = PreferencesUtils.getInt(getContext(),"changeFloorId");

                // The heat map is drawn for the model floor read from "changeFloorId", using the
                // floor name. For example, with the model on floor 3 and the last location on
                // floor 5, the heat map is refreshed with floor 3's name.
                PathNode  node  =  mMapController.getLocation().getLastLocation();
                String  floorName = CollectionUtil.getFloorName(node.getFloorId());
                String modelFloorName = CollectionUtil.getFloorName(modelFloorId);
               //模型楼层和当前楼层一致，直接调用realModule的refresh()方法
                if (modelFloorId == node.getFloorId()){
                    module.refresh(floorName);
                }else {
                    //不一致  刷新模型楼层的热力图
                    module.refresh(modelFloorName);
                }


            }else{

                System.out.println("----------SettingModule-------------clearHeatMap--------->");
                // Unchecking only clears the heat map; nothing is refreshed.
                module.clear();
            }
        }


        @Override
        public void changeDynamicMessageChecked(boolean b) {
            PushMsgModule module = (PushMsgModule) findModule("pushmsg");

            if (b){
                //刷新推送列表和地图标注
                module.refresh();
            }else {

                //清除所有标注
                module.clear();

            }



        }

        @Override
        public void changePushMessageChecked(boolean b) {
            //开启时更新倒计时数据，否则clear()销毁数据
            CountDownModule module = (CountDownModule) findModule("countdown");
            // One toggle drives two modules, so the countdown data and the top-10 markers are
            // switched on and off together.
            Top10Module top10Module = (Top10Module) findModule("Top10");


            if (b){

                System.out.println("-----SettingModule---------changePushMessageChecked---countDownModule.updateElementIds(0)----->"+b);
                module.updateElementIds(0);

                //再次展开热门地图标注top榜
                top10Module.visibilityTop10Marker();
            }else {

                //销毁倒计时所有数据list信息
                module.clear();
                //热门地图标注Top榜隐藏
                top10Module.goneTop10Marker();
            }



        }

        @Override
        public void changeAutoPunchOutChecked(boolean b) {
            RouteLineModule routeLineModule = (RouteLineModule) findModule("routelist");

            System.out.println("-----SettingModule---------changeAutoPunchOutChecked-------checked----->"+b);

            // The flag goes into the shared LayerData singleton for other code to read. Unlike the
            // heat-map toggle, it is not written to preferences here.
            LayerData.getInstance().mAutoPunchOut = b;
            if(b){
                //自动打卡开启，隐藏手动打卡按钮
                showPrompt("自动打卡开启");
                routeLineModule.showBtnCheckIn(false);
            }else{
                //显示手动打卡按钮
                routeLineModule.showBtnCheckIn(true);

                // Turning auto check-in off shows a one-button notice that manual check-in is
                // still possible near an exhibit. The button only dismisses the dialog.
                CtrlDialogBox.newInstance2(
                        "关闭自动打卡您仍可在临近展品处\n进行手动打卡。",
                        "我知道了",
                        new OnCtrlDialogClickListener() {
                            @Override
                            public void onClick(DialogFragment fragment, View view) {
                                fragment.dismiss();
                            }
                        }).show(mActivity);
            }

        }

        @Override
        public void changeElementHotLevelChecked(boolean b) {

            // When switched on, the popular markers are refreshed and then shown; when switched
            // off, they are cleared and then hidden.
            PopularModule module = (PopularModule) findModule("popular");
            //开启时refresh()，否则调用clear()
           if (b){

               module.refresh();
               //热门标注点显示
               module.visibilityPopularMarker();
           }else {
               //销毁标注数据
               module.clear();
               //热门标注隐藏
               module.gonePopularMarker();
           }


        }



    }


}
