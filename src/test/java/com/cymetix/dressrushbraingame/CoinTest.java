/*
 * Checks that Coin cuts a strip texture into equal frames, side by side for "landscape", and plays
 * them through its Animation.
 */
package com.cymetix.dressrushbraingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cymetix.dressrushbraingame.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinTest {

	@Test
	public void framesCycleByDelayAndEachRoundCountsOnce() {
		new Device();
		Texture strip = MyGame.res.getTexture("coinTex");
		// Four frames at delay 0.1: two updates of 0.05 reach frame 1, then three of 0.1 reach
		// frames 2, 3 and back to 0, which counts one play.
		Coin coin = new Coin(null, strip, "landscape", 4, 0.1f);
		TextureRegion[] frames = coin.getSpriteArray();
		assertEquals(strip.getWidth() / 4, frames[1].getRegionWidth());
		assertEquals(strip.getWidth() / 4, frames[1].getRegionX());
		assertEquals(strip.getWidth() / 4, coin.getWidth(), 0);
		assertSame(frames[0], coin.animation.getFrame());
		coin.update(0.05f);
		assertSame(frames[0], coin.animation.getFrame());
		coin.update(0.05f);
		assertSame(frames[1], coin.animation.getFrame());
		for (int i = 0; i < 3; i++) coin.update(0.1f);
		assertSame(frames[0], coin.animation.getFrame());
		assertEquals(1, coin.getTimesPlayed());
		assertTrue(coin.hasPlayedOnce());

		// With "potrait" the strip is split by height, so two frames put frame 1 at y height/2,
		// and a new coin has not played yet.
		Coin portrait = new Coin(null, strip, "potrait", 2, 0.1f);
		assertEquals(strip.getHeight() / 2, portrait.getSpriteArray()[1].getRegionY());
		assertEquals(strip.getHeight() / 2, portrait.getHeight(), 0);
		assertFalse(portrait.hasPlayedOnce());
	}
}
