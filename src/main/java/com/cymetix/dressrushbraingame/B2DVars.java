package com.cymetix.dressrushbraingame;

public class B2DVars {

	/**
	 * Ten pixels make one Box2D meter.
	 */
	public static final float PPM = 10; //points per meter.

}
