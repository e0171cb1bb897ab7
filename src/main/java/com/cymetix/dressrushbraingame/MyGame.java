/*
 * Runs the game's libGDX lifecycle: create builds three orthographic cameras, a shared SpriteBatch
 * and the static Content store filled with textures and sounds, then hands control to a
 * GameStateManager given this object. Each render frame advances the state manager by the frame's
 * delta time, draws it, and only then lets MyInput snapshot key state. Other classes reach the
 * batch and cameras through the getters and the textures through the static res field.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyGame implements ApplicationListener{
	
	/**
	 * Virtual screen size in pixels; touch coordinates are scaled into this 480x800 space, and the
	 * HUD camera and cam use it as their viewport.
	 */
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	
	public static final float STEP = 1.0f / 60.0f;
	public float accum;
	
	private OrthographicCamera camera;
	private OrthographicCamera hudcam;
	
	private GameStateManager gsm;
	SpriteBatch batch;
	
	private OrthographicCamera cam;
	
	/**
	 * Static so other classes can reach it; it is set only by the one-argument constructor, and
	 * create calls showAds on it.
	 */
	public static IActivityRequestHandler myRequestHandler;
	
	/**
	 * Shared texture and sound store, replaced by each loadAssets call; loadSound and loadMusic
	 * add to whichever instance is current, so loadAssets has to run first.
	 */
	public static Content res;

	public MyGame(IActivityRequestHandler requestHandler) {
		
		myRequestHandler = requestHandler;
	}

	public MyGame() {
	 }

	@Override
	public void create() {
		
		camera = new OrthographicCamera();
		// This camera's viewport is the screen size divided by B2DVars.PPM rather than being in
		// pixels.
		camera.setToOrtho(false, WIDTH/B2DVars.PPM, HEIGHT/B2DVars.PPM);
		
		hudcam = new OrthographicCamera();
		hudcam.setToOrtho(false, WIDTH, HEIGHT);
		
		cam = new OrthographicCamera();
		cam.setToOrtho(false, WIDTH,HEIGHT);
		
		// Accept touches from the first frame; MyInputProcessor ignores touch events while this
		// flag is false.
		MyInput.touch=true;
		MainPage.gameSound = true;						// set Sound is true at the starting
		
		batch = new SpriteBatch();
		
		// Textures and sounds go into res before GameStateManager is constructed.
		loadAssets();
		loadSound();
		
		gsm = new GameStateManager(this);
		myRequestHandler.showAds(true);
	}
	
	/**
	 * Each texture is registered under a key equal to its file name without the extension, and
	 * that key is what other code uses to fetch it from res.
	 */
	public static void loadAssets(){
		res = new Content();
		
		res.loadTexture("exitAlert.png","exitAlert");
		res.loadTexture("scoreTex.png","scoreTex");
		res.loadTexture("retry.png","retry");
		res.loadTexture("gamePage.jpg","gamePage");
		res.loadTexture("play_1.png","play_1");
		res.loadTexture("play.png","play");
		res.loadTexture("home.png","home");
		res.loadTexture("about.png","about");
		res.loadTexture("help.png","help");
		res.loadTexture("me.png","me");
		res.loadTexture("on.png","on");
		res.loadTexture("off.png","off");
		res.loadTexture("trans.png","trans");
		res.loadTexture("yesbutton.png", "yesbutton");
		res.loadTexture("nobutton.png", "nobutton");
		res.loadTexture("gameOver.png", "gameOver");
		res.loadTexture("mainPage.jpg", "mainPage");
		res.loadTexture("boy_1.png", "boy_1");
		res.loadTexture("boy_2.png", "boy_2");
		res.loadTexture("boy_3.png", "boy_3");
		res.loadTexture("boy_4.png","boy_4");
		res.loadTexture("boy_5.png","boy_5");
		res.loadTexture("boy_6.png","boy_6");
		res.loadTexture("boy_7.png","boy_7");
		res.loadTexture("girl_1.png","girl_1");
		res.loadTexture("girl_2.png","girl_2");
		res.loadTexture("girl_3.png","girl_3");
		res.loadTexture("girl_4.png","girl_4");
		res.loadTexture("girl_5.png","girl_5");
		res.loadTexture("girl_6.png","girl_6");
		res.loadTexture("coinTex.png","coinTex");
		res.loadTexture("meCoin.png","meCoin");
		res.loadTexture("continue.png","continue");
		res.loadTexture("boyChar_1.png","boyChar_1");
		res.loadTexture("boyChar_2.png","boyChar_2");
		res.loadTexture("boyChar_3.png","boyChar_3");
		res.loadTexture("girlChar_1.png","girlChar_1");
		res.loadTexture("girlChar_2.png","girlChar_2");
		res.loadTexture("girlChar_3.png","girlChar_3");
		res.loadTexture("buy.png","buy");
		res.loadTexture("toploading.png","toploading");
		res.loadTexture("backloading.png","backloading");
		res.loadTexture("continueAlert.png","continueAlert");
		res.loadTexture("shopBoy.png","shopBoy");
		res.loadTexture("shopGirl.png","shopGirl");
		res.loadTexture("backPage.jpg","backPage");
		res.loadTexture("boyCharMain_1.png","boyCharMain_1");
		res.loadTexture("boyCharMain_2.png","boyCharMain_2");
		res.loadTexture("boyCharMain_3.png","boyCharMain_3");
		res.loadTexture("girlCharMain_1.png","girlCharMain_1");
		res.loadTexture("girlCharMain_2.png","girlCharMain_2");
		res.loadTexture("girlCharMain_3.png","girlCharMain_3");
		res.loadTexture("menu.png","menu");
		res.loadTexture("backButton.png","backButton");
		res.loadTexture("nextButton.png","nextButton");
	}
	
	public static void loadSound() {
		System.out.println("sound loading");
		res.loadSound("sound/click.ogg", "click");
		res.loadSound("sound/win.wav","win");
		res.loadSound("sound/lose.wav","lose");
	}
	
	public static void loadMusic(){
		res.loadMusic("sound/bgSound.mp3","bgSound");
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
			// Update, then render, then MyInput.update: copying keys into pkeys last keeps a new
			// press visible to isPressed during this frame's update.
			gsm.update(Gdx.graphics.getDeltaTime());
			gsm.render();
			MyInput.update();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		res.removeSound("click");
		batch.dispose();
		res.dispose();
	}
	
	public SpriteBatch getSpriteBatch(){
		return batch;
	}

	public OrthographicCamera getCam() {
		return cam;
	}


	public OrthographicCamera getHudCam() {
		return hudcam;
	}
}
