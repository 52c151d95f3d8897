/*
 * Converts a countdown response into a CountDownGroup. For activities and for exhibits, each map
 * entry becomes one CountDownInfo, with the key as the element id and the value as the date
 * string.
 */
package com.torrerio.dnavi.uimodule.countdown;

import com.torrerio.dnavi.entity.CountDownGroup;
import com.torrerio.dnavi.entity.CountDownInfo;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.net.NetCountDown;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CountDownParser
{
	CountDownGroup parse( NetCountDown.Response response )
	{
		CountDownGroup group = new CountDownGroup();

		group.setList( ElementType.activity, parseList( response.activityScene ) );
		group.setList( ElementType.exhibits, parseList( response.exhibitsScene ) );

		return group;
	}

	List<CountDownInfo> parseList( Map<String, String> countdownMap )
	{
		// A null map yields a null list, not an empty one, so the group may hold null for that
		// type.
		if ( countdownMap == null ) { return null; }

		List<CountDownInfo> countDownInfoList = new ArrayList<>();

		// Entries come out in the map's key iteration order.
		for ( String key : countdownMap.keySet() ) {
			CountDownInfo countDownInfo = new CountDownInfo();

			countDownInfo.mElementId = key;
			countDownInfo.mDate = countdownMap.get( key );

			countDownInfoList.add( countDownInfo );
		}

		return countDownInfoList;
	}

}
