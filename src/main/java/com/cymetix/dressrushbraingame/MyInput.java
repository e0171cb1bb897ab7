/*
 * Static input state written by MyInputProcessor and read by game code; update, called once per
 * frame after the states run, copies keys into pkeys.
 */
package com.cymetix.dressrushbraingame;

public class MyInput {
	public static final int NUM_KEYS = 2;
	public static final int BUTTON1 = 0;
	public static final int BUTTON2 = 1;
	public static int Down_x;
	public static int Down_y;
	public static int Up_x;
	public static int Up_y;
	public static int Drag_x;
	public static int Drag_y;
	
	public static boolean DragDown;
	public static boolean DragUp;
	public static boolean DragRight;
	public static boolean DragLeft;
	
	public static boolean touch=true;
	
	public static boolean[] keys;
	public static boolean[] pkeys;
	
	static {
		keys = new boolean[NUM_KEYS];
		pkeys = new boolean[NUM_KEYS];
	}
	
	public static void update() {
		for(int i = 0; i < NUM_KEYS; i++) {
			pkeys[i] = keys[i];
		}
	}
	
	public static void setKey(int i, boolean b) {keys[i] = b;}
	
	/**
	 * True only on the first update after a key turns on: keys true with pkeys false gives true,
	 * and once update copies keys into pkeys it reads false until the key goes off and on again.
	 */
	public static boolean isPressed(int i) {
		return keys[i] && !pkeys[i];
	}
	public static boolean isDragDown(int i) {
		return DragDown;
	}
	public static boolean isDragUp(int i) {
		return DragUp ;
	}
	public static boolean isDragRight(int i) {
		return DragRight;
	}
	public static boolean isDragLeft(int i) {
		return DragLeft;
	}
}
