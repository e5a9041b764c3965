/*
 * Shows an about screen with the app name and version, and turns its buttons and text views into
 * links: a sign-up page, a support e-mail, a website, a store search and a store listing. The two
 * store buttons share the activity's onClick switch, while the other three links use their own
 * anonymous listeners. Which store is used depends on whether the amazon_market string resource
 * contains "true". Each store tap tries an app-scheme URI first, falls back to a web URL, and ends
 * in a toast if neither can be opened.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends Activity implements View.OnClickListener {
	/**
	 * regiter holds the sign-up button; its listener is anonymous, unlike txtMoreApps and
	 * txtUpgrade.
	 */
	Button txtMoreApps, txtUpgrade, regiter;
	TextView Sndmail,Website;
	TextView Version;
	Context con;
	WindowManager wm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		txtMoreApps = (Button) findViewById(R.id.txtmoreapps);
		txtUpgrade = (Button) findViewById(R.id.txtUpgrade);

		txtMoreApps.setOnClickListener(this);
		txtUpgrade.setOnClickListener(this);

		Version = (TextView) findViewById(R.id.txtVersion);

		// getPackageInfo can throw for an unknown package; the exception is only printed, and the
		// version view keeps its layout text.
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			// With versionName 2.1 the view shows the app name, a line break, then "Version 2.1".
			Version.setText(getString(R.string.app_name) + "\nVersion "+ pinfo.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		regiter = (Button) findViewById(R.id.registermoreapps);		
		regiter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// startActivity throws when no installed app handles the VIEW intent; the catch
				// turns that into a short toast instead of a crash.
				try {
					Uri uriUrl = Uri.parse("http://www.signup-portal.example/islamicapps/User/SignUp.aspx");
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
					startActivity(launchBrowser);

				} catch (Exception e) {
					Toast.makeText(AboutActivity.this,
							"No Application Found to open link", Toast.LENGTH_SHORT).show();
				}

			}
		});
		
		Sndmail = (TextView)		findViewById(R.id.TextView04);
		Sndmail.setOnClickListener(new View.OnClickListener() {
				
			public void onClick(View v) {				
			   
				String email = "support@examplesoft.example";			
			    // ACTION_SEND with text/plain and the address in EXTRA_EMAIL lets a mail app
			    // prefill the recipient, and the chooser lets the user pick which app; unlike the
			    // other links, this handler has no catch.
			    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			    emailIntent.setType("text/plain");
			    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});			    
			    AboutActivity.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		        
			    }
				
			});
		
		
		Website = (TextView)findViewById(R.id.TextView05);
		Website.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				try{			
					
					Uri uriUrl = Uri.parse("http://www.examplesoft.example/");
					
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);			
					startActivity(launchBrowser);
				}catch(Exception e){
					Toast.makeText(AboutActivity.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
				}
				
				}			
			});
	}
	/* Opens the store (Amazon or Android Market); falls back to the web store when no app handles the link */
	public void onClick(View v){
		Intent mintent;
		// The resource is read on every click; any value containing "true" selects the first
		// store, anything else the second.
		String s=getResources().getString(R.string.amazon_market);
		switch(v.getId()){
		case R.id.txtmoreapps:
			// The app URI opens an installed store app directly; if no app accepts it, the catch
			// retries with a web URL.
			try
			{
				mintent=new Intent(Intent.ACTION_VIEW);
				if(s.contains("true"))
					mintent.setData(Uri.parse("http://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Dmobile-apps&field-keywords=examplesoft&x=0&y=0"));
				else
					mintent.setData(Uri.parse("market://search?q=examplesoft-islamic-quran-hadith"));
				startActivity(mintent);
				
			}catch(Exception e){
				try{
					if(s.contains("true")){
					
					Uri uriUrl = Uri.parse("http://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Dmobile-apps&field-keywords=examplesoft&x=0&y=0");			
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
					startActivity(launchBrowser);
				}else
					{
					Uri uriUrl = Uri.parse("https://market.android.com/search?q=examplesoft-islamic-quran-hadith");			
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
					startActivity(launchBrowser);					
				}
				}catch(Exception e1){
					// Reached only when both the app URI and the web URL failed to launch.
					Toast.makeText(this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
				}							
			}
			
			break;
		// Same two-step pattern as above, but pointing at a single app's details page instead of a
		// search.
		case R.id.txtUpgrade:
			try
			{
				mintent=new Intent(Intent.ACTION_VIEW);
				if(s.contains("true"))
					mintent.setData(Uri.parse("amzn://apps/android?p=com.zx.AlQuran.Uthmanic.Full"));
				else
				mintent.setData(Uri.parse("market://details?id=com.ss.quran.uthmanic.all.translation.pro"));
				startActivity(mintent);
				
			}catch(Exception e){
				try{
					mintent=new Intent(Intent.ACTION_VIEW);
					if(s.contains("true"))
						mintent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zx.AlQuran.Uthmanic.Full"));
					else
						mintent.setData(Uri.parse("https://market.android.com/details?id=com.ss.quran.uthmanic.all.translation.pro"));
					startActivity(mintent);
					
				}catch(Exception e1){					
				Toast.makeText(this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
				}				
			}
			
			break;		
		
			
		}
		
	}

	
}
