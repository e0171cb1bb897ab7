package com.cymetix.dressrushbraingame.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.cymetix.dressrushbraingame.AndroidLauncher;
import com.cymetix.dressrushbraingame.GameStates;
import com.cymetix.dressrushbraingame.MyGame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Device stand-in (test classpath only). Robolectric has no GPU and runs no GL thread, so this
 * plays the device's part: a GL that draws nothing but answers like a working driver, the GL
 * thread's calls (surface created and changed, then one onDrawFrame a frame of 1/60 s), touches on
 * the game view, keys through the activity, the main looper and the phone's call state.
 */
public class Device {

	private static final long FRAME_NANOS = 1000000000L / 60;

	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;
	private final AndroidGraphics graphics;
	private final Set<Integer> bound = new HashSet<Integer>();
	private final GL10 gl = (GL10) driver();
	private long downTime;

	/** Starts AndroidLauncher and its surface: MyGame.create runs and the splash is on top. */
	public Device() {
		this(true);
	}

	/** With surface false, only the activity starts; {@link #surface()} creates the game. */
	public Device(boolean surface) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		if (surface) surface();
	}

	public void surface() {
		graphics.setGL20((GL20) gl);
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 480, 800);
	}

	/** Plays n frames, each 1/60 s of game time, running the main looper after each. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			try {
				field(AndroidGraphics.class, "lastFrameTime").setLong(graphics, System.nanoTime() - FRAME_NANOS);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			bound.clear();
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public void seconds(float s) {
		frames(Math.round(s * 60));
	}

	/** Touches the game view at x, y (pixels, y down) with ACTION_DOWN, MOVE or UP. */
	public void touch(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
		frames(1);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void hold(float x, float y, float s) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		seconds(s);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Drags from x1 to x2 along y in ten moves. */
	public void swipe(float x1, float x2, float y) {
		touch(MotionEvent.ACTION_DOWN, x1, y);
		for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y);
		touch(MotionEvent.ACTION_UP, x2, y);
	}

	/** Presses and releases a key through the activity, then plays a frame. */
	public void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(1);
	}

	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	/** Sets the phone's call state, e.g. TelephonyManager.CALL_STATE_RINGING. */
	public void call(int state) {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setCallState(state, "123");
	}

	/** Whether the last frame drew with the texture (the driver saw it bound). */
	public boolean drew(Texture texture) {
		return bound.contains(texture.getTextureObjectHandle());
	}

	public View view() {
		return graphics.getView();
	}

	/** The screen on top of the GameStateManager stack. */
	@SuppressWarnings("unchecked")
	public GameStates top() {
		try {
			Object gsm = field(MyGame.class, "gsm").get(activity.getApplicationListener());
			return ((Stack<GameStates>) field(gsm.getClass(), "gameStates").get(gsm)).peek();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs a lifecycle step (pause, finish, destroy) while frames are drawn as the GL thread does. */
	public void lifecycle(Runnable step) {
		Thread glThread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) graphics.onDrawFrame(gl);
		});
		glThread.start();
		try {
			step.run();
		} finally {
			glThread.interrupt();
			try {
				glThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public static Field field(Class<?> type, String name) throws NoSuchFieldException {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/**
	 * A GL20 and GL10 that draws nothing: it hands out ids, reports compiled, linked shaders and
	 * notes the textures bound.
	 */
	private Object driver() {
		AtomicInteger ids = new AtomicInteger();
		return Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
				(proxy, method, args) -> {
					String name = method.getName();
					Class<?> type = method.getReturnType();
					// Every shader compiles and links here, unlike a real GL, which reports a
					// failure with status 0.
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					} else if (name.equals("glBindTexture")) {
						bound.add((Integer) args[1]);
					} else if (name.equals("glGetIntegerv")) {
						((IntBuffer) args[1]).put(0, (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
					} else if (type == int.class && (name.startsWith("glGen") || name.startsWith("glCreate"))) {
						return ids.incrementAndGet();
					} else if (type == String.class) {
						// Only GL_VERSION has an answer. A real GL also names vendor, renderer and
						// extensions, which are empty here.
						return name.equals("glGetString") && (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
					}
					if (type == boolean.class) return false;
					if (type == int.class) return 0;
					if (type == float.class) return 0f;
					return null;
				});
	}
}
