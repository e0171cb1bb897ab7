/*
 * A tappable image button. It holds a texture region and a centre point, and it hit-tests the
 * latest touch-down against a box of the region's size centred on that point. It draws the region
 * around the same centre, optionally scaled by a ScaleAnimation, rotated, or with a digit string
 * on top. Each render variant that takes coordinates also moves the stored centre, so update()
 * tests against wherever the button was last drawn.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

public class GameButton {

    /**
     * Centre of the button, not its corner; it stays at 0 until a constructor or a render call
     * sets it.
     */
    protected float x;
    protected float y;

    private float width;
    private float height;

    private TextureRegion reg;
    private boolean clicked;
    private ScaleAnimation scaleAnimation;
    private String text;
    private Vector3 vec;
    private TextureRegion[] font;

    public GameButton(TextureRegion reg) {
        this.reg = reg;
        width = reg.getRegionWidth();
        height = reg.getRegionHeight();
        vec = new Vector3();
    }

    public GameButton(TextureRegion reg, ScaleAnimation scaleAnimation) {
        this.reg = reg;
        this.scaleAnimation = scaleAnimation;
        width = reg.getRegionWidth();
        height = reg.getRegionHeight();
        vec = new Vector3();
    }

    public GameButton(TextureRegion reg, float x, float y, ScaleAnimation scaleAnimation) {
        this.reg = reg;
        this.x = x;
        this.y = y;
        this.scaleAnimation = scaleAnimation;
        this.width = reg.getRegionWidth();
        this.height = reg.getRegionHeight();
        this.vec = new Vector3();
    }

    public GameButton(TextureRegion reg, float x, float y) {
        this.reg = reg;
        this.x = x;
        this.y = y;
        width = reg.getRegionWidth();
        height = reg.getRegionHeight();
        vec = new Vector3();
    }

    /**
     * Square hit area of side size; no texture region is set.
     */
    public GameButton(float x, float y, float size) {
        this.x = x;
        this.y = y;
        width = size;
        height = size;
        vec = new Vector3();
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The hit box uses strict bounds around the centre: with x = 240 and width 100, only 190 <
     * touch x < 290 counts. clicked is recomputed on every call, so it stays true only while
     * MyInput reports BUTTON1 pressed inside the box.
     */
    public void update(float dt) {

        // Subtracting Down_y from MyGame.HEIGHT flips the vertical axis before the box test below.
        vec.set(MyInput.Down_x, MyGame.HEIGHT - MyInput.Down_y, 0);
        // game coordinate
        if (MyInput.isPressed(MyInput.BUTTON1) && vec.x > x - width / 2 && vec.x < x + width / 2 && vec.y > y - height / 2 && vec.y < y + height / 2) {
            clicked = true;
        } else {
            clicked = false;
        }
    }

    public void render(SpriteBatch sb) {
        sb.draw(reg, x - width / 2, y - height / 2);
    }

    /**
     * Moves the centre to (x, y) before drawing, and update() hit-tests at that point next time.
     */
    public void render(SpriteBatch sb, float x, float y) {
        this.x = x;
        this.y = y;
        sb.draw(reg, x - width / 2, y - height / 2);
        if (text != null) {
            drawString(sb, text, x, y);
        }
    }

    /**
     * Needs a ScaleAnimation from the constructor. The animation advances once per call, so it
     * runs at the render rate, and the region is scaled and rotated about its own centre.
     */
    public void render(SpriteBatch sb, float x, float y, int angle) {
        this.x = x;
        this.y = y;
        scaleAnimation.update();
        sb.draw(reg, x - width / 2, y - height / 2, width / 2, height / 2, width, height, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), angle);
        if (text != null) {
            drawString(sb, text, x, y);
        }
    }

    /**
     * Same placement and rotation as the animated render but at scale 1, leaving any
     * ScaleAnimation untouched.
     */
    public void renderUnscaled(SpriteBatch sb, float x, float y, int angle) {
        this.x = x;
        this.y = y;
        sb.draw(reg, x - width / 2, y - height / 2, width / 2, height / 2, width, height, 1, 1, angle);
        if (text != null) {
            drawString(sb, text, x, y);
        }
    }

    public float Width() {
        return width;
    }

    public float Height() {
        return height;
    }

    /**
     * Centres the string on (x, y) using the first glyph's size and advances 9 units per
     * character. Digits index font 0 to 9, and a slash becomes '\n', so it indexes 10. Other
     * characters are skipped but still leave their 9-unit gap.
     */
    private void drawString(SpriteBatch sb, String s, float x, float y) {
        int len = s.length();
        float xo = (font[0].getRegionWidth() * len) / 2;
        float yo = (font[0].getRegionHeight()) / 2;
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (c == '/') {
                c = '\n';
            } else if (c < '0' || c > '9') {
                continue;
            } else {
                c -= '0';
            }
            sb.draw(font[c], i * 9 + x - xo, y - yo);
        }
    }

}
