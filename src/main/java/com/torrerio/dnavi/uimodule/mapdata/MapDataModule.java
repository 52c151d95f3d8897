/*
 * Loads map element coordinates through its presenter and, when they arrive, spreads them to other
 * modules. The per-floor exhibit ids go to the Top10 module, the group goes to map search and the
 * overlay, and the countdown timer and exhibit search data are refreshed. It also acts on a launch
 * request kept in SharedUserData by opening the route list and starting navigation. The static
 * init opens a stored route when a route flag is set. Loading is posted to a Handler from
 * onViewInit, and it is posted again whenever a result has no elements, so it repeats until some
 * data arrives.
 */
package com.torrerio.dnavi.uimodule.mapdata;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.controls.CtrlMenu;
import com.torrerio.dnavi.controls.CtrlRouteList;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.entity.ExhibitionId;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.uimodule.ModuleConstant;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.countdown.CountDownModule;
import com.torrerio.dnavi.uimodule.routeline.RouteLineModule;
import com.torrerio.dnavi.uimodule.search.SearchModule;
import com.torrerio.dnavi.uimodule.top10.Top10Module;
import com.torrerio.imb.appconfig.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapDataModule extends BaseModule<MapDataPresenter, ModuleConstant.SearchType> implements MapDataContract.IView
{


	/**
	 * Created on the constructing thread, so posted runnables run on that thread's looper.
	 */
	private final Handler mHandler = new Handler();

	/**
	 * With zero delay, the refresh runs on a later pass of the handler's queue rather than inside
	 * the caller.
	 */
	private final static long UPDATE_DELAY = 0;
	/**
	 * Static, so it holds the application context of the most recently constructed instance.
	 */
	private static Context mContext;

	public MapDataModule( BaseMapActivity baseMapActivity, IMapController mapController )
	{
		super( baseMapActivity, mapController, "mapdata" );

		setPresenter( new MapDataPresenter( baseMapActivity, this ) );
		mContext = baseMapActivity.getApplicationContext();
	}

	@Override
	public void onViewInit()
	{

		// Starts the first load of map data; the tag appears only in updateDelay's log line.
		updateDelay( "8888787" );

	}

	public void onActivityResume()
	{
		super.onActivityResume();
	}

	public void onActivityStop()
	{
		super.onActivityStop();
	}

	@Override
	public void onViewCreate()
	{
		super.onViewCreate();
	}

	public void onViewStart()
	{
		super.onViewStart();
	}

	public void onViewPause()
	{
		super.onViewPause();
	}

	public void onViewResume()
	{
		super.onViewResume();
	}

	public void onViewStop()
	{
		super.onViewStop();
	}

	/**
	 * Static, so it reaches other modules only through PLContainer's stack and static fields.
	 */
	public static void init(){

		System.out.println("------MapDataModule----mIsRoute---" + FloorId.mIsRoute);
		// Acts only when route flag "1" is set. The flag is cleared at the end in every case, so
		// each time it is set triggers at most one pass.
		if(FloorId.mIsRoute.get("1")){
			final List<String> elementIds = SharedUserData.getElementIds();
			final ElementType elementType = SharedUserData.getElementType();
			if(elementIds != null && elementIds.size() > 0) {
				System.out.println("------MapDataModule-------setResult------点击掌上科技馆的带我走按钮，直接进入开启游览--------->");
				// Only a launch of type route is handled here.
				if(elementType.getId() == ElementType.route.getId()){

					// The route is looked up by the position stored under key "1". If there is no
					// stored position, or no route at that position, nothing happens.
					Integer position = FloorId.mInfoPosition.get("1");
					if(position != null){
						RouteInfo info = CtrlRouteList.getRoute(position);


						if(info != null){


							// Selects the route button and sets the window state and flags "1" and
							// "3" before the route is shown.
							CtrlMenu.mBtnRoute.setSelected( true );
							MyApplication.getInstance().setShowWindow(true);

							FloorId.mFlags.put( "1", true );
							FloorId.mFlags.put( "3", true );

							CtrlRouteList.mListener.onShowRoute(info);

							((RouteLineModule)PLContainer.getStack().findModule("routelist")).setArgument(info);

							// The route list module receives its argument before it is pushed, so
							// it opens with this route.
							PLContainer.getStack().push("routelist");
							Log.d("PLStack", "MapDataModule init: 1111134343431 " );




							MainActivity.updateOverlayIfNeeded();

							CtrlMenu.mBtnRoute.setSelected( true );
							MyApplication.getInstance().setSelectedRouteInfo( info );
							RouteInfo selectedRouteInfo = MyApplication.getInstance().getSelectedRouteInfo();
						}
					}
				}
			}
		}
		FloorId.mIsRoute.put("1", false);
	}



	@Override
	public void setResult( ElementCoorGroup result )
	{
		// The casts below require that the modules found under "Top10", "countdown" and "search"
		// are of these types; any other type throws ClassCastException.
		final Top10Module moduleByName = (Top10Module)findModule( "Top10" );
		Map<Integer,List<String>> mapFloorExhibitionId = MyApplication.getInstance().getMapFloorExhibitionId();
		final List<ExhibitionId> collect = new ArrayList<>();
		// Flattens the floor-to-ids map into one ExhibitionId per floor and id. For example, floor
		// 2 with ids a and b gives two entries.
		for (Map.Entry<Integer, List<String>> entry: mapFloorExhibitionId.entrySet())
		{
			final Integer key = entry.getKey();
			final List<String> value = entry.getValue();

			for(int i = 0;i<value.size();i++){
				final ExhibitionId exhibitionId = new ExhibitionId( key, value.get( i ) );
				collect.add( exhibitionId );
			}

		}
		moduleByName.getTop10RoomData( collect );


		// Search and the overlay receive the same group object.
		getMapController().getSearch().setElementCoorGroup( result );
		getMapController().getOverlay().setMapData( result );

		final CountDownModule countDownModule = (CountDownModule)findModule( "countdown" );

		// Starts the countdown module's repeating timer only after the overlay has been given the
		// data.
		countDownModule.refreshElementIds();

		final SearchModule searchModule = (SearchModule)findModule( "search" );
		// The search type is set before refreshExhibitsSearchData runs.
		searchModule.setArgument( ModuleConstant.SearchType.ExhibitionSearch );

		searchModule.refreshExhibitsSearchData();
		System.out.println("------MapDataModule-------setResult------refreshExhibitsSearchData-----true------>");

        // An empty result posts another refresh. The rest of this method still runs for the empty
        // result.
        if ( result.totalSize() == 0 ) {
            updateDelay( "76767667" );
        }


		final List<String> elementIds = SharedUserData.getElementIds();
		final ElementType elementType = SharedUserData.getElementType();


		// start navigation to the element passed in on launch
		if(elementIds != null && elementIds.size() > 0){
			// The route list is pushed for any launch request, before the type is checked.
			pushModule( "routelist" );
			// Types are compared by id, and only exhibits, movieNews, activity and exhibition lead
			// to navigation.
			if(elementType.getId() == ElementType.exhibits.getId() || elementType.getId() == ElementType.movieNews.getId() || elementType.getId() == ElementType.activity.getId() || elementType.getId() == ElementType.exhibition.getId()){
				List<ElementCoor> list = result.getList( elementType );
				for(int i = 0;i<list.size();i++){
					final ElementCoor elementCoor = list.get(i);
					// Only the first requested id is matched. Each element in the list with that
					// id starts navigation from the last known location.
					if(TextUtils.equals(elementCoor.elementId, elementIds.get(0))){

						System.out.println("------MapDataModule------打开时就带我去----->" + elementCoor.toString());
						mMapController.getNavi().startNavigation( mMapController.getLocation().getLastLocation(), elementCoor.getPathNode(), elementCoor.elementName );
					}
				}
			}

		}
	}

	/**
	 * Posts a presenter refresh to the handler; the run returns early if the activity has been
	 * destroyed by then.
	 */
	public void updateDelay( final String tag )
	{
		System.out.println( "=======CtrlPoiExhibitSearchList===SearchModule=========start===8888==" + tag );
		mHandler.postDelayed( new Runnable()
		{
			@Override
			public void run()
			{
				if ( mActivity.isDestroyed() ) { return; }
				((MapDataPresenter)mPresenter).refresh();
			}
		}, UPDATE_DELAY );
	}

	public void onNaviRoute(RouteInfo routeInfo){
		// Clears the other modules first, marks the app as being in a recommended route tour, then
		// opens the route list with the given route.
		clearAllModule();
		System.out.println( "------RouteLineModule--------------onNaviRoute----------开启路线打卡-----先清除别的元素---->" );
		MyApplication.getInstance().setInRecommonRouteTour( true );
		((RouteLineModule)PLContainer.getStack().findModule("routelist")).setArgument(routeInfo);
		PLContainer.getStack().push("routelist");
	}

	@Override
	public PLBaseView getContentView()
	{
		// Has no view of its own.
		return null;
	}

}
