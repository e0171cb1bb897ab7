/*
 * Describes one boy piece by its spawn position in pixels, the physics world and a texture index,
 * and creates its Box2D body on request. createBody picks a box size from a shape number. It
 * places a dynamic body at the pixel position divided by PPM and adds the body to Play's shared
 * body list.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Boy {

    World world;
    Body body;
    public float x,y;
    public int tex;

    public Boy(float x, float y, World world, int tex) {

        this.x = x;
        this.y = y;
        this.world = world;
        this.tex=tex;

    }

    /**
     * Leaves world null and the position at zero, so createBody needs an object made with the
     * other constructor.
     */
    public Boy(int tex){
        this.tex=tex;
    }

    public void createBody(int sNo) {

        BodyDef bdefBoy = new BodyDef();
        FixtureDef fdefBoy = new FixtureDef();
        PolygonShape boyShape = new PolygonShape();

            // setAsBox takes half sizes, so shape 0 gives a 10 by 8 meter box, which is 100 by 80
            // pixels at 10 pixels per meter; shapes 5 and 6 are the flattest.
            if (sNo == 0) {
                boyShape.setAsBox(5, 4);
            } else if (sNo == 1) {
                boyShape.setAsBox(5, 4.5f);
            } else if (sNo == 2) {
                boyShape.setAsBox(5, 4);
            } else if (sNo == 3) {
                boyShape.setAsBox(5, 4.5f);
            } else if (sNo == 4) {
                boyShape.setAsBox(5, 4.5f);
            } else if (sNo == 5) {
                boyShape.setAsBox(5, 3.5f);
            } else if (sNo == 6) {
                boyShape.setAsBox(5, 3.5f);
            }

            bdefBoy.type = BodyDef.BodyType.DynamicBody;
            bdefBoy.position.set(new Vector2(x / B2DVars.PPM, y / B2DVars.PPM));
            fdefBoy.shape = boyShape;
            fdefBoy.density = 1;
            fdefBoy.friction = 0.1f;
            fdefBoy.restitution = 0f;
            body = world.createBody(bdefBoy);
            body.createFixture(fdefBoy).setUserData("sBoyObject");
            boyShape.dispose();

            Play.bodyBoy.add(body);

    }

}
