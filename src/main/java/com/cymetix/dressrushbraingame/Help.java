/*
 * Shows how to play on the About page by overriding only its text step; the fonts and batch it
 * draws with come from About.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * Tells how to play: the about page with other text; back returns to the main page as there.
 */
public class Help extends About {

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
    protected void drawText() {
        font40.draw(sb, "How to Play", 240 - new GlyphLayout(font40, "How to Play").width / 2, 650);
        for (int i = 0; i < LINES.length; i++) {
            // Each line is centred on x 240 by taking away half its measured width, and rows step
            // down 40 from 560, so the ninth line sits at 240.
            font25.draw(sb, LINES[i], 240 - new GlyphLayout(font25, LINES[i]).width / 2, 560 - 40 * i);
        }
    }
}
