package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MoveToPosition{
	public float X,Y;
	private float initialX,initialY,finalX,finalY;
	/**
	 * cos is the number of steps a full move is divided into; Result is how many update calls it
	 * takes, e.g. cos 10000 and speed 300 give 33 calls.
	 */
	private int Result,cos=10000;
	private int countX,countY;
	private int speed;
	private boolean Reached,Reached1;
	private boolean Target,Target1;
	public MoveToPosition()
	{
		// With this constructor speed stays 0, so update() moves nothing until Move2Position or
		// update(int) sets a speed.
		Result=cos/10;
	}
	public MoveToPosition(float initialX,float initialY,float finalX,float finalY,int speed)
	{
		this.initialX=initialX;
		this.initialY=initialY;
		this.finalX=finalX;
		this.finalY=finalY;
		this.speed=speed;
		Reached=true;Reached1=true;
		Target=false;Target1=false;
		countX=0;countY=0;
		Result=cos/this.speed;
	}
	public void Move2Position(float initialX,float initialY,float finalX,float finalY,int speed)
	{
		this.initialX=initialX;
		this.initialY=initialY;
		this.finalX=finalX;
		this.finalY=finalY;
		this.speed=speed;
		Reached=true;Reached1=true;
		Target=false;Target1=false;
		countX=0;countY=0;
		Result=cos/this.speed;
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
		Result=cos/this.speed;
		Xmove();
		Ymove();
	}
	private void Xmove() {
		if(Reached)
		{
			// Each call moves speed/cos of the distance, so after Result calls about the whole
			// distance is covered; X is an offset added to initialX when drawing.
			X-=((initialX-finalX)/cos)*speed;
			countX++;
			Target=false;
		}
		// Once Result steps are done movement stops and Target is set; Target is cleared again
		// only when isReached reads it.
		if(countX>=Result)
		{
			Reached=false;
			countX=0;
			Target=true;
		}
	}
	private  void Ymove() {
		if(Reached1)
		{
			Y-=((initialY-finalY)/cos)*speed;
			countY++;
			Target1=false;
		}
		if(countY>=Result)
		{
			Reached1=false;
			countY=0;
			Target1=true;
		}
	}
	/**
	 * Returns true once per arrival: reading it clears both flags.
	 */
	public boolean isReached()
	{
		boolean ans=false;
		if(Target && Target1)
		{Target=false;Target1=false;ans=true;}
		return ans;
	}
	public boolean isMoving()
	{
		return Reached && Reached1;
	}
}
