/*
 * Shows a quit confirmation whose alert panel slides in from the left, with its text and Yes/No
 * buttons drawn relative to the panel so they move with it. update polls both buttons each frame.
 * Yes plays the click sound when game sound is on and exits the app, while No or the back key
 * return to the main page. The tween, font and sound are created in the constructor, and the font
 * and sound are released in dispose.
 */
package com.cymetix.dressrushbraingame;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * This class is responsible for exit the game
 * or go back to main menu depending on user select
 *
 */

public class Exit extends GameStates{

    private TextureRegion bg;
    private Texture exitAlert;
    private GameButton[] buttons;
    BitmapFont font;
    Sound click;
    private TweenManager tweenManager;
    /**
     * One particle whose X/Y drive the alert panel's position.
     */
    private Particle[] particles;
    public float DialogBoxStartX;
    public float DialogBoxStartY;
    public float DialogBoxEndX;
    public float DialogBoxEndY;

    public Exit(GameStateManager gsm) {
        super(gsm);
        // Takes the 480x800 area of the background texture as the full-screen backdrop.
        bg = new TextureRegion(MyGame.res.getTexture("backPage"),0,0,480,800);
        exitAlert = MyGame.res.getTexture("exitAlert");
        cam.setToOrtho(false, MyGame.WIDTH, MyGame.HEIGHT);

        buttons = new GameButton[2];
        click = Gdx.audio.newSound(Gdx.files.internal("sound/click.ogg"));
        createFonts();
        buttons[0] = new GameButton(new TextureRegion(MyGame.res.getTexture("yesbutton")));
        buttons[1] = new GameButton(new TextureRegion(MyGame.res.getTexture("nobutton")));
        TweenInitialize();
    }

    private void createFonts() {
        FileHandle fontFile = Gdx.files.internal("font/font.otf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 30;
        font = generator.generateFont(parameter);
        font.setColor(Color.BLACK);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }

    private void TweenInitialize() {


        tweenManager = new TweenManager();
        Tween.registerAccessor(Particle.class, new ParticleAccessor());

        particles = new Particle[1];
        for(int i = 0;i < particles.length; i++)
            particles[i] = new Particle();
        // The panel starts at x -400, left of the screen, vertically centred on y 400, and ends
        // horizontally centred on x 240.
        DialogBoxStartX = -400;
        DialogBoxStartY = (400 - exitAlert.getHeight()/2);
        DialogBoxEndX = (240 - exitAlert.getWidth()/2);
        DialogBoxEndY = (400 - exitAlert.getHeight()/2);
        TweenNow(0,DialogBoxStartX, DialogBoxStartY, DialogBoxEndX, DialogBoxEndY);

    }
    //generating tween for the dialogbox
    private void TweenNow(int indx,float StartX, float StartY, float EndX, float EndY) {

        particles[indx].setX(StartX);
        particles[indx].setY(StartY);
        // After a 0.3 s delay the panel eases in over 0.7 s with a Back.OUT overshoot.
        // repeatYoyo(0, .9f) adds no repeat, so the panel stays in place.
        Tween.to(particles[indx], ParticleAccessor.POSITION_XY, .7f)
                .target(EndX, EndY)
                .ease(Back.OUT)
                .delay(.3f)
                .repeatYoyo(0,.9f)
                .start(tweenManager);

    }

    @Override
    public void handleInput() {
    }

    @Override
    public void update(float dt) {

        for(int i = 0; i < buttons.length; i++)
        {
            buttons[i].update(dt);
        }
        // If both buttons report a click in the same frame, Yes wins, because No is checked only
        // in the else branch.
        if(buttons[0].isClicked())
        {
            System.out.println("YES BUTTON CLICKED");
            if(MainPage.gameSound) {
                click.play();
            }

            Gdx.app.exit();
        }
        else if(buttons[1].isClicked())
        {
            System.out.println("NO BUTTON CLICKED");
            if(MainPage.gameSound) {
                click.play();
            }
            // The No button and the back key both lead to the main page.
            gsm.setState(GameStateManager.MAINPAGE);
        }
        tweenManager.update(dt);
    }

    @Override
    public void render() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        sb.begin();
        // The backdrop uses hudCam and the panel uses cam, each drawn in its own begin/end pair.
        sb.setProjectionMatrix(hudCam.combined);
        sb.draw(bg,0,0);
        sb.end();
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(exitAlert, particles[0].getX(), particles[0].getY());

        // The particle's X minus the final X is the panel's remaining slide offset, which is zero
        // on arrival, so each line ends centred on x 240.
        font.draw(sb, "Are you sure you", particles[0].getX() - (240 - exitAlert.getWidth()/2)+ 240 -new GlyphLayout(font, "Are you sure you").width/2, 540);
        font.draw(sb, "want to quit ?", particles[0].getX() - (240 - exitAlert.getWidth()/2)+ 240 -new GlyphLayout(font, "want to quit ?").width/2, 500);
        //buttons
        buttons[0].render(sb,particles[0].getX() - (240 - exitAlert.getWidth()/2)+ 140,300);
        // Yes and No sit 100 pixels either side of centre at y 300 and move with the panel.
        buttons[1].render(sb,particles[0].getX() - (240 - exitAlert.getWidth()/2)+ 340,300);

        sb.end();
        if(backPress)
        {
            gsm.setState(GameStateManager.MAINPAGE);
            backPress = false;
        }

    }


    @Override
    public void dispose() {
        // The sound and font are created by this screen, so they are released here.
        click.dispose();
        font.dispose();
    }
}
