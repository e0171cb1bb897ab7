/*
 * Drives the shop from the main page: swiping between the boy and girl pages, opening each
 * sub-shop, buying with coins, selecting, and checking what is saved and what Play draws
 * afterwards.
 */
package com.cymetix.dressrushbraingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.cymetix.dressrushbraingame.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	private Device device;

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Starts the app with the given saved coins and opens the main page. */
	private void start(int savedCoins) {
		// Coins are stored before start so the game reads them, and the static selections are set
		// back to the first characters.
		prefs("My_coin").edit().putInt("coin", savedCoins).commit();
		MainPage.boySelectedNo = MainPage.girlSelectedNo = 0;
		device = new Device();
		device.seconds(12);
	}

	/** Opens the shop with the main page's "me" button, then the boy page (0) or girl page (1). */
	private void openShop(int page) {
		// Menu, wait for the row, tap me at 350, 40; page 1 needs a left swipe before select at
		// 240, 600.
		device.tap(20, 30);
		device.seconds(1.2f);
		device.tap(350, 40);
		assertTrue(device.top() instanceof Shop);
		if (page == 1) left();
		device.tap(240, 600);
	}

	private void left() {
		// Drags from x 400 to 80, then gives the page ten frames to settle.
		device.swipe(400, 80, 400);
		device.frames(10);
	}

	private void right() {
		device.swipe(80, 400, 400);
		device.frames(10);
	}

	private Particle alert() throws Exception {
		// The alert is the first private particle of whichever screen is on top.
		return ((Particle[]) Device.field(device.top().getClass(), "particles").get(device.top()))[0];
	}

	@Test
	public void shopSwipesBetweenPagesAndSelectOpensBoyOrGirlShop() {
		start(0);
		openShop(0);
		assertTrue(device.top() instanceof BoyShop);
		device.back();
		assertTrue(device.top() instanceof Shop);
		left();
		assertEquals(1, Shop.mode);
		right();
		assertEquals(0, Shop.mode);
		left();
		device.tap(240, 600);
		assertTrue(device.top() instanceof GirlShop);
		device.back();
		device.back();
		assertTrue(device.top() instanceof MainPage);
	}

	@Test
	public void aPressThatMovesOnSelectActsOnlyWhenLifted() {
		start(0);
		openShop(0);
		device.back();
		device.touch(MotionEvent.ACTION_DOWN, 240, 600);
		device.touch(MotionEvent.ACTION_MOVE, 250, 600);
		assertTrue(device.top() instanceof Shop);
		device.touch(MotionEvent.ACTION_UP, 250, 600);
		assertTrue(device.top() instanceof BoyShop);
	}

	@Test
	public void boyShopBuysWithEnoughCoinsSelectsAndSaves() throws Exception {
		start(1500);
		openShop(0);
		// Right on character 0 stays at 0 and left goes to 1; buy at 240, 650 takes 1000 of 1500
		// coins, and a second tap selects it.
		right();
		assertEquals(0, BoyShop.boyCharacterNo);
		left();
		assertEquals(1, BoyShop.boyCharacterNo);
		device.tap(240, 650);
		assertEquals(500, MainPage.coin);
		device.tap(240, 650);
		assertEquals(1, BoyShop.boySelectedNo);
		left();
		assertEquals(2, BoyShop.boyCharacterNo);
		// Character 2 costs more than the 500 left, so coins stay and an alert shows, at y 400 by
		// 1.1 s and 1200 two seconds later.
		device.tap(240, 650);
		assertEquals(500, MainPage.coin);
		device.seconds(1.1f);
		assertEquals(400, alert().getY(), 1);
		device.seconds(2);
		assertEquals(1200, alert().getY(), 1);
		left();
		assertEquals(2, BoyShop.boyCharacterNo);
		// Leaving the boy shop writes the buy flags, the selection and the coins to preferences,
		// checked below.
		device.back();
		assertTrue(device.top() instanceof Shop);
		assertFalse(prefs("isBuyBoy").getBoolean("isBuyBoy1", true));
		assertTrue(prefs("isBuyBoy").getBoolean("isBuyBoy2", false));
		assertEquals(1, prefs("My_boySelectedNo").getInt("boySelectedNo", -1));
		assertEquals(500, prefs("My_coin").getInt("coin", -1));
		device.back();
		device.tap(380, 350);
		// Selection 1 draws the texture boyCharMain_2 in Play.
		assertTrue(device.drew(MyGame.res.getTexture("boyCharMain_2")));
	}

	@Test
	public void girlShopBuysSelectsAndPlayDrawsHerAfterANewStart() {
		start(2500);
		openShop(1);
		assertTrue(device.top() instanceof GirlShop);
		left();
		// Girl 1 costs 1000 of 2500, girl 2 cannot be bought with the 1500 left, and back on girl
		// 1 a tap selects her.
		device.tap(240, 650);
		assertEquals(1500, MainPage.coin);
		left();
		device.tap(240, 650);
		assertEquals(1500, MainPage.coin);
		right();
		device.tap(240, 650);
		assertEquals(1, GirlShop.girlSelectedNo);
		device.back();
		device.lifecycle(() -> device.controller.pause().stop().destroy());
		// After a new start with the static zeroed, Play must read selection 1 from preferences
		// and draw girlCharMain_2 while held.
		MainPage.girlSelectedNo = 0;
		device = new Device();
		device.seconds(12);
		device.tap(380, 350);
		device.touch(MotionEvent.ACTION_DOWN, 240, 600);
		device.frames(1);
		assertTrue(device.drew(MyGame.res.getTexture("girlCharMain_2")));
	}
}
