package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * Tells how to play, on the about page's background and fonts; back returns to state 1.
 */
public class Help extends About {

    private Texture backPage = MyGame.res.getTexture("backPage");
    private static final String[] LINES = {
            "Boys and girls fall down.",
            "Touch and hold: you are",
            "the girl. Let go: the boy.",
            "Catch your own kind for",
            "a point and a coin.",
            "The wrong kind ends the game.",
            "Spend coins to continue",
            "or on new characters",
            "in the shop."
    };

    public Help(GameStateManager gsm) {
        super(gsm);
    }

    @Override
    public void render() {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        sb.setProjectionMatrix(cam.combined);
        cam.update();

        sb.begin();
        sb.draw(backPage, 0, 0);
        font40.draw(sb, "How to Play", 240 - new GlyphLayout(font40, "How to Play").width / 2, 650);
        for (int i = 0; i < LINES.length; i++) {
            font25.draw(sb, LINES[i], 240 - new GlyphLayout(font25, LINES[i]).width / 2, 560 - 40 * i);
        }
        sb.end();

        if (backPress) {
            backPress = false;
            gsm.setState(1);
        }
    }
}
