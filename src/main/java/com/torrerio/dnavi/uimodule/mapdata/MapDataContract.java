/*
 * Declares the roles for loading map element coordinates: the model's refresh delivers an
 * ElementCoorGroup to a callback, which feeds the view's setResult.
 */
package com.torrerio.dnavi.uimodule.mapdata;

import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class MapDataContract
{
	public interface IView extends IBaseView
	{
		void setResult( ElementCoorGroup result );
	}

	public interface IModel extends IBaseModel
	{
		void refresh( ICallback callback );
	}

	public interface ICallback
	{
		void onResult( ElementCoorGroup coorGroup );
	}
}
