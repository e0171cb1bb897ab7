package com.cymetix.dressrushbraingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.cymetix.dressrushbraingame.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsGameUnderBannerThenSplashThenMainPage() {
		Device device = new Device();
		RelativeLayout layout = (RelativeLayout) device.view().getParent();
		assertSame(device.view(), layout.getChildAt(0));
		assertSame(device.activity.mBanner, layout.getChildAt(1));
		RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) device.activity.mBanner.getLayoutParams();
		assertEquals(140, banner.height);
		assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertTrue(device.top() instanceof Splash);
		device.seconds(12);
		assertTrue(device.top() instanceof MainPage);
	}
}
