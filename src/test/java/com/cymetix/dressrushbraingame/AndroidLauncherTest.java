/*
 * Drives the launcher activity through phone call states, a pause, volume keys and ad loading,
 * watching Play's background music and the banner's load calls.
 */
package com.cymetix.dressrushbraingame;

import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.view.KeyEvent;

import com.cymetix.dressrushbraingame.device.Device;
import com.smaato.soma.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	private Device device;

	/** Starts the app, sets sound on or off on the main page, and opens Play. */
	private void openPlay(boolean sound) {
		device = new Device();
		// Twelve seconds of frames carry the app past the splash to the main page.
		device.seconds(12);
		if (!sound) {
			// Opens the menu row, waits for it to finish sliding, then taps its sound button to
			// turn sound off.
			device.tap(20, 30);
			device.seconds(1.2f);
			device.tap(110, 40);
		}
		device.tap(380, 350);
		assertTrue(device.top() instanceof Play);
	}

	@Test
	public void callsStopTheMusicAndIdleAfterARingPlaysItAgain() {
		openPlay(true);
		assertTrue(Play.bgSound.isPlaying());
		device.call(CALL_STATE_RINGING);
		assertFalse(Play.bgSound.isPlaying());
		device.call(CALL_STATE_IDLE);
		assertTrue(Play.bgSound.isPlaying());
		device.call(CALL_STATE_OFFHOOK);
		assertFalse(Play.bgSound.isPlaying());
	}

	@Test
	public void idleWhilePausedDoesNotPlayTheMusic() {
		openPlay(true);
		device.call(CALL_STATE_RINGING);
		// The pause runs through lifecycle so frames keep being drawn on another thread meanwhile,
		// as the GL thread would do on a device.
		device.lifecycle(() -> device.controller.pause());
		device.call(CALL_STATE_IDLE);
		assertFalse(Play.bgSound.isPlaying());
	}

	@Test
	public void withSoundOffCallsLeaveTheMusicAlone() {
		openPlay(false);
		assertFalse(Play.bgSound.isPlaying());
		device.call(CALL_STATE_RINGING);
		device.call(CALL_STATE_IDLE);
		assertFalse(Play.bgSound.isPlaying());
	}

	@Test
	public void aCallBeforePlayHasRunLeavesTheAppRunning() {
		// The first calls come while the splash is on top and later ones on the main page, before
		// Play has ever opened; the app must neither switch screens nor finish.
		device = new Device();
		device.call(CALL_STATE_RINGING);
		device.call(CALL_STATE_IDLE);
		device.seconds(12);
		device.call(CALL_STATE_RINGING);
		device.call(CALL_STATE_OFFHOOK);
		device.call(CALL_STATE_IDLE);
		device.frames(1);
		assertTrue(device.top() instanceof MainPage);
		assertFalse(device.activity.isFinishing());
	}

	@Test
	public void volumeKeysChangeTheMusicVolume() {
		device = new Device();
		AudioManager audio = device.activity.getSystemService(AudioManager.class);
		// Each key moves the music stream by one step: 5 up to 6, then two downs to 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		device.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		device.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		device.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void showAdsTrueLoadsABannerAndFalseDoesNot() {
		// Without a surface the game is not yet created, so the banner can first be swapped for
		// one that counts load requests.
		device = new Device(false);
		int[] loads = {0};
		device.activity.mBanner = new BannerView(device.activity) {
			@Override
			public void asyncLoadNewBanner() {
				loads[0]++;
			}
		};
		device.surface();
		// Creating the surface asks for one banner, the first 12 s ask for one more, and
		// showAds(false) asks for none.
		assertEquals(1, loads[0]);
		device.seconds(12);
		assertEquals(2, loads[0]);
		device.activity.showAds(false);
		assertEquals(2, loads[0]);
	}
}
