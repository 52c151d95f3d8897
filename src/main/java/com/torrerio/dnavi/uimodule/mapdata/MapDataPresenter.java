/*
 * Starts a model refresh with a callback that hands the ElementCoorGroup to the view's setResult.
 */
package com.torrerio.dnavi.uimodule.mapdata;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class MapDataPresenter extends BasePresenter<Integer, MapDataContract.IView, MapDataContract.IModel> implements IMapDataPresenter
{
	public MapDataPresenter( Context context, MapDataContract.IView view )
	{
		super( view, new MapDataModel( context ) );
	}

	@Override
	public boolean refresh()
	{
		// A new callback is created for each call, and the model keeps only the latest one.
		mModel.refresh( new MapDataContract.ICallback()
		{
			@Override
			public void onResult( ElementCoorGroup coorGroup )
			{
				((MapDataContract.IView)mView).setResult( coorGroup );
			}
		} );

		// Returns true as soon as the request is started, without waiting for the result.
		return true;
	}
}
