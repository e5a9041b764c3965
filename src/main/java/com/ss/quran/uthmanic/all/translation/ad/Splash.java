/*
 * Shows the bismillah splash image, plays its audio clip once, and fades the image out over six
 * seconds. When the fade ends, the activity closes itself and opens MainMenu. The player created
 * in onCreate is the one released in onDestroy.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Splash extends Activity {

	private ImageView mUiBackground2 = null;
	protected boolean _active2 = true;
	/**
	 * Fade-out length in milliseconds, which is also how long the splash stays on screen.
	 */
	protected int _splashTime2 = 6000; 
	private static final String TAG = null;
	Animation anim;
	private MediaPlayer mediaPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		mUiBackground2 = (ImageView) findViewById(R.id.uiBackground2);
		mUiBackground2.setBackgroundResource(R.drawable.bismillahsplash);
		
		mediaPlayer=new MediaPlayer();		
		mediaPlayer.release();
		
		mediaPlayer = MediaPlayer.create(this, R.drawable.bismillah_audio);
		mediaPlayer.setLooping(false);
		mediaPlayer.start();

		anim = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
		anim.setDuration(_splashTime2); 
		anim.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) 
			{
				mUiBackground2.setEnabled(false);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) 
			{				
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Finishing before starting MainMenu removes this screen from the back stack, so
				// pressing Back from the menu does not return here.
				Splash.this.finish();		
				Intent i=new Intent(getApplicationContext(),MainMenu.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		});		
		mUiBackground2.setAnimation(anim);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
	}

}
