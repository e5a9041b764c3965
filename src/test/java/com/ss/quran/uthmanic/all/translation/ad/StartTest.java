/*
 * Follows the app's start: jQuran launches Splash or MainMenu depending on the SplashOff
 * preference, Splash plays its sound and hands over to MainMenu, and MainMenu's first creation
 * loads the defaults, the saved settings file and the page data. Time moves on by idling the main
 * looper, so the delays are checked without waiting.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import static com.ss.quran.uthmanic.all.translation.ad.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** jQuran, Splash and what MainMenu sets up at start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		reset();
	}

	@After
	public void tearDown() {
		cleanUp();
	}

	/** Also the README's start command: prints what MainMenu shows. */
	@Test
	public void launchGoesThroughSplashToMainMenu() {
		jQuran launcher = Robolectric.setupActivity(jQuran.class);
		// Nothing has started by 1400 ms but Splash has by 1600, so jQuran's delay falls between
		// the two.
		idle(1400);
		assertNull(shadowOf(launcher).peekNextStartedActivity());
		idle(200);
		Splash splash = start(launcher, Splash.class);
		assertTrue(((MediaPlayer) field(splash, "mediaPlayer")).isPlaying());
		// Six more seconds bring Splash to finish and start MainMenu.
		idle(6000);
		assertTrue(splash.isFinishing());
		MainMenu menu = start(splash, MainMenu.class);

		ListView surahs = menu.findViewById(R.id.listMenu);
		ListView parahs = menu.findViewById(R.id.ListView02);
		assertEquals(114, surahs.getAdapter().getCount());
		assertEquals(30, parahs.getAdapter().getCount());
		// getChildAt works because setupActivity laid the list out; row 0 is surah 1.
		assertEquals("Al-Fatihah", ((TextView) surahs.getChildAt(0)).getText());
		System.out.println("MainMenu shows " + surahs.getAdapter().getCount() + " surahs and "
				+ parahs.getAdapter().getCount() + " parahs:");
		for (int i = 0; i < surahs.getAdapter().getCount(); i++)
			System.out.println("  " + (i + 1) + ". " + surahs.getAdapter().getItem(i));
	}

	@Test
	public void splashOffOpensMainMenuDirectly() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("SplashOff", "Off").commit();
		jQuran launcher = Robolectric.setupActivity(jQuran.class);
		// With SplashOff set to Off the launcher goes straight to MainMenu, which reads the same
		// preference into bSplashOn.
		idle(1600);
		start(launcher, MainMenu.class);
		assertFalse(Settings.bSplashOn);
	}

	@Test
	public void startTakesDefaultsThenSavedSettingsAndPageData() throws Exception {
		// Set before the start so that the restore shows: the first MainMenu runs RestoreSettings
		// before reading settings.vm.
		Usmanic.langName = "Urdu";
		try (java.io.FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("settings.vm", 0)) {
			// Six comma-separated ints in the order ReadSettings parses them; colours are signed
			// ARGB, so -65536 is 0xffff0000 and -256 is 0xffffff00.
			out.write("40,-65536,20,-16776961,-256,-16711936".getBytes());
		}
		Robolectric.setupActivity(MainMenu.class);
		assertEquals("English-DrMohsin", Usmanic.langName);
		// The bookmark colour is not in the file and keeps its restored default.
		assertEquals(0xffffff00, Usmanic.bookmarkColor);
		assertEquals(40, Usmanic.arbTxtSize);
		assertEquals(0xffff0000, Usmanic.arbTxtColor);
		assertEquals(20, Usmanic.transTxtSize);
		assertEquals(0xff0000ff, Usmanic.transTxtColor);
		assertEquals(0xffffff00, Usmanic.backgroundColor);
		assertEquals(0xff00ff00, Usmanic.selectedAyahColor);
		// One pointer per line of pagedata.txt, one per Mushaf page.
		assertEquals(604, Usmanic.listPointers.size());
		// No SplashOff preference was written, so the default "on" applies.
		assertTrue(Settings.bSplashOn);
	}
}
