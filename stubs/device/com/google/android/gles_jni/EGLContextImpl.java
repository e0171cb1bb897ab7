package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in (test classpath only): an EGL context handle that, unlike the framework class
 * of this name, needs no natives. The game's GL comes from the device driver, not from here.
 */
public class EGLContextImpl extends EGLContext {

	long mEGLContext;

	public EGLContextImpl(long context) {
		mEGLContext = context;
	}

	@Override
	public GL getGL() {
		// Gives null, unlike the framework class, which returns a GL.
		return null;
	}
}
