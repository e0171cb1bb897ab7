/*
 * Builds the title screen: it loads textures, a click sound and a font, creates a play button plus
 * six menu buttons, restores saved progress into static fields, and slides a row of menu buttons
 * with a tween. Each frame, update advances the buttons and tweens and then calls handleInput,
 * which either switches GameStateManager states or toggles the sound flag. render draws the
 * sliding buttons relative to the single particle's position. The static score, coin, selected
 * numbers and purchase arrays are shared with other screens and are written to preferences only by
 * savestate.
 */
package com.cymetix.dressrushbraingame;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class MainPage extends GameStates 
{									
	public static int boySelectedNo=0;
	public static int girlSelectedNo=0;
	public static  int score;
	public static int coin;
	public static  boolean isPlay=false;
	/**
	 * Five flags per side, allocated fresh by the constructor, so getState and savestate index
	 * into them only after a MainPage has been built.
	 */
	public static  boolean []isBuyBoy;
	public static  boolean []isBuyGirl;
	/**
	 * Start and end of the last menu slide, copied from particle 0 before each tween.
	 */
	public float DialogBoxStartX;
	public float DialogBoxStartY;
	public float DialogBoxEndX;
	public float DialogBoxEndY;
	/**
	 * 0 while the menu row sits at its starting x of -40, 1 after it has been sent to x 350; each
	 * menu click flips it.
	 */
	private int mode;
	
	private TweenManager tweenManager;
	private int count=0;
	public static  boolean gameSound=true;
	public Texture homePageTexture;
	public Texture play;
	public TextureRegion playReg,on,off;
	public TextureRegion aboutReg, helpReg, meReg,menuReg;
	public GameButton playButton;
	private GameButton[] buttons;
	private ScaleAnimation scale,scaleAnimation;
	
	private Particle[] particles;
	Sound click;
	BitmapFont font;

	public MainPage(GameStateManager gsm) {
		super(gsm);
		// show Ads
		MyGame.myRequestHandler.showAds(true);
		// texture classes into variables
		homePageTexture = MyGame.res.getTexture("mainPage");
		play = MyGame.res.getTexture("play");

		Gdx.input.setInputProcessor(new MyInputProcessor());
		
		mode=0;
		isBuyBoy=new boolean[5];
		isBuyGirl=new boolean[5];
		// Every slot starts true except slot 0, which starts false; getState then overwrites any
		// slot that has a saved value.
		if(count==0)
		{	
			for(int i=0;i<5;i++)
			{
				isBuyBoy[i]=true;
				isBuyGirl[i]=true;
			}
			isBuyBoy[0]=false;
			isBuyGirl[0]=false;
		}
		count++;

		// click sound
		click = Gdx.audio.newSound(Gdx.files.internal("sound/click.ogg"));
		// create font
		createFonts();

		// Index order is 0 sound on, 1 sound off, 2 about, 3 help, 4 shop, 5 menu; handleInput and
		// render depend on this order.
		buttons =new GameButton[6];
		playReg = new TextureRegion(MyGame.res.getTexture("play"));
		scale = new ScaleAnimation(0.001f, 0.001f, 0.8f, 0.8f);
		createPlayButton(playReg, 240, 350, scale);
		
		on = new TextureRegion(MyGame.res.getTexture("on"));
		scaleAnimation = new ScaleAnimation(0.0f, 0.0f, 0.0f, 0.0f);
		CreateButton(0, on, scaleAnimation);
		
		off = new TextureRegion(MyGame.res.getTexture("off"));
		scaleAnimation = new ScaleAnimation(0.0f, 0.0f, 0f, 0f);
		CreateButton(1, off, scaleAnimation);
	
		aboutReg = new TextureRegion(MyGame.res.getTexture("about"));
		scaleAnimation = new ScaleAnimation(0f, 0f, 0f, 0f);
		CreateButton(2, aboutReg, scaleAnimation);
		
		helpReg = new TextureRegion(MyGame.res.getTexture("help"));
		scaleAnimation = new ScaleAnimation(0f, 0f, 0f, 0f);
		CreateButton(3, helpReg, scaleAnimation);
		
		meReg = new TextureRegion(MyGame.res.getTexture("me"));
		scaleAnimation = new ScaleAnimation(0f, 0f, 0f, 0f);
		CreateButton(4, meReg, scaleAnimation);
		
		menuReg = new TextureRegion(MyGame.res.getTexture("menu"));
		scaleAnimation = new ScaleAnimation(0.0f, 0.0f, 0.0f, 0.0f);
		CreateButton(5, menuReg, scaleAnimation);
		
		
		// Must run after the purchase arrays are allocated, since it writes into them by index.
		getState();								// Get the saved state of the game
		// Set core values
		Play.best = score;
		// Play.best takes the loaded score, which is 0 when nothing has been saved.
		Play.coin = coin;
		
		TweenInitialize();
	}

	private void createFonts() {
		FileHandle fontFile = Gdx.files.internal("font/font.otf");

		// Creating FreeTypeFont generator
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
		// creating Font Parameter value
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 30;
		// create font from parameter and generator
		font = generator.generateFont(parameter);
		font.setColor(Color.BLACK);
		// Linear filtering smooths the glyph texture when it is drawn scaled.
		font.getRegion()
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear,
						Texture.TextureFilter.Linear);

		// The generator is only needed to build the font; the font itself is kept and released in
		// dispose.
		generator.dispose();
	}

	private void TweenInitialize() {
		tweenManager = new TweenManager();
		// Register the ParticleAccessor
		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		// One particle anchors menu buttons 0 to 4; starting at (-40, 760), it places those
		// buttons at x -280 to -40.
		particles = new Particle[1];
		for (int i = 0; i < particles.length; i++) {

			particles[i] = new Particle();
			particles[0].setY(760);
			particles[0].setX(-40);
		}
	}
	
	/** Tweens the particle from the start position to the end position **/
	private void TweenNow(int indx,float StartX,float StartY,float EndX,float EndY) {
		// Setting the start explicitly makes each slide begin where the particle is now; after a
		// 0.3 second delay it moves over 0.7 seconds with Back.OUT easing, overshooting slightly
		// before settling.
		particles[indx].setX(StartX);
		particles[indx].setY(StartY);
		// repeatYoyo(0, ...) means it plays once.
		Tween.to(particles[indx], ParticleAccessor.POSITION_XY, 0.7f).target(EndX, EndY)
				.ease(Back.OUT).delay(0.3f)
				.repeatYoyo(0, 0.9f).start(tweenManager);
	}

	private void createPlayButton(TextureRegion reg, float x,float y, ScaleAnimation scale)
	{
		playButton = new GameButton(reg,x,y,scale);
	}
	private void CreateButton(int indx,TextureRegion reg, ScaleAnimation scaleAnimation)
	{
		buttons[indx]=new GameButton(reg,scaleAnimation);
	}
	@Override
	public void handleInput() {
		// The play button is checked even while a tween runs, and the rest of the method still
		// executes after the state switch.
		if (playButton.isClicked()) {
			if(gameSound)
			{
				click.play();
			}
			gsm.setState(GameStateManager.PLAY);
			isPlay=true;
		}
		// Buttons 0 to 4 are ignored while the row is sliding, so they react only once it has come
		// to rest.
		if (tweenManager.getRunningTweensCount() == 0) {
			// Buttons 0 and 1 share one toggle, and only the one matching gameSound is drawn; the
			// click plays only after sound is turned on, so turning it off is silent.
			if (buttons[0].isClicked() || buttons[1].isClicked()) {
				System.out.println("sound clicked");
				if(gameSound){
					gameSound=false;
				}
				else if(!gameSound)
					gameSound=true;
				
				if(gameSound)
				click.play();
				
			} else if (buttons[2].isClicked()) {
				System.out.println("about clicked");
				if(gameSound)
				{
					click.play();
				}

				gsm.setState(GameStateManager.ABOUT);
			} else if (buttons[3].isClicked()) {
				System.out.println("help clicked");
				if(gameSound)
				{
					click.play();
				}

				gsm.setState(GameStateManager.HELP);
			} else if (buttons[4].isClicked()) {
				System.out.println("ME clicked");
				if(gameSound)
				{
					click.play();
				}

				gsm.setState(GameStateManager.SHOP);
			}
		}
		// The menu button is checked even during a slide; a click mid-slide starts a new tween
		// from the current position.
		if(buttons[5].isClicked())
		{
			System.out.println("Menu clicked");
			if(mode==0)
			{
				DialogBoxStartX=particles[0].getX();
				DialogBoxStartY=particles[0].getY();
				// Anchor x 350 places buttons 0 to 4 at x 110, 190, 270 and 350.
				DialogBoxEndX=240+110;
				DialogBoxEndY=particles[0].getY();
				TweenNow(0, DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
				mode=1;
			}
			else if(mode==1)
			{
				DialogBoxStartX=particles[0].getX();
				DialogBoxStartY=particles[0].getY();
				DialogBoxEndX=-240+200;
				DialogBoxEndY=particles[0].getY();
				TweenNow(0, DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
				mode=0;
			}
		}
	}
	public void update(float dt) 
	{
		// update
		playButton.update(dt);
		for(int i=0;i<buttons.length;i++)
		{
			buttons[i].update(dt);
		}
		scaleAnimation.update();
		tweenManager.update(dt);

		// Input is handled after the tweens advance, so the running tween count reflects this
		// frame.
		handleInput();
	}

	public void render() 
	{
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		sb.setProjectionMatrix(hudCam.combined);
		sb.begin();
		
		sb.draw(homePageTexture, 0, 0);
		playButton.render(sb,380, 450,0);
		if(gameSound)
		{
			// Buttons 0 to 4 sit 80 units apart, leftward from the particle's x, all at its y.
			buttons[0].render(sb,particles[0].getX()-240,particles[0].getY(),0);
		}
		else if(!gameSound){
			buttons[1].render(sb,particles[0].getX()-240,particles[0].getY(),0);
		}
		buttons[2].render(sb,particles[0].getX()-160,particles[0].getY(),0);
		buttons[3].render(sb,particles[0].getX()-80,particles[0].getY(),0);
		buttons[4].render(sb,particles[0].getX(),particles[0].getY(),0);
		// The menu button is fixed at (20, 770) and does not move with the row.
		buttons[5].render(sb,20,770,0);
		sb.end();
		
		// backPress is checked after drawing and cleared once the exit state is requested, so one
		// press triggers one switch.
		if(backPress)
		{
			System.out.println("Exit page call");
			gsm.setState(GameStateManager.EXIT);
			backPress=false;
		}
		
	}

	/**
	 * Releases only the sound and font created here; the textures come from MyGame.res and are not
	 * disposed here.
	 */
	public void dispose() {
		click.dispose();
		font.dispose();
	}
	/**
	 * Each value lives in its own preferences file and is read only if its key exists, so a
	 * missing key leaves the current static value, e.g. coin stays 0 on a first run.
	 */
	public static void getState()
	{
		int i=0;
		System.out.println("get state");
		Preferences prefs=Gdx.app.getPreferences("My_score");
		if(prefs.contains("score"))
		{
			score = prefs.getInteger("score");
		}
		prefs=Gdx.app.getPreferences("My_coin");
		if(prefs.contains("coin"))
		{
			coin = prefs.getInteger("coin");
		}
		prefs=Gdx.app.getPreferences("My_boySelectedNo");
		if(prefs.contains("boySelectedNo"))
		{
			boySelectedNo=prefs.getInteger("boySelectedNo");
		}
		prefs=Gdx.app.getPreferences("isBuyBoy");
		for(i=0;i<5;i++)
		{	
			if(prefs.contains("isBuyBoy"+i))
			{
				isBuyBoy[i]=prefs.getBoolean("isBuyBoy"+i);
			}
		}
		prefs=Gdx.app.getPreferences("My_girlSelectedNo");
		if(prefs.contains("girlSelectedNo"))
		{
			girlSelectedNo=prefs.getInteger("girlSelectedNo");
		}
		prefs=Gdx.app.getPreferences("isBuyGirl");
		for(i=0;i<5;i++)
		{
			if(prefs.contains("isBuyGirl"+i))
			{
				isBuyGirl[i]=prefs.getBoolean("isBuyGirl"+i);
			}
		}
	}
	/**
	 * All values are put first and then all six preferences are flushed; libGDX persists put
	 * values only on flush.
	 */
	public static void savestate()
	{
		int i=0;
		Preferences prefs1=Gdx.app.getPreferences("My_score");
		prefs1.putInteger("score", score);
		Preferences prefs2=Gdx.app.getPreferences("My_coin");
		prefs2.putInteger("coin", coin);
		Preferences prefs3=Gdx.app.getPreferences("My_boySelectedNo");
		prefs3.putInteger("boySelectedNo", boySelectedNo);
		Preferences prefs4=Gdx.app.getPreferences("isBuyBoy");
		for(i=0;i<5;i++)
		{
			prefs4.putBoolean("isBuyBoy"+i, isBuyBoy[i]);
			System.out.println("is buy "+(i+1)+"is"+isBuyBoy[i]);
		}
		Preferences prefs5=Gdx.app.getPreferences("My_girlSelectedNo");
		prefs5.putInteger("girlSelectedNo", girlSelectedNo);
		Preferences prefs6=Gdx.app.getPreferences("isBuyGirl");
		for(i=0;i<5;i++)
		{
			prefs6.putBoolean("isBuyGirl"+i, isBuyGirl[i]);
			System.out.println("is buy "+(i+1)+"is"+isBuyGirl[i]);
		}

		prefs1.flush();
		prefs2.flush();
		prefs3.flush();
		prefs4.flush();
		prefs5.flush();
		prefs6.flush();
	}
	
}
