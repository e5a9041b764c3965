/*
 * Drives the Usmanic reading activity under Robolectric: each test opens a surah through the
 * support helpers, then acts on its list rows, buttons, menu items, dialogs and touch events.
 * Assertions read Usmanic's static fields (player, SurahNo, ayahNo, bookmarkList and display
 * flags) and rows rebuilt through the list adapter. Because that state is static, setUp calls
 * reset before every test and tearDown stops the shared player before cleanUp. Timing tests
 * advance the clock with idle and rely on the timing rule stated in the tap test.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import static com.ss.quran.uthmanic.all.translation.ad.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The reading screen. */
@RunWith(RobolectricTestRunner.class)
public class UsmanicTest {

	@Before
	public void setUp() {
		// Usmanic's state lives in static fields that outlive any one activity instance, so it is
		// reset here before each test.
		reset();
	}

	@After
	public void tearDown() {
		// The player is a static field, so it is stopped here rather than left playing for
		// whatever runs next.
		Usmanic.player.stop();
		cleanUp();
	}

	/**
	 * Passing no view to recycle makes getView build a fresh row, so the result reflects the
	 * adapter's data and the current static settings rather than a view already on screen.
	 */
	static View row(Usmanic reading, int position) {
		ListView rows = reading.findViewById(R.id.SurahTextList);
		return rows.getAdapter().getView(position, null, rows);
	}

	static String arabic(Usmanic reading, int position) {
		return ((TextView) row(reading, position).findViewById(R.id.txtarabicinsurahlist)).getText().toString();
	}

	static String translation(Usmanic reading, int position) {
		return ((TextView) row(reading, position).findViewById(R.id.texttranslation)).getText().toString();
	}

	/**
	 * Returns the ARGB colour of the translation view's background, or 0 when there is none; a
	 * background that is not a ColorDrawable makes the cast throw ClassCastException.
	 */
	static int background(Usmanic reading, int position) {
		ColorDrawable colour = (ColorDrawable) row(reading, position).findViewById(R.id.texttranslation).getBackground();
		return colour == null ? 0 : colour.getColor();
	}

	/**
	 * Robolectric records the most recently shown AlertDialog, so calling this right after an
	 * action returns the dialog that action opened.
	 */
	static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void rowsShowArabicTextAndEnglishThenAChosenTranslationFromSd() {
		Usmanic reading = openSurah(1);
		// Eight rows for the seven ayahs of surah 1: row 0 hides its Arabic view, so row n carries
		// ayah n, as the row-2 checks show.
		assertEquals(8, ((ListView) reading.findViewById(R.id.SurahTextList)).getAdapter().getCount());
		assertEquals(View.GONE, row(reading, 0).findViewById(R.id.txtarabicinsurahlist).getVisibility());
		assertEquals("سورة 1 آية 2", arabic(reading, 2));
		assertEquals("2. Surah 1, Ayah 2", translation(reading, 2));

		sd("Translations/French.jbk", book(1, "1. Au nom d'Allah", "2. Louange a Allah"));
		Usmanic.langName = "French";
		// Setting langName alone is not enough; the test also raises the changed flag and fakes
		// regained focus, the path by which the activity rereads the translation.
		Usmanic.isSettingsChanged = true;
		reading.onWindowFocusChanged(true);
		assertEquals("2. Louange a Allah", translation(reading, 2));
	}

	@Test
	public void missingTranslationSaysNotFoundAndOkGoesBackToMainMenu() {
		org.robolectric.Robolectric.setupActivity(MainMenu.class);
		Usmanic.langName = "Urdu";
		Usmanic reading = openSurah(1);
		AlertDialog dialog = latest();
		assertEquals("Urdu Translation not Found", shadowOf(dialog).getTitle());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(reading.isFinishing());
		// OK finishes the reading screen, and this call takes MainMenu as the activity launched
		// from it.
		start(reading, MainMenu.class);
	}

	@Test
	public void tapOnAyahHighlightsItSeeksToItsStartAndTimerMovesOn() {
		audio(1, 1);
		Usmanic reading = openSurah(1);
		assertTrue(Usmanic.player.isPlaying());
		// Tapping row 3 selects ayah 3 and greys its row.
		shadowOf((ListView) reading.findViewById(R.id.SurahTextList)).performItemClick(3);
		assertEquals(3, Usmanic.ayahNo);
		assertEquals(0xffcccccc, background(reading, 3));
		idle(100);
		// Sheikh Sudais' made-up timings: ayah n of a part starts at n * 6500 ms
		assertEquals(19600, Usmanic.player.getCurrentPosition(), 20);
		// At about 25900 ms playback is still before ayah 4's start at 26000, so ayahNo stays 3;
		// the next 200 ms pass 26000 and the timer moves both ayahNo and the highlight to 4.
		idle(6300);
		assertEquals(3, Usmanic.ayahNo);
		idle(200);
		assertEquals(4, Usmanic.ayahNo);
		assertEquals(0xffcccccc, background(reading, 4));
	}

	@Test
	public void lastAyahLeadsToTheNextSurah() {
		audio(113, 1);
		Usmanic reading = openSurah(113);
		shadowOf((ListView) reading.findViewById(R.id.SurahTextList)).performItemClick(5);
		// Ayah 5 is the last of surah 113 and starts at 32500 ms; idling the rest of the audio
		// plus 100 ms runs past its end, which moves to surah 114 at ayah 0.
		idle(AUDIO_MS - 5 * 6500 + 100);
		assertEquals(114, Usmanic.SurahNo);
		assertEquals(0, Usmanic.ayahNo);
		assertEquals("سورة 114 آية 1", arabic(start(reading, Usmanic.class), 1));
	}

	@Test
	public void playPauseButtonAndMenuPauseAndResume() {
		audio(1, 1);
		Usmanic reading = openSurah(1);
		Button play = reading.findViewById(R.id.btnPlayPass);
		// The button pauses playback and the playpause menu item resumes it; stop both halts the
		// player and finishes the screen.
		play.performClick();
		assertFalse(Usmanic.player.isPlaying());
		assertTrue(Usmanic.isPaused);
		reading.onOptionsItemSelected(new RoboMenuItem(R.id.option_playpause));
		assertTrue(Usmanic.player.isPlaying());
		reading.onOptionsItemSelected(new RoboMenuItem(R.id.option_stop));
		assertFalse(Usmanic.player.isPlaying());
		assertTrue(reading.isFinishing());
		assertEquals(1, MainMenu.surahIndex);
	}

	@Test
	public void missingAudioOffersDownloadAndNotNowPauses() {
		Usmanic reading = openSurah(1);
		// No audio was provided for this test, so the screen opens paused and play offers a
		// download instead.
		assertTrue(Usmanic.isPaused);
		((Button) reading.findViewById(R.id.btnPlayPass)).performClick();
		AlertDialog dialog = latest();
		assertEquals("Audio File Not Found", shadowOf(dialog).getTitle());
		// Item 2 is the "not now" choice, which leaves the screen paused.
		shadowOf(dialog).clickOnItem(2);
		assertTrue(Usmanic.isPaused);
		assertFalse(Usmanic.player.isPlaying());
	}

	@Test
	public void surahInThreeToHundredAsksToBuyFullVersion() {
		// Surah 97 falls in the 3–100 range, where play asks to buy the full version and the
		// positive button opens a store link.
		Usmanic reading = openSurah(97);
		((Button) reading.findViewById(R.id.btnPlayPass)).performClick();
		AlertDialog dialog = latest();
		assertEquals("Buy Full Version", shadowOf(dialog).getTitle());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(reading).getNextStartedActivity();
		assertEquals("market://details?id=com.ss.quran.uthmanic.all.translation.pro", store.getDataString());
	}

	@Test
	public void longPressBookmarksAyahColoursItAndDeletesIt() {
		Usmanic reading = openSurah(112);
		ListView rows = reading.findViewById(R.id.SurahTextList);
		// The long-click listener is called directly for position and id 3; on an ayah without a
		// bookmark it opens the bookmark dialog.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 3, 3);
		AlertDialog dialog = latest();
		assertEquals("Bookmark: Surah 112, Ayah 3", shadowOf(dialog).getTitle());
		((TextView) dialog.findViewById(R.id.EditText01)).setText("begets not");
		dialog.findViewById(R.id.ButtonOk).performClick();
		// A bookmark is stored as "surah:ayah:note" and colours its row yellow.
		assertEquals("[112:3:begets not]", Usmanic.bookmarkList.toString());
		assertEquals(0xffffff00, background(reading, 3));

		// A second long press on the now-bookmarked ayah offers deletion instead, which clears
		// both the entry and the colour.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 3, 3);
		dialog = latest();
		assertEquals("Do you want to delete Bookmark?", shadowOf(dialog).getMessage());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(Usmanic.bookmarkList.isEmpty());
		assertEquals(0, background(reading, 3));
	}

	@Test
	public void allBookmarksListGoesToOneAndDeletesOne() {
		Usmanic reading = openSurah(114);
		reading.onOptionsItemSelected(new RoboMenuItem(R.id.Bookmarks));
		assertTrue(shadowOf(latest()).getMessage().toString().startsWith("No Bookmarks made yet"));

		// Entries are added directly in the same "surah:ayah:note" form.
		Usmanic.bookmarkList.add("114:5:whisperer");
		Usmanic.bookmarkList.add("1:6:guide us");
		reading.onOptionsItemSelected(new RoboMenuItem(R.id.Bookmarks));
		AlertDialog dialog = latest();
		ListView list = dialog.findViewById(R.id.listBookmarkList);
		// 1:6 is listed first although it was added second, and the surah number shows padded to
		// three digits.
		assertEquals("Surah 001, Ayah 6, guide us", list.getAdapter().getItem(0));
		// Deleting row 1, the 114:5 entry, leaves only 1:6 after confirmation.
		list.getAdapter().getView(1, null, list).findViewById(R.id.deleteicon).performClick();
		press(latest(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("[1:6:guide us]", Usmanic.bookmarkList.toString());

		// After the deletion, the latest dialog again holds a bookmark list, which is read afresh
		// here.
		dialog = latest();
		list = dialog.findViewById(R.id.listBookmarkList);
		// Tapping the remaining entry jumps the reading screen to surah 1, ayah 6.
		shadowOf(list).performItemClick(0);
		assertEquals(1, Usmanic.SurahNo);
		assertEquals(6, Usmanic.ayahNo);
		assertEquals("سورة 1 آية 6", arabic(reading, 6));
	}

	@Test
	public void gotoDialogOpensChosenSurahAndAyah() {
		Usmanic reading = openSurah(1);
		reading.onOptionsItemSelected(new RoboMenuItem(R.id.gotosurahayah));
		AlertDialog gotoDialog = latest();
		gotoDialog.findViewById(R.id.txtSurahName).performClick();
		AlertDialog surahs = latest();
		// Item 112 of the zero-based surah list is surah 113, Al-Falaq; seek-bar progress 4 then
		// selects ayah 4.
		shadowOf(surahs).clickOnItem(112);
		press(surahs, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Al-Falaq", ((TextView) gotoDialog.findViewById(R.id.txtSurahName)).getText());
		((android.widget.SeekBar) gotoDialog.findViewById(R.id.AyahSeekBar)).setProgress(4);
		gotoDialog.findViewById(R.id.ButtonGoto).performClick();
		assertEquals(113, Usmanic.SurahNo);
		assertEquals(4, Usmanic.ayahNo);
		start(reading, Usmanic.class);
	}

	@Test
	public void surahSliderOpensTappedSurahAndNavigationButtonHidesIt() {
		Usmanic reading = openSurah(1);
		Gallery slider = reading.findViewById(R.id.gllerySurahNames);
		assertEquals(View.VISIBLE, slider.getVisibility());
		assertEquals(114, slider.getAdapter().getCount());
		// Slider position 0 opens surah 114.
		slider.performItemClick(null, 0, 0);
		assertEquals(114, Usmanic.SurahNo);
		assertEquals("سورة 114 آية 1", arabic(reading, 1));

		// The navigation button toggles hideSurahSlider between 1 and 0 and the slider's
		// visibility with it.
		reading.findViewById(R.id.btnnavigation).performClick();
		assertEquals(1, Usmanic.hideSurahSlider);
		assertEquals(View.GONE, slider.getVisibility());
		reading.findViewById(R.id.btnnavigation).performClick();
		assertEquals(0, Usmanic.hideSurahSlider);
		assertEquals(View.VISIBLE, slider.getVisibility());
	}

	@Test
	public void translationCheckBoxHidesAndShowsTranslation() {
		Usmanic reading = openSurah(1);
		CheckBox box = reading.findViewById(R.id.TranslationOnOff);
		assertTrue(box.isChecked());
		// Unchecking sets stateShowHide to 1, and rows built afterwards hide their translation.
		box.setChecked(false);
		assertEquals(1, Usmanic.stateShowHide);
		assertEquals(View.GONE, row(reading, 2).findViewById(R.id.texttranslation).getVisibility());
		box.setChecked(true);
		assertEquals(0, Usmanic.stateShowHide);
		assertEquals(View.VISIBLE, row(reading, 2).findViewById(R.id.texttranslation).getVisibility());
	}

	/**
	 * Builds a two-finger event with pointers at x = 100 and x = 100 + distance on the same y, so
	 * distance is the span between the fingers.
	 */
	static android.view.MotionEvent pinch(int action, float distance) {
		android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[2];
		android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			props[i] = new android.view.MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new android.view.MotionEvent.PointerCoords();
			coords[i].x = 100 + i * distance;
			coords[i].y = 100;
		}
		return android.view.MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void twoFingerPinchChangesBothTextSizes() {
		Usmanic reading = openSurah(1);
		View rows = reading.findViewById(R.id.SurahTextList);
		// Spreading the fingers from 100 to 200 enlarges both text sizes; narrowing them to 50
		// shrinks both.
		rows.dispatchTouchEvent(pinch(android.view.MotionEvent.ACTION_DOWN, 100));
		rows.dispatchTouchEvent(pinch(android.view.MotionEvent.ACTION_MOVE, 200));
		assertEquals(32, Usmanic.arbTxtSize);
		assertEquals(18, Usmanic.transTxtSize);
		rows.dispatchTouchEvent(pinch(android.view.MotionEvent.ACTION_MOVE, 50));
		assertEquals(30, Usmanic.arbTxtSize);
		assertEquals(16, Usmanic.transTxtSize);
	}

	@Test
	public void reciterChangeReadsThatRecitersTimings() {
		audio(1, 1);
		Usmanic reading = openSurah(1);
		shadowOf((ListView) reading.findViewById(R.id.SurahTextList)).performItemClick(2);
		// Under Sheikh Sudais' timings, ayah 2 starts at 2 × 6500 = 13000 ms.
		assertEquals(13000, reading.StartTime);
		reading.findViewById(R.id.imgRecitorMenu).performClick();
		AlertDialog reciters = latest();
		// Item 0 selects Ahmed_Al_Ajmi, who has no audio here, so the not-found dialog follows.
		shadowOf(reciters).clickOnItem(0);
		press(reciters, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Ahmed_Al_Ajmi", Usmanic.recitorName);
		assertEquals("Audio File Not Found", shadowOf(latest()).getTitle());

		// With audio provided again, item 7 switches back to Sheikh_Sudais, whose timings again
		// place ayah 2 at 13000.
		audio(1, 1);
		android.media.MediaPlayer before = Usmanic.player;
		reading.findViewById(R.id.imgRecitorMenu).performClick();
		reciters = latest();
		shadowOf(reciters).clickOnItem(7);
		press(reciters, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Sheikh_Sudais", Usmanic.recitorName);
		assertEquals(13000, reading.StartTime);
		// The END state shows the previous MediaPlayer was released rather than reused.
		assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(before).getState());
	}

	@Test
	public void settingChangedInSettingsAppliesOnFocusAndIsSaved() throws Exception {
		Usmanic reading = openSurah(112);
		reading.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
		// backState 1 marks that Settings was opened from the reading screen; pressing back there
		// then starts no activity.
		assertEquals(1, Settings.backState);
		Settings settings = start(reading, Settings.class);
		shadowOf((ListView) settings.findViewById(R.id.listMenu)).performItemClick(0);
		AlertDialog size = latest();
		((android.widget.SeekBar) size.findViewById(R.id.ArbSizeSeekBar)).setProgress(44);
		size.findViewById(R.id.ButtonOk).performClick();
		settings.onBackPressed();
		assertNull(shadowOf(settings).getNextStartedActivity());
		// The new Arabic size of 44 reaches the rows only once focus returns, and it is also
		// written to settings.vm as the first field.
		reading.onWindowFocusChanged(true);
		assertEquals(44f, ((TextView) row(reading, 3).findViewById(R.id.txtarabicinsurahlist)).getTextSize(), 0.5f);
		java.io.File saved = new java.io.File(reading.getFilesDir(), "settings.vm");
		assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath())).startsWith("44,"));
	}

	@Test
	public void bookChapterAcrossItsFourPartsReadsWhole() throws Exception {
		// Each part's reads are capped at 4096 bytes, so the loader must join chapters from reads
		// shorter than it asked for.
		ClsBook book = new ClsBook();
		java.util.ArrayList<java.io.InputStream> parts = new java.util.ArrayList<java.io.InputStream>();
		// each read gives at most 4096 bytes, as a compressed asset's does
		for (int i = 1; i <= 4; i++)
			parts.add(new java.io.FilterInputStream(new java.io.FileInputStream("src/main/assets/translation/English00" + i + ".jbk")) {
				@Override
				public int read(byte[] b, int off, int len) throws java.io.IOException {
					return super.read(b, off, Math.min(len, 4096));
				}
			});
		book.load_bookfromFiles(parts);
		String[] lines = book.getChapterData(1).split("\n");
		// Chapter index 1 holds surah 2, whose 286 ayahs give 286 lines.
		assertEquals(286, lines.length);
		assertEquals("286. Surah 2, Ayah 286", lines[285]);
	}

	@Test
	public void ayahsOfSurahTwoMapToTheirPages() {
		Usmanic reading = openSurah(1);
		// SurahNo is set directly because GetAyatPageNo takes only the ayah and reads the surah
		// from the static field.
		Usmanic.SurahNo = 2;
		assertEquals(0, reading.GetAyatPageNo(4));
		assertEquals(1, reading.GetAyatPageNo(5));
		assertEquals(2, reading.GetAyatPageNo(16));
		assertEquals(47, reading.GetAyatPageNo(285));
	}
}
