/*
 * Runs one round of a falling-character game: characters of two kinds spawn at the top, fall at a
 * fixed speed in a Box2D world, and meet a static player body at the bottom whose fixture is
 * tagged "sBoy" or "sGirl" for the contact listener. Each frame, render first calls update, which
 * steps the world, forces the fall velocity, destroys bodies the listener queued and then handles
 * button input. After that, render spawns new characters and draws the HUD, bodies, coins and any
 * pause or game-over overlay. Pause, game over, player kind, score, coins, speed and the
 * falling-body arrays are public static fields, so code outside this class can read and change
 * them. Best score and coins are written back through MainPage.savestate.
 */
package com.cymetix.dressrushbraingame;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Random;

public class Play extends GameStates {


    /**
     * Gravity points along +y, but falling bodies get their velocity set to (0, -speed) after
     * every step, so they fall at a constant speed.
     */
    public World world;
    public Body playerBody;
    private Box2DDebugRenderer renderer;
    /**
     * Static pause flag: while it is true, update skips stepping and spawning, and render draws
     * the pause overlay. The back key and the pause play button clear it.
     */
    public static boolean isPause;
    public static boolean isGameOver;
    /**
     * Chooses the player sprite and the fixture tag. bodyCreation applies the tag only when
     * framesSinceSwitch is 0, so any code that flips isBoy must also reset framesSinceSwitch to 0.
     */
    public static boolean isBoy;
    public static int framesSinceSwitch;
    private OrthographicCamera camera;
    /**
     * Start and end positions of the "not enough money" alert slide, filled in by handleInput just
     * before TweenNow runs.
     */
    public float DialogBoxStartX;
    public float DialogBoxStartY;
    public float DialogBoxEndX;
    public float DialogBoxEndY;
    public Sprite boySprite;
    public Sprite girlSprite;
    BitmapFont font30, font25;
    /**
     * The array sizes (7 and 6) must match the nextInt bounds used when spawning, because the
     * chosen index picks an entry of boySpt or girlSpt.
     */
    private Texture[] boyTex = new Texture[7];
    private Texture[] girlTex = new Texture[6];
    SpriteBatch batch = new SpriteBatch();
    public Array<Body> boyBodyDestroy;//bodies to destroy (boy , and girl respectively)
    /**
     * Live falling bodies. For each index i, render pairs bodyBoy entry i with boyList entry i to
     * choose the sprite, so each array and its list must keep the same length and order.
     */
    public static Array<Body> bodyGirl, bodyBoy;
    public Array<Body> girlBodyDestroy;
    public MyContactListener myContactListener = new MyContactListener();//contactlistener object
    /**
     * Index 0 is pause home, 1 is pause resume, 2 is game-over home, 3 is retry and 4 is continue.
     * handleInput and render both rely on this order.
     */
    private GameButton[] button;
    private TextureRegion homeReg;
    private ScaleAnimation scaleAnimation;
    private TextureRegion playReg, gameOverHomeReg, retryReg, contReg;
    private ScaleAnimation scale;
    private Random random;
    public Girl girl;
    public Boy boy;
    public ArrayList<Girl> girlList;
    public ArrayList<Boy> boyList;
    ShapeRenderer shapeRenderer;
    private Texture gamepageTexture, trans, gameOver, scoreTex, coinTex, continueAlert;
    private TextureRegion gameOverReg;
    private TweenManager tweenManager;
    private Particle[] particles; // single particle is also being used as for dialog box
    /**
     * Coins that fly to a target. update advances each one, and drawCoin draws it and drops it
     * once it has arrived.
     */
    public static ArrayList<MoveToPosition> coinArrayList;
    public static Music bgSound; // backgroung sound for gamePlay
    static Sound win, lose, click; // sound for game functionality
    public Sprite boySpt[], girlSpt[];//storing all sprites
    /**
     * speed is the fall velocity in world units per second. speedRatio is the number of frames
     * between spawns. framesSinceSpawn counts up to the next spawn.
     */
    public static int coin, framesSinceSpawn, score, best, speed, speedRatio;
    ParticleEffect effect;


    /**
     * Builds the world, the player body, the buttons, fonts, textures, sounds and the tween, and
     * resets the static game state.
     */
    public Play(GameStateManager gsm) {
        super(gsm);


        world = new World(new Vector2(0, 9.81f), true);
        renderer = new Box2DDebugRenderer();
        camera = new OrthographicCamera();
        // The camera spans 48 by 80 world units. The HUD and all sprites are drawn through hudCam
        // instead.
        camera.setToOrtho(false, 48, 80);
        button = new GameButton[5];

        //home button on pause dialog box
        homeReg = new TextureRegion(MyGame.res.getTexture("home"));
        scaleAnimation = new ScaleAnimation(0.001f, 0, 0.8f, 0);
        button[0] = new GameButton(homeReg, scaleAnimation);

        //Play Button on Pause Dialog Box
        playReg = new TextureRegion(MyGame.res.getTexture("play_1"));
        scaleAnimation = new ScaleAnimation(0.001f, 0, 0.8f, 0);
        button[1] = new GameButton(playReg, scaleAnimation);

        //home button on gameover page
        gameOverHomeReg = new TextureRegion(MyGame.res.getTexture("home"));
        scaleAnimation = new ScaleAnimation(0.001f, 0, 0.8f, 0);
        button[2] = new GameButton(gameOverHomeReg, scaleAnimation);

        //retry buutton on GAme over page
        retryReg = new TextureRegion(MyGame.res.getTexture("retry"));
        scaleAnimation = new ScaleAnimation(0.001f, 0, 0.8f, 0);
        button[3] = new GameButton(retryReg, scaleAnimation);

        //continue button on game over page
        contReg = new TextureRegion(MyGame.res.getTexture("continue"));
        scaleAnimation = new ScaleAnimation(0.001f, 0, 0.8f, 0);
        button[4] = new GameButton(contReg, scaleAnimation);

        // Scale animation applied to the game-over image in render.
        scale = new ScaleAnimation(0.001f, 0.001f, 0.8f, 0.8f);

        Gdx.input.setInputProcessor(new MyInputProcessor());
        world.setContactListener(myContactListener);
        random = new Random();
        bodyGirl = new Array<Body>();
        bodyBoy = new Array<Body>();
        girlList = new ArrayList<Girl>();
        boyList = new ArrayList<Boy>();
        coinArrayList = new ArrayList<MoveToPosition>();
        shapeRenderer = new ShapeRenderer();
        // These fields are static and outlive any single Play, so each new instance resets them
        // here.
        isPause = false;
        isGameOver = false;
        isBoy = true;
        framesSinceSwitch = 0;
        score = 0;
        speed = 10;

        speedRatio = 100;
        coin = 0;

        createFonts30();//creates a bitmapFont 30
        createFonts25();//creates a bitmapFont 25
        gamepageTexture = MyGame.res.getTexture("gamePage");//initializing texture for background
        trans = MyGame.res.getTexture("trans");//initializing texture for translucent background
        gameOver = MyGame.res.getTexture("gameOver");
        scoreTex = MyGame.res.getTexture("scoreTex");
        coinTex = MyGame.res.getTexture("coinTex");
        continueAlert = MyGame.res.getTexture("continueAlert");

        gameOverReg = new TextureRegion(gameOver);

        //all boys
        boyTex[0] = MyGame.res.getTexture("boy_1");
        boyTex[1] = MyGame.res.getTexture("boy_2");
        boyTex[2] = MyGame.res.getTexture("boy_3");
        boyTex[3] = MyGame.res.getTexture("boy_4");
        boyTex[4] = MyGame.res.getTexture("boy_5");
        boyTex[5] = MyGame.res.getTexture("boy_6");
        boyTex[6] = MyGame.res.getTexture("boy_7");

        //all girls
        girlTex[0] = MyGame.res.getTexture("girl_1");
        girlTex[1] = MyGame.res.getTexture("girl_2");
        girlTex[2] = MyGame.res.getTexture("girl_3");
        girlTex[3] = MyGame.res.getTexture("girl_4");
        girlTex[4] = MyGame.res.getTexture("girl_5");
        girlTex[5] = MyGame.res.getTexture("girl_6");


        boySpt = new Sprite[7];//initialize array for all BoySpirte
        girlSpt = new Sprite[6];//initialize array for all girlSprite

        for (int i = 0; i < 7; i++)
            boySpt[i] = new Sprite(boyTex[i]);//setting all texture for sprites

        for (int i = 0; i < 6; i++)
            girlSpt[i] = new Sprite(girlTex[i]);//setting all texture for girl sprote

        click = Gdx.audio.newSound(Gdx.files.internal("sound/click.ogg"));
        win = Gdx.audio.newSound(Gdx.files.internal("sound/win.wav"));
        lose = Gdx.audio.newSound(Gdx.files.internal("sound/lose.wav"));
        MyGame.loadMusic();
        bgSound = MyGame.res.getMusic("bgSound");


        // This must run before best and coin are read on the next lines, because it loads the
        // values they copy.
        MainPage.getState();//loading the previous state of app


        best = MainPage.score;//best score is set
        coin = MainPage.coin;//saved coins
        //initialzing sprite for boy and girl
        boySprite();
        girlSprite();



        if (MainPage.gameSound) {
            bgSound.setLooping(true);
            bgSound.play();
        }else {
            bgSound.setLooping(false);
            bgSound.stop();
        }


        // The tween setup must come before any TweenNow call. createMainBoy sets playerBody, which
        // render reads on every frame.
        TweenInitialize();
        createMainBoy();//creating body for main player

        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("particle/blink"), Gdx.files.internal("particle/"));
        // The effect is drawn in the HUD batch, so this position is in HUD pixels.
        effect.setPosition(480, 800);
        effect.start();

    }

    // creates a bitmapFOnt 30  using freeTypeFont
    private void createFonts30() {
        // Generates a size-30 font. The generator is released once the font is made, because the
        // BitmapFont keeps its own texture.
        FileHandle fontFile = Gdx.files.internal("font/font.otf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 30;
        font30 = generator.generateFont(parameter);
        font30.setColor(Color.BLACK);
        font30.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }

    // creates a bitmapFOnt 25  using freeTypeFont
    private void createFonts25() {
        FileHandle fontFile = Gdx.files.internal("font/font.otf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 25;
        font25 = generator.generateFont(parameter);
        font25.setColor(Color.BLACK);
        font25.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }

    /**
     * Maps MainPage.boySelectedNo values 0, 1 and 2 to the three main boy textures.
     */
    private void boySprite() {
        if (MainPage.boySelectedNo == 0)
            boySprite = new Sprite(MyGame.res.getTexture("boyCharMain_1"));
        else if (MainPage.boySelectedNo == 1)
            boySprite = new Sprite(MyGame.res.getTexture("boyCharMain_2"));
        else if (MainPage.boySelectedNo == 2)
            boySprite = new Sprite(MyGame.res.getTexture("boyCharMain_3"));
    }

    /**
     * Maps MainPage.girlSelectedNo values 0, 1 and 2 to the three main girl textures.
     */
    private void girlSprite() {
        if (MainPage.girlSelectedNo == 0)
            girlSprite = new Sprite(MyGame.res.getTexture("girlCharMain_1"));
        else if (MainPage.girlSelectedNo == 1)
            girlSprite = new Sprite(MyGame.res.getTexture("girlCharMain_2"));
        else if (MainPage.girlSelectedNo == 2)
            girlSprite = new Sprite(MyGame.res.getTexture("girlCharMain_3"));
    }

    /**
     * Registers ParticleAccessor so Tween can move a Particle. Only one particle exists, and it
     * carries the continue alert.
     */
    private void TweenInitialize() {
        tweenManager = new TweenManager();//initializing tween engine
        Tween.registerAccessor(Particle.class, new ParticleAccessor());//registering class for tween
        particles = new Particle[1];//initialize particle.tween
        for (int i = 0; i < particles.length; i++) {
            particles[i] = new Particle();
        }
        // Starts at y 1200, the same start y that handleInput later uses, so the alert sits out of
        // view until a tween moves it.
        particles[0].setY(1200);//set y of partical tween

    }

    //start tweening
    private void TweenNow(int indx, float StartX, float StartY, float EndX, float EndY) {
        // The particle jumps to the start point, then eases to the end point. The full run is 0.1
        // s delay plus 2.9 s in, 0.9 s wait and 2.9 s out, about 6.8 s in total.
        particles[indx].setX(StartX);
        particles[indx].setY(StartY);
        // repeatYoyo(1, 0.9f) plays the slide in, waits 0.9 s, then plays it in reverse, so the
        // alert leaves by itself without any dismiss step.
        Tween.to(particles[indx], ParticleAccessor.POSITION_XY, 2.9f).target(EndX, EndY).ease(Back.OUT).delay(0.1f).repeatYoyo(1, 0.9f).start(tweenManager);
    }


    /**
     * Called from update on every frame. Pause is checked before game over, so only the overlay
     * currently shown can react to clicks.
     */
    @Override
    public void handleInput() {
        if (isPause) {
            if (button[0].isClicked()) {
                System.out.println("home button clicked");
                if (MainPage.gameSound) {
                    click.play();
                }
                // backPress is cleared before changing state so a pending back press does not
                // carry into the next screen.
                backPress = false;
                gsm.setState(GameStateManager.MAINPAGE);
            } else if (button[1].isClicked()) {
                System.out.println("play button clicked");
                isPause = false;
                if (MainPage.gameSound) {
                    bgSound.setLooping(true);
                    bgSound.play();
                }

            }
        } else if (isGameOver) {
            if (button[2].isClicked()) {
                System.out.println("home button clicked");
                if (MainPage.gameSound) {
                    click.play();
                }
                backPress = false;
                // Coins are copied into MainPage before saving, so the saved state keeps what was
                // earned or spent this round.
                MainPage.coin = coin;
                MainPage.savestate();
                gsm.setState(GameStateManager.MAINPAGE);
            } else if (button[3].isClicked()) {
                System.out.println("retry button clicked");
                if (MainPage.gameSound) {
                    click.play();
                }
                backPress = false;

                MainPage.coin = coin;

                MainPage.savestate();
                gsm.setState(GameStateManager.PLAY);
            } else if (button[4].isClicked()) {
                // With fewer than 100 coins the player gets the alert instead of a revive.
                if (coin < 100) {
                    // While the alert is still sliding, getRunningTweensCount is nonzero, so extra
                    // taps during the roughly 6.8 s run do not restart it.
                    if (tweenManager.getRunningTweensCount() == 0) {
                        // This centres the alert in a 480-wide view. For example, an alert 400
                        // wide gives x = 240 - 200 = 40. The slide ends at y = 1600 / 4 = 400.
                        DialogBoxStartX = 480 / 2 - continueAlert.getWidth() / 2;
                        DialogBoxStartY = 1200;
                        DialogBoxEndX = 480 / 2 - continueAlert.getWidth() / 2;
                        DialogBoxEndY = 1600 / 4;
                        TweenNow(0, DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                        System.out.println("You dont have enough money");
                    }
                } else {
                    // Continuing costs 100 coins and only clears the bodies queued by
                    // getBoyBodyToDestroyOnContinue and getGirlBodyToDestroyOnContinue. Clearing
                    // isGameOver afterwards lets update step the world again on the next frame.
                    coin = coin - 100;//If the player has enough money then he gets revived
                    bodyDestroyOnContinue();
                    isGameOver = false;

                }
                System.out.println("continue button clicked");


            }


        }
    }

    /**
     * Clears the screen, runs update, spawns, draws the HUD, divider, player, falling bodies,
     * coins and overlays, and then handles the back key.
     */
    @Override
    public void render() {


        Gdx.gl20.glClearColor(0, 0, 0, 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //updating all objects in the world
        update(Gdx.graphics.getDeltaTime());

        cam.update();
        // No spawning happens while paused or after game over.
        if (!(isPause || isGameOver)) {
            framesSinceSpawn++;
            // A new falling character spawns every speedRatio frames, which is every 100 frames by
            // default, so the spawn rate depends on frame rate, not on time. framesSinceSpawn is
            // reset to 0 after each spawn.
            if (framesSinceSpawn % speedRatio == 0) {
                // a picks the kind with equal odds. b picks a texture index in 0 to 5 for girls or
                // 0 to 6 for boys, matching girlSpt and boySpt.
                int a = random.nextInt(2);//a is for both boy and girl
                if (a == 0) {
                    int b = random.nextInt(6);
                    System.out.println("image ========== " + b);
                    // The list entry only remembers the texture index for drawing. A second object
                    // with the same index builds the physics body.
                    girlList.add(new Girl(b));
                    girl = new Girl(240, 850, world, b);//240 850
                    girl.createBody(b);
                } else if (a == 1) {
                    int b = random.nextInt(7);
                    System.out.println("image ========== " + b);
                    boyList.add(new Boy(b));
                    boy = new Boy(240, 850, world, b);//240 850
                    boy.createBody(b);
                }
                framesSinceSpawn = 0;

            }
        }

        // The HUD, sprites and overlays are drawn in hudCam pixel coordinates.
        batch.setProjectionMatrix(hudCam.combined);
        batch.begin();//batch begin
        //draw this background first on batch
        batch.draw(gamepageTexture, 0, 0);

        //draw scoreTextures on Batch
        batch.draw(scoreTex, 0, 750);
        batch.draw(scoreTex, 0, 700);
        batch.draw(scoreTex, 330, 750);
        batch.draw(coinTex, 5, 710);

        //set color black and drawf text on batch
        font25.setColor(Color.BLACK);
        font25.draw(batch, "Best : " + best, 345, 790);
        font25.draw(batch, "Score : " + score, 5, 790);
        font25.draw(batch, "" + coin, 52, 738);
        batch.end();//end batch

        shapeRenderer.setAutoShapeType(true);
        shapeRenderer.setColor(Color.WHITE);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        // Draws a 10 pixel wide white divider centred on the screen width, running the full
        // height.
        shapeRenderer.rect(Gdx.graphics.getWidth() / 2 - 5, 0, 10, Gdx.graphics.getHeight());

        shapeRenderer.end();

        batch.begin();//begin again
        // bodyCreation draws nothing. It runs once per frame to re-tag the player fixture and
        // count frames since the last switch.
        bodyCreation();

        //Drawing boy being in the board
        if (isBoy)
            batch.draw(boySprite, playerBody.getPosition().x * B2DVars.PPM - 120 / 2, playerBody.getPosition().y * B2DVars.PPM - 200 / 2, boySprite.getOriginX(), boySprite.getOriginY(), 120, 200, 1, 1, playerBody.getAngle() * MathUtils.radiansToDegrees);
        else//girl
            batch.draw(girlSprite, playerBody.getPosition().x * B2DVars.PPM - 120 / 2, playerBody.getPosition().y * B2DVars.PPM - 200 / 2, girlSprite.getOriginX(), girlSprite.getOriginY(), 120, 200, 1, 1, playerBody.getAngle() * MathUtils.radiansToDegrees);

        //Used to Render boys and girls currently being in the game
        for (int i = 0; i < bodyBoy.size; i++) {
            Body body = bodyBoy.get(i);
            if (body != null)
                batch.draw(boySpt[boyList.get(i).tex], body.getPosition().x * B2DVars.PPM - boySpt[boyList.get(i).tex].getWidth() / 2, body.getPosition().y * B2DVars.PPM - boySpt[boyList.get(i).tex].getHeight() / 2,
                        boySpt[boyList.get(i).tex].getOriginX(), boySpt[boyList.get(i).tex].getOriginY(), boySpt[boyList.get(i).tex].getWidth(), boySpt[boyList.get(i).tex].getHeight(), 1, 1, body.getAngle() * MathUtils.radiansToDegrees);
        }

        for (int i = 0; i < bodyGirl.size; i++) {
            Body body = bodyGirl.get(i);
            if (body != null)
                batch.draw(girlSpt[girlList.get(i).tex], body.getPosition().x * B2DVars.PPM - girlSpt[girlList.get(i).tex].getWidth() / 2, body.getPosition().y * B2DVars.PPM - girlSpt[girlList.get(i).tex].getHeight() / 2,
                        girlSpt[girlList.get(i).tex].getOriginX(), girlSpt[girlList.get(i).tex].getOriginY(), girlSpt[girlList.get(i).tex].getWidth(), girlSpt[girlList.get(i).tex].getHeight(), 1, 1, body.getAngle() * MathUtils.radiansToDegrees);
        }

        // Coins are drawn after the characters so they appear on top of them.
        drawCoin();

        if (isPause) {
            batch.draw(trans, 0, 0);
            button[0].render(batch, 175, 400);
            button[1].render(batch, 305, 400);

        } else if (isGameOver) {
            // This runs on every game-over frame, but best changes and is saved only on the first
            // frame where score exceeds it.
            if (best < score) {
                best = score;
                MainPage.score = best;
                MainPage.savestate();
            }
            batch.draw(trans, 0, 0);
            // Swaps the image's width and height and rotates it 90 degrees clockwise (270 - 180)
            // about its middle, scaled by the scale animation.
            batch.draw(gameOverReg, 210, 420, gameOver.getHeight() / 2, gameOver.getWidth() / 2, gameOver.getHeight(), gameOver.getWidth(), scale.getScaleX(), scale.getScaleY(), 270 - 180, true);
            button[4].render(batch, 240, 395);
            batch.draw(coinTex, 250, 380);
            font25.setColor(Color.BLACK);
            font25.draw(batch, "Continue", 140, 405);
            font25.draw(batch, "100", 290, 405);
            font30.setColor(Color.WHITE);
            // Centres each line on x 240 by subtracting half of the measured text width.
            font30.draw(batch, "Score  " + score, 240 - (new GlyphLayout(font30, "Score  " + score)).width / 2, 520);
            font30.draw(batch, "Best  " + best, 240 - (new GlyphLayout(font30, "Score  " + score)).width / 2, 470);
            button[2].render(batch, 175, 300);
            button[3].render(batch, 305, 300);
            // The alert is drawn on every game-over frame at the particle's position. It stays out
            // of view while the particle is at its start y of 1200.
            batch.draw(continueAlert, particles[0].getX(), particles[0].getY());
            font30.setColor(Color.BLACK);
            font30.draw(batch, "You dont have enough money", 240 - (new GlyphLayout(font30, "You dont have enough money")).width / 2, particles[0].getY() + continueAlert.getHeight() - 30);
            font30.draw(batch, "Play to collect coins", 240 - (new GlyphLayout(font30, "Play to collect coins")).width / 2, particles[0].getY() + continueAlert.getHeight() / 2);

        }
        effect.draw(batch);
        batch.end();

        //back button is pressed , pause game
        if (backPress && !isGameOver && !isPause) {
            backPress = false;
            if (MainPage.gameSound) {
                click.play();
            }
            isPause = true;
            bgSound.setLooping(false);
            bgSound.stop();
        } else if (backPress && !isGameOver && isPause) {//unpause the game
            backPress = false;
            if (MainPage.gameSound) {
                click.play();
            }
            isPause = false;
            if (MainPage.gameSound) {
                bgSound.setLooping(true);
                bgSound.play();
            }

        }


        batch.setProjectionMatrix(camera.combined);
        camera.update();

    }

    /**
     * Draws each moving coin with cam and removes it from the list once isReached reports that it
     * has arrived.
     */
    private void drawCoin() {

        if (coinArrayList == null)
            return;

        if (coinArrayList.isEmpty())
            return;

        for (int i = 0; i < coinArrayList.size(); i++) {
            coinArrayList.get(i).draw(batch, cam);

            if (coinArrayList.get(i).isReached())
                coinArrayList.remove(i);

        }

    }


    /**
     * Runs once per frame from render.
     */
    private void bodyCreation() {

        if (isBoy) {
            // The fixture tag is set only when framesSinceSwitch is 0, which is the first frame
            // after it is reset. isBoy decides whether the contact listener sees the player as
            // "sBoy" or "sGirl".
            if (framesSinceSwitch == 0) {
                playerBody.getFixtureList().get(0).setUserData("sBoy");
                System.out.println("Main boy created");
            }
        } else {
            if (framesSinceSwitch == 0) {
                playerBody.getFixtureList().get(0).setUserData("sGirl");
                System.out.println("Main Girl created");
            }
        }

        framesSinceSwitch++;

    }

    /**
     * Creates the player as a static body, so neither gravity nor contacts move it. Its fixture
     * starts tagged "sBoy" because isBoy starts true. Density has no effect on a static body.
     */
    public void createMainBoy() {

        BodyDef bdefRect = new BodyDef();
        FixtureDef fdefRect = new FixtureDef();
        PolygonShape rectShape = new PolygonShape();
        // Half extents 6 by 8.5 give a 12 by 17 metre box. The body is placed at (24, 18), which
        // is pixel (240, 180) at the PPM scale used in render.
        rectShape.setAsBox(60 / B2DVars.PPM, 85 / B2DVars.PPM);
        bdefRect.type = BodyDef.BodyType.StaticBody;
        bdefRect.position.set(new Vector2(480 / 2 / B2DVars.PPM, 180 / B2DVars.PPM));
        fdefRect.shape = rectShape;
        fdefRect.density = 1.0f;
        fdefRect.friction = 0.1f;
        fdefRect.restitution = 0.0f;
        playerBody = world.createBody(bdefRect);
        playerBody.createFixture(fdefRect).setUserData("sBoy");
        // The shape can be released once the fixture exists, because Box2D copies the shape into
        // the fixture.
        rectShape.dispose();


    }

    /**
     * Restarts play by switching the state manager to PLAY and sets MainPage.isPlay.
     */
    public void reset() {

        gsm.setState(GameStateManager.PLAY);
        MainPage.isPlay = true;

    }

    /**
     * Takes the bodies the contact listener queued on contact and removes each one from the
     * tracking arrays by identity, so only the array that holds it changes. It then removes one
     * list entry and destroys the body in the world. Box2D does not allow bodies to be destroyed
     * during a step, which is why update calls this only after world.step returns.
     */
    private void bodyDestroy() {
        boyBodyDestroy = myContactListener.getBoyBodyToDestroy();

        //boy body delete
        for (int i = 0; i < boyBodyDestroy.size; i++) {
            if (boyBodyDestroy.get(i) != null) {
                bodyGirl.removeValue(boyBodyDestroy.get(i), true);
                boyList.remove(0);
                bodyBoy.removeValue(boyBodyDestroy.get(i), true);
                world.destroyBody(boyBodyDestroy.get(i));
                System.out.println("body destroy " + boyBodyDestroy.size);
            }


        }

        // The queues are cleared so the same bodies are not destroyed again on the next frame,
        // which would destroy an already-freed body.
        boyBodyDestroy.clear();
        myContactListener.getBoyBodyToDestroy().clear();

        //girl body delete
        girlBodyDestroy = myContactListener.getGirlBodyToDestroy();
        for (int i = 0; i < girlBodyDestroy.size; i++) {
            if (girlBodyDestroy.get(i) != null) {
                bodyGirl.removeValue(girlBodyDestroy.get(i), true);
                girlList.remove(0);
                bodyBoy.removeValue(girlBodyDestroy.get(i), true);
                world.destroyBody(girlBodyDestroy.get(i));
                System.out.println("body destroy " + girlBodyDestroy.size);
            }
        }
        girlBodyDestroy.clear();
        myContactListener.getGirlBodyToDestroy().clear();

    }

    /**
     * Same removal as bodyDestroy, but for the queues the listener fills at game over. handleInput
     * calls it outside the world step when the player pays to continue.
     */
    private void bodyDestroyOnContinue() {
        boyBodyDestroy = myContactListener.getBoyBodyToDestroyOnContinue();
        for (int i = 0; i < boyBodyDestroy.size; i++) {
            if (boyBodyDestroy.get(i) != null) {
                bodyGirl.removeValue(boyBodyDestroy.get(i), true);
                boyList.remove(0);
                bodyBoy.removeValue(boyBodyDestroy.get(i), true);
                world.destroyBody(boyBodyDestroy.get(i));
                System.out.println("body destroy " + boyBodyDestroy.size);
            }


        }

        boyBodyDestroy.clear();
        myContactListener.getBoyBodyToDestroyOnContinue().clear();

        //girl body delete
        girlBodyDestroy = myContactListener.getGirlBodyToDestroyOnContinue();
        for (int i = 0; i < girlBodyDestroy.size; i++) {
            if (girlBodyDestroy.get(i) != null) {
                bodyGirl.removeValue(girlBodyDestroy.get(i), true);
                girlList.remove(0);
                bodyBoy.removeValue(girlBodyDestroy.get(i), true);
                world.destroyBody(girlBodyDestroy.get(i));
                System.out.println("body destroy " + girlBodyDestroy.size);
            }
        }
        girlBodyDestroy.clear();
        myContactListener.getGirlBodyToDestroyOnContinue().clear();
    }


    /**
     * Releases the world, renderers, fonts, sounds, music and particle effect created by this
     * state. Textures come from MyGame.res and are not disposed here.
     */
    @Override
    public void dispose() {
        world.dispose();
        renderer.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        font30.dispose();
        font25.dispose();
        click.dispose();
        win.dispose();
        lose.dispose();
        bgSound.dispose();
        effect.dispose();
    }

    /**
     * Steps physics only during active play. Buttons, coins, input, tweens, the effect and the
     * game-over scale keep updating while paused or after game over, so overlays and the alert
     * still animate.
     */
    @Override
    public void update(float dt) {
        //step the world
        if (!(isPause || isGameOver)) {
            world.step(dt, 6, 2);//6 velocity iterations, 2 position iterations


            // Runs after the step, so gravity's speed-up is undone and every falling body moves at
            // exactly speed units per second downward.
            for (int i = 0; i < bodyBoy.size; i++) {
                if (bodyBoy.get(i) != null)
                    bodyBoy.get(i).setLinearVelocity(0, -speed);
            }
            for (int i = 0; i < bodyGirl.size; i++) {
                if (bodyGirl.get(i) != null)
                    bodyGirl.get(i).setLinearVelocity(0, -speed);
            }

            // bodyDestroy runs only while play is running. Bodies queued by the listener at game
            // over are kept until the continue button clears them through bodyDestroyOnContinue.
            bodyDestroy();


        }


        for (int i = 0; i < button.length; i++) {
            button[i].update(dt);
        }
        for (int i = 0; i < coinArrayList.size(); i++) {
            coinArrayList.get(i).update();
        }
        // Input is handled after the destroy pass, so bodyDestroyOnContinue never runs during a
        // world step.
        handleInput();
        tweenManager.update(dt);

        effect.update(dt);
        scale.update();
    }


}
