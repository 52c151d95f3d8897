/*
 * Sends a countdown request over the network, turns the response into a CountDownGroup with
 * CountDownParser, and passes that group to the callback stored by the latest query.
 */
package com.torrerio.dnavi.uimodule.countdown;

import android.content.Context;

import com.torrerio.dnavi.entity.CountDownGroup;
import com.torrerio.dnavi.net.NetCountDown;
import com.torrerio.dnavi.net.OnNetCallback;

import org.jetbrains.annotations.NotNull;

public class CountDownModel implements CountDownContract.IModel, OnNetCallback<NetCountDown.Response>
{
	NetCountDown.Net mNet;
	CountDownContract.ICallback mCallback;

	public CountDownModel( Context context )
	{
		mNet = new NetCountDown.Net( context, this );
	}

	@Override
	public void query( NetCountDown.Request request, CountDownContract.ICallback callback )
	{
		// Only one callback is held, and a later query replaces it, so any response that arrives
		// after that is delivered to the newer callback.
		mCallback = callback;
		mNet.request( request );
	}

	@Override
	public void onNetResponse( @NotNull NetCountDown.Response response )
	{
		// A new parser is made for each response; it keeps no state between calls.
		CountDownGroup countDownGroup = new CountDownParser().parse( response );

		mCallback.onResult( countDownGroup );
	}

	@Override
	public void onNetResponseError( int errorCode, String msg )
	{

	}
}
