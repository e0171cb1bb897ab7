/*
 * Shows a two-page character picker: a boy preview and a girl preview sit 480 units apart and
 * slide sideways together, with the player's coin total at the top and two page dots above the
 * previews. Setting the static isLeftMove or isRightMove flag starts a slide, which render
 * advances 48 units per frame; when the offset reaches a multiple of 480, mode switches between 0
 * (boy) and 1 (girl) and the flag clears. update ticks the single Select button and then calls
 * handleInput, which opens the boy or girl shop for the current mode only while no slide is
 * running. A back press returns to the main page.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Shop extends GameStates {

    /**
     * Static, so these are shared by all instances and readable without a reference; isShop is set
     * on construction and cleared when back leaves the state.
     */
    public static boolean isRightMove, isLeftMove, isShop;
    /**
     * Page on screen: 0 for the boy and 1 for the girl; it also picks which page dot gets the
     * highlight.
     */
    public static int mode=0;
    BitmapFont font;
    private Texture backPage = MyGame.res.getTexture("backPage");
    private Texture meCoin = MyGame.res.getTexture("meCoin");
    private Texture coin = MyGame.res.getTexture("coinTex");
    private Texture select = MyGame.res.getTexture("scoreTex");
    private Texture topLoading = MyGame.res.getTexture("toploading");
    private Texture backLoading = MyGame.res.getTexture("backloading");
    private Texture shopBoy = MyGame.res.getTexture("shopBoy");
    private Texture shopGirl = MyGame.res.getTexture("shopGirl");
    private Texture nextButton= MyGame.res.getTexture("nextButton");
    private Texture backButton= MyGame.res.getTexture("backButton");
    /**
     * Horizontal offset added to both previews: 0 centres the boy and -480 centres the girl.
     */
    private int move;
    Sound click;
    private GameButton buttons[];
    private TextureRegion selectReg;
    private ScaleAnimation scaleAnimation;

    public Shop( GameStateManager gsm)
    {
        super(gsm);
        isRightMove=false;
        isLeftMove=false;
        isShop=true;

        move=0;
        mode=0;
        cam.setToOrtho(false,MyGame.WIDTH,MyGame.HEIGHT);
        click = Gdx.audio.newSound(Gdx.files.internal("sound/click.ogg"));
        buttons = new GameButton[1];
        selectReg = new TextureRegion(select);
        scaleAnimation = new ScaleAnimation(0, 0, 0, 0);
        CreateButton(0, selectReg, scaleAnimation);
        MainPage.getState();
        createFonts();
    }
        //bit map font
        private void createFonts() {


            FileHandle fontFile = Gdx.files.internal("font/font.otf");
            // Builds a 30 px black font from the bundled OTF with linear filtering so scaled text
            // is smoothed; the generator is released once the font exists.
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = 30;
            font = generator.generateFont(parameter);
            font.setColor(Color.BLACK);

            font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


            generator.dispose();

        }

        private void CreateButton(int indx,TextureRegion reg,ScaleAnimation scaleAnimation)
        {
            buttons[indx] = new GameButton(reg , scaleAnimation);
        }

    @Override
    public void handleInput() {

        // Both branches require that no slide is in progress, so Select opens the shop for the
        // page that is fully on screen.
        if(buttons[0].isClicked() && !isLeftMove && !isRightMove && mode==0)
        {
            gsm.setState(GameStateManager.BOY_SHOP);
            System.out.println("select button");
        }
        else if(buttons[0].isClicked() && !isLeftMove && !isRightMove && mode==1)
        {
            gsm.setState(GameStateManager.GIRL_SHOP);
            System.out.println("select button");
        }
    }

    @Override
    public void update(float dt) {

            for(int i = 0; i < buttons.length; i++) {
                buttons[i].update(dt);
            }
            scaleAnimation.update();
            handleInput();
    }

    @Override
    public void render() {

        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(Gdx.gl20.GL_COLOR_BUFFER_BIT);

        sb.setProjectionMatrix(cam.combined);
        cam.update();

        sb.begin();

        sb.draw(backPage,0,0);
        sb.draw(meCoin,240-meCoin.getWidth()/2,800-meCoin.getHeight()+10);
        // The text width is measured so the number is centred on x 240 and the coin icon ends 10
        // units left of it; for example, text 60 wide starts at 210 and the icon ends at 200.
        sb.draw(coin,240-new GlyphLayout(font, ""+MainPage.coin).width/2-coin.getWidth()-10,755);
        font.draw(sb,""+MainPage.coin,240-new GlyphLayout(font, ""+MainPage.coin).width/2,785);

        if(mode==0)
            sb.draw(nextButton,390,350);
        else if(mode==1)
            sb.draw(backButton,40,350);


        if(isLeftMove)
        {
            System.out.println("left move true");
            // From 0 it takes ten frames of -48 to reach -480, and -480 % 480 is 0 in Java, so
            // mode becomes 1 there.
            move-=48;
            if(move%480==0)
            {
                mode++;
                isLeftMove=false;
            }
        }
        else if(isRightMove)
        {
            // Reverses the left move: ten frames from -480 back to 0, after which mode returns to
            // 0.
            move+=48;
            if(move%480==0)
            {
                mode--;
                isRightMove=false;
            }

        }


        sb.draw(shopBoy,240-shopBoy.getWidth()/2+move,400-shopBoy.getHeight()/2);
        // The girl is placed 480 right of the boy, so at move -480 she lands centred at x 240 and
        // the boy is off screen.
        sb.draw(shopGirl,720-shopGirl.getWidth()/2+move,400-shopGirl.getHeight()/2);

        buttons[0].render(sb,240,200);
        font.draw(sb,"Select",240-new GlyphLayout(font, "Select").width/2,215);

        //loading slides
        for(int i=0;i<2;i++)
        {
            // Two dots of width w with a 15-unit gap; the first starts at 240-w-7, so the pair is
            // centred on about x 240.
            sb.draw(backLoading,240-backLoading.getWidth()*2/2-7+(backLoading.getWidth()+15)*i,600);
        }

        // The highlight uses the same spacing formula with mode as the index, so it covers the dot
        // for the current page.
        sb.draw(topLoading,240-backLoading.getWidth()*2/2-7+mode*(backLoading.getWidth()+15),600);



        sb.end();

        // Checked after the batch has ended, so the state switch never happens in the middle of
        // drawing.
        if(backPress)
        {
            backPress=false;
            isShop=false;
            gsm.setState(GameStateManager.MAINPAGE);
            System.out.println("boyshop backpress");
        }



    }

    @Override
    public void dispose() {
        // Only the sound and font made in this state are released here; the textures are taken
        // from MyGame.res.
        click.dispose();
        font.dispose();
    }
}
