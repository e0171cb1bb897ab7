/*
 * Checks the main page's buttons: Play, a menu row that slides between x -40 and 350, the sound
 * toggle, About, Help, the shop and the exit dialog.
 */
package com.cymetix.dressrushbraingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cymetix.dressrushbraingame.device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

	private Device device;

	@Before
	public void openMainPage() {
		device = new Device();
		device.seconds(12);
		assertTrue(device.top() instanceof MainPage);
	}

	/** Taps the menu button and waits until the row has finished sliding. */
	private void menu() {
		device.tap(20, 30);
		device.seconds(1.2f);
	}

	private float rowX() throws Exception {
		// Reads the first of MainPage's private particles, whose x is where the row has slid to.
		return ((Particle[]) Device.field(MainPage.class, "particles").get(device.top()))[0].getX();
	}

	@Test
	public void playOpensTheGame() {
		device.tap(380, 350);
		assertTrue(device.top() instanceof Play);
	}

	@Test
	public void menuSlidesTheRowInAndOut() throws Exception {
		// The row rests at -40; one menu tap slides it to 350 and a second slides it back.
		assertEquals(-40, rowX(), 0.01);
		menu();
		assertEquals(350, rowX(), 0.01);
		menu();
		assertEquals(-40, rowX(), 0.01);
	}

	@Test
	public void soundButtonTogglesSoundAndSwapsOnAndOff() {
		menu();
		assertTrue(device.drew(MyGame.res.getTexture("on")));
		device.tap(110, 40);
		assertFalse(MainPage.gameSound);
		assertTrue(device.drew(MyGame.res.getTexture("off")));
		assertFalse(device.drew(MyGame.res.getTexture("on")));
		device.tap(110, 40);
		assertTrue(MainPage.gameSound);
		assertTrue(device.drew(MyGame.res.getTexture("on")));
	}

	private void opensAndBackReturns(float x, Class<? extends GameStates> screen) {
		menu();
		// Row buttons sit at y 40: sound at 110, About at 190, Help at 270 and me at 350.
		device.tap(x, 40);
		assertTrue(screen.isInstance(device.top()));
		device.back();
		assertTrue(device.top() instanceof MainPage);
	}

	@Test
	public void aboutOpensAndBackReturns() {
		opensAndBackReturns(190, About.class);
	}

	@Test
	public void helpOpensAndBackReturns() {
		opensAndBackReturns(270, Help.class);
	}

	@Test
	public void meOpensTheShop() {
		menu();
		device.tap(350, 40);
		assertTrue(device.top() instanceof Shop);
	}

	@Test
	public void tapOnAboutWhileTheRowSlidesIsIgnored() throws Exception {
		device.tap(20, 30);
		device.seconds(0.4f);
		float x = rowX();
		assertTrue(x > -40 && x < 350);
		// About sits 160 left of the row's x (190 when the row is at 350), so this taps where it
		// is mid-slide, and the page must stay.
		device.tap(x - 160, 40);
		assertTrue(device.top() instanceof MainPage);
	}

	@Test
	public void exitDialogNoAndBackReturnYesExits() {
		// Back opens the exit dialog, which the test gives 1.2 s to arrive; No at x 340 and back
		// both close it, and Yes at 140 finishes the activity.
		device.back();
		assertTrue(device.top() instanceof Exit);
		device.seconds(1.2f);
		device.tap(340, 500);
		assertTrue(device.top() instanceof MainPage);
		device.back();
		device.back();
		assertTrue(device.top() instanceof MainPage);
		device.back();
		device.seconds(1.2f);
		device.tap(140, 500);
		assertTrue(device.activity.isFinishing());
	}
}
