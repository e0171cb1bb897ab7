/*
 * Draws an animated sprite, either attached to a physics body or at a fixed screen position.
 * setAnimation hands the frames to an Animation and takes the draw size from the first frame, and
 * update advances that animation. render then draws the current frame inside its own batch pass.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class B2DSprite {

	protected float width;
	protected float height;
	private boolean isBody;
	private Body body;
	protected Animation animation;
	private Sprite sprite;


	public B2DSprite(Body body){
		this.body = body;
		animation = new Animation();
		isBody = true;
	}

	public B2DSprite(){
		animation = new Animation();
		isBody = false;
	}


	public void setAnimation(TextureRegion[] reg, float delay){
		animation.setFrames(reg, delay);
		width = reg[0].getRegionWidth();
		height = reg[0].getRegionHeight();
	}

	public void update(float dt){
		animation.update(dt);
	}

	/**
	 * Must be called outside any open batch pass, since it begins and ends sb itself. With a body,
	 * xpos and ypos are in meters and mark the sprite center: xpos 5 with a 20-pixel width gives a
	 * left edge of 5 * 10 - 10 = 40. Without a body, they are the bottom-left corner in pixels.
	 */
	public void render(SpriteBatch sb, OrthographicCamera cam, boolean isrotation, float xpos, float ypos) {

		sb.setProjectionMatrix(cam.combined);
		sb.begin();
		sprite = new Sprite(animation.getFrame());
		sprite.setSize(width, height);
		if(isBody){
			sprite.setPosition(xpos * B2DVars.PPM - width / 2 , ypos * B2DVars.PPM - height / 2);
		}else if(!isBody){
			sprite.setPosition(xpos, ypos);
		}
		if(isrotation){
			sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
			// Box2D angles are in radians, so multiplying by 180 / PI gives the degrees Sprite
			// expects; the rotation is about the center origin set just above.
			sprite.setRotation(body.getAngle() * (float) (180 / Math.PI));
		}
		sprite.draw(sb);
		sb.end();

	}

	public Body getBody() {
		return body;
	}

	public Vector2 getPosition() {
		return body.getPosition();
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public int getTimesPlayed(){
		return animation.getTimesPlayed();
	}

	public void setTimesPlayed(int timesPlayed){
		animation.setTimesPlayed(timesPlayed);
	}

	public void setFrame(int frame){
		animation.setFrame(frame);
	}

	public boolean hasPlayedOnce(){
		return animation.hasPlayedOnce();
	}

}
