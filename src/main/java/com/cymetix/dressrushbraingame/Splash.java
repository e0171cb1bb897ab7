/*
 * Plays an intro: a fixed logo, two images that fly in from opposite sides, and then a punchline
 * image that bounces in, after which the state waits a fixed number of frames and moves to the
 * main page. Positions live in Particle objects that a TweenManager animates, and update advances
 * that manager each frame. render draws everything, starts the punchline tween once the first
 * tweens finish, runs two frame counters, and calls MyGame.loadAssets once before the state
 * switch.
 */
package com.cymetix.dressrushbraingame;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

public class Splash extends GameStates
{
    private TweenManager tweenManager;
    private Particle punchlineParticle;
    private Particle[] particles;
   public  float DialogBoxStartX ;
    public  float DialogBoxStartY;
    public float DialogBoxEndX;
    public float DialogBoxEndY ;
    public  float DialogBoxStartX2 ;
    public  float DialogBoxStartY2;
    public float DialogBoxEndX2;
    public float DialogBoxEndY2 ;
    public  float DialogBoxStartX1 ;
    public  float DialogBoxStartY1;
    public float DialogBoxEndX1;
    public float DialogBoxEndY1 ;
    /**
     * tempCount stays 0 until the punchline tween starts and then counts frames after all tweens
     * end; count counts frames once tempCount has reached 100.
     */
    private int count=0,tempCount=0;
    private boolean loaded=false;
    /**
     * Polled each frame only to gate loading and the switch; nothing is queued on it in this
     * class, so update() reports it is finished straight away.
     */
    AssetManager manager= new AssetManager();
    private boolean  isCounterStart ;

    private OrthographicCamera camera;
    public Texture logo,firebird,studioz,punchline;

    public Splash( GameStateManager gsm)
    {
        super(gsm);

        camera= new OrthographicCamera();
        camera.setToOrtho(false,MyGame.WIDTH,MyGame.HEIGHT);
        logo= new Texture(Gdx.files.internal("logo.png"));
        firebird= new Texture(Gdx.files.internal("firebird.png"));
        studioz= new Texture(Gdx.files.internal("studioz.png"));
        punchline = new Texture(Gdx.files.internal("punchline.png"));

        logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        firebird.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        studioz.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        punchline.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        TweenInitialize();

    }

    private void TweenInitialize()
    {
        tweenManager = new TweenManager();
        // Registers the accessor so Tween can animate Particle.
        Tween.registerAccessor(Particle.class, new ParticleAccessor());
        particles = new Particle[3];

        for(int i = 0; i < particles.length; i++)
        {
            particles[i] = new Particle();
        }

        // Firebird slides from x -400 to 20 and studioz from 1200 to 178, each along a fixed
        // height.
        DialogBoxStartX = -400;
        DialogBoxStartY = 560;
        DialogBoxEndX = 20;
        DialogBoxEndY = 560;

        DialogBoxStartX1 = 1200;
        DialogBoxStartY1 = 490;
        DialogBoxEndX1 = 178;
        DialogBoxEndY1 = 490;
        particles[2].setX(1200);

        TweenNow(0 , DialogBoxStartX , DialogBoxStartY , DialogBoxEndX , DialogBoxEndY , 2.5f);
        TweenNow(1 , DialogBoxStartX1 , DialogBoxStartY1 , DialogBoxEndX1 , DialogBoxEndY1 , 2.5f);

        // The punchline starts off screen to the left at y 260 and is drawn 10 units lower.
        punchlineParticle = new Particle( -400 , 260);

    }

    private void TweenNow(int indx , float StartX , float StartY , float EndX , float EndY , float delay)
    {
        particles[indx].setX(StartX);
        particles[indx].setY(StartY);


        // Each fly-in waits the given delay (2.5 s here) and then moves over 1.3 s with Back.OUT,
        // which overshoots the target before settling; a repeat count of 0 adds no repeats.
        Tween.to(particles[indx] , ParticleAccessor.POSITION_XY, 1.3f)
                .target(EndX , EndY)
                .ease(Back.OUT)
                .delay(delay)
                .repeatYoyo(0, 0.9f)
                .start(tweenManager);
    }

    @Override
    public void handleInput() {

    }

    @Override
    public void update(float dt) {
        tweenManager.update(dt);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(Gdx.gl20.GL_COLOR_BUFFER_BIT);

        camera.update();
        sb.setProjectionMatrix(camera.combined);
        sb.begin();

        sb.draw(logo, 240-logo.getWidth()/2 , 300 );

        sb.draw(firebird , particles[0].getX() ,particles[0].getY() );
        sb.draw(studioz , particles[1].getX() , particles[1].getY() );
        sb.draw(punchline,punchlineParticle.getX(),(punchlineParticle.getY()-10));

        // Fires once, after the fly-ins finish: the punchline moves 550 right, from -400 to 150,
        // over 3 s with a bouncing landing.
        if(tweenManager.getRunningTweensCount() == 0 && tempCount==0 )
        {
            Tween.to(punchlineParticle, ParticleAccessor.POSITION_XY, 3f)
                    .targetRelative(550 , 0)
                    .ease(Bounce.OUT)
                    .start(tweenManager);
            tempCount++;
        }
        // After the punchline tween ends, tempCount rises by one each frame; at 100, which is 99
        // frames later, the main counter starts.
        if(tweenManager.getRunningTweensCount() == 0 && tempCount >= 1)
        {
            tempCount++;
            if(tempCount == 100 )
            {
                isCounterStart = true;
            }
        }
        sb.end();

        if(isCounterStart)
            count++;
        if(manager.update())
        {
            // loaded keeps MyGame.loadAssets to a single call even though this block runs on every
            // frame.
            if(!loaded)
            {
                System.out.println("assets loading");
                MyGame.loadAssets();
                System.out.println("Assets loaded");
                loaded=true;
            }
            // count must pass 100, so the switch comes about 101 frames after isCounterStart is
            // set, roughly 200 frames after the last tween ends.
            if(count>100)
            {
                gsm.setState(GameStateManager.MAINPAGE);
                System.out.println("Entering mainpage   "+count);
            }

        }
    }

    @Override
    public void dispose() {
        // Frees the four textures this state loaded itself, along with its AssetManager.
        logo.dispose();
        firebird.dispose();
        studioz.dispose();
        punchline.dispose();
        manager.dispose();
    }
}
