/*
 * Checks the launch layout, the game view under a bottom banner 140 high in a full-screen window,
 * and the splash timing.
 */
package com.cymetix.dressrushbraingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cymetix.dressrushbraingame.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsGameUnderBannerThenSplashThenMainPage() throws Exception {
		Device device = new Device();
		// Child 0 is the game view and child 1 the banner, so RelativeLayout draws the banner over
		// the game.
		RelativeLayout layout = (RelativeLayout) device.view().getParent();
		assertSame(device.view(), layout.getChildAt(0));
		assertSame(device.activity.mBanner, layout.getChildAt(1));
		RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) device.activity.mBanner.getLayoutParams();
		assertEquals(140, banner.height);
		assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertTrue((device.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		Splash splash = (Splash) device.top();
		device.seconds(7.5f);
		// The splash keeps its pieces in private fields, read here by reflection; at 7.5 s they
		// sit at x 20, 178 and 150.
		Particle[] pieces = (Particle[]) Device.field(Splash.class, "particles").get(splash);
		assertEquals(20, pieces[0].getX(), 0.01);
		assertEquals(178, pieces[1].getX(), 0.01);
		assertEquals(150, ((Particle) Device.field(Splash.class, "punchlineParticle").get(splash)).getX(), 0.01);
		assertSame(splash, device.top());
		// 7.5 plus 4.5 makes the 12 s that other classes wait for the main page.
		device.seconds(4.5f);
		assertTrue(device.top() instanceof MainPage);
	}
}
