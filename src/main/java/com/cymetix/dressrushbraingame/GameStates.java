/*
 * Base for each screen state. It keeps the manager, takes the sprite batch and both cameras from
 * the manager's MyGame, and asks libGDX to catch the Android back key.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class GameStates {

	protected GameStateManager gsm;
	protected MyGame myGame;

    protected SpriteBatch sb;
    protected OrthographicCamera cam;
    protected OrthographicCamera hudCam;

    /**
     * Static, so one back-press flag is shared by all states; GirlShop clears it when it acts on
     * it.
     */
    public static boolean backPress;

    
    protected GameStates(GameStateManager gsm) {
        this.gsm = gsm;
        myGame = gsm.myGame();
        sb = myGame.getSpriteBatch();
        cam = myGame.getCam();
        hudCam = myGame.getHudCam();
        Gdx.input.setCatchBackKey(true);
    }

    public abstract void handleInput();
    public abstract void update(float dt);    			
    public abstract void render();
    public abstract void dispose();
}
