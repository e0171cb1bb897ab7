/*
 * Runs the girl-character shop screen. Ownership and the current pick are copied from MainPage's
 * statics into three per-slot flag arrays, and the buy and select buttons change those flags and
 * MainPage.coin. render slides a carousel of character images and animates a not-enough-coins
 * panel with a tween. Each frame, update hit-tests the buttons, advances the tween, then calls
 * handleInput. On a back press, render writes the flags and selection back to MainPage, saves, and
 * switches to the SHOP state, which disposes this one.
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

public class GirlShop extends GameStates {
    private Texture backPage;
    private Texture meCoin;
    private Texture coin;
    private Texture buy;
    private Texture select;
    private Texture topLoading;
    private Texture backLoading;
    private Texture nextButton;
    private Texture backButton;
    private TextureRegion buyReg;
    private TextureRegion selectReg;
    private ScaleAnimation scaleAnimation;
    public GameButton buyButton;
    public GameButton selectButton;
    private Particle particles[];
    private TweenManager tweenManager;
    /**
     * Start and end of the panel tween, set just before each TweenNow call.
     */
    public float DialogBoxStartX;
    public float DialogBoxStartY;
    public float DialogBoxEndX;
    public float DialogBoxEndY;
    BitmapFont font;

    /**
     * Horizontal pixel offset of the carousel; it changes by 48 per frame during a slide and rests
     * on multiples of 480.
     */
    private int move;

    /**
     * isGirlShop is true from construction until the back press. The two move flags request a
     * one-slot slide, which render carries out and then clears.
     */
    public static boolean isGirlShop = false;
    public static boolean isRightMove = false;
    public static boolean isLeftMove = false;

    /**
     * Index of the slot the carousel currently shows.
     */
    public static int girlCharacterNo;
    /**
     * Per-slot states: isBuy marks a slot not yet owned, isSelect an owned slot that can be
     * picked, and isSelected the current pick. The constructor sets exactly one isSelected entry
     * and sets isSelect for each other slot whose isBuy is false.
     */
    private boolean isSelect[];
    private boolean isSelected[];
    private boolean isBuy[];
    public static int girlSelectedNo = 0;

    private Texture char1, char2, char3;

    protected GirlShop(GameStateManager gsm) {
        super(gsm);

        backPage = MyGame.res.getTexture("backPage");
        meCoin = MyGame.res.getTexture("meCoin");
        coin = MyGame.res.getTexture("coinTex");
        buy = MyGame.res.getTexture("buy");
        select = MyGame.res.getTexture("buy");
        topLoading = MyGame.res.getTexture("toploading");
        backLoading = MyGame.res.getTexture("backloading");
        nextButton = MyGame.res.getTexture("nextButton");
        backButton = MyGame.res.getTexture("backButton");
        isRightMove = false;
        isLeftMove = false;
        isGirlShop = true;
        isSelect = new boolean[5];
        isSelected = new boolean[5];
        isBuy = new boolean[5];
        girlCharacterNo = 0;
        move = 0;

        // Called before MainPage.isBuyGirl and MainPage.girlSelectedNo are read below.
        MainPage.getState();

        for (int k = 0; k < 5; k++) {
            System.out.println("is buy " + k + "  " + MainPage.isBuyGirl[k]);
        }
        girlSelectedNo = MainPage.girlSelectedNo;
        System.out.println("girl selected no " + girlSelectedNo);
        // girlSelectedNo must be 0 to 4, or this throws ArrayIndexOutOfBoundsException.
        isSelected[girlSelectedNo] = true;

        // For example, with isBuyGirl = {false, true, true, true, true} and selection 0, slot 0 is
        // selected and slots 1 to 4 stay buyable, so no slot gets isSelect.
        for (int k = 0; k < 5; k++) {
            isBuy[k] = MainPage.isBuyGirl[k];
            if ((!isBuy[k]) && (!isSelected[k])) {
                isSelect[k] = true;
            }
        }
        char1 = MyGame.res.getTexture("girlChar_1");
        char2 = MyGame.res.getTexture("girlChar_2");
        char3 = MyGame.res.getTexture("girlChar_3");
        buyReg = new TextureRegion(buy);
        // Each button gets its own ScaleAnimation; this field ends up holding the second one, the
        // select button's, which update() advances.
        scaleAnimation = new ScaleAnimation(0f, 0f, 0f, 0f);
        createBuyButton(buyReg, scaleAnimation);
        selectReg = new TextureRegion(select);
        scaleAnimation = new ScaleAnimation(0f, 0f, 0f, 0f);
        createSelectButton(selectReg, scaleAnimation);
        createFonts();
        TweenInitialize();
    }

    /**
     * Registers the accessor the tween engine needs to animate Particle positions, then creates
     * the single particle that carries the panel, parked at y = 1200 until a tween moves it.
     */
    private void TweenInitialize() {
        tweenManager = new TweenManager();
        Tween.registerAccessor(Particle.class, new ParticleAccessor());

        particles = new Particle[1];

        for (int i = 0; i < particles.length; i++) {
            particles[i] = new Particle();
        }

        particles[0].setY(1200f);
    }

    /**
     * Places the particle at the start, then tweens it to the end over 0.9 s after a 0.1 s delay,
     * using a Back.OUT ease that overshoots slightly. repeatYoyo(1, 0.9f) then plays it back to
     * the start after a 0.9 s pause, so the panel drops in, waits and leaves.
     */
    private void TweenNow(int indx, float StartX, float StartY, float EndX, float EndY) {
        particles[indx].setX(StartX);
        particles[indx].setY(StartY);

        Tween.to(particles[indx], ParticleAccessor.POSITION_XY, 0.9f).target(EndX, EndY).ease(Back.OUT).delay(0.1f).repeatYoyo(1, 0.9f).start(tweenManager);

    }

    private void createBuyButton(TextureRegion reg, ScaleAnimation scaleAnimation) {
        buyButton = new GameButton(reg, scaleAnimation);
    }

    private void createSelectButton(TextureRegion reg, ScaleAnimation scaleAnimation) {
        selectButton = new GameButton(reg, scaleAnimation);
    }

    /**
     * Generates a 30-pixel black font from font/font.otf with linear filtering. The generator is
     * disposed at once because the generated font holds its own texture, and dispose() releases
     * that font.
     */
    private void createFonts() {
        //Font
        @SuppressWarnings("deprecation")
        FileHandle fontFile = Gdx.files.internal("font/font.otf");
        @SuppressWarnings("deprecation")
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 30;

        font = generator.generateFont(parameter);

        font.setColor(Color.BLACK);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }

    /**
     * Acts on clicks for the slot on screen. Both buttons are hit-tested whether or not they are
     * drawn, so each branch checks the slot's flags first, and a click does nothing when the slot
     * is in the wrong state.
     */
    @Override
    public void handleInput() {

        // Selecting an owned slot turns every current pick back to selectable and marks this slot
        // as the pick. For example, with slot 0 selected and slot 1 owned, selecting slot 1 leaves
        // isSelected[0] false, isSelect[0] true and girlSelectedNo 1.
        if (selectButton.isClicked()) {
            System.out.println("select button clicked");
            if (girlCharacterNo == 0) {
                if (isSelect[0]) {
                    for (int k = 0; k < 5; k++) {
                        if (isSelected[k]) {
                            isSelected[k] = false;
                            isSelect[k] = true;
                        }
                    }
                    isSelected[0] = true;
                    isSelect[0] = false;
                    girlSelectedNo = 0;
                }
            } else if (girlCharacterNo == 1) {
                if (isSelect[1]) {
                    for (int k = 0; k < 5; k++) {
                        if (isSelected[k]) {
                            isSelected[k] = false;
                            isSelect[k] = true;
                        }
                    }
                    isSelected[1] = true;
                    isSelect[1] = false;
                    girlSelectedNo = 1;
                }
            } else if (girlCharacterNo == 2) {
                if (isSelect[2]) {
                    for (int k = 0; k < 5; k++) {
                        if (isSelected[k]) {
                            isSelected[k] = false;
                            isSelect[k] = true;
                        }
                    }
                    isSelected[2] = true;
                    isSelect[2] = false;
                    girlSelectedNo = 2;
                }
            } else if (girlCharacterNo == 3) {
                if (isSelect[3]) {
                    for (int k = 0; k < 5; k++) {
                        if (isSelected[k]) {
                            isSelected[k] = false;
                            isSelect[k] = true;
                        }
                    }
                    isSelected[3] = true;
                    isSelect[3] = false;
                    girlSelectedNo = 3;
                }
            } else if (girlCharacterNo == 4) {
                if (isSelect[4]) {
                    for (int k = 0; k < 5; k++) {
                        if (isSelected[k]) {
                            isSelected[k] = false;
                            isSelect[k] = true;
                        }
                    }
                    isSelected[4] = true;
                    isSelect[4] = false;
                    girlSelectedNo = 4;
                }
            }
        }

        // Prices are 1000, 2000, 5000 and 10000 coins for slots 1 to 4, and slot 0 has no purchase
        // branch. A purchase moves the slot from buyable to selectable and takes the coins from
        // MainPage.coin, which is saved only on the back press.
        if (buyButton.isClicked()) {
            System.out.println("buy button clicked");
            if (girlCharacterNo == 1) {
                if (isBuy[1]) {

                    if (MainPage.coin >= 1000) {
                        MainPage.coin -= 1000;
                        isSelect[1] = true;
                        isBuy[1] = false;
                    } else {
                        // The panel tween starts only when none is running, so repeated taps do
                        // not restart it midway. For example, with 800 coins and slot 1 costing
                        // 1000, the panel drops from y = 1200 to 400, centred on x = 240.
                        if (tweenManager.getRunningTweensCount() == 0) {
                            DialogBoxStartX = 240 - (meCoin.getWidth() / 2);
                            DialogBoxStartY = 1200f;
                            DialogBoxEndX = 240 - (meCoin.getWidth() / 2);
                            DialogBoxEndY = 400f;
                            TweenNow(0, DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                            System.out.println("You dont have enough money");
                        }
                    }
                }
            } else if (girlCharacterNo == 2) {
                if (isBuy[2]) {

                    if (MainPage.coin >= 2000) {
                        MainPage.coin -= 2000;
                        isSelect[2] = true;
                        isBuy[2] = false;
                    } else {
                        if (tweenManager.getRunningTweensCount() == 0) {
                            DialogBoxStartX = 240 - (meCoin.getWidth() / 2);
                            DialogBoxStartY = 1200f;
                            DialogBoxEndX = 240 - (meCoin.getWidth() / 2);
                            DialogBoxEndY = 400f;
                            TweenNow(0, DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                            System.out.println("You dont have enough money");
                        }
                    }
                }
            } else if (girlCharacterNo == 3) {
                if (isBuy[3]) {

                    if (MainPage.coin >= 5000) {
                        MainPage.coin -= 5000;
                        isSelect[3] = true;
                        isBuy[3] = false;

                    } else {
                        if (tweenManager.getRunningTweensCount() == 0) {
                            DialogBoxStartX = 240 - (meCoin.getWidth() / 2);
                            DialogBoxStartY = 1200f;
                            DialogBoxEndX = 240 - (meCoin.getWidth() / 2);
                            DialogBoxEndY = 400f;
                            TweenNow(0, DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                            System.out.println("You dont have enough money");
                        }

                    }
                }
            } else if (girlCharacterNo == 4) {
                if (isBuy[4]) {

                    if (MainPage.coin >= 10000) {
                        MainPage.coin -= 10000;
                        isSelect[4] = true;
                        isBuy[4] = false;

                    } else {
                        if (tweenManager.getRunningTweensCount() == 0) {
                            DialogBoxStartX = 240 - (meCoin.getWidth() / 2);
                            DialogBoxStartY = 1200f;
                            DialogBoxEndX = 240 - (meCoin.getWidth() / 2);
                            DialogBoxEndY = 400f;
                            TweenNow(0, DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);
                            System.out.println("You dont have enough money");
                        }
                    }
                }
            }

        }
    }

    /**
     * Order matters: the button hit tests and the tween advance before handleInput reads isClicked
     * in the same frame.
     */
    @Override
    public void update(float dt) {
        selectButton.update(dt);
        buyButton.update(dt);
        scaleAnimation.update();
        tweenManager.update(dt);
        handleInput();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        sb.setProjectionMatrix(cam.combined);
        cam.update();
        sb.begin();
        sb.draw(backPage, 0, 0);
        sb.draw(meCoin, 240 - meCoin.getWidth() / 2,
                800 - meCoin.getHeight() + 10);

        // The coin icon sits 10 px left of the centred count: if the count text is 60 wide, it
        // starts at x = 210 and the icon ends at x = 200.
        sb.draw(coin, 240 - new GlyphLayout(font, MainPage.coin + "").width / 2f - (coin.getWidth()) - 10f,
                755);
        font.draw(sb, MainPage.coin + "", 240 - new GlyphLayout(font, MainPage.coin + "").width / 2f, 785);

        for (int k = 0; k < 3; k++) {
            // Three indicators of width w with 15 px gaps are centred on 240 from a left edge of
            // 240 - 3w/2 - 15, using integer division. With w = 20 they start at 195, 230 and 265,
            // and topLoading covers the one for the current slot.
            sb.draw(backLoading, 240 - (backLoading.getWidth() * 3 / 2) - 15 + (backLoading.getWidth() + 15) * k, 630);
        }
        sb.draw(topLoading, 240 - (backLoading.getWidth() * 3 / 2) - 15 + (girlCharacterNo * (backLoading.getWidth() + 15)), 630);

        // Arrows follow the slot: only next on slot 0, both on slot 1, and only back on slot 2.
        if (girlCharacterNo == 0) {
            sb.draw(nextButton, 390, 350);
        } else if (girlCharacterNo == 1) {
            sb.draw(nextButton, 390, 350);
            sb.draw(backButton, 40, 350);
        } else if (girlCharacterNo == 2) {
            sb.draw(backButton, 40, 350);
        }

        // The slide runs here in render, 48 px per frame. A left move reaches move = -480 after
        // ten frames; -480 % 480 is 0, so the slot index goes up by one. A right move does the
        // reverse. Character images sit 480 px apart, so each resting offset centres one of them.
        if (isLeftMove) {
            move -= 48;
            if (move % 480 == 0) {
                girlCharacterNo++;
                isLeftMove = false;
            }
        } else if (isRightMove) {
            move += 48;
            if (move % 480 == 0) {
                girlCharacterNo--;
                isRightMove = false;
            }
        }
        sb.draw(char1, 240 - (char1.getWidth() / 2) + move, 400 - (char1.getHeight() / 2));
        sb.draw(char2, 240 - (char2.getWidth() / 2) + 480 + move, 400 - (char2.getHeight() / 2));
        sb.draw(char3, 240 - (char3.getWidth() / 2) + 960 + move, 400 - (char3.getHeight() / 2));

        // Shows the pick state for slots 0 to 2: a plain banner reading Selected, the select
        // button, or the buy button with its price. Rendering a button at (240, 150) also sets the
        // centre its hit test uses.
        if (girlCharacterNo == 0) {
            if (isSelected[0]) {
                sb.draw(buy, 240 - (buy.getWidth() / 2), 125);
                font.draw(sb, "Selected", 240 - new GlyphLayout(font, "Selected").width / 2f, 165);
            } else if (isSelect[0]) {
                selectButton.render(sb, 240, 150);
                font.draw(sb, "Select", 240 - new GlyphLayout(font, "Select").width / 2f, 165);
            } else if (isBuy[0]) {
            }
        } else if (girlCharacterNo == 1) {
            if (isSelected[1]) {
                sb.draw(buy, 240 - (buy.getWidth() / 2), 125);
                font.draw(sb, "Selected", 240 - new GlyphLayout(font, "Selected").width / 2f, 165);
            } else if (isSelect[1]) {
                selectButton.render(sb, 240, 150);
                font.draw(sb, "Select", 240 - new GlyphLayout(font, "Select").width / 2f, 165);
            } else if (isBuy[1]) {
                buyButton.render(sb, 240, 150);
                sb.draw(coin, 210, 135);
                font.draw(sb, "Buy", 140, 165);
                font.draw(sb, "1000", 250, 165);
            }
        } else if (girlCharacterNo == 2) {
            if (isSelected[2]) {
                sb.draw(buy, 240 - (buy.getWidth() / 2), 125);
                font.draw(sb, "Selected", 240 - new GlyphLayout(font, "Selected").width / 2f, 165);
            } else if (isSelect[2]) {
                selectButton.render(sb, 240, 150);
                font.draw(sb, "Select", 240 - new GlyphLayout(font, "Select").width / 2f, 165);
            } else if (isBuy[2]) {
                buyButton.render(sb, 240, 150);
                sb.draw(coin, 210, 135);
                font.draw(sb, "Buy", 140, 165);
                font.draw(sb, "2000", 250, 165);
            }
        }

        // The panel is drawn every frame at the particle's position, so it appears wherever the
        // tween has moved it and rests at y = 1200 between tweens.
        sb.draw(meCoin, particles[0].getX(),
                particles[0].getY());
        font.draw(sb, "You dont have enough money", particles[0].getX() + 240 - new GlyphLayout(font, "You dont have enough money").width / 2f + 30, particles[0].getY() + 50);
        sb.end();

        // Handled after sb.end(), because setState disposes this state and its font. The flags and
        // selection are copied to MainPage and saved before the switch, and the flag is cleared
        // first so the next state does not act on the same press.
        if (backPress) {
            backPress = false;
            isGirlShop = false;
            for (int k = 0; k < 5; k++) {
                MainPage.isBuyGirl[k] = isBuy[k];
            }
            MainPage.girlSelectedNo = girlSelectedNo;
            MainPage.savestate();
            gsm.setState(GameStateManager.SHOP);
            System.out.println("boyCharactershop backpress " + girlCharacterNo);
        }

    }

    /**
     * Only the font is released; the textures come from MyGame.res.
     */
    @Override
    public void dispose() {
        font.dispose();
    }

}
