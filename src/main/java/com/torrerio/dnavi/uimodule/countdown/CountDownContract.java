/*
 * Declares the roles for the countdown feature: a model that runs a query and passes the resulting
 * CountDownGroup to a callback, and a view that collects element ids per floor and shows the
 * result.
 */
package com.torrerio.dnavi.uimodule.countdown;

import com.torrerio.dnavi.entity.CountDownGroup;
import com.torrerio.dnavi.net.NetCountDown;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class CountDownContract
{
	public interface IView extends IBaseView
	{
		void clear();

		void setResult( CountDownGroup countDownGroup );

		/**
		 * Rebuilds the activity and exhibit id lists for the given floor before a new countdown
		 * query.
		 */
		void updateElementIds( int floorId );
	}

	public interface IModel extends IBaseModel
	{
		void query( NetCountDown.Request request, ICallback callback );
	}

	public interface ICallback
	{
		void onResult( CountDownGroup countDownGroup );
	}
}
