/*
 * Reacts to Box2D contacts between fixtures tagged with string user data: a character meeting its
 * own kind of object is a catch, and meeting the other kind ends the game. A catch queues the
 * object's body in girlBodyToDestroy or boyBodyToDestroy, plays the win sound, adds one to
 * Play.score and Play.coin and starts a coin animation. A wrong pairing sets Play.isGameOver,
 * stops the background sound and queues the object's body in the matching OnContinue list. Bodies
 * are only collected here, because Box2D does not allow destroying bodies while the world is
 * stepping, and the four lists are exposed through getters.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;

public class MyContactListener implements ContactListener{

	public Array<Body> girlBodyToDestroy;
	public Array<Body> boyBodyToDestroy;
	public Array<Body> girlBodyToDestroyOnContinue;
	public Array<Body> boyBodyToDestroyOnContinue;

	public MyContactListener() {
		girlBodyToDestroy = new Array<Body>();
		boyBodyToDestroy = new Array<Body>();
		girlBodyToDestroyOnContinue = new Array<Body>();
		boyBodyToDestroyOnContinue = new Array<Body>();
		
	}
	@Override
	public void beginContact(Contact contact) {
		
		Fixture fa=contact.getFixtureA();
		Fixture fb=contact.getFixtureB();
		
	// Contacts where either fixture has no user data are ignored. Each pairing is tested in both
	// fixture orders, and since each fixture carries one tag, at most one branch matches.
	if (fa.getUserData() != null && fb.getUserData() != null) {

		if(fa.getUserData().equals("sGirl") && fb.getUserData().equals("sGirlObject"))
		{
			girlBodyToDestroy.add(fb.getBody());
			Play.win.play();
			Play.score++;Play.coin++;
			// The coin starts horizontally centred on x 240 at y 200 and heads to (30, 710); at
			// speed 300, MoveToPosition takes 10000 / 300 = 33 updates.
			Play.coinArrayList.add(new MoveToPosition((240 - MyGame.res.getTexture("coinTex").getWidth()/2),200,30,710,300));
			// Every fifth point raises Play.speed by one and lowers Play.speedRatio by 2 while it
			// is above 1, e.g. 5 becomes 3, then 1, then stays.
			if(Play.score%5==0)
			{
				Play.speed++;
				if (Play.speedRatio>1) {
					Play.speedRatio-=2;
				}
				
			}
		}if(fb.getUserData().equals("sGirl") && fa.getUserData().equals("sGirlObject"))
		{
			girlBodyToDestroy.add(fa.getBody());
			Play.win.play();
			Play.score++;Play.coin++;
			Play.coinArrayList.add(new MoveToPosition((240 - MyGame.res.getTexture("coinTex").getWidth()/2),200,30,710,300));
			if(Play.score%5==0)
			{
				Play.speed++;
				if (Play.speedRatio>1) {
					Play.speedRatio-=2;
				}
			}	
		}if(fa.getUserData().equals("sBoy") && fb.getUserData().equals("sBoyObject"))
		{
			boyBodyToDestroy.add(fb.getBody());
			Play.win.play();
			Play.score++;Play.coin++;
			Play.coinArrayList.add(new MoveToPosition((240 - MyGame.res.getTexture("coinTex").getWidth()/2),200,30,710,300));
			if(Play.score%5==0)
			{
				Play.speed++;
				if (Play.speedRatio>1) {
					Play.speedRatio-=2;
				}
			}	
		}if(fb.getUserData().equals("sBoy") && fa.getUserData().equals("sBoyObject"))
		{
			boyBodyToDestroy.add(fa.getBody());
			Play.win.play();
			Play.score++;Play.coin++;
			Play.coinArrayList.add(new MoveToPosition((240 - MyGame.res.getTexture("coinTex").getWidth()/2),200,30,710,300));
			if(Play.score%5==0)
			{
				Play.speed++;
				if (Play.speedRatio>1) {
					Play.speedRatio-=2;
				}
			}	

		}if(fa.getUserData().equals("sBoy") && fb.getUserData().equals("sGirlObject"))
		{
			Play.isGameOver=true;Play.lose.play();
			// The object's body goes to the OnContinue list instead of the catch list.
			girlBodyToDestroyOnContinue.add(fb.getBody());
			Play.bgSound.setLooping(false);
			Play.bgSound.stop();
		}if(fb.getUserData().equals("sBoy") && fa.getUserData().equals("sGirlObject"))
		{
			Play.isGameOver=true;Play.lose.play();
			girlBodyToDestroyOnContinue.add(fa.getBody());
			Play.bgSound.setLooping(false);
			Play.bgSound.stop();
		}if(fa.getUserData().equals("sGirl") && fb.getUserData().equals("sBoyObject"))
		{
			Play.isGameOver=true;Play.lose.play();
			boyBodyToDestroyOnContinue.add(fb.getBody());
			Play.bgSound.setLooping(false);
			Play.bgSound.stop();
		}if(fb.getUserData().equals("sGirl") && fa.getUserData().equals("sBoyObject"))
		{
			Play.isGameOver=true;Play.lose.play();
			boyBodyToDestroyOnContinue.add(fa.getBody());
			Play.bgSound.setLooping(false);
			Play.bgSound.stop();
		}
		
	}
	}

	/**
	 * Left empty; the ContactListener interface requires it.
	 */
	@Override
	public void endContact(Contact contact) {
		
		
		
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		
		
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		
		
		
	}
	public Array<Body> getGirlBodyToDestroy() {
		return girlBodyToDestroy;
	}
	public Array<Body> getBoyBodyToDestroy() {
		return boyBodyToDestroy;
	}
	
	public Array<Body> getGirlBodyToDestroyOnContinue() 
	{
		return girlBodyToDestroyOnContinue;
	}
	
	public Array<Body> getBoyBodyToDestroyOnContinue() 
	{
		return boyBodyToDestroyOnContinue;
	}

}
