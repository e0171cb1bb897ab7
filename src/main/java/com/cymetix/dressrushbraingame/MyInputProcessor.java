/*
 * Turns libGDX touch and key events into the static flags that game screens read: touch
 * coordinates are scaled into the 480x800 virtual space, a press and release during play switch
 * Play.isBoy, the back key sets GameStates.backPress, and horizontal drags on the shop screens
 * trigger one page move per touch.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.audio.Sound;

public class MyInputProcessor extends InputAdapter {
	private int dragStartX;
	private int scroll;
	private boolean isScroll;
	
	Sound click = Gdx.audio.newSound(Gdx.files.internal("sound/click.ogg"));
	public boolean touchDown(int x,int y,int pointer,int button){
		if(MyInput.touch){
		// Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen, x =
		// 540 becomes 540 * 480 / 1080 = 240.
		x = x *MyGame.WIDTH/Gdx.graphics.getWidth();
		y = y *MyGame.HEIGHT/Gdx.graphics.getHeight();
		MyInput.Down_x=x;
		MyInput.Down_y=y;
		MyInput.setKey(MyInput.BUTTON1, false);
		
		// While playing and not paused or over, holding a finger down sets isBoy false and lifting
		// it in touchUp sets it back to true; framesSinceSwitch restarts at each switch.
		if(MainPage.isPlay && !Play.isPause && !Play.isGameOver){
			Play.isBoy = false;
			Play.framesSinceSwitch=0;
			System.out.println("girl should be draw");
		}
		
		if(BoyShop.isBoyShop || GirlShop.isGirlShop || Shop.isShop){
			// Drag distances in touchDragged are measured from this start point, and clearing
			// isScroll lets the new touch make one more page move.
			dragStartX=MyInput.Down_x;
			isScroll=false;
		}
		}
		return false;
	}
	
	public boolean touchUp(int x,int y,int pointer,int button){
		if(MyInput.touch){
		x = x *MyGame.WIDTH/Gdx.graphics.getWidth();
		y = y *MyGame.HEIGHT/Gdx.graphics.getHeight();
		MyInput.Up_x=x;
		MyInput.Up_y=y;
		
		// BUTTON1 turns on at release, so MyInput.isPressed reports the tap on the next update.
		MyInput.setKey(MyInput.BUTTON1, true);
		if(MainPage.isPlay && !Play.isPause && !Play.isGameOver){
			Play.isBoy = true;
			Play.framesSinceSwitch=0;
			System.out.println("boy should be draw");
		}
		}
		return false;
	}
	
	public boolean keyUp(int keycode) {
		
		if(keycode == Keys.BACK || keycode == Keys.DEL){
			GameStates.backPress=true;
		}
		return false;
	}
	
	public boolean touchDragged(int x,int y,int pointer){
		if(MyInput.touch){
		// A drag keeps BUTTON1 down, so isPressed still fires only on release.
		MyInput.setKey(MyInput.BUTTON1, false);
		
		x = x*MyGame.WIDTH/Gdx.graphics.getWidth();
		y = y*MyGame.HEIGHT/Gdx.graphics.getHeight();
		MyInput.Drag_x=x;
		MyInput.Drag_y=y;
		
		if(BoyShop.isBoyShop){
			// Example: starting at x = 200 and dragging to 260 gives scroll 60, past the 50-pixel
			// threshold, so a right move starts unless the index is already 0; the index bounds
			// are 0 and 2 here and 0 and 1 for Shop.mode.
			scroll=MyInput.Drag_x-dragStartX;
			System.out.println("scroll character=== "+scroll);
			if(scroll>50 && !isScroll && !BoyShop.isLeftMove && !BoyShop.isRightMove && BoyShop.boyCharacterNo!=0){
				BoyShop.isRightMove=true;
				isScroll=true;
			}else if(scroll<-50 && !isScroll && !BoyShop.isLeftMove && !BoyShop.isRightMove  && BoyShop.boyCharacterNo!=2){
				BoyShop.isLeftMove=true;
				isScroll=true;
			}
		}
		
		if(GirlShop.isGirlShop){
			scroll=MyInput.Drag_x-dragStartX;
			System.out.println("scroll character=== "+scroll);
			if(scroll>50 && !isScroll && !GirlShop.isLeftMove && !GirlShop.isRightMove && GirlShop.girlCharacterNo!=0){
				GirlShop.isRightMove=true;
				isScroll=true;
			}else if(scroll<-50 && !isScroll && !GirlShop.isLeftMove && !GirlShop.isRightMove  && GirlShop.girlCharacterNo!=2){
				GirlShop.isLeftMove=true;
				isScroll=true;
			}
		}
		
		if(Shop.isShop){
			scroll=MyInput.Drag_x-dragStartX;
			System.out.println("scroll shop=== "+scroll);
			if(scroll>50 && !isScroll && !Shop.isLeftMove && !Shop.isRightMove && Shop.mode!=0){
				Shop.isRightMove=true;
				isScroll=true;
			}else if(scroll<-50 && !isScroll && !Shop.isLeftMove && !Shop.isRightMove  && Shop.mode!=1){
				Shop.isLeftMove=true;
				isScroll=true;
			}
		}
		}
		return super.touchDragged(x, y, pointer);
	}
}
