/*
 * Hosts the game on Android. onCreate starts the game view fullscreen inside a relative layout,
 * places an ad banner along the bottom edge and registers a phone call listener. The listener
 * stops the background music when a call rings or is answered. It restarts the music when the call
 * ends, but only if game sound is on and the activity is in front. The lifecycle methods keep the
 * listener registration and the inFront flag in step, and onKeyDown turns the back key into the
 * shared static flag that each game state polls in its render.
 */
package com.cymetix.dressrushbraingame;

import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.smaato.soma.BannerView;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {

	private TelephonyManager mgr;
	private PhoneStateListener mPhoneStateListener;
	BannerView mBanner;
	AudioManager audio;
	private boolean inFront;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		RelativeLayout layout = new RelativeLayout(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		View gameView = initializeForView(new MyGame(this), config);

		//BannerView
		mBanner = new BannerView(this);

		layout.addView(gameView);
		// The banner is 140 pixels high and as wide as its content, anchored to the bottom center;
		// the game view was added to the layout first, so it lies beneath the banner.
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 140);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mBanner.getAdSettings().setPublisherId(0L); // placeholder publisher id
		mBanner.getAdSettings().setAdspaceId(0L); // placeholder adspace id
		mBanner.getUserSettings().setCOPPA(true);
		mBanner.setLocationUpdateEnabled(true);
		mBanner.setAutoReloadFrequency(30);
		mBanner.setAutoReloadEnabled(true);

		// With false, showAds does nothing, so no banner load is requested at startup.
		showAds(false);

		layout.addView(mBanner, adParams);

		setContentView(layout);

		call();

	}
	private void call() {

		mPhoneStateListener = new PhoneStateListener() {

			// Set on every ring, whether or not music was playing, and cleared when the line goes
			// idle. An outgoing call reaches OFFHOOK without ringing, so it leaves this false and
			// the idle state then does not restart music.
			protected boolean mWasPlayingWhenCalled = false;

			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				// The music is loaded only once Play has run; until then a call leaves it alone.
				Music bgSound = MyGame.res == null ? null : MyGame.res.getMusic("bgSound");
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					// Phone going ring -> Pause background music
					if(MainPage.gameSound && bgSound != null){
						bgSound.stop();
					}
					mWasPlayingWhenCalled = true;
				} else if(state == TelephonyManager.CALL_STATE_IDLE) {
					// Phone idle -> Start playing background music
					if (mWasPlayingWhenCalled) {
						// inFront is false while the activity is paused, so a call that ends in
						// the background does not start music.
						if(MainPage.gameSound && inFront && bgSound != null){
							bgSound.play();
						}
						mWasPlayingWhenCalled = false;
					}
				} else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
					// Phone in call -> Stop background music
					if(MainPage.gameSound && bgSound != null){
						bgSound.stop();
					}
				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};
		
		mgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		// Registers for call state changes; onPause and onResume later remove and re-add this same
		// listener, and onDestroy removes it for good.
		mgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		audio = (AudioManager)getSystemService(AUDIO_SERVICE);
		
	}

	@Override
	public void showAds(boolean show) {

		// Only true has an effect, requesting a new banner asynchronously; false leaves the
		// current banner as it is.
		if (show){
			mBanner.asyncLoadNewBanner();
		}


	}

	@Override
	public void onDestroy() {

		if (mBanner != null) {
			mBanner.destroy();
		}
		mgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		
		inFront = false;
		mgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
		super.onPause();
	}

	@Override
	public void onResume() {

		inFront = true;
		mgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		super.onResume();
	}

	//Action when user key is pressed

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of zero limits this to the first key-down event of a press, so holding
		// back sets the flag once rather than on every repeat.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			GameStates.backPress = true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			System.out.println("home");
		}else if(keyCode == KeyEvent.KEYCODE_POWER) {
			System.out.println("power");
		}else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
			//control earphone volume using application.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		}else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
			//control earphone volume using application.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}

		// Returning true for every key, including ones not handled above, marks the event
		// consumed, so the activity's default handling, such as finishing on back, does not run.
		return true;
	}

}
