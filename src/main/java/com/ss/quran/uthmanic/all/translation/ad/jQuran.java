/*
 * Shows a splash image for 1.5 seconds, then starts a 500 ms fade-out and at the same moment opens
 * the next screen, chosen by the SplashOff preference. The activity finishes itself when the fade
 * ends, about two seconds after creation. onDestroy cancels the countdown, so a screen closed
 * early does not launch the next one.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class jQuran extends Activity{

	private ImageView mUiBackground = null;
	protected boolean _active = true;
	protected int _splashTime = 500; // fade-out duration in ms

	protected static final String TAG = null;

	Animation fadeInAnimation;	
	CountDownTimer cdt;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash);

		mUiBackground = (ImageView) findViewById(R.id.uiBackground2);
		mUiBackground.setBackgroundResource(R.drawable.splash);
		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
		fadeInAnimation.setDuration(_splashTime);
		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation fadeInAnimation) 
			{
				mUiBackground.setEnabled(true);				
			}

			@Override
			public void onAnimationRepeat(Animation fadeInAnimation) 
			{				
			}

			@Override
			public void onAnimationEnd(Animation fadeInAnimation) {
				jQuran.this.finish();	
				
			}
		});

		// Runs for 1500 ms; the one-second tick does nothing, so only onFinish matters.
		cdt  = new CountDownTimer(1500, 1000)
		{

			public void onFinish()
			{
				mUiBackground.startAnimation(fadeInAnimation);   
				Intent i;
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				// A missing preference counts as "on", so by default the audio Splash screen
				// opens; any other stored value goes straight to MainMenu.
				if("on".equals(sp.getString("SplashOff", "on")))
				{
					i=new Intent(getApplicationContext(),Splash.class);
				}
				else
				{
					i=new Intent(getApplicationContext(),MainMenu.class);
				}
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);				
				startActivity(i);
				
			}

			public void onTick(long millisUntilFinished)
			{
				
			}
		};
		cdt.start();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cdt.cancel();
	}
}
