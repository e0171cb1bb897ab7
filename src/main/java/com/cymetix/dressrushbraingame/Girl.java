/*
 * Holds a pixel position, a Box2D world and a texture index. createBody turns these into a dynamic
 * box body in that world, tags its fixture and adds the body to Play.bodyGirl. The world is set
 * only by the four-argument constructor.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Girl {

    public float x;
    public float y;
    World world;
    Body body;
    public int tex;

    public Girl(float x, float y, World world, int tex) {
        this.x = x;
        this.y = y;
        this.world = world;
        this.tex=tex;
    }

    public Girl(int tex){
        this.tex=tex;
    }

    /**
     * sNo picks the box half-extents. A value of 3 gives 5 by 2.5, a 10 by 5 box; 5 gives 5 by 4;
     * and 0, 1, 2 and 4 give 5 by 4.5.
     */
    public void createBody(int sNo) {
        BodyDef bdefGirl = new BodyDef();
        FixtureDef fdefGirl = new FixtureDef();
        PolygonShape girlShape;



        girlShape = new PolygonShape();

        if(sNo==0) {
            girlShape.setAsBox(5f, 4.5f);
        }
        else if(sNo==1){
            girlShape.setAsBox(5f,4.5f);
        }
        else if(sNo==2){
            girlShape.setAsBox(5f,4.5f);
        }
        else if(sNo==3) {
            girlShape.setAsBox(5f, 2.5f);
        }
        else if(sNo==4){
            girlShape.setAsBox(5f,4.5f);
        }
        else if(sNo==5){
            girlShape.setAsBox(5f,4f);
        }


        bdefGirl.type = BodyDef.BodyType.DynamicBody;
        // Pixel positions are divided by PPM into world units, so x = 240 gives 24.
        bdefGirl.position.set(new Vector2(x / B2DVars.PPM, y / B2DVars.PPM));


        fdefGirl.shape = girlShape;
        fdefGirl.density = 1.0f;
        fdefGirl.friction = 0.1f;
        fdefGirl.restitution = 0.0f;

        body = world.createBody(bdefGirl);
        body.createFixture(fdefGirl).setUserData("sGirlObject");
        // Box2D copies the shape into the fixture, so the shape can be freed right after
        // createFixture.
        girlShape.dispose();
        Play.bodyGirl.add(body);
    }
}
