package com.cymetix.dressrushbraingame.android;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
