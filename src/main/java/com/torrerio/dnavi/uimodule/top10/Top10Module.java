/*
 * Runs a map-screen panel that owns a search-list control showing exhibit points and handles its
 * close, detail and navigation actions. Data arrives by two routes: setShowRoomId asks the
 * presenter about one exhibition and gets the list back in setResult, while getTop10RoomData
 * fetches several exhibitions through OnlineTop10Data, caches each exhibition's elements in an
 * application-wide map and gives all of them to the map overlay. showRadarBottomDialog, also run
 * when the current floor changes, rebuilds the list from that cache without any network call. The
 * list control exists only between onViewCreate and onViewStop, so both display paths check it for
 * null.
 */
package com.torrerio.dnavi.uimodule.top10;

import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.controls.CtrlPoiSearchList;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.entity.ExhibitionId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleFloorCallback;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.menu.MenuModule;
import com.torrerio.dnavi.uimodule.poidetail.PoiDetailModule;
import com.torrerio.imb.appconfig.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class Top10Module extends BaseModule<Top10Presenter,String> implements Top10Contract.IView {
    /**
     * Created in onViewCreate and released and set to null in onViewStop.
     */
    private CtrlPoiSearchList mCtrlPoiSearchList;

    public Top10Module(BaseMapActivity mapActivity, IMapController mapController) {
        super(mapActivity, mapController, "Top10");
        setPresenter(new Top10Presenter(mapActivity, this));
    }

    @Override
    public void onViewInit() {
        // On every floor change, looks up that floor's exhibition ids in the application-wide map
        // and shows their cached elements; floors without an entry change nothing.
        mMapController.getOperate().addOperateChangedCallback(new SimpleFloorCallback() {
            @Override
            public void onCurrentFloorId(int floorId) {
                System.out.println(floorId + "--------Top10Module-------onViewInit------onCurrentFloorId--111111111------>当前楼层信息：" + floorId+"-------->"+ MyApplication.getInstance().getMapFloorExhibitionId().containsKey(floorId));
                if(MyApplication.getInstance().getMapFloorExhibitionId().containsKey(floorId)){
                    List<String> stringList=MyApplication.getInstance().getMapFloorExhibitionId().get(floorId);
                    List<ExhibitionId> exhibitionIdList=new ArrayList<>();
                    for(int i=0;i<stringList.size();i++){
                        System.out.println(i+"--------Top10Module-------onViewInit------onCurrentFloorId--2222222222------>"+stringList.get(i));
                        // These ExhibitionId objects carry only floor and id, which is all the
                        // cache lookup in showRadarBottomDialog needs.
                        exhibitionIdList.add(new ExhibitionId(floorId,stringList.get(i)));
                    }
                    // false keeps the module stack as it is; the floor change only refreshes the
                    // list.
                    showRadarBottomDialog(exhibitionIdList, false);
                }

            }
        });
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
    }

    @Override
    public PLBaseView getContentView() {
        return mCtrlPoiSearchList;
    }

    @Override
    public IMapController getMapController() {
        return mMapController;
    }

    @Override
    public void onViewCreate() {
        super.onViewCreate();
        // Marks the menu's radar item as checked while this view is up; pause and stop clear it
        // and resume sets it again.
        MenuModule menuModule = (MenuModule) findModule("menu");
        menuModule.setRadarChecked(true);
        System.out.println("--------Top10Module-------onViewCreate------------>");

        // A new control is built on each create, since onViewStop drops the old one.
        mCtrlPoiSearchList = new CtrlPoiSearchList(getContext());
        mCtrlPoiSearchList.setOnCtrlPoiSearchListListener(new CtrlPoiSearchListCallback());
        mCtrlPoiSearchList.setController(mMapController);
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
        MenuModule menuModule = (MenuModule) findModule("menu");
        menuModule.setRadarChecked(false);
        System.out.println("--------Top10Module-------onViewPause------------>");
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        MenuModule menuModule = (MenuModule) findModule("menu");
        menuModule.setRadarChecked(true);
        System.out.println("--------Top10Module-------onViewResume------------>");

    }

    @Override
    public void onViewStop() {
        super.onViewStop();
        MenuModule menuModule = (MenuModule) findModule("menu");
        menuModule.setRadarChecked(false);
        System.out.println("--------Top10Module-------onViewStop------------>");

        // Clears and detaches the control and drops the reference, so later results are not shown
        // until the view is created again.
        if (mCtrlPoiSearchList != null) {
            mCtrlPoiSearchList.clear();
            mCtrlPoiSearchList.removeView();
            mCtrlPoiSearchList = null;
        }
    }

    /**
     * Receives user actions from the list control; every method here uses module-stack calls of
     * the enclosing module.
     */
    class CtrlPoiSearchListCallback implements CtrlPoiSearchList.OnCtrlPoiSearchListListener {

        @Override
        public void onClose() {
            System.out.println("=====Top10Module=====CtrlPoiSearchListCallback=====onClose=====>");
            mCtrlPoiSearchList.clear();
            // Pops the current module, then pops by the name "Top10".
            popModule();
            popModule("Top10");
        }

        @Override
        public void onShowPoiDetail(PoiNode poiNode) {
            System.out.println("==========CtrlPoiSearchListCallback=====onShowPoiDetail=====>" + poiNode.toString());
            //隐藏路径
            RouteLineManager routeLine = RouteLineManager.getInstance();
            // The route line is hidden before the detail view opens.
            routeLine.hide();
            //显示DetailModule
            PoiDetailModule detailModule = (PoiDetailModule) findModule("detail");
            // An existing detail module is popped first so pushing it again shows the new point.
            if (detailModule != null) {
                popModule("detail");
            }
            detailModule.setArgument(poiNode);
            pushModule("detail");
        }

        @Override
        public void onNaviTo(PoiNode poiNode) {
            System.out.println("==========CtrlPoiSearchListCallback=====onNaviTo=====>" + poiNode.toString());
            // Navigation runs from the last known location to the tapped point's path node.
            PathNode source = mMapController.getLocation().getLastLocation();
            PathNode target = poiNode.getPathNode();
            // The panel closes only when navigation starts; otherwise it stays open and a prompt
            // shows "Top10_" followed by the navigator's last error.
            if (mMapController.getNavi().startNavigation(source, target, poiNode.elementName)){
                popModule();
            } else {
                showPrompt("Top10" + '_' + mMapController.getNavi().getLastError());
            }
        }
    }

    @Override
    public void setShowRoomId(String s) {
        System.out.println("--------Top10Module-------setShowRoomId-----id--->" +s);
        System.out.println("--------MenuModule-------showRadar----------5--------->"+s);
        // Stores the id as the module argument, then starts a presenter query whose result comes
        // back in setResult.
        setArgument(s);
        mPresenter.refresh(s);
    }

    @Override
    public void setResult(ElementCoorGroup group) {
        System.out.println("---Top10Module---setResult---333333333333---------*************************");
        // Only the group's top-ten valid elements are shown.
        List<ElementCoor> elementList = group.getTop10ValidElementList();
        for(int i=0;i<elementList.size();i++){
            System.out.println( "---Top10Module---setResult---333333333333--------i--->" +elementList.get(i).mapFloor+","+elementList.get(i).elementId+"----->"+elementList.get(i).elementName);
        }
        List<PoiNode> result = new ArrayList<>();
        // Progress is hidden only when there are elements; an empty result still reaches the
        // control below, as an empty list.
        if (elementList != null && elementList.size() > 0) {
            System.out.println("---Top10Module---setResult---得到数据------" + elementList.size());
            result = parse(elementList);
            if (mCtrlPoiSearchList != null) {
                mCtrlPoiSearchList.showProgressView(false);
            }
        }
        if (mCtrlPoiSearchList != null) {
            mCtrlPoiSearchList.onSearchResult("探知雷达", result);
        }
    }

    /**
     * Parses the path node and scale range on each element in place before wrapping it in a
     * PoiNode; order is kept.
     */
    private List<PoiNode> parse(@NotNull List<ElementCoor> exhibits) {
        List<PoiNode> searchResult = new ArrayList<>();
        for (ElementCoor elementCoor : exhibits) {
            elementCoor.parsePathNode();
            elementCoor.parseScaleRange();
            searchResult.add(new PoiNode(elementCoor));
        }
        return searchResult;
    }

    /**
     * Fetches all given exhibitions, then stores each exhibition's top-ten valid elements in the
     * application-wide map by exhibition id, the cache that showRadarBottomDialog reads, and sends
     * their concatenation to the map overlay.
     */
    public void getTop10RoomData(List<ExhibitionId> exhibitionIdList){
        System.out.println("------Top10Module------OnlineTop10Data------onResult----1------->"+exhibitionIdList.toString());
        new OnlineTop10Data(getContext(), exhibitionIdList, new OnlineTop10Data.ICallback() {
            @Override
            public void onResult(OnlineTop10Data onlineTop10Data) {
                List<ElementCoor> result = new ArrayList<>();
                for (ExhibitionId exhibitionId : onlineTop10Data.mExhibitionList) {
                    // Skips exhibitions left without a group, so they get no cache entry.
                    if (exhibitionId.group == null) {
                        continue;
                    }
                    List<ElementCoor> elementList = exhibitionId.group.getTop10ValidElementList();
                    System.out.println("------Top10Module------OnlineTop10Data------onResult----2------->"+elementList.size());
                    List<ElementCoor> data = new ArrayList<>();
                    for (ElementCoor elementCoor : elementList) {
                        System.out.println("------Top10Module------OnlineTop10Data------onResult----2.1------->"+(elementCoor.getFloorId() == exhibitionId.floor));
                        data.add(elementCoor);
                    }
                    // A later fetch for the same id replaces the earlier list.
                    MyApplication.getInstance().getMapExhibitionIdElementCoor().put(exhibitionId.id,data);

                    result.addAll(data);
                }
                ElementCoorGroup group = new ElementCoorGroup();
                group.setList(ElementType.exhibitsTop, result);
                mMapController.getOverlay().setTop10ata(group);
                System.out.println("------Top10Module------OnlineTop10Data------onResult----2.3------------>"+result.size());
            }
        }).request();
    }

    /**
     * Builds the list only from the cache filled by getTop10RoomData; ids with no entry or an
     * empty list add nothing, and an uncached id shows nothing.
     */
    public void showRadarBottomDialog(List<ExhibitionId> exhibitionIdList,boolean ifPushStack){
        List<ElementCoor> elementCoorList=new ArrayList<>();
        Map<String,List<ElementCoor>> mapElement=MyApplication.getInstance().getMapExhibitionIdElementCoor();
        System.out.println("--------Top10Module------showRadarBottomDialog------onResult-----------2-------->" + (exhibitionIdList!=null&&exhibitionIdList.size()>0));
        for(ExhibitionId exhibitionId:exhibitionIdList){
            List<ElementCoor> exhibitionElements=mapElement.get(exhibitionId.id);
            if(exhibitionElements!=null&&exhibitionElements.size()!=0){
                System.out.println(MyApplication.getInstance().getSelectedMenu()+"--------Top10Module------showRadarBottomDialog------onResult-----------3-------->" + exhibitionId.id+"------->"+(exhibitionElements==null));
                //添加展区top10
                elementCoorList.addAll(exhibitionElements);
            }
        }
        List<PoiNode> poiNodeList = new ArrayList<>();

        // When ifPushStack is true this module is pushed onto the stack before the list is parsed
        // and shown.
        if(ifPushStack){
            pushModule("Top10");
        }
        poiNodeList = parse(elementCoorList);

        if (mCtrlPoiSearchList != null) {
            mCtrlPoiSearchList.showProgressView(false);
        }
        System.out.println((mCtrlPoiSearchList==null?false:true)+"--------Top10Module------showRadarBottomDialog------onResult-----------5-------->" + poiNodeList.size());
        // Drops points whose name repeats before display.
        List<PoiNode> uniqueNodes=  removeDuplicateWithOrder(poiNodeList);
        if (mCtrlPoiSearchList != null) {
            mCtrlPoiSearchList.onSearchResult("探知雷达", uniqueNodes);
        }
    }

    /**
     * Keeps the first node for each elementName and drops later ones with the same name, keeping
     * order: nodes named A, B, A become A, B. Two different points that share a name also collapse
     * to one.
     */
    public List<PoiNode> removeDuplicateWithOrder(List<PoiNode> list) {
        Set set = new HashSet();
        List<PoiNode> newList = new ArrayList<>();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            PoiNode element = (PoiNode) iter.next();
            if (set.add(element.elementName)){
                newList.add(element);
            }
        }
        return newList;
    }

    /**
     * Hides the top-ten markers on the map overlay; visibilityTop10Marker shows them again.
     */
    public void goneTop10Marker(){
        mMapController.getOverlay().goneTop10Marker();
    }

    public void visibilityTop10Marker(){
        mMapController.getOverlay().visibilityTop10Marker();
    }
}
