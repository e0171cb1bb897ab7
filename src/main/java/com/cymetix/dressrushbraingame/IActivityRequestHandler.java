/*
 * Declares one callback, showAds, whose flag asks to show or hide ads.
 */
package com.cymetix.dressrushbraingame;

public interface IActivityRequestHandler {
	 public void showAds(boolean show);
}
