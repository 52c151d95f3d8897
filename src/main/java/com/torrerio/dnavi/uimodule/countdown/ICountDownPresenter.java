/*
 * Declares the single action that starts a new countdown query.
 */
package com.torrerio.dnavi.uimodule.countdown;

public interface ICountDownPresenter
{
	void refresh();
}
