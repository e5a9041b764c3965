/*
 * Polls the player's position at a fixed interval. Once the position passes the current ayah's end
 * (myClass.Endtime), Usmanic.checkRepeat decides whether the same ayah replays or the next one
 * starts. startTimer begins polling and stopTimer cancels it. onFinish does nothing, so polling
 * stops after length milliseconds.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import android.os.CountDownTimer;
import android.util.Log;

public class  Timer  
{	
	Usmanic myClass;
	
	long length = 10000;
	long interval = 10;
	long startTime  = 0;
	MyCount counter;
	
	Timer(long lenght, long interv, Usmanic myclass)
	{
		myClass = myclass;
		length = lenght; 
		interval = interv;
		counter = new MyCount(length, interval);

	}
	public void startTimer()
	{
		startTime = System.currentTimeMillis();
		counter.start();
	}
	public void stopTimer()
	{
		counter.cancel(); 
		
	}
	public class MyCount extends CountDownTimer 
	{
		
		
		public MyCount(long millisInFuture, long countDownInterval) 
		{
			super(millisInFuture, countDownInterval);
			
		}

		@Override
		public void onFinish() 
		{
		}

		@Override
		public void onTick(long millisUntilFinished) 
		{
			if(Usmanic.player.getCurrentPosition() > myClass.Endtime && Usmanic.isPaused == false)// current ayah has passed its end; the end of the file is left to onCompletion
				{ 
					if(Usmanic.checkRepeat == 0 || Usmanic.checkRepeat == 12)
					{
						myClass.NextAyah();// play next ayah
					}
					else
					{						
						
							// A checkRepeat of 11 replays without limit, and 0 or 12 always
							// advances. Other values count down: with repeatValue 3, checkRepeat
							// goes 3→2→1 with two replays, then resets to 3 and advances, so the
							// ayah plays three times.
							if(Usmanic.checkRepeat == 11)
							{
								Usmanic.player.stop();
								myClass.PlayAudio();//play same ayah again
							}
							else
								if(Usmanic.checkRepeat != 12)
								{
										if(Usmanic.checkRepeat > 1)
										{
											Usmanic.checkRepeat --;
											Usmanic.player.stop();										
											myClass.PlayAudio();//play same ayah again
										}
										else
										{
											Usmanic.checkRepeat = Usmanic.repeatValue; 
												Log.v("Timer", Usmanic.checkRepeat +""); 
												myClass.NextAyah();// play next ayah
										}															
								}
						
					}
				}
		}
		
	}

}
