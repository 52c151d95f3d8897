/*
 * Declares the action that starts reloading map data and reports whether it started.
 */
package com.torrerio.dnavi.uimodule.mapdata;

public interface IMapDataPresenter
{
	boolean refresh();
}
