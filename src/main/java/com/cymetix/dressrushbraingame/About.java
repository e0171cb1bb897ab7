/*
 * Renders a static about screen as one game state. The constructor loads a shared background
 * texture and builds two white fonts, sizes 25 and 40, from the same font file. Each render pass
 * clears the screen and draws the background and the centered text lines inside one batch pass.
 * After drawing, render polls the static back flag that the Android activity sets on a back key
 * press, clears it and asks the state manager to switch to the main page. Input handling is empty,
 * so update does no work of its own.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * Shows the about page over the shared background and returns to the main page on back.
 */
public class About extends GameStates {

    private Texture backPage;
    BitmapFont font40,font25;

    public About(GameStateManager gsm) {

        super(gsm);

        backPage = MyGame.res.getTexture("backPage");

        cam.setToOrtho(false, MyGame.WIDTH, MyGame.HEIGHT);

        createFonts25();
        createFonts40();

    }
    /**
     * Builds the 40-pixel title font; linear filtering smooths the glyph texture when the camera
     * scales it, and the generator is only needed while generating.
     */
    private void createFonts40(){

        FileHandle fontFile = Gdx.files.internal("font/font.otf");//otf
        FreeTypeFontGenerator mgenerator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter mparameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        mparameter.size = 40;
        font40 = mgenerator.generateFont(mparameter);
        font40.setColor(Color.WHITE);
        font40.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mgenerator.dispose(); // don't forget to dispose to avoid memory leaks!
    }
    private void createFonts25(){

        FileHandle fontFile = Gdx.files.internal("font/font.otf");//otf
        FreeTypeFontGenerator mgenerator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter mparameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        mparameter.size = 25;
        font25 = mgenerator.generateFont(mparameter);
        font25.setColor(Color.WHITE);
        font25.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mgenerator.dispose(); // don't forget to dispose to avoid memory leaks!
    }

    @Override
    public void handleInput() {

    }

    @Override
    public void update(float dt) {

        handleInput();

    }

    @Override
    public void render() {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        sb.setProjectionMatrix(cam.combined);
        cam.update();

        sb.begin();
        sb.draw(backPage, 0, 0);

        drawText();

        sb.end();

        // The flag is cleared before switching, so one back press causes one transition and is not
        // seen again by the next state.
        if(backPress){
            backPress = false;
            gsm.setState(GameStateManager.MAINPAGE);
            System.out.println("about backpress");
        }

    }

    /** Draws the page's text between the batch's begin and end. */
    protected void drawText() {
        font40.draw(sb, "Dress Rush Brain Game", 240 - new GlyphLayout(font40, "Dress Rush Brain Game").width / 2, 650);
        font25.draw(sb, "version 1.0", 240 - new GlyphLayout(font25, "version 1.0").width / 2, 550);
        font25.draw(sb, "Email : contact@studio.example", 240 - new GlyphLayout(font25, "Email : contact@studio.example").width / 2, 500);
        font25.draw(sb, "Copyright (c) 2015-16", 240 - new GlyphLayout(font25, "Copyright (c) 2015-16").width / 2, 450);
        font25.draw(sb, "All Rights Reserved", 240 - new GlyphLayout(font25, "All Rights Reserved").width / 2, 400);
        font25.draw(sb, "Sample Studio", 240 - new GlyphLayout(font25, "Sample Studio").width / 2, 350);
    }

    /**
     * Only the two generated fonts are released here; the background texture came from MyGame.res
     * and is not disposed by this state.
     */
    @Override
    public void dispose() {
        font40.dispose();
        font25.dispose();
    }
}
