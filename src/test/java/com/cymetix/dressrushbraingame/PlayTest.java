/*
 * Plays real rounds through the device: a helper steers the player so the lowest falling character
 * meets its own kind or the other, and the tests check scoring, coins, speed, game over, continue,
 * retry, home, pause and what is saved to preferences.
 */
package com.cymetix.dressrushbraingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Body;
import com.cymetix.dressrushbraingame.device.Device;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private Device device;
	private int fallingBefore;
	private final List<String> sounds = new ArrayList<String>();

	/** Starts the app with the given saved coins and opens Play from the main page. */
	private void openPlay(int savedCoins) {
		// Coins go into the "My_coin" preferences before start so the game reads them; the
		// selections are statics, set back to the first characters.
		prefs("My_coin").edit().putInt("coin", savedCoins).commit();
		MainPage.boySelectedNo = MainPage.girlSelectedNo = 0;
		device = new Device();
		device.seconds(12);
		device.tap(380, 350);
		assertTrue(device.top() instanceof Play);
		// Once Play is open its win and lose sounds are swapped for recorders, so sounds lists the
		// plays in order.
		Play.win = recorder("win");
		Play.lose = recorder("lose");
	}

	private static android.content.SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private Sound recorder(String name) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
				(proxy, method, args) -> {
					if (method.getName().equals("play")) sounds.add(name);
					// Methods returning long, such as play, must give a long back, since a null
					// could not unbox to the primitive.
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	/**
	 * Plays as a player would until done: holds for the girl or lets go for the boy, so that the
	 * lowest falling character meets the same kind (match) or the other.
	 */
	private void play(boolean match, BooleanSupplier done) {
		// At most 3000 frames, 50 s of game time; the assertion below fails if the goal was never
		// reached.
		for (int frame = 0; frame < 3000 && !done.getAsBoolean(); frame++) {
			fallingBefore = falling();
			Body lowest = null;
			boolean girl = false;
			// Boys are scanned first and a girl replaces the lowest only when strictly lower, so a
			// tie counts as a boy.
			for (Body b : Play.bodyBoy) if (lowest == null || b.getPosition().y < lowest.getPosition().y) lowest = b;
			for (Body b : Play.bodyGirl) {
				if (lowest == null || b.getPosition().y < lowest.getPosition().y) {
					lowest = b;
					girl = true;
				}
			}
			// With no falling body wantGirl is false, so the player is let go to the boy.
			boolean wantGirl = lowest != null && girl == match;
			// A touch is sent only when the player must change, and touch itself plays a frame;
			// otherwise one plain frame passes.
			if (wantGirl && Play.isBoy) device.touch(MotionEvent.ACTION_DOWN, 240, 600);
			else if (!wantGirl && !Play.isBoy) device.touch(MotionEvent.ACTION_UP, 240, 600);
			else device.frames(1);
		}
		assertTrue(done.getAsBoolean());
	}

	private static int falling() {
		return Play.bodyBoy.size + Play.bodyGirl.size;
	}

	private void gameOver() {
		play(false, () -> Play.isGameOver);
	}

	@Test
	public void holdingShowsTheGirlAndCatchingYourKindScores() {
		openPlay(0);
		assertTrue(Play.isBoy);
		assertTrue(device.drew(MyGame.res.getTexture("boyCharMain_1")));
		device.touch(MotionEvent.ACTION_DOWN, 240, 600);
		assertFalse(Play.isBoy);
		device.frames(1);
		assertTrue(device.drew(MyGame.res.getTexture("girlCharMain_1")));
		device.touch(MotionEvent.ACTION_UP, 240, 600);
		assertTrue(Play.isBoy);

		play(true, () -> Play.score == 1);
		assertEquals(1, Play.coin);
		assertEquals(List.of("win"), sounds);
		// The caught one is removed; a new one may have been dropped in the same frame.
		assertEquals(fallingBefore - 1 + (Play.framesSinceSpawn == 0 ? 1 : 0), falling());
		assertEquals(1, Play.coinArrayList.size());
		// The coin a catch leaves is gone within a second.
		device.seconds(1);
		assertTrue(Play.coinArrayList.isEmpty());
	}

	@Test
	public void everyFifthPointIsFaster() {
		openPlay(0);
		play(true, () -> Play.score == 4);
		// Points 1 to 4 keep speed 10 and ratio 100; the fifth raises speed to 11 and lowers the
		// ratio to 98.
		assertEquals(10, Play.speed);
		assertEquals(100, Play.speedRatio);
		play(true, () -> Play.score == 5);
		assertEquals(11, Play.speed);
		assertEquals(98, Play.speedRatio);
	}

	@Test
	public void theWrongKindEndsTheGameAndSavesANewBest() {
		openPlay(0);
		// Both bests start at 0 so a single point counts as new.
		MainPage.score = Play.best = 0;
		play(true, () -> Play.score == 1);
		assertTrue(Play.bgSound.isPlaying());
		gameOver();
		assertEquals(List.of("win", "lose"), sounds);
		assertFalse(Play.bgSound.isPlaying());
		// The frame after game over stores best 1 in "My_score"; from then the bodies stop, their
		// y unchanged over a second.
		device.frames(1);
		assertEquals(1, Play.best);
		assertEquals(1, prefs("My_score").getInt("score", -1));
		Body body = Play.bodyBoy.size > 0 ? Play.bodyBoy.get(0) : Play.bodyGirl.get(0);
		float y = body.getPosition().y;
		device.seconds(1);
		assertEquals(y, body.getPosition().y, 0);
	}

	@Test
	public void continueWithoutEnoughCoinsShowsTheAlert() throws Exception {
		openPlay(0);
		gameOver();
		device.frames(1);
		// With 0 coins the continue button at 240, 405 slides an alert to y 400 by 1.8 s and on to
		// 1200 by 4.8 s, and the game stays over.
		device.tap(240, 405);
		Particle alert = ((Particle[]) Device.field(Play.class, "particles").get(device.top()))[0];
		device.seconds(1.8f);
		assertEquals(400, alert.getY(), 1);
		device.seconds(3);
		assertEquals(1200, alert.getY(), 1);
		assertTrue(Play.isGameOver);
		assertEquals(0, Play.coin);
	}

	@Test
	public void continueWithEnoughCoinsTakes100AndPlaysOn() {
		openPlay(150);
		gameOver();
		device.frames(1);
		int falling = falling();
		// Continuing costs 100 of 150 coins, leaving 50, and removes one falling character.
		device.tap(240, 405);
		assertFalse(Play.isGameOver);
		assertEquals(50, Play.coin);
		assertEquals(falling - 1 + (Play.framesSinceSpawn == 0 ? 1 : 0), falling());
		play(true, () -> Play.score == 1);
	}

	@Test
	public void retryStartsANewGameAndHomeReturnsBothSavingCoins() {
		openPlay(0);
		play(true, () -> Play.score == 1);
		gameOver();
		device.frames(1);
		Play first = (Play) device.top();
		device.tap(305, 500);
		assertTrue(device.top() instanceof Play);
		// The first Play's font texture was disposed, which sets its handle to 0; retry also saved
		// the one coin.
		assertEquals(0, first.font30.getRegion().getTexture().getTextureObjectHandle());
		assertFalse(Play.isGameOver);
		assertEquals(0, Play.score);
		assertEquals(1, prefs("My_coin").getInt("coin", -1));
		play(true, () -> Play.score == 1);
		gameOver();
		device.frames(1);
		// Home at 175, 500 saves the coin total, now 2.
		device.tap(175, 500);
		assertTrue(device.top() instanceof MainPage);
		assertEquals(2, prefs("My_coin").getInt("coin", -1));
	}

	/**
	 * Pauses with back and resumes with back, then pauses and resumes with the Play button; the
	 * music stops on pause and comes back only with sound on.
	 */
	private void pauseAndResume(boolean sound) {
		// Back pauses and back again resumes; the Play button at 305, 400 also resumes from a back
		// pause.
		device.back();
		assertTrue(Play.isPause);
		assertFalse(Play.bgSound.isPlaying());
		device.back();
		assertFalse(Play.isPause);
		assertEquals(sound, Play.bgSound.isPlaying());
		device.back();
		device.frames(1);
		device.tap(305, 400);
		assertFalse(Play.isPause);
		assertEquals(sound, Play.bgSound.isPlaying());
	}

	@Test
	public void backPausesAndResumes() {
		openPlay(0);
		assertTrue(Play.bgSound.isPlaying());
		pauseAndResume(true);
		device.back();
		device.frames(1);
		// Home at 175, 400 on the pause screen returns to the main page.
		device.tap(175, 400);
		assertTrue(device.top() instanceof MainPage);
	}

	@Test
	public void withSoundOffResumingLeavesTheMusicOff() {
		device = new Device();
		device.seconds(12);
		device.tap(20, 30);
		device.seconds(1.2f);
		device.tap(110, 40);
		device.tap(380, 350);
		pauseAndResume(false);
	}

	@Test
	public void bestScoreAndCoinsSurviveANewStart() {
		openPlay(0);
		MainPage.score = Play.best = 0;
		play(true, () -> Play.score == 2);
		gameOver();
		device.frames(1);
		device.tap(175, 500);
		// The activity is torn down while frames are drawn and the statics are zeroed, so the new
		// start must load best and coins, 2 each, from preferences.
		device.lifecycle(() -> device.controller.pause().stop().destroy());
		MainPage.score = MainPage.coin = 0;
		device = new Device();
		device.seconds(12);
		assertEquals(2, MainPage.score);
		assertEquals(2, MainPage.coin);
		device.tap(380, 350);
		assertEquals(2, Play.best);
		assertEquals(2, Play.coin);
	}
}
