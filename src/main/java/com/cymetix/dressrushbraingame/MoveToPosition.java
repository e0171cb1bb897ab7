package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MoveToPosition{
	public float X,Y;
	private float initialX,initialY,finalX,finalY;
	/**
	 * divisions is the number of steps a full move is divided into; updatesToArrive is how many
	 * update calls it takes, e.g. divisions 10000 and speed 300 give 33 calls.
	 */
	private int updatesToArrive,divisions=10000;
	private int countX,countY;
	private int speed;
	private boolean movingX,movingY;
	private boolean arrivedX,arrivedY;
	public MoveToPosition()
	{
		// With this constructor speed stays 0, so update() moves nothing until Move2Position or
		// update(int) sets a speed.
		updatesToArrive=divisions/10;
	}
	public MoveToPosition(float initialX,float initialY,float finalX,float finalY,int speed)
	{
		this.initialX=initialX;
		this.initialY=initialY;
		this.finalX=finalX;
		this.finalY=finalY;
		this.speed=speed;
		movingX=true;movingY=true;
		arrivedX=false;arrivedY=false;
		countX=0;countY=0;
		updatesToArrive=divisions/this.speed;
	}
	public void Move2Position(float initialX,float initialY,float finalX,float finalY,int speed)
	{
		this.initialX=initialX;
		this.initialY=initialY;
		this.finalX=finalX;
		this.finalY=finalY;
		this.speed=speed;
		movingX=true;movingY=true;
		arrivedX=false;arrivedY=false;
		countX=0;countY=0;
		updatesToArrive=divisions/this.speed;
	}
	public void draw(SpriteBatch sb, OrthographicCamera cam)
	{
		sb.setProjectionMatrix(cam.combined);
		sb.draw(MyGame.res.getTexture("coinTex"), initialX+X, initialY+Y);
		
	}
	public  void update()
	{
		Xmove();
		Ymove();
	}
	public  void update(int speed)
	{
		this.speed=speed;
		updatesToArrive=divisions/this.speed;
		Xmove();
		Ymove();
	}
	private void Xmove() {
		if(movingX)
		{
			// Each call moves speed/divisions of the distance, so after updatesToArrive calls about
			// the whole distance is covered; X is an offset added to initialX when drawing.
			X-=((initialX-finalX)/divisions)*speed;
			countX++;
			arrivedX=false;
		}
		// Once updatesToArrive steps are done movement stops and arrivedX is set; arrivedX is
		// cleared again only when isReached reads it.
		if(countX>=updatesToArrive)
		{
			movingX=false;
			countX=0;
			arrivedX=true;
		}
	}
	private  void Ymove() {
		if(movingY)
		{
			Y-=((initialY-finalY)/divisions)*speed;
			countY++;
			arrivedY=false;
		}
		if(countY>=updatesToArrive)
		{
			movingY=false;
			countY=0;
			arrivedY=true;
		}
	}
	/**
	 * Returns true once per arrival: reading it clears both flags.
	 */
	public boolean isReached()
	{
		boolean ans=false;
		if(arrivedX && arrivedY)
		{arrivedX=false;arrivedY=false;ans=true;}
		return ans;
	}
	public boolean isMoving()
	{
		return movingX && movingY;
	}
}
