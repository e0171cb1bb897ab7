package com.cymetix.dressrushbraingame;

import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.cymetix.dressrushbraingame.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game from AndroidLauncher on the device stand-in and plays the steps given in the
 * system property "steps", e.g. "wait 12; tap 380 350; hold 240 300 2; back; swipe 400 80 400;
 * volume up; call ringing" (pixels of the 480x800 view, y down). After each step it prints the
 * screen on top. Run it with: mvn -q test -Dtest=Start -Dsteps="wait 12"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void play() {
		Device device = new Device();
		System.out.println("start -> " + device.top().getClass().getSimpleName());
		// Steps split on ";" and words on spaces. An empty step, such as one after a trailing ";",
		// ends in unknown step. A missing number throws on the array index.
		for (String step : System.getProperty("steps", "wait 12").split(";")) {
			String[] w = step.trim().split("\\s+");
			switch (w[0]) {
				case "wait": device.seconds(Float.parseFloat(w[1])); break;
				case "tap": device.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "hold": device.hold(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])); break;
				case "swipe": device.swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])); break;
				case "back": device.back(); break;
				// Any word but "up" turns the volume down.
				case "volume": device.key(w[1].equals("up") ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN); break;
				case "call":
					// Any word but "ringing" or "offhook" sets idle.
					device.call(w[1].equals("ringing") ? TelephonyManager.CALL_STATE_RINGING
							: w[1].equals("offhook") ? TelephonyManager.CALL_STATE_OFFHOOK : TelephonyManager.CALL_STATE_IDLE);
					break;
				default: throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println(step.trim() + " -> " + device.top().getClass().getSimpleName());
		}
	}
}
