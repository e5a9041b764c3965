/*
 * Checks MainMenu's surah and parah lists, its options menu and its SD-card checks. Each test
 * builds a fresh MainMenu after reset() has cleared the statics, so settings and page pointers
 * load again; taps go through the list shadows, and the reading screen is built from the intent
 * MainMenu recorded.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import static com.ss.quran.uthmanic.all.translation.ad.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The surah list, the parah list and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	MainMenu menu;

	@Before
	public void setUp() {
		reset();
		menu = Robolectric.setupActivity(MainMenu.class);
	}

	@After
	public void tearDown() {
		cleanUp();
	}

	@Test
	public void surahTapOpensReadingScreenAtThatSurah() {
		// Position 112 is surah 113; surahs above 69 skip the page-font check, so no fonts are
		// needed.
		shadowOf((ListView) menu.findViewById(R.id.listMenu)).performItemClick(112);
		Usmanic reading = start(menu, Usmanic.class);
		assertEquals(113, Usmanic.SurahNo);
		assertEquals(113, MainMenu.surahNo);
		ListView rows = reading.findViewById(R.id.SurahTextList);
		// Surah 113's five ayahs follow one leading row, so ayah n sits at row n.
		assertEquals(6, rows.getAdapter().getCount());
		assertEquals("سورة 113 آية 1", rows.getAdapter().getItem(1));
	}

	@Test
	public void parahTapOpensReadingScreenAtItsFirstSurahAndAyah() throws Exception {
		// Parah 2 begins in surah 2, which needs its page fonts to open.
		pageFonts(2);
		shadowOf((ListView) menu.findViewById(R.id.ListView02)).performItemClick(1);
		start(menu, Usmanic.class);
		assertEquals(2, Usmanic.SurahNo);
		assertEquals(142, Usmanic.ayahNo);
		assertEquals(2, Usmanic.parahNo);
		assertEquals(2, Usmanic.SurahNo_EndPara);
		assertEquals(252, Usmanic.ayahNo_End);

		// Parah 30 starts at surah 78, beyond the font check; its 40 ayahs plus the leading row
		// make 41 rows.
		shadowOf((ListView) menu.findViewById(R.id.ListView02)).performItemClick(29);
		Usmanic reading = start(menu, Usmanic.class);
		assertEquals(78, Usmanic.SurahNo);
		assertEquals(41, ((ListView) reading.findViewById(R.id.SurahTextList)).getAdapter().getCount());
		assertEquals("سورة 78 آية 40", UsmanicTest.arabic(reading, 40));
		assertEquals("40. Surah 78, Ayah 40", UsmanicTest.translation(reading, 40));
	}

	@Test
	public void surahWithoutPageFontsShowsDialogAndStaysHere() {
		// Position 1 is surah 2, and reset() removed every page font, so the dialog shows and
		// nothing starts.
		shadowOf((ListView) menu.findViewById(R.id.listMenu)).performItemClick(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Surah 2 Not Found", shadowOf(dialog).getTitle());
		assertEquals("Download Surah Data First", shadowOf(dialog).getMessage());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void optionsMenuStartsSettingsAndAbout() {
		// Preset to 1 to show that the Settings item itself sets it back to 0.
		Settings.backState = 1;
		menu.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
		assertEquals(0, Settings.backState);
		start(menu, Settings.class);
		menu.onOptionsItemSelected(new RoboMenuItem(R.id.about));
		start(menu, AboutActivity.class);
		menu.onOptionsItemSelected(new RoboMenuItem(R.id.exit));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void trackAndFontChecksAnswerFromFilesOnSd() throws Exception {
		// Index 1 is surah 2, given three parts: with two on the SD card the check fails, with all
		// three it passes. Index 0 keeps zero parts after reset(), which always answers false.
		MainMenu.surahParts[1] = 3;
		audio(2, 2);
		assertFalse(MainMenu.IsSurahTrackExist(1));
		audio(2, 3);
		assertTrue(MainMenu.IsSurahTrackExist(1));
		assertFalse(MainMenu.IsSurahTrackExist(0));

		// pageFonts(5) writes every page from surah 5's first through surah 6's first, the same
		// range IsFontFileExist reads.
		pageFonts(5);
		assertTrue(MainMenu.IsFontFileExist(5));
		new java.io.File(ROOT, "Translations/Temp/128").delete(); // the last page, where surah 6 starts
		assertFalse(MainMenu.IsFontFileExist(5));
	}
}
