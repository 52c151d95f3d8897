/*
 * Gathers the ids of activity elements within 10 distance units of the last location and of all
 * exhibit elements on a floor. It then has the presenter query their countdowns and passes the
 * answer to the map overlay. Updates come from current-floor changes, registered in onViewInit,
 * and from a repeating timer created by refreshElementIds, which pauses and resumes with the
 * activity. The presenter's ElementGroup argument is the state shared between collecting the ids
 * and sending the query.
 */
package com.torrerio.dnavi.uimodule.countdown;

import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.base.TimerUtils;
import com.torrerio.dnavi.entity.CountDownGroup;
import com.torrerio.dnavi.entity.CountDownInfo;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.SimulateLocation;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleFloorCallback;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;

import java.util.ArrayList;
import java.util.List;

public class CountDownModule extends BaseModule<CountDownPresenter, String> implements CountDownContract.IView
{

	/**
	 * Stays null until refreshElementIds runs, so the lifecycle methods below touch the timer only
	 * once it exists.
	 */
	private TimerUtils mTimerUtils;
	private final static long DELAY = 500;
	/**
	 * Passed to TimerUtils together with DELAY; minutes2Millis(2) gives the period between ticks.
	 */
	private final static long PERIOD = TimerUtils.minutes2Millis( 2 );

	public CountDownModule( BaseMapActivity baseMapActivity, IMapController mapController )
	{
		super( baseMapActivity, mapController, "countdown" );

		setPresenter( new CountDownPresenter( baseMapActivity, this ) );
	}

	public void onViewInit(){
		// Each current-floor change reported by the operate controller refreshes the ids for that
		// floor.
		mMapController.getOperate().addOperateChangedCallback( new SimpleFloorCallback(){
			@Override
			public void onCurrentFloorId( int floorId )
			{
				System.out.println( "---CountDownModule---updateElementIds---is called."  +floorId);
				updateElementIds( floorId );
			}
		} );
	}

	public void onActivityResume(){
		// Restarts a timer that was stopped in onActivityStop.
		if (null != mTimerUtils){
			mTimerUtils.startTimer();
		}
		super.onActivityResume();
	}

	public void onActivityStop(){
		if ( null != mTimerUtils ) {
			mTimerUtils.stopTimer();
		}
		super.onActivityStop();
	}

	@Override
	public IMapController getMapController()
	{
		return mMapController;
	}

	@Override
	public void onViewCreate()
	{
		super.onViewCreate();
		// Restarts an existing timer when the view is created again.
		if ( null != mTimerUtils ) {
			mTimerUtils.startTimer();
		}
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

	public void refreshElementIds()
	{
		// Each call builds a new timer and replaces the field, so the field refers only to the
		// newest timer.
		mTimerUtils = new TimerUtils( DELAY, PERIOD, new TimerUtils.Callback()
		{
			@Override
			public void onTimer()
			{
				// Timer ticks take the floor from SimulateLocation's start floor, not from the
				// operate callback.
				int floorId = SimulateLocation.getInstance().getStartFloorId();

				updateElementIds( floorId );
			}
		} );

		mTimerUtils.startTimer();
	}

	@Override
	public void updateElementIds( int floorId )
	{
		ElementGroup elementGroup = new ElementGroup();

		ElementCoorGroup eCGroup = mMapController.getOverlay().getElementCoorGroup();
		PathNode curPathNode = mMapController.getLocation().getLastLocation();

		IOperateController operate = mMapController.getOperate();

		System.out.println( "----CountDownModule------updateElementIds------>" + ( eCGroup == null ) );

		// If no coordinates are loaded yet, the presenter argument is left unchanged and no query
		// is sent.
		if ( eCGroup == null ) { return; }

		List<String> activityIdList = new ArrayList<>();
		final List<ElementCoor> activityList = eCGroup.getList( ElementType.activity );

		for ( ElementCoor eC : activityList ) {
			PathNode destPathNode = eC.getPathNode();
			// -1 marks an unknown distance. It fails the distance > 0 test below, so no activity
			// is picked while there is no located current position.
			double distance = -1;

			if ( curPathNode != null && curPathNode.hasCoor() ) {
				distance = operate.calculateDistance( curPathNode, destPathNode );
			}

			String elementName = eC.elementName;

			if ( eC.getFloorId() == floorId ) {
				// Example: on the current floor, an activity at distance 7.5 is added, while one
				// at 0 or at 12 is skipped.
				if ( distance > 0 && distance <= 10 ) {
					activityIdList.add( eC.elementId );
				}
			}
		}

		List<ElementCoor> exhibitsList = eCGroup.getList( ElementType.exhibits );
		List<String> exhibitsIdList = new ArrayList<>();

		// Exhibits are filtered by floor only, with no distance limit.
		for ( ElementCoor eC : exhibitsList ) {
			if ( eC.getFloorId() == floorId ) {
				exhibitsIdList.add( eC.elementId );
			}
		}

		elementGroup.setList( ElementType.activity, activityIdList );
		elementGroup.setList( ElementType.exhibits, exhibitsIdList );

		((CountDownPresenter)mPresenter).setArgument( elementGroup );
		mPresenter.refresh();
	}

	@Override
	public void clear()
	{
		((CountDownPresenter)mPresenter).setArgument( null );
	}

	@Override
	public void setResult( CountDownGroup countDownGroup )
	{
		ElementType[] elementTypes = ElementType.values();

		for ( ElementType et : elementTypes ) {
			List<CountDownInfo> list = countDownGroup.getList( et );

			if ( list != null ) {
				for ( CountDownInfo cdi : list ) {

				}
			}
		}

		// The whole group is handed to the overlay, including any null list for a type that was
		// missing from the response.
		getMapController().getOverlay().setCountDownMapData( countDownGroup );
	}

	@Override
	public PLBaseView getContentView()
	{
		// Has no view of its own; its output is the overlay data set in setResult.
		return null;
	}
}
