/*
 * Shows a fourteen-row settings list for the reading screen: text sizes, colors, translation
 * choice, show/hide mode and several on/off toggles. The live values sit in static fields of
 * Usmanic. This activity copies them into its own setting* fields in onCreate, edits them through
 * dialogs, writes them back and sets Usmanic.isSettingsChanged. After each change it rebuilds
 * ListAdapter so the row descriptions re-read the current values. Picking a translation whose .jbk
 * or font file is missing goes through DownloadDataFile, which starts a SyncedDownloader held in a
 * static field; downloadResponse then commits the language once the download reports back.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eAlim.utils.ArabicUtilities;
import com.eAlim.utils.DownloadCallback;
import com.eAlim.utils.SyncedDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Implements DownloadCallback so the SyncedDownloader started in DownloadDataFile reports its
 * outcome through downloadResponse.
 */
public class Settings extends Activity implements DownloadCallback
{
	public static String rootPathName = "Ist Storage Card";
	/**
	 * Folder where translation .jbk files and their font files are looked for and saved. Paths are
	 * built by plain concatenation, so the trailing slash is required.
	 */
	private static String SDCARD_PATH = "/sdcard/UthmanicQuran/Translations/";
	int screenWidth, screenHeight;
	/**
	 * The setting* fields are working copies of the Usmanic values. A color dialog writes its
	 * pending choice here, OK copies it to Usmanic, and Cancel copies the Usmanic value back.
	 */
	public int settingarbTxtSize;
	public int settingarbTxtColor;
	public int settingtransTxtSize;
	public int settingtransTxtColor;
	public int settingbackgroundColor;
	public int settingselectedAyahColor;
	public String settingsRootPath;
	public int settingBookmarkColor;	
	/**
	 * Holds a WindowManager flag, either FLAG_FULLSCREEN or FLAG_FORCE_NOT_FULLSCREEN; row 9 is
	 * drawn checked only when it equals FLAG_FULLSCREEN.
	 */
	public int hideBar  ;
	/**
	 * 0 or 1; row 10 flips it and is drawn checked when it is 1.
	 */
	public int surahSlider  ;
	/**
	 * Static so a running download outlives this activity instance; onCreate hands it to the new
	 * instance when its status is 0, and downloadResponse sets it to null for statuses 2, 3 and 4.
	 */
	private static SyncedDownloader dwn = null;
	/**
	 * Destination paths, index-parallel to the download links built in DownloadDataFile.
	 */
	static String[] arrDesFiles;
	/**
	 * When 0, Back opens MainMenu on top of a cleared stack before finishing; any other value only
	 * finishes this screen.
	 */
	public static int backState = 0;
	/**
	 * Set by the toggle rows and read once by onCreate, which clears it and scrolls to
	 * checkboxIndex so a recreated screen lands back on the row just toggled.
	 */
	private static boolean bCheckboxEnabled = false;
	public static String mLangText = "";
	private TextView TitleTextveiw;
	private static int checkboxIndex = 0;
	/**
	 * Static splash toggle; row 12 flips it and stores the matching string under the "SplashOff"
	 * preference key.
	 */
	public static boolean bSplashOn = true;
	
	@Override
	public void onBackPressed()
	{
		// With backState 0, FLAG_ACTIVITY_CLEAR_TOP brings an existing MainMenu to the front and
		// removes the activities above it, instead of stacking a second copy.
		if(backState == 0)
		{
			Intent i = new Intent(getApplicationContext(), MainMenu.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);	
		}
		finish();
	}
	/**
	 * Last string written to the "SplashOff" preference by row 12.
	 */
	public String splashValue="off";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		

		setContentView(R.layout.settings);
		// Copies the toggle states first, because getView uses hideBar and surahSlider to draw
		// rows 9 and 10 as checked or unchecked.
		hideBar  = Usmanic.hidebarValue;
		surahSlider  = Usmanic.hideSurahSlider;
		Window win = this.getWindow();
		// Passing the same value as both flags and mask makes the window take exactly that
		// fullscreen state.
		win.setFlags(Usmanic.hidebarValue , Usmanic.hidebarValue);
		// Keeps the screen awake while the screen time-out option is off. A change made in row 13
		// reaches this window only the next time onCreate runs.
		if(!Usmanic.bScreenTimeOut)
			win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Working copies start equal to the live values, so a dialog opened without any choice and
		// then confirmed changes nothing.
		settingarbTxtSize = Usmanic.arbTxtSize;
		settingarbTxtColor = Usmanic.arbTxtColor;
		settingtransTxtSize = Usmanic.transTxtSize;
		settingtransTxtColor = Usmanic.transTxtColor;
		settingbackgroundColor = Usmanic.backgroundColor;
		settingselectedAyahColor = Usmanic.selectedAyahColor;
		settingBookmarkColor = Usmanic.bookmarkColor;
		settingsRootPath = Usmanic.rootPath;
		
		Display display = getWindowManager().getDefaultDisplay(); 
		display.getWidth(); 
		display.getHeight(); 
		
		// Reshapes each row title in place so its Arabic half shows joined glyphs. settingItems is
		// an instance field, so each new instance starts again from the literal strings and
		// reshapes them only once.
		for(int i=0; i<settingItems.length;i++)
			settingItems[i] =  ArabicUtilities.reshape(settingItems[i]);
		
		// The same asset font is used for the title, the restore button and every list row, so it
		// can render the Arabic text in them.
		Typeface trnsFont = Typeface.createFromAsset(getAssets(),"Font/PDMS_IslamicFont.ttf");
				
		TitleTextveiw = (TextView) findViewById(R.id.textSetting);
		TitleTextveiw.setText(ArabicUtilities.reshape("Settings / إعدادات"));
		TitleTextveiw.setTypeface(trnsFont);
		TitleTextveiw.setTextSize(18);

		// Re-attach a download that is still running to this activity
		if(dwn != null && dwn.getStatus() == 0)
		{
			dwn.setNewContext(this);
			dwn.showDialog();
		}
		
		listSettings = (ListView) this.findViewById(R.id.listMenu);
		// Any exception during list and listener setup is caught and dropped, so the steps after
		// the failing one are skipped without a message.
		try
		{
		ListAdapter mListAdapter = new ListAdapter(this, R.layout.menu, settingItems);
		listSettings.setAdapter(mListAdapter);	
		// Runs only after a toggle row set the flag, so the next creation scrolls back to that row
		// exactly once.
		if(bCheckboxEnabled)
		{
			bCheckboxEnabled = false;
			listSettings.setSelection(checkboxIndex);
		}
		
		Button buttonRestore = (Button) findViewById(R.id.buttonRestore);
		buttonRestore.setText(ArabicUtilities.reshape("Restore Settings / استعادة إعدادات"));
		buttonRestore.setTypeface(trnsFont);
		buttonRestore.setTextSize(17);
		
		// After confirmation, the Yes handler resets the live values to defaults and then re-syncs
		// the working copies and toggles.
		buttonRestore.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{						
				AlertDialog dialog = new AlertDialog.Builder(Settings.this).create();
				dialog.setTitle("Restore Settings");
				dialog.setMessage("Do you want to set default settings?");  
				dialog.setButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						// RestoreSettings does not touch hideSurahSlider, so the slider state is
						// reset here. hideBar is set to FLAG_FULLSCREEN to match the hidebarValue
						// that RestoreSettings just wrote.
						RestoreSettings();
						surahSlider = 0;
						hideBar = WindowManager.LayoutParams.FLAG_FULLSCREEN;
						
						settingarbTxtSize = Usmanic.arbTxtSize;
						settingarbTxtColor = Usmanic.arbTxtColor;
						settingtransTxtSize = Usmanic.transTxtSize;
						settingtransTxtColor = Usmanic.transTxtColor;
						settingbackgroundColor = Usmanic.backgroundColor;
						settingselectedAyahColor = Usmanic.selectedAyahColor;
						settingBookmarkColor = Usmanic.bookmarkColor;
						settingsRootPath = Usmanic.rootPath;
						Usmanic.hidebarValue = hideBar;
						Usmanic.isSettingsChanged = true;
						Usmanic.hideSurahSlider = surahSlider ;
						
						// A new adapter forces every row to be rebuilt from the restored values.
						ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
						listSettings.setAdapter(mListAdapter);
						
					}});
			    dialog.setButton2("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
			    	}});
				dialog.show();								
			} 
		}); 

		// Positions follow the order of settingItems: 0–8 open dialogs, and 9–13 flip a
		// boolean-like setting at once.
		listSettings.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		    {

		    	if(position == 0)	//Arabic Text Size Settings
				{	
		    		// Removing the managed dialog first makes onCreateDialog run again, so the
		    		// slider starts from the current Arabic size instead of reusing a cached
		    		// dialog.
		    		removeDialog(DIALOG_ARB_SIZE_ID);
		    		showDialog(DIALOG_ARB_SIZE_ID);									
				}
		    	else if(position == 1)	//Arabic Text Color Settings
		    	{
		    		AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
					builder.setTitle("Arabic Text Color Settings");
					// GetColorIndex preselects the current color and falls back to index 0 when
					// the color is not in the table. Tapping a choice only changes the working
					// copy.
					builder.setSingleChoiceItems(colors, GetColorIndex(settingarbTxtColor) , new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int index) 
						{
							// Builds an opaque color from the table; for example, index 3 gives
							// argb(255, 255, 0, 0) = 0xffff0000.
							settingarbTxtColor = Color.argb(255, colorValues[index][0], colorValues[index][1], colorValues[index][2]);						
						}});
					// OK commits the working copy, flags the change and scrolls the rebuilt list
					// back to this row.
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								Usmanic.arbTxtColor = settingarbTxtColor;
								Usmanic.isSettingsChanged = true;
								ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
								listSettings.setAdapter(mListAdapter);
								listSettings.setSelection(1);
						}});
					// Cancel puts the working copy back, so an unconfirmed choice does not appear
					// in the row description.
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) 
						{
							settingarbTxtColor = Usmanic.arbTxtColor;
							ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
							listSettings.setAdapter(mListAdapter);
						}});
					builder.show();	    		
		    	}
		    	else if(position == 2)
				{	
		    		// Same remove-then-show pattern as row 0, so the translation-size dialog
		    		// reloads the size and preview text each time.
		    		removeDialog(DIALOG_TRANS_SIZE_ID);
		    		showDialog(DIALOG_TRANS_SIZE_ID);										
				}
		    	else if(position == 3)
		    	{
		    		AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
					builder.setTitle("Arabic Translation Color Settings");
					// Same pending, OK and Cancel pattern as row 1, applied to the translation
					// text color.
					builder.setSingleChoiceItems(colors, GetColorIndex(settingtransTxtColor) , new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int index) 
						{
							settingtransTxtColor = Color.argb(255, colorValues[index][0], colorValues[index][1], colorValues[index][2]);						
						}});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								Usmanic.transTxtColor = settingtransTxtColor;
								Usmanic.isSettingsChanged = true;
								ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
								listSettings.setAdapter(mListAdapter);
								listSettings.setSelection(3);
						}});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) 
						{
							settingtransTxtColor = Usmanic.transTxtColor;
							ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
							listSettings.setAdapter(mListAdapter);
						}});
					builder.show();		    		
		    	}
		    	else if(position == 4)
		    	{
		    		AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
					builder.setTitle("Background Color Settings");
					// Same pattern for the background color.
					builder.setSingleChoiceItems(colors, GetColorIndex(settingbackgroundColor) , new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int index) 
						{
							settingbackgroundColor = Color.argb(255, colorValues[index][0], colorValues[index][1], colorValues[index][2]);
						}});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								Usmanic.backgroundColor = settingbackgroundColor;
								Usmanic.isSettingsChanged = true;
								ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
								listSettings.setAdapter(mListAdapter);
								listSettings.setSelection(4);
						}});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) 
						{
							settingbackgroundColor = Usmanic.backgroundColor;
							ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
							listSettings.setAdapter(mListAdapter);
						}});
					builder.show();		    		
		    	}
		    	else if(position == 5) //Selected Ayah Color Settings
		    	{
		    		AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
					builder.setTitle("Selected Ayah Color Settings");
					// Same pattern for the highlight color of the selected ayah.
					builder.setSingleChoiceItems(colors, GetColorIndex(settingselectedAyahColor) , new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int index) 
						{
							settingselectedAyahColor = Color.argb(255, colorValues[index][0], colorValues[index][1], colorValues[index][2]);						
						}});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								Usmanic.selectedAyahColor = settingselectedAyahColor;
								Usmanic.isSettingsChanged = true;
								ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
								listSettings.setAdapter(mListAdapter);
								listSettings.setSelection(5);
						}});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) 
						{
							settingselectedAyahColor = Usmanic.selectedAyahColor;
							ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
							listSettings.setAdapter(mListAdapter);
						}});
					builder.show();	  			    		
		    	}
		    	else if(position == 6)
		    	{
		    		AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
					builder.setTitle("Bookmark Background Color Settings");
					// Same pattern for the bookmark background color.
					builder.setSingleChoiceItems(colors, GetColorIndex(settingBookmarkColor) , new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int index) 
						{
							settingBookmarkColor = Color.argb(255, colorValues[index][0], colorValues[index][1], colorValues[index][2]);						
						}});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								Usmanic.bookmarkColor = settingBookmarkColor;
								Usmanic.isSettingsChanged = true;
								ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
								listSettings.setAdapter(mListAdapter);
								listSettings.setSelection(6);
						}});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) 
						{
							settingBookmarkColor = Usmanic.bookmarkColor;
							ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
							listSettings.setAdapter(mListAdapter);
						}});
					builder.show();	
		    	}
				else if(position == 7)
				{					
					AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
					builder.setTitle("Select Translation");
					// Index of the current language in the choice list; it stays 0 if
					// Usmanic.langName matches no entry.
					int index = 0;
					
					// Walks the parallel arrTranslations and transNames arrays, marks the current
					// language, and labels entries whose files are absent from the SD card.
					for(int i = 0; i < transNames.length; i++)
					{
						File file = new File(SDCARD_PATH + arrTranslations[i] + ".jbk");
						if(arrTranslations[i].equals(Usmanic.langName))
						{
							index = i;
							// Also seeds transID, so pressing OK without tapping a choice acts on
							// the current language.
							transID = i;
						}
						
						// A missing .jbk gets the " (Download)" suffix, except for the built-in
						// default translation, which is exempt from the file check.
						if(!file.exists() && !arrTranslations[i].equals("English-DrMohsin"))
							transNames[i] = arrTranslations[i] + " (Download)";
						else if(arrTranslations[i].equals("Bengali") || arrTranslations[i].equals("Hindi") || arrTranslations[i].equals("Tamil") || arrTranslations[i].equals("Malayalam") || arrTranslations[i].equals("Hausa") || arrTranslations[i].equals("Azerbaijani") || arrTranslations[i].equals("Portuguese"))
						{
							// These seven languages also need a font file: one for Bengali, one
							// shared by the three Indic languages, and one shared by Hausa,
							// Azerbaijani and Portuguese. A missing font also marks the entry for
							// download.
							File file2 = null;
							if(arrTranslations[i].equals("Bengali"))
								file2 = new File("/sdcard/UthmanicQuran/Translations/Bangla.dat");
							else if(arrTranslations[i].equals("Hindi") || arrTranslations[i].equals("Tamil") || arrTranslations[i].equals("Malayalam"))
								file2 = new File("/sdcard/UthmanicQuran/Translations/akshar.dat");
							else if(arrTranslations[i].equals("Hausa") || arrTranslations[i].equals("Azerbaijani") || arrTranslations[i].equals("Portuguese"))
								file2 = new File("/sdcard/UthmanicQuran/Translations/eAlimTrans.dat");
							
							if(!file2.exists())
								transNames[i] = arrTranslations[i] + " (Download)";
						}
					}
					
					builder.setSingleChoiceItems(transNames, index , new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int index) 
						{
							// transID is static, so the selection survives until downloadResponse
							// reads it after a download.
							transID = index;
						}});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
							// Re-checks the files when OK is pressed, using the same rules as the
							// labels. When anything is missing, Usmanic.langName is left unchanged
							// here and is set by downloadResponse only after a download reports
							// status 2.
							File file = new File(SDCARD_PATH + arrTranslations[transID] + ".jbk");
							if(!file.exists() && !arrTranslations[transID].equals("English-DrMohsin"))
							{
								 DownloadDataFile();

							}
							else if(arrTranslations[transID].equals("Bengali") || arrTranslations[transID].equals("Hindi") || arrTranslations[transID].equals("Tamil") || arrTranslations[transID].equals("Malayalam") || arrTranslations[transID].equals("Hausa") || arrTranslations[transID].equals("Azerbaijani") || arrTranslations[transID].equals("Portuguese"))
							{
								File file2 = null;
								if(arrTranslations[transID].equals("Bengali"))
									file2 = new File("/sdcard/UthmanicQuran/Translations/Bangla.dat");
								else if(arrTranslations[transID].equals("Hindi") || arrTranslations[transID].equals("Tamil") || arrTranslations[transID].equals("Malayalam"))
									file2 = new File("/sdcard/UthmanicQuran/Translations/akshar.dat");
								else if(arrTranslations[transID].equals("Hausa") || arrTranslations[transID].equals("Azerbaijani") || arrTranslations[transID].equals("Portuguese"))
									file2 = new File("/sdcard/UthmanicQuran/Translations/eAlimTrans.dat");
								
								if(!file2.exists())
									DownloadDataFile();
								else
								{
									Usmanic.isSettingsChanged = true;
									Usmanic.langName = arrTranslations[transID];

									ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
									listSettings.setAdapter(mListAdapter);
								}
							}
							else
							{
								Usmanic.isSettingsChanged = true;
								Usmanic.langName = arrTranslations[transID];

								ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
								listSettings.setAdapter(mListAdapter);
							}

							listSettings.setSelection(7);
						}});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) 
						{
						}});
					builder.show();	
				}
				else if(position == 8)
				{
		    		// The option order matches the stateShowHide values 0, 1 and 2 that getView
		    		// reads.
		    		String arrOptions[] = {"Show Both Arabic and Translation", "Show Arabic Only", "Show Translation Only"};										
		    		// Starts from the live state; only OK writes the chosen index back, and Cancel
		    		// leaves Usmanic untouched.
		    		indexShowHide = Usmanic.stateShowHide;
	    			
					AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
					builder.setTitle("Show/Hide Arabic/Translation Text");
					builder.setSingleChoiceItems(arrOptions, indexShowHide , new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int index) 
						{
							indexShowHide = index;						
						}});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								Usmanic.isSettingsChanged = true;
								Usmanic.stateShowHide = indexShowHide;
								ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
								listSettings.setAdapter(mListAdapter);
								listSettings.setSelection(8);
						}});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) 
						{
						}});
					builder.show();					
				}
		    	else if(position == 9)
		    	{		  
		    		// Flips between the two flags. Any value other than FLAG_FORCE_NOT_FULLSCREEN,
		    		// including FLAG_FULLSCREEN, becomes FLAG_FORCE_NOT_FULLSCREEN.
		    		if(hideBar == WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
		    			hideBar = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		    		else
		    			hideBar = WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
		    		// Only the stored value changes; this screen keeps the window flags applied in
		    		// onCreate.
		    		Usmanic.hidebarValue = hideBar;
		    		Usmanic.isSettingsChanged = true;
		    		// Remembers the row so a later recreation of this screen scrolls back to it.
		    		bCheckboxEnabled = true;
		    		checkboxIndex = 9;
					ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
					listSettings.setAdapter(mListAdapter);
					listSettings.setSelection(9);
		    	}
		    	else if(position == 10)
		    	{
		    		// Any value other than 0 becomes 0, so the field stays within 0 and 1.
		    		if(surahSlider == 0)
		    			surahSlider = 1;
		    		else
		    			surahSlider = 0;
		    		Usmanic.hideSurahSlider = surahSlider;
		    		
		    		Usmanic.isSettingsChanged = true;
		    		bCheckboxEnabled = true;
		    		checkboxIndex = 10;
					ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
					listSettings.setAdapter(mListAdapter);
					listSettings.setSelection(10);
		    	}
				else if(position == 11)
				{	
					// chekedTV holds the checkbox of whichever row getView built last, because
					// getView overwrites the field for every row; the adapter rebuilt just below
					// redraws the row text anyway.
					chekedTV.setText("Hide Tool Bar");
					   if(Usmanic.bHideQuranBar == true)
						   Usmanic.bHideQuranBar = false;
					   else
						   Usmanic.bHideQuranBar = true;
					   
		    		bCheckboxEnabled = true;
		    		checkboxIndex = 11;
					ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
					listSettings.setAdapter(mListAdapter);
					listSettings.setSelection(11);
				}
				else if(position == 12)
				{	
					// Unlike the other toggles, this row does not set bCheckboxEnabled, so no
					// scroll position is kept across recreation.
					if(bSplashOn == true)
					{
						bSplashOn = false;
	  			     
	  			     splashValue="Off";
	  			    }
	  			     else{
	  			    	 bSplashOn = true;
	  			    	 
	  			    	 splashValue="on";
	  			     }
					
					 // commit writes the preference synchronously before the list is rebuilt.
					 p = PreferenceManager .getDefaultSharedPreferences(Settings.this);
					
					  p.edit().putString("SplashOff", splashValue).commit();
					  
		    		Usmanic.isSettingsChanged = true;
		    		
		    		 ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
		 			listSettings.setAdapter(mListAdapter);
		 		listSettings.setSelection(12);
				}
				else if(position == 13)
				{	
					   // Flips the time-out setting; onCreate keeps the screen on only while it is
					   // false.
					   if(Usmanic.bScreenTimeOut == true)
						   Usmanic.bScreenTimeOut = false;
					   else
						   Usmanic.bScreenTimeOut = true;
					   
		    		Usmanic.isSettingsChanged = true;
		    		bCheckboxEnabled = true;
		    		checkboxIndex = 13;
					ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
					listSettings.setAdapter(mListAdapter);
					listSettings.setSelection(13);
				}
		    }
		});
		}
		catch(Exception ex)
		{
			
		}
				
	}
	
	// The default settings, which MainMenu also sets at start
	static void RestoreSettings()
	{
		// Resets colors, sizes, reciter, translation, the bar flag and two toggles. stateShowHide,
		// hideSurahSlider and the splash setting are not touched here, so callers reset those
		// themselves.
		Usmanic.arbTxtSize = 30;
		// Colors are 0xAARRGGBB. Opaque black maps to table index 15, "Black", and argb(255, 0, 0,
		// 128) below maps to index 14, "Navy".
		Usmanic.arbTxtColor = 0xff000000;
		Usmanic.transTxtSize = 16;
		Usmanic.transTxtColor = Color.argb(255, 0, 0, 128);
		Usmanic.backgroundColor = 0xffffffff;
		Usmanic.selectedAyahColor = 0xffcccccc;
		Usmanic.bookmarkColor = 0xffffff00;
		Usmanic.recitorName = "Sheikh_Sudais";
		Usmanic.langName = "English-DrMohsin";
		Usmanic.hidebarValue = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Usmanic.bScreenTimeOut = false;
		Usmanic.bHideQuranBar = false;
	}
	
	private String[] txtSize = {"12", "14", "15", "16", "18", "20", "25", "30", "35", "40", "50"};
	
	/**
	 * Names shown in the color dialogs; each index pairs with the same index in colorValues.
	 */
	private String[] colors = {"White", "Yellow",  "Fuchsia", "Red", 
							   "Silver", "Gray", "Olive",  "Purple",
							   "Maroon", "Aqua",  "Lime", "Teal", 
							   "Green", "Blue", "Navy", "Black"};
	
	/**
	 * RGB triples, index-parallel to colors; for example, index 5, "Gray", is {128, 128, 128}.
	 * Every color picked through the dialogs is one of these with alpha 255.
	 */
	private int[][] colorValues = {{255, 255, 255}, {255, 255, 0},  {255, 0, 255}, {255, 0, 0}, 
			   				       {192, 192, 192}, {128, 128, 128}, {128, 128, 0},  {128, 0, 128},
			   				       {128, 0, 0}, {0, 255, 255},  {0, 255, 0}, {0, 128, 128}, 
			   				       {0, 128, 0}, {0, 0, 255}, {0, 0, 128}, {0, 0, 0}};
	
	
	/**
	 * Linear search comparing the full opaque ARGB value. Returns 0 when nothing matches; for
	 * example, the default highlight 0xffcccccc is not in the table, so it shows as "White" and
	 * preselects White.
	 */
	int GetColorIndex(int color)
	{
		for(int i = 0; i < colorValues.length; i++)
		{
			if(color == Color.argb(255, colorValues[i][0], colorValues[i][1], colorValues[i][2]))
				return i;
		}		
		return 0;
	}
	
	
	
	/**
	 * Fills textTransView with a sample line in the current translation for the size preview.
	 * textTransView must already be assigned, which onCreateDialog does before calling this.
	 */
	private void GetLangTextForSizeSettings()
	{
		// These four languages use a fixed English phrase and keep the default typeface.
		if(Usmanic.langName.equals("English-DrMohsin") || Usmanic.langName.equals("kurdish") || Usmanic.langName.equals("English-Pickthall") || Usmanic.langName.equals("English-Yousaf"))
		{
			mLangText = "All the praises and thanks be to Allah";
			textTransView.setText(mLangText);
		}
		else
		{
			// Loads the translation book from its .jbk file and takes the second line of chapter 0
			// after the first '.'. For example, "1. In the name" becomes " In the name"; with no
			// '.', indexOf gives -1 and substring(0) keeps the whole line.
			ClsBook clsBook = new ClsBook(); 
			ArrayList<InputStream> aList1st = new ArrayList<InputStream>();

			try 
			{ 				
				FileInputStream iStream = new FileInputStream("/sdcard/UthmanicQuran/Translations/" + Usmanic.langName + ".jbk");				
				aList1st.add(iStream);
				clsBook.load_bookfromFiles(aList1st);
				mLangText = clsBook.getChapterData(0);
				String[] strLines = mLangText.split("\n"); 
				mLangText = strLines[1];
				mLangText = mLangText.substring(mLangText.indexOf(".") + 1);
			}
			catch (Exception ex)			
			{
				// If loading fails, mLangText keeps its previous value, since the field is static
				// and is not cleared first.
				ex.printStackTrace();
			}
			
			// Applies the font downloaded with the translation; if the file is missing or
			// unreadable, the exception is swallowed and the default typeface stays.
			if(Usmanic.langName.equals("Tamil") || Usmanic.langName.equals("Malayalam") || Usmanic.langName.equals("Hindi"))
			{
				try
				{
					Typeface trnsFont = Typeface.createFromFile("/sdcard/UthmanicQuran/Translations/akshar.dat");
					textTransView.setTypeface(trnsFont);
				}
				catch(Exception ex)
				{}
			}
			else if(Usmanic.langName.equals("Bengali"))
			{
				try
				{
					Typeface trnsFont = Typeface.createFromFile("/sdcard/UthmanicQuran/Translations/Bangla.dat");
					textTransView.setTypeface(trnsFont);
				}
				catch(Exception ex)
				{}
			}
			else if(Usmanic.langName.equals("Hausa") || Usmanic.langName.equals("Azerbaijani") || Usmanic.langName.equals("Portuguese"))
			{
				try
				{
					Typeface trnsFont = Typeface.createFromFile("/sdcard/UthmanicQuran/Translations/eAlimTrans.dat");
					textTransView.setTypeface(trnsFont);
				}
				catch(Exception ex)
				{}
			}
			else if(Usmanic.langName.equals("Urdu"))
			{
				// Urdu uses the bundled asset font, and its text is flattened to one line before
				// reshaping so the joined glyphs render in a single run.
				Typeface trnsFont = Typeface.createFromAsset(getAssets(),"Font/PDMS_IslamicFont.ttf");
				textTransView.setTypeface(trnsFont);
				
				mLangText = mLangText.replace("\r", "");
				mLangText = mLangText.replace("\n", "");
				mLangText = ArabicUtilities.reshape(mLangText);
			}

			
			textTransView.setText(mLangText);
		}
	}
	
	/**
	 * Builds the two managed size dialogs. Any other id, or an exception while building, returns
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(final int id) 
	{
		try 
		{
			LayoutInflater layout;
			View view;
			Dialog result;
			AlertDialog.Builder builder;

			switch (id) {
			case DIALOG_ARB_SIZE_ID:
				layout = LayoutInflater.from(this);
				view = layout.inflate(R.layout.custom_arb_size_dialog, null);
				builder = new AlertDialog.Builder(this);
				builder.setTitle("Arabic Text Size");
				builder.setView(view);

				AlertDialog dialog0 = builder.create();
				result = dialog0;
				
				// Quran script font from the assets, used so the preview matches the reading
				// screen.
				final Typeface font = Typeface.createFromAsset(getAssets(), "Quran/Data01/ENMAC001");
				final SeekBar seekBarSize = (SeekBar)view.findViewById(R.id.ArbSizeSeekBar);
				final TextView textSize = (TextView)view.findViewById(R.id.txtArbSize);
				final TextView textArbView = (TextView)view.findViewById(R.id.txtArbView);

				
				// sizeArb is a shared field that both size dialogs use as their pending value; the
				// slider range 0–100 matches MAX_FONT_SIZE.
				sizeArb = Usmanic.arbTxtSize;
				textSize.setText("Size " + sizeArb);
				seekBarSize.setMax(100);

				// The sample Arabic text comes from the inflated layout and is reshaped before
				// display.
				String arabicText = (String) textArbView.getText();

				textArbView.setTypeface(font);
				textArbView.setText(ArabicUtilities.reshape(arabicText).trim());
				textArbView.setTextSize(sizeArb);
				textArbView.setTextColor(0xff000000);		
				textArbView.setGravity(Gravity.CENTER);
				
				// The initial progress is set before the listener is attached, so it does not fire
				// onProgressChanged.
				seekBarSize.setProgress(sizeArb);
				seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
				{
					public void onStopTrackingTouch(SeekBar seekBar){}
					public void onStartTrackingTouch(SeekBar seekBar){}
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
					{
						sizeArb = progress;
						textSize.setText("Size " + sizeArb);
						textArbView.setTextSize(sizeArb);
					}
				});				

				Button buttonOk = (Button)view.findViewById(R.id.ButtonOk);
				buttonOk.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 		
					{
						// Only OK writes the size to Usmanic; Cancel closes the dialog and leaves
						// the live size as it was.
						Usmanic.arbTxtSize = sizeArb;
						Usmanic.isSettingsChanged = true;
						ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
						listSettings.setAdapter(mListAdapter);
						dialog0.cancel();
					} 
				}); 

				Button buttonCancel = (Button)view.findViewById(R.id.ButtonCancel);
				buttonCancel.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 		
					{
						dialog0.cancel();
					} 
				}); 

				return result;

			case DIALOG_TRANS_SIZE_ID:
				layout = LayoutInflater.from(this);
				view = layout.inflate(R.layout.custom_trans_size_dialog, null);
				builder = new AlertDialog.Builder(this);
				builder.setTitle("Arabic Text Size");
				builder.setView(view);

				AlertDialog dialog1 = builder.create();
				result = dialog1;


				final SeekBar seekBarTransSize = (SeekBar)view.findViewById(R.id.TransSizeSeekBar);
				final TextView textTransSize = (TextView)view.findViewById(R.id.txtTransSize);
				// Assigned before GetLangTextForSizeSettings runs, because that method writes the
				// preview text and typeface into this view.
				textTransView = (TextView)view.findViewById(R.id.txtTransView);
				
				// Reuses sizeArb as the pending translation size; both size dialogs are not open
				// at the same time, so the shared field does not collide.
				sizeArb = Usmanic.transTxtSize;
				textTransView.setTextSize(sizeArb);
				textTransSize.setText("Size " + sizeArb);
				
				GetLangTextForSizeSettings();
				
				seekBarTransSize.setMax(100);
				
				textTransView.setTextColor(0xff000000);		
				textTransView.setGravity(Gravity.CENTER);
				
				seekBarTransSize.setProgress(sizeArb);
				seekBarTransSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
				{
					public void onStopTrackingTouch(SeekBar seekBar){}
					public void onStartTrackingTouch(SeekBar seekBar){}
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
					{
						sizeArb = progress;
						textTransSize.setText("Size " + sizeArb);
						textTransView.setTextSize(sizeArb);
					}
				});				

				Button btOk = (Button)view.findViewById(R.id.ButtonOk);
				btOk.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 		
					{
						// Commits the translation size and rebuilds the list so row 2 shows it.
						Usmanic.transTxtSize = sizeArb;
						Usmanic.isSettingsChanged = true;
						ListAdapter mListAdapter = new ListAdapter(Settings.this, R.layout.menu, settingItems);
						listSettings.setAdapter(mListAdapter);
						dialog1.cancel();
					} 
				}); 

				Button btCancel = (Button)view.findViewById(R.id.ButtonCancel);
				btCancel.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 		
					{
						dialog1.cancel();
					} 
				}); 

				return result;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}	
	
	/**
	 * Builds each row from scratch, without reusing convertView. Rows 0–8 show a bracketed current
	 * value, and rows 9–13 show a checkbox instead.
	 */
	public class ListAdapter extends ArrayAdapter<String>
	{
		public ListAdapter(Context context, int textViewResourceId, String[] items)
		{
			super(context, textViewResourceId, items);		     
	    }
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
	         final View row = getLayoutInflater().inflate(R.layout.settings_content, parent, false);

	         TextView txtSettings = (TextView) row.findViewById(R.id.text);
	         TextView txtSettingsDes = (TextView) row.findViewById(R.id.description);
	         ImageView imgIcon = (ImageView) row.findViewById(R.id.icon);
				
	         // The asset font is created again for every row that is built.
	         Typeface trnsFont = Typeface.createFromAsset(getAssets(), "Font/PDMS_IslamicFont.ttf");

	         txtSettings.setTypeface(trnsFont);
	         
	         txtSettings.setText(settingItems[position]);	         
	         txtSettings.setTextColor(0xff000000);	         
	         txtSettingsDes.setTextSize(12);
	         
	         // Hidden by default; only rows above 8 make it visible.
	         chekedTV = (CheckedTextView) row.findViewById(R.id.chckdtext);
	         chekedTV.setVisibility(View.GONE);
	         
	         if(position ==  0)	         
	         {	        	 
	        	 txtSettingsDes.setText("[" + Usmanic.arbTxtSize + "]");
	         }
	         else if(position ==  1)	         
	         {
	        	 // The color rows show the working copies, so a pending choice in an open dialog
	        	 // can appear after any rebuild.
	        	 txtSettingsDes.setText("[" + colors[GetColorIndex(settingarbTxtColor)] + "]");
	         }
	         else if(position ==  2)	         
	         {
	        	 txtSettingsDes.setText("[" + Usmanic.transTxtSize + "]");
	         }
	         else if(position ==  3)	         
	         {
	        	 txtSettingsDes.setText("[" + colors[GetColorIndex(settingtransTxtColor)] + "]");
	         }
	         else if(position ==  4)	         
	         {
	        	 txtSettingsDes.setText("[" + colors[GetColorIndex(settingbackgroundColor)] + "]");
	         }
	         else if(position ==  5)	         
	         {
	        	 txtSettingsDes.setText("[" + colors[GetColorIndex(settingselectedAyahColor)] + "]");
	         }
	         else if(position ==  6)	         
	         {
	        	 txtSettingsDes.setText("[" + colors[GetColorIndex(settingBookmarkColor)] + "]");
	         }
	         else if(position ==  7)	         
	         {
	        	 txtSettingsDes.setText("[" + Usmanic.langName + "]");
	         }
	         else if(position ==  8)	         
	         {
	        	 // Values other than 0, 1 and 2 leave the description empty.
	        	 if(Usmanic.stateShowHide == 0)
					txtSettingsDes.setText("[" + "Show Both Arabic and Translation"  + "]");
	        	 else if(Usmanic.stateShowHide == 1)
					txtSettingsDes.setText("[" + "Show Arabic Only"  + "]");
	        	 else if(Usmanic.stateShowHide == 2)
					txtSettingsDes.setText("[" + "Show Translation Only"  + "]");
	         }
	         else if(position > 8)	         
	         {
	        	 txtSettings.setVisibility(View.GONE);
	        	 txtSettingsDes.setVisibility(View.GONE);
	        	 imgIcon.setVisibility(View.GONE);
	        	 chekedTV.setVisibility(View.VISIBLE);
	        	 chekedTV.setTypeface(trnsFont);
	        	 
		         if(position ==  9)	         
		         {
		        	 chekedTV.setText(settingItems[9]);
		        	 
		        	 // Freshly inflated rows start unchecked, so each toggle only needs to set the
		        	 // checked case.
		        	 if(hideBar == WindowManager.LayoutParams.FLAG_FULLSCREEN)
		        		 chekedTV.setChecked(true);
		         }
		         else if(position ==  10)	         
		         {
		        	 chekedTV.setText(settingItems[10]);
		        	 if(surahSlider == 1)
		        		 chekedTV.setChecked(true);
		         }
		         else if(position ==  11)	         
		         {
		        	 chekedTV.setText(settingItems[11]);
		        	 if(Usmanic.bHideQuranBar == true)
		        		 chekedTV.setChecked(true);
		         }
				 else if(position ==  12)	         
				  {
				   chekedTV.setText(settingItems[12]);
				   if(bSplashOn == true)
					chekedTV.setChecked(true);
				  }
				 else if(position ==  13)	         
			         {
			        	 chekedTV.setText(settingItems[13]);
			        	 if(Usmanic.bScreenTimeOut == true)
			        		 chekedTV.setChecked(true);
			         }
		        
	         }
	         
			 return row;
	     }
	}
	
	public SharedPreferences p;
	
	private ListView listSettings;
	CheckedTextView chekedTV;
    /**
     * Ids passed to showDialog and removeDialog and switched on in onCreateDialog.
     */
    final static int DIALOG_ARB_SIZE_ID = 1;
    final static int DIALOG_TRANS_SIZE_ID = 2;
    final static int MAX_FONT_SIZE = 100;
    
    /**
     * File and URL stems for each translation, also compared with Usmanic.langName. transID
     * indexes this array.
     */
    private String[] arrTranslations = {"Albenian",
									   "Azerbaijani", 
									   "Bengali",
									   "Bosnian", 
									   "Bulgarian", 
									   "Chinese", 
									   "Czeck", 
									   "Dutch",
									   "English-DrMohsin",
									   "English-Pickthall",
									   "English-Yousaf",
									   "Finnish",
									   "French",
									   "German", 
									   "Hausa",
									   "Hindi",
									   "Indonesian",
									   "Italian",
									   "Japanese",
									   "Korean",  
									   "kurdish",
									   "Malay",
									   "Malayalam", 
									   "Maranao", 
									   "Norwegian",
									   "Polish",
									   "Portuguese",
									   "Romanian",
									   "Russian",
									   "Somali",
									   "Spanish",
									   "Swedish", 
									   "Swahili", 
									   "Tatar",
									   "Thai", 
									   "Transliteration",
									   "Turkish", 
									   "Tamil",
									   "Urdu",
									   "Uzbek"};
    
    /**
     * Display copy of arrTranslations at the same indices; row 7 appends " (Download)" to entries
     * whose files are missing.
     */
    private String[] transNames = {"Albenian",
			   "Azerbaijani", 
			   "Bengali",
			   "Bosnian", 
			   "Bulgarian", 
			   "Chinese", 
			   "Czeck", 
			   "Dutch",
			   "English-DrMohsin",
			   "English-Pickthall",
			   "English-Yousaf",
			   "Finnish",
			   "French",
			   "German", 
			   "Hausa",
			   "Hindi",
			   "Indonesian",
			   "Italian",
			   "Japanese",
			   "Korean",  
			   "kurdish",
			   "Malay",
			   "Malayalam", 
			   "Maranao", 
			   "Norwegian",
			   "Polish",
			   "Portuguese",
			   "Romanian",
			   "Russian",
			   "Somali",
			   "Spanish",
			   "Swedish", 
			   "Swahili", 
			   "Tatar",
			   "Thai", 
			   "Transliteration",
			   "Turkish", 
			   "Tamil",
			   "Urdu",
			   "Uzbek"};
    

    
    int sizeArb=0;	
    
    
    private TextView textTransView;
    public String listValue;
	/**
	 * Row titles in display order. Click handling and getView both rely on these exact positions
	 * 0–13.
	 */
	public String [] settingItems = {"Arabic Text Size / حجم النص عربية", "Arabic Text Color / لون النص عربية", 
		   "Translation Size / حجم النص للترجمة", "Translation Color / لون النص للترجمة",
		   "Background Color /  لون الخلفية", "Selected Ayah Color / لون آيت المختارة",
		   "Bookmark Bg Color / لون الخلفية العلامات", "Translation / الترجمة", 
		   "Show/Hide Translation /عرض/إخفاء/الترجمة", "Hide Notification Bar / إخفاء شريط إعلام","Hide Surah Slide Bar / إخفاء شريط سورة الشريحة","Hide Tool Bar / إخفاء شريط الأدوات","Splash On / دفقة جرا","Enable Screen Time Out / تمكين مهلة الشاشة"};	
	private int indexShowHide;
    
	public String [] rootPathItems = {"Phone Memory", "1st Storage Card", "2nd Storage Card"};
	/**
	 * Index-parallel to rootPathItems.
	 */
	public String [] rootPaths = {Environment.getRootDirectory() + "/UthmanicQuran/", 
			 					  "/sdcard/UthmanicQuran/", "/sdcard/sdcard/UthmanicQuran/"};
    
	// Builds comma separated download links and destinations, including the font file a translation needs
	private void DownloadDataFile()
	{
		// strDes is final so the Yes handler below can read it.
		final String strDes = SDCARD_PATH;

		String donwloadLink = "http://downloads.example/QuranDataNew/UthmanicQuran/Translation/";
		donwloadLink+=arrTranslations[transID] + ".jbk";
		String destString = SDCARD_PATH + arrTranslations[transID] + ".jbk";
		
		// For a font-dependent language there are two cases. If the .jbk exists, only the font is
		// fetched. Otherwise the font is appended when it is also absent; for example, Hindi with
		// neither file gives two links and two destinations.
		if(arrTranslations[transID].equals("Tamil") || arrTranslations[transID].equals("Malayalam") || arrTranslations[transID].equals("Hindi"))
		{
			File file = new File(destString);
			if(file.exists())
			{
				donwloadLink = "http://downloads.example/QuranDataNew/UthmanicQuran/Translation/akshar.dat";
				destString = SDCARD_PATH + "akshar.dat";
			}
			else
			{
				File file1 = new File(SDCARD_PATH + "akshar.dat");
				if(!file1.exists())
				{
					donwloadLink+=",http://downloads.example/QuranDataNew/UthmanicQuran/Translation/akshar.dat";
					destString+=("," + SDCARD_PATH + "akshar.dat");
				}
			}
		}
		else if(arrTranslations[transID].equals("Bengali"))
		{
			File file = new File(destString);
			if(file.exists())
			{
				donwloadLink = "http://downloads.example/QuranDataNew/UthmanicQuran/Translation/Bangla.dat";
				destString = SDCARD_PATH + "Bangla.dat";
			}
			else
			{				
				File file1 = new File(SDCARD_PATH + "Bangla.dat");
				if(!file1.exists())
				{
					donwloadLink+=",http://downloads.example/QuranDataNew/UthmanicQuran/Translation/Bangla.dat";
					destString+=("," + SDCARD_PATH + "Bangla.dat");
				}
			}
		}
		else if(arrTranslations[transID].equals("kurdish"))
		{
			File file = new File(destString);
			if(file.exists())
			{
				donwloadLink = "http://downloads.example/QuranDataNew/UthmanicQuran/Translation/kurdish.jbk";
				destString = SDCARD_PATH + "kurdish.jbk";
			}
			else
			{
				File file1 = new File(SDCARD_PATH + "kurdish.jbk");
				if(!file1.exists())
				{
					donwloadLink+=",http://downloads.example/QuranDataNew/UthmanicQuran/Translation/kurdish.jbk";
					destString+=("," + SDCARD_PATH + "kurdish.jbk");
				}
			}
		}	
		else if(arrTranslations[transID].equals("Hausa") || arrTranslations[transID].equals("Azerbaijani") || arrTranslations[transID].equals("Portuguese"))
		{
			File file = new File(destString);
			if(file.exists())
			{
				donwloadLink = "http://downloads.example/QuranDataNew/UthmanicQuran/Translation/eAlimTrans.dat";
				destString = SDCARD_PATH + "eAlimTrans.dat";
			}
			else
			{
				File file1 = new File(SDCARD_PATH + "eAlimTrans.dat");
				if(!file1.exists())
				{
					donwloadLink+=",http://downloads.example/QuranDataNew/UthmanicQuran/Translation/eAlimTrans.dat";
					destString+=("," + SDCARD_PATH + "eAlimTrans.dat");
				}
			}
		}		
		
		// Splitting on commas gives index-parallel link and destination arrays, so neither paths
		// nor links may contain a comma.
		final String[] arrDownloadLinks = donwloadLink.split(","); 
		arrDesFiles= destString.split(","); 
		
		AlertDialog dialog = new AlertDialog.Builder(Settings.this).create();
		dialog.setTitle("Data File Not Found");
		dialog.setMessage(arrTranslations[transID] + " Translation file not found" + "\n\nDo you want to download it?");  
		dialog.setButton("Yes", new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int which) {
				 
				// Creates the folder when needed; if mkdirs fails, an error dialog is shown and no
				// download starts.
				File f = new File(strDes);
				if (!f.exists())
				{					
					if (!f.mkdirs())
					{
						AlertDialog dialog1 = new AlertDialog.Builder(Settings.this).create();
						dialog1.setTitle("Directory Making Error");
						dialog1.setMessage("Check your SD card properly inserted?");
						dialog1.setButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
						}});
						dialog1.show();						
					}
					else
					{		
						// Storing the downloader in the static field lets onCreate re-attach it if
						// this activity is recreated mid-download.
						dwn = new SyncedDownloader(Settings.this, strDes, "Downloading " + arrTranslations[transID] + " Translation file");
						dwn.downloadfiles(arrDownloadLinks);
					}					
				}
				else
				{		
					dwn = new SyncedDownloader(Settings.this, strDes, "Downloading " + arrTranslations[transID] + " Translation file");
					dwn.downloadfiles(arrDownloadLinks);
				}
		 }});
		 dialog.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
		 }});
		dialog.show();		
	}

	/**
	 * Static so the selection survives recreation and downloadResponse still knows which
	 * translation was chosen.
	 */
	static int transID;
	
	@Override
	public void downloadResponse(int status) 
	{
		// Status 2 commits the chosen translation and rebuilds the list. Status 4 shows a network
		// error. Statuses 2, 3 and 4 release the downloader, and any other status keeps it for
		// re-attachment.
		Log.v("downloadResponse","status"+status);
		if(status == 2)
		{
			Usmanic.isSettingsChanged = true;
			Usmanic.langName = arrTranslations[transID];

			ListAdapter mListAdapter = new ListAdapter(this, R.layout.menu, settingItems);
			listSettings.setAdapter(mListAdapter);
			
			dwn = null;
		}
		else if(status == 4)
		{
			dwn = null;
			Toast.makeText(this, "Error in Network Connection", Toast.LENGTH_LONG).show();
		}
		else if(status == 3)
			dwn = null;
	}
	
	
	/**
	 * Shows an upgrade prompt. The resource flag selects which store's links are used: the
	 * store-app URI is tried first, then a web link if no app handles it, and a toast appears if
	 * both fail.
	 */
	public void GetFullVersion()
	{
		final String flag = getResources().getString(R.string.amazon_market);
		
		AlertDialog dialog = new AlertDialog.Builder(Settings.this).create();
		dialog.setTitle("Upgrade To Full Version");
		dialog.setMessage("Upgrade To Full Version For Complete Parah");  
		dialog.setButton("Upgrade", new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int which) {  
				 try 
				 {
					 try
					 {
						 Intent intent = new Intent(Intent.ACTION_VIEW); 
						 if(flag.contains("true"))
								 intent.setData(Uri.parse("amzn://apps/android?p=com.zx.AlQuran.Uthmanic.Full"));
						 else
								 intent.setData(Uri.parse("market://details?id=com.zx.AlQuran.Uthmanic.Full"));
						 
						 startActivity(intent); 
					 }
					 catch(Exception ex)
					 {
						 Intent intent = new Intent(Intent.ACTION_VIEW);        
						 if(flag.contains("true"))
								 intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zx.AlQuran.Uthmanic.Full"));
						 else
								 intent.setData(Uri.parse("https://market.android.com/details?id=com.zx.AlQuran.Uthmanic.Full"));
					
						 startActivity(intent);
					 }
					    
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "No Application Found to open link", Toast.LENGTH_SHORT).show();
				}		 
		 }});
		 dialog.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
		 }});
		dialog.show();		
	}
}
