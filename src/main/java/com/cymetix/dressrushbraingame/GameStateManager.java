/*
 * Keeps a stack of screen states created from integer ids, and forwards each update and render to
 * the top state only. The splash state is pushed at construction. setState replaces the top state:
 * the current one is popped and disposed before the new one is constructed, so the old state's
 * resources are released first.
 */
package com.cymetix.dressrushbraingame;

import java.util.Stack;

public class GameStateManager {
    private MyGame myGame;
    private Stack<GameStates> gameStates;
    public static final int MAINPAGE=1;
    public static final int PLAY=2;
    public static final int SPLASH=3;
    public static final int ABOUT=4;
    public static final int HELP=5;
    public static final int EXIT=6;
    public static final int SHOP=7;
    public static final int GIRL_SHOP=8;
    public static final int BOY_SHOP=9;

    public GameStateManager(MyGame myGame) {
        this.myGame = myGame;
        gameStates = new Stack<GameStates>();
        pushState(SPLASH);
    }

    public MyGame myGame(){return myGame;}

    public void update(float dt) {
        gameStates.peek().update(dt);
    }

    public void render() {
        gameStates.peek().render();
    }

    /**
     * Builds a fresh instance on every call; an id not among the constants gives null.
     */
    private GameStates getState(int state) {
        if (state == MAINPAGE) return new MainPage(this);
        if (state == PLAY) return new Play(this);
        if (state == SPLASH) return new Splash(this);
        if (state == ABOUT) return new About(this);
        if (state == HELP) return new Help(this);
        if (state == EXIT) return new Exit(this);
        if (state == SHOP) return new Shop(this);
        if (state == GIRL_SHOP) return new GirlShop(this);
        if (state == BOY_SHOP) return new BoyShop(this);
        return null;
    }

    public void setState(int state) {
        popState();
        pushState(state);
    }

    public void pushState(int state) {
        gameStates.push(getState(state));
    }

    /**
     * Popping an empty stack throws EmptyStackException.
     */
    public void popState() {
        GameStates g = gameStates.pop();
        g.dispose();
    }

}
