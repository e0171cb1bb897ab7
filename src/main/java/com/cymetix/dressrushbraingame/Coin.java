package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * This class is used for showing the coins in the game play
 * and generates the coin sprites using a texture.
 *
 */

public class Coin extends B2DSprite{

    Texture tex;
    String layout;
    TextureRegion sprites[];
    int Nof_Frames;
    float delay;

    //get the data for the coin sprite
    public Coin(Body body, Texture tex, String layout, int Nof_Frames, float delay) {
        super(body);
        this.layout = layout;
        this.tex = tex;
        this.Nof_Frames = Nof_Frames;
        this.delay = delay;
        setAnimation();
    }

    //its sets the animation depending upon the number of frames
    //and the texture of the sprite layout
    private void setAnimation() {
        sprites = new TextureRegion[Nof_Frames];

        for(int i = 0; i < sprites.length; i++) {
            if(layout.equalsIgnoreCase("landscape"))
                sprites[i] = new TextureRegion(tex, tex.getWidth() * i  / sprites.length, 0, tex.getWidth()/sprites.length, tex.getHeight());
            else if(layout.equalsIgnoreCase("potrait"))
                sprites[i] = new TextureRegion(tex, 0,tex.getHeight() * i / sprites.length , tex.getWidth(), tex.getHeight()/sprites.length);

        }
        animation.setFrames(sprites, delay);
        // The sprite size is taken from the first frame; all frames have the same size because the
        // strips are equal.
        width = sprites[0].getRegionWidth();
        height = sprites[0].getRegionHeight();

    }

    //sets the texture and frame count of the coin
    public void setSpriteArray(Texture texture, int no_frame)
    {
        this.tex = texture;
        Nof_Frames = no_frame;
        setAnimation();
    }

    //returns the coin sprite frames
    public TextureRegion[] getSpriteArray()
    {
        return this.sprites;
    }
}
