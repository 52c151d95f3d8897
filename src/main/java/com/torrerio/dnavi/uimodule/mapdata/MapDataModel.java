/*
 * Requests map data over the network and copies each element list from the response into an
 * ElementCoorGroup by type. Before handing the group to the callback from the latest refresh, it
 * records exhibit ids per floor in an application-wide map. That map is later read by
 * MapDataModule.setResult, so its update has to finish before the callback runs.
 */
package com.torrerio.dnavi.uimodule.mapdata;

import android.content.Context;
import android.text.TextUtils;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.net.NetMapData;
import com.torrerio.dnavi.net.OnNetCallback;
import com.torrerio.imb.appconfig.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MapDataModel implements MapDataContract.IModel, OnNetCallback<NetMapData.Response>
{
	NetMapData.Net mNet;
	MapDataContract.ICallback mCallback;

	public MapDataModel( Context context )
	{
		mNet = new NetMapData.Net( context, this );
	}

	@Override
	public void refresh( MapDataContract.ICallback callback )
	{
		NetMapData.Request params = new NetMapData.Request();

		// The callback is stored before the request is sent, so the response can find it. A later
		// refresh replaces it.
		mCallback = callback;

		mNet.request( params );
	}

	@Override
	public void onNetResponse( @NotNull NetMapData.Response response )
	{
		// Six element types are filled from the response lists; other types are not set here.
		ElementCoorGroup coorGroup = new ElementCoorGroup();

		coorGroup.setList( ElementType.activity, response.activityMapDataList );
		coorGroup.setList( ElementType.baseData, response.baseDataList );
		coorGroup.setList( ElementType.exhibition, response.exhibitionMapDataList );
		coorGroup.setList( ElementType.exhibits, response.exhibitsMapDataList );
		coorGroup.setList( ElementType.movieNews, response.filmMapDataList );
		coorGroup.setList( ElementType.cinema, response.cinemaDataList );

		// collect exhibit ids per floor into the application-wide map
		if(response.exhibitsMapDataList != null){
			// This map is kept by the application and is only added to here, so ids from earlier
			// responses remain.
			Map<Integer, List<String>> mapFloorExhibitionId = MyApplication.getInstance().getMapFloorExhibitionId();
			for(int j = 0;j<response.exhibitsMapDataList.size();j++){
				ElementCoor exhibit = response.exhibitsMapDataList.get(j);
				String lastId = exhibit.lastId;
				String elementName = exhibit.elementName;
				int floorId = exhibit.getFloorId();
				String floor = exhibit.mapFloor;
				String mapCoordinate = exhibit.mapCoordinate;
				// An exhibit counts only if it has a non-empty floor name, a coordinate that
				// contains a comma, and a positive floor id. For example, floor id 3 with
				// coordinate "12,40" passes, while floor id 0 does not.
				if(!TextUtils.isEmpty(floor) && mapCoordinate != null && mapCoordinate.contains(",") && floorId > 0){
					if(mapFloorExhibitionId.containsKey(exhibit.getFloorId())){
						List<String> exhibitionIds = mapFloorExhibitionId.get(exhibit.getFloorId());
						// Empty and duplicate lastId values are skipped, so each floor's list
						// holds any id at most once.
						if (!TextUtils.isEmpty(lastId) && !exhibitionIds.contains(lastId))
						{
							exhibitionIds.add(lastId);
							mapFloorExhibitionId.put(exhibit.getFloorId(), exhibitionIds);
						}
					}else{
						// A floor's list is started only when there is a non-empty lastId, so this
						// code never adds an empty list.
						if(floorId > 0 && !TextUtils.isEmpty(lastId)){
							List<String> exhibitionIds = new ArrayList<>();
							exhibitionIds.add(lastId);
							mapFloorExhibitionId.put(exhibit.getFloorId(), exhibitionIds);
						}
					}
				}
			}
			for(Map.Entry<Integer, List<String>> entry : mapFloorExhibitionId.entrySet()){
			}
		}

		// Runs after the floor map has been updated, so the view's setResult sees the new ids.
		mCallback.onResult( coorGroup );
	}

	@Override
	public void onNetResponseError( int errorCode, String msg )
	{

	}
}
