package com.cymetix.dressrushbraingame;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * The game's loaded art, sounds and music, each kept under the key given when it was loaded.
 */
public class Content {

	/**
	 * Each kind has its own map, so a texture and a sound may share a key.
	 */
	private HashMap<String, Texture> textures = new HashMap<String, Texture>();
	private HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private HashMap<String, Music> music = new HashMap<String, Music>();

	/**
	 * The path is read from the app's internal files; loading again under a used key replaces the
	 * entry without disposing the old one.
	 */
	public void loadTexture(String path, String key) {
		textures.put(key, new Texture(Gdx.files.internal(path)));
	}

	/**
	 * Gives null for a key never loaded.
	 */
	public Texture getTexture(String key) {
		return textures.get(key);
	}

	public void loadSound(String path, String key) {
		sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
	}

	/**
	 * Disposes the sound and drops it; a key that is not loaded is ignored.
	 */
	public void removeSound(String key) {
		Sound sound = sounds.remove(key);
		if (sound != null) sound.dispose();
	}

	public void loadMusic(String path, String key) {
		music.put(key, Gdx.audio.newMusic(Gdx.files.internal(path)));
	}

	public Music getMusic(String key) {
		return music.get(key);
	}

	/** Disposes every texture, sound and music still loaded. */
	public void dispose() {
		// The maps keep their entries, so getters still return the disposed objects.
		for (Texture texture : textures.values()) texture.dispose();
		for (Sound sound : sounds.values()) sound.dispose();
		for (Music m : music.values()) m.dispose();
	}
}
