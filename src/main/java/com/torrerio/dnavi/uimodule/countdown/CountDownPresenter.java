/*
 * Turns the ElementGroup argument set by the module into a countdown request, and forwards the
 * model's result to the view's setResult.
 */
package com.torrerio.dnavi.uimodule.countdown;

import android.content.Context;

import com.torrerio.dnavi.entity.CountDownGroup;
import com.torrerio.dnavi.entity.ElementGroup;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.net.NetCountDown;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class CountDownPresenter
		extends BasePresenter<ElementGroup, CountDownContract.IView, CountDownContract.IModel>
		implements ICountDownPresenter
{
	public CountDownPresenter( Context context, CountDownContract.IView view )
	{
		super( view, new CountDownModel( context ) );
	}

	@Override
	public void refresh()
	{
		ElementGroup elementIdGroup = getArgument();

		// A null argument, whether set by clear or never set, means no request is sent.
		if ( elementIdGroup == null ) { return; }

		NetCountDown.Request request = new NetCountDown.Request();

		request.activityIdList = elementIdGroup.getList( ElementType.activity );
		request.exhibitsIdList = elementIdGroup.getList( ElementType.exhibits );

		// A new callback is created for each refresh, and the model keeps only the latest one.
		mModel.query( request, new CountDownContract.ICallback()
		{
			@Override
			public void onResult( CountDownGroup countDownGroup )
			{
				((CountDownContract.IView)mView).setResult( countDownGroup );
			}
		} );
	}
}
