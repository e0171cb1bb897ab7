/*
 * Runs the boy character shop screen, where the player pages between characters, buys locked ones
 * with coins and chooses which one to use. The constructor copies ownership and the chosen index
 * from MainPage into three parallel per-character flag arrays: isBuy (still locked), isSelect
 * (owned but not chosen) and isSelected (chosen). It also builds the buttons, the font and the
 * tween. Each update advances the buttons and tweens and then calls handleInput, which changes
 * those flags and MainPage.coin. render draws the sliding carousel, the control that matches the
 * current character's flags and the not-enough-coins banner. On back press, render writes isBuy
 * and the choice back to MainPage, saves, and switches to the shop state.
 */
package com.cymetix.dressrushbraingame;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * This class is responsible for buying and selecting boy character
 * in the game.
 *
 */

public class BoyShop extends GameStates{

    /**
     * Slide requests toward the next (left) or previous (right) character. render steps the
     * carousel while one is true and clears it once a full 480-pixel page is reached. Nothing in
     * this class sets them true.
     */
    public static boolean isLeftMove, isRightMove;
    /**
     * Index of the character currently centred on screen. render increments or decrements it when
     * a slide finishes.
     */
    public static int boyCharacterNo;
    public static boolean isBoyShop;
    private ScaleAnimation scaleAnimation;
    private Texture char1, char2, char3;
    private Texture backPage;
    private Texture nextButton,backButton;
    /**
     * Horizontal carousel offset in pixels, a multiple of -480 at rest, so character 2 rests at
     * move -960.
     */
    private int move;
    private Texture buy, select;
    private TextureRegion buyReg,selectReg;
    public  GameButton selectButton,buyButton;
    /**
     * Arrays of length 5 indexed like boyCharacterNo. render checks isSelected, then isSelect,
     * then isBuy, and the first true one decides which control is shown.
     */
    private boolean[] isSelect;
    private boolean[] isBuy;
    private boolean[] isSelected;
    /**
     * Chosen character index, loaded from MainPage in the constructor and written back to it on
     * back press.
     */
    public static int boySelectedNo = 0;
    private Texture meCoin, coin;
    private Texture topLoading,backLoading;
    private TweenManager tweenManager;
    /**
     * One tweened particle whose X/Y position carries the not-enough-coins banner.
     */
    private Particle[] particles;
    /**
     * Start and end points of the banner tween, reassigned before each TweenNow call.
     */
    public float DialogBoxStartX;
    public float DialogBoxStartY;
    public float DialogBoxEndX;
    public float DialogBoxEndY;
    BitmapFont font;

    protected BoyShop(GameStateManager gsm) {
        super(gsm);

        backPage = MyGame.res.getTexture("backPage");
        meCoin = MyGame.res.getTexture("meCoin");
        coin = MyGame.res.getTexture("coinTex");
        buy = MyGame.res.getTexture("buy");
        select = MyGame.res.getTexture("buy");
        topLoading = MyGame.res.getTexture("toploading");
        backLoading = MyGame.res.getTexture("backloading");
        // These flags are static and outlive any one screen instance, so they are reset each time
        // the shop is built.
        isRightMove = false;
        isLeftMove = false;
        isBoyShop = true;

        isSelect = new boolean[5];
        isSelected = new boolean[5];
        isBuy = new boolean[5];
        boyCharacterNo = 0;
        move = 0;
        // Called before MainPage.isBuyBoy and MainPage.boySelectedNo are read below.
        MainPage.getState();
        for(int i = 0; i < 5; i++) {
            System.out.println("is buy " + i + "  " + MainPage.isBuyBoy[i]);
        }
        boySelectedNo = MainPage.boySelectedNo;
        System.out.println("boy selected no "  + boySelectedNo);
        // Only the stored choice starts as chosen; boySelectedNo must lie in 0..4 or this indexing
        // throws.
        isSelected[boySelectedNo] = true;
        for(int i = 0; i < 5; i++) {
            isBuy[i] = MainPage.isBuyBoy[i];
            // An owned character that is not the chosen one starts as selectable. For example,
            // with isBuyBoy {false,false,true,true,true} and choice 0, only index 1 gets isSelect.
            if(isBuy[i] == false && isSelected[i] == false) {
                isSelect[i] = true;
            }
        }

        nextButton = MyGame.res.getTexture("nextButton");
        backButton = MyGame.res.getTexture("backButton");
        char1 = MyGame.res.getTexture("boyChar_1");
        char2 = MyGame.res.getTexture("boyChar_2");
        char3 = MyGame.res.getTexture("boyChar_3");
        buyReg = new TextureRegion(buy);
        scaleAnimation = new ScaleAnimation(0, 0, 0, 0);
        createBuyButton(buyReg,scaleAnimation);
        selectReg = new TextureRegion(select);
        // The field is reassigned, so from here it holds the select button's animation, which is
        // the one update advances.
        scaleAnimation = new ScaleAnimation(0, 0, 0, 0);
        createSelectButton(selectReg,scaleAnimation);
        createFonts();
        TweenInitialize();
    }

    private void TweenInitialize() {


        tweenManager = new TweenManager();
        // Registers the accessor that Tween.to needs to animate a Particle's position.
        Tween.registerAccessor(Particle.class, new ParticleAccessor());

        particles = new Particle[1];
        for(int i = 0;i < particles.length; i++)
            particles[i] = new Particle();
        // Parks the banner at y 1200, above the 800-high layout, so it stays out of view until a
        // failed purchase tweens it in.
        particles[0].setY(1200);

    }
    //for generating tween effect of dialogbox
    private void TweenNow(int indx,float StartX, float StartY, float EndX, float EndY) {

        // The particle is placed at the start point and, after 0.1 s, eased to the end over 0.9 s
        // with a Back.OUT overshoot. repeatYoyo(1, .9f) then plays it once in reverse after a 0.9
        // s pause, so the banner drops in and returns to its start.
        particles[indx].setX(StartX);
        particles[indx].setY(StartY);
        Tween.to(particles[indx], ParticleAccessor.POSITION_XY, .9f)
                .target(EndX, EndY)
                .ease(Back.OUT)
                .delay(.1f)
                .repeatYoyo(1,.9f)
                .start(tweenManager);

    }
    //for creating buy button
    private void createBuyButton(TextureRegion reg, ScaleAnimation scaleAnimation) {
        buyButton = new GameButton(reg,scaleAnimation);
    }
    //for creating select button
    private void createSelectButton(TextureRegion reg, ScaleAnimation scaleAnimation) {
        selectButton = new GameButton(reg,scaleAnimation);
    }

    private void createFonts() {
        // Builds a 30-pixel black font from the bundled OTF. The generator is disposed once the
        // font exists, and the font itself is disposed in dispose.
        FileHandle fontFile = Gdx.files.internal("font/font.otf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 30;
        font = generator.generateFont(parameter);
        font.setColor(Color.BLACK);
        // Linear filtering keeps the glyphs smooth when they are drawn scaled.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }

    @Override
    public void handleInput() {

        // Choosing acts only on an owned, unchosen character. Every index currently chosen is
        // demoted to selectable, then the current one becomes chosen. For example, choosing 1
        // while 0 is chosen leaves isSelected[1] and isSelect[0] true. The five branches differ
        // only by index.
        if(selectButton.isClicked())
        {
            System.out.println("select button clicked");
            if(boyCharacterNo == 0) {
                if(isSelect[0] == true) {

                    for(int i = 0; i < 5; i++) {
                        if(isSelected[i] == true) {
                            isSelected[i] = false;
                            isSelect[i] = true;
                        }

                    }

                    isSelected[0] = true;
                    isSelect[0] = false;
                    boySelectedNo = 0;
                }
            }
            else if(boyCharacterNo == 1) {
                if(isSelect[1] == true)
                {
                    for(int i = 0; i < 5; i++) {
                        if(isSelected[i] == true) {
                            isSelected[i] = false;
                            isSelect[i] = true;
                        }
                    }

                    isSelected[1] = true;
                    isSelect[1] = false;
                    boySelectedNo = 1;
                }
            }
            else if(boyCharacterNo == 2) {
                if(isSelect[2] == true)
                {
                    for(int i = 0; i < 5; i++) {
                        if(isSelected[i] == true) {
                            isSelected[i] = false;
                            isSelect[i] = true;
                        }
                    }

                    isSelected[2] = true;
                    isSelect[2] = false;
                    boySelectedNo = 2;
                }
            }
            else if(boyCharacterNo == 3) {
                if(isSelect[3] == true)
                {
                    for(int i = 0; i < 5; i++) {
                        if(isSelected[i] == true) {
                            isSelected[i] = false;
                            isSelect[i] = true;
                        }
                    }

                    isSelected[3] = true;
                    isSelect[3] = false;
                    boySelectedNo = 3;
                }
            }
            else if(boyCharacterNo == 4) {
                if(isSelect[4] == true)
                {
                    for(int i = 0; i < 5; i++) {
                        if(isSelected[i] == true) {
                            isSelected[i] = false;
                            isSelect[i] = true;
                        }
                    }

                    isSelected[4] = true;
                    isSelect[4] = false;
                    boySelectedNo = 4;
                }
            }
        }
        // Buying needs isBuy true for the current index. Prices are 1000, 2000, 5000 and 10000
        // coins for characters 1 to 4, and index 0 has no purchase branch. A successful buy
        // deducts MainPage.coin and makes the character selectable, not chosen. For example, 1500
        // coins buying character 1 leaves 500.
        if(buyButton.isClicked())
        {
            System.out.println("buy button clicked");
            if(boyCharacterNo == 1)
            {
                if(isBuy[1] == true)
                {
                    //if coin is greater than price than only buy this
                    if(MainPage.coin >= 1000) {
                        MainPage.coin = MainPage.coin - 1000;
                        isSelect[1] = true;
                        isBuy[1] = false;
                    }
                    //to put dialog box
                    else
                    {
                        // The banner starts only when no tween is running, so repeated taps during
                        // its animation do not restart it.
                        if(tweenManager.getRunningTweensCount() == 0)
                        {
                            // 240 is half the 480-wide layout, so this centres the coin-sized
                            // banner horizontally. It drops from y 1200 to 400.
                            DialogBoxStartX = (240 - meCoin.getWidth() / 2);
                            DialogBoxStartY = 1200;
                            DialogBoxEndX = (240 - meCoin.getWidth() / 2);
                            DialogBoxEndY = 400;
                            TweenNow(0,DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                            System.out.println("You dont have enough money");
                        }
                    }
                }
            }
            else if(boyCharacterNo == 2)
            {
                if(isBuy[2] == true)
                {
                    //if coin is greater than price than only buy this
                    if(MainPage.coin >= 2000) {
                        MainPage.coin = MainPage.coin - 2000;
                        isSelect[2] = true;
                        isBuy[2] = false;
                    }
                    else
                    {
                        if(tweenManager.getRunningTweensCount() == 0)
                        {
                            DialogBoxStartX = (240 - meCoin.getWidth() / 2);
                            DialogBoxStartY = 1200;
                            DialogBoxEndX = (240 - meCoin.getWidth() / 2);
                            DialogBoxEndY = 400;
                            TweenNow(0,DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                            System.out.println("You dont have enough money");
                        }
                    }
                }
            }
            else if(boyCharacterNo == 3)
            {
                if(isBuy[3] == true)
                {
                    if(MainPage.coin >= 5000) {
                        MainPage.coin = MainPage.coin - 5000;
                        isSelect[3] = true;
                        isBuy[3] = false;
                    }
                    else
                    {
                        if(tweenManager.getRunningTweensCount() == 0)
                        {
                            DialogBoxStartX = (240 - meCoin.getWidth() / 2);
                            DialogBoxStartY = 1200;
                            DialogBoxEndX = (240 - meCoin.getWidth() / 2);
                            DialogBoxEndY = 400;
                            TweenNow(0,DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                            System.out.println("You dont have enough money");
                        }
                    }
                }
            }
            else if(boyCharacterNo == 4)
            {
                if(isBuy[4] == true)
                {
                    if(MainPage.coin >= 10000) {
                        MainPage.coin = MainPage.coin - 10000;
                        isSelect[4] = true;
                        isBuy[4] = false;
                    }
                    else
                    {
                        if(tweenManager.getRunningTweensCount() == 0)
                        {

                            DialogBoxStartX = (240 - meCoin.getWidth() / 2);
                            DialogBoxStartY = 1200;
                            DialogBoxEndX = (240 - meCoin.getWidth() / 2);
                            DialogBoxEndY = 400;
                            TweenNow(0,DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                            System.out.println("You dont have enough money");
                        }
                    }
                }
            }
        }

    }

    @Override
    public void update(float dt) {
        // The buttons are updated before handleInput reads their isClicked state in the same
        // frame.
        selectButton.update(dt);
        buyButton.update(dt);
        scaleAnimation.update();
        tweenManager.update(dt);
        handleInput();

    }

    @Override
    public void render() {

        //clear screen
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // update projection matrix for sb
        sb.setProjectionMatrix(cam.combined);
        cam.update();
        sb.begin();
        sb.draw(backPage, 0,0);
        sb.draw(meCoin, (240 - meCoin.getWidth()/2), (800 - meCoin.getHeight() + 10));
        // The coin count is centred on x 240 by measuring its width with a GlyphLayout, and the
        // coin icon sits 10 pixels to its left. For example, text 100 wide with an icon 40 wide
        // puts the icon at 240-50-40-10 = 140.
        sb.draw(coin,(240 - new GlyphLayout(font, "" + MainPage.coin).width/2 - coin.getWidth()-10),755);
        font.draw(sb, "" + MainPage.coin,(240 - new GlyphLayout(font, "" + MainPage.coin).width/2),(855 - 70));

        //position indicators for characters
        for(int i = 0; i < 3; i++)
            sb.draw(backLoading,(240 - backLoading.getWidth()*3/2 - 15) + (backLoading.getWidth()+15)*i,630);
        // Three slot markers of width w with 15-pixel gaps span 3w+30 pixels, so starting at
        // 240-3w/2-15 centres them. The top marker is then drawn over the slot for boyCharacterNo.
        sb.draw(topLoading,(240 - backLoading.getWidth()*3/2 - 15) + boyCharacterNo*(backLoading.getWidth()+15),630);
        // Next is shown for characters 0 and 1 and back for 1 and 2, matching the three characters
        // drawn below.
        if(boyCharacterNo == 0)
            sb.draw(nextButton, 390, 350);
        else if(boyCharacterNo == 1)
        {
            sb.draw(nextButton, 390, 350);
            sb.draw(backButton, 40, 350);
        }
        else if(boyCharacterNo == 2)
        {
            sb.draw(backButton, 40, 350);
        }


        // A slide moves 48 pixels per frame, so one 480-pixel page takes 10 frames. When move
        // reaches a multiple of 480 the index changes and the slide stops. Java's % also yields 0
        // for -480, so leftward slides stop too.
        if(isLeftMove) {
            move = move - 48;
            if(move%(480) == 0) {
                boyCharacterNo++;
                isLeftMove = false;
            }
        }
        else if(isRightMove) {
            move = move + 48;

            if(move%(480) == 0) {
                boyCharacterNo--;
                isRightMove = false;
            }
        }

        // Characters sit 480 pixels apart, each centred at (240, 400) on its own page, and all
        // shift together by move.
        sb.draw(char1, ((240 - char1.getWidth()/2) + move), (400 - char1.getHeight()/2));
        sb.draw(char2, ((240 - char2.getWidth()/2 + 480) + move), (400 - char2.getHeight()/2));
        sb.draw(char3, ((240 - char3.getWidth()/2 + 480*2) + move), (400 - char3.getHeight()/2));
        //condition for first character
        if(boyCharacterNo == 0)
        {
            // A chosen character shows a plain plate with a "Selected" label, an owned one shows
            // the select button, and a locked one shows the buy button with its price.
            if(isSelected[0] == true)
            {
                sb.draw(buy, 240 - buy.getWidth()/2 , 125);
                font.draw(sb, "Selected",240 - new GlyphLayout(font, "Selected").width/2,300-135);

            }
            else if(isSelect[0] == true) {
                // The button is drawn at (240, 150) and its label baseline sits at 165.
                selectButton.render(sb, 240,300-150);
                font.draw(sb, "Select",240 - new GlyphLayout(font, "Select").width/2,300-135);

            }
            else if(isBuy[0] == true) {
            }

        }
        //condition for second character
        else if(boyCharacterNo == 1)
        {
            if(isSelected[1] == true)
            {
                sb.draw(buy, 240 - buy.getWidth()/2 , 125);
                font.draw(sb, "Selected",240 - new GlyphLayout(font, "Selected").width/2,300-135);

            }
            else if(isSelect[1] == true) {
                selectButton.render(sb, 240,300-150);
                font.draw(sb, "Select",240 - new GlyphLayout(font, "Select").width/2,300-135);

            }
            else if(isBuy[1] == true) {
                // The "Buy" label at x 140 and the price at x 250 flank the coin icon drawn at x
                // 210.
                buyButton.render(sb, 240,300-150);
                sb.draw(coin,240 - 30,300-165);
                font.draw(sb, "Buy",240 - 100,300-135);
                font.draw(sb, "1000",240 + 10,300-135);

            }
        }
        //condition for third character
        else if(boyCharacterNo == 2)
        {
            if(isSelected[2] == true)
            {
                sb.draw(buy, 240 - buy.getWidth()/2 , 125);
                font.draw(sb, "Selected",240 - new GlyphLayout(font, "Selected").width/2,300-135);

            }
            else if(isSelect[2] == true) {
                selectButton.render(sb, 240,300-150);
                font.draw(sb, "Select",240 - new GlyphLayout(font, "Select").width/2,300-135);

            }
            else if(isBuy[2] == true) {
                buyButton.render(sb, 240,300-150);
                sb.draw(coin,240 - 30,300-165);
                font.draw(sb, "Buy",240 - 100,300-135);
                font.draw(sb, "2000",240 + 10,300-135);

            }
        }


        //dialog box
        sb.draw(meCoin, particles[0].getX(),particles[0].getY());
        // The banner text is offset from the particle's position, so it moves with the banner
        // image each frame and stays off the layout while the particle is at y 1200.
        font.draw(sb, "You dont have enough money",particles[0].getX()+ 240 - new GlyphLayout(font, "You dont have enough money").width/2 +30 ,particles[0].getY() + 50);

        sb.end();
        // The local isBuy flags and chosen index are copied into MainPage before savestate, so the
        // save includes this visit's purchases and choice. Control then moves to the shop state.
        if (backPress) {
            backPress = false;
            isBoyShop = false;
            for(int i = 0; i < 5; i++)
            {
                MainPage.isBuyBoy[i] = isBuy[i];
            }
            MainPage.boySelectedNo = boySelectedNo;
            MainPage.savestate();
            gsm.setState(GameStateManager.SHOP);
            System.out.println("boyCharactershop backpress " + boyCharacterNo);
            return;
        }
    }

    @Override
    public void dispose() {
        // Only the font is released here; the textures come from MyGame.res.
        font.dispose();
    }
}
