/*
 * Exercises the Settings list and the About screen. Each test opens Settings from MainMenu's
 * options menu after reset(), so values start from the restored defaults and back returns to
 * MainMenu. Rows 0 to 8 open dialogs whose choice is read back both from the static on Usmanic and
 * from the row's bracketed description; rows 9 to 13 are toggles read from their check boxes.
 * About's links are checked by the intents they start or, once Robolectric checks that an activity
 * can handle them, by the toast shown when none can.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import static com.ss.quran.uthmanic.all.translation.ad.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.eAlim.utils.ArabicUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Settings and About screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	Settings settings;
	ListView list;

	@Before
	public void setUp() {
		reset();
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		menu.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.settings));
		settings = start(menu, Settings.class);
		list = settings.findViewById(R.id.listMenu);
	}

	@After
	public void tearDown() {
		cleanUp();
	}

	/**
	 * Asks the adapter for a new row view on each call, so text and check state reflect the
	 * statics at that moment without laying out the list.
	 */
	View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	String value(int position) {
		return ((TextView) row(position).findViewById(R.id.description)).getText().toString();
	}

	boolean checked(int position) {
		return ((CheckedTextView) row(position).findViewById(R.id.chckdtext)).isChecked();
	}

	/**
	 * Clicks a row and returns the latest alert dialog, which is the one that row opened.
	 */
	AlertDialog choose(int position) {
		shadowOf(list).performItemClick(position);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void everyRowShowsItsCurrentValue() {
		// Fourteen rows: 0 to 8 show a value in brackets, 9 to 13 a check box.
		assertEquals(14, list.getAdapter().getCount());
		String[] values = { "[30]", "[Black]", "[16]", "[Navy]", "[White]", "[White]", "[Yellow]", "[English-DrMohsin]",
				"[Show Both Arabic and Translation]" };
		for (int i = 0; i < values.length; i++)
			assertEquals(values[i], value(i));
		assertTrue(checked(9));
		assertFalse(checked(10));
		assertFalse(checked(11));
		assertTrue(checked(12));
		assertFalse(checked(13));
	}

	@Test
	public void arabicSizeDialogOkSetsSizeAndCancelKeepsIt() {
		AlertDialog dialog = choose(0);
		((SeekBar) dialog.findViewById(R.id.ArbSizeSeekBar)).setProgress(45);
		// Moving the seek bar updates the label at once, before OK or Cancel.
		assertEquals("Size 45", ((TextView) dialog.findViewById(R.id.txtArbSize)).getText());
		dialog.findViewById(R.id.ButtonCancel).performClick();
		// Cancel leaves the default 30 in place; only OK copies the seek bar's value.
		assertEquals(30, Usmanic.arbTxtSize);
		dialog = choose(0);
		((SeekBar) dialog.findViewById(R.id.ArbSizeSeekBar)).setProgress(45);
		dialog.findViewById(R.id.ButtonOk).performClick();
		assertEquals(45, Usmanic.arbTxtSize);
		assertEquals("[45]", value(0));
	}

	@Test
	public void translationSizeDialogShowsALineOfTheChosenTranslation() {
		AlertDialog dialog = choose(2);
		assertEquals("All the praises and thanks be to Allah", ((TextView) dialog.findViewById(R.id.txtTransView)).getText());
		dialog.findViewById(R.id.ButtonCancel).performClick();

		sd("Translations/French.jbk", book(1, "1. Au nom d'Allah", "2. Louange a Allah"));
		Usmanic.langName = "French";
		dialog = choose(2);
		// The preview takes the line for ayah 2 and drops its number: "2. Louange a Allah" becomes
		// " Louange a Allah", with the space kept.
		assertEquals(" Louange a Allah", ((TextView) dialog.findViewById(R.id.txtTransView)).getText());
		((SeekBar) dialog.findViewById(R.id.TransSizeSeekBar)).setProgress(22);
		dialog.findViewById(R.id.ButtonOk).performClick();
		assertEquals(22, Usmanic.transTxtSize);
	}

	@Test
	public void colourChoiceOkSetsColourAndCancelKeepsIt() {
		AlertDialog dialog = choose(1);
		// Item 3 is Red; Cancel keeps the default black, 0xff000000.
		shadowOf(dialog).clickOnItem(3);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0xff000000, Usmanic.arbTxtColor);
		// Rows 1, 3, 4, 5 and 6 set the Arabic text, translation text, background, selected ayah
		// and bookmark colours, checked below in that order.
		int[] rows = { 1, 3, 4, 5, 6 };
		for (int row : rows) {
			dialog = choose(row);
			shadowOf(dialog).clickOnItem(3);
			press(dialog, DialogInterface.BUTTON_POSITIVE);
			assertEquals("[Red]", value(row));
		}
		assertEquals(0xffff0000, Usmanic.arbTxtColor);
		assertEquals(0xffff0000, Usmanic.transTxtColor);
		assertEquals(0xffff0000, Usmanic.backgroundColor);
		assertEquals(0xffff0000, Usmanic.selectedAyahColor);
		assertEquals(0xffff0000, Usmanic.bookmarkColor);
		// Confirmed colour changes leave the changed flag set, which reset() had cleared.
		assertTrue(Usmanic.isSettingsChanged);
	}

	@Test
	public void translationOnSdWhoseFontIsMissingOffersTheFontDownload() {
		// A Portuguese book sits on the SD card with no font beside it: the list still labels it
		// for download, choosing it leads to the not-found prompt, and the translation stays
		// unchanged.
		sd("Translations/Portuguese.jbk", book(1, "1. Em nome de Allah"));
		AlertDialog dialog = choose(7);
		assertEquals("Portuguese (Download)", shadowOf(dialog).getItems()[26]);
		shadowOf(dialog).clickOnItem(26);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Data File Not Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("English-DrMohsin", Usmanic.langName);
	}

	@Test
	public void showHideChoiceSetsWhatIsShown() {
		AlertDialog dialog = choose(8);
		// Item 2 is translation only; the stored state equals the item index.
		shadowOf(dialog).clickOnItem(2);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, Usmanic.stateShowHide);
		assertEquals("[Show Translation Only]", value(8));
	}

	@Test
	public void togglesFlipAndSplashToggleWritesThePreferenceThatJQuranReads() {
		// Row 9 starts checked; a tap sets hidebarValue to 2048 and clears the check.
		shadowOf(list).performItemClick(9);
		assertEquals(2048, Usmanic.hidebarValue);
		assertFalse(checked(9));
		shadowOf(list).performItemClick(10);
		assertEquals(1, Usmanic.hideSurahSlider);
		shadowOf(list).performItemClick(11);
		assertTrue(Usmanic.bHideQuranBar);
		shadowOf(list).performItemClick(13);
		assertTrue(Usmanic.bScreenTimeOut);
		assertTrue(checked(13));

		// Row 12 writes the SplashOff preference that jQuran reads at launch: "Off" when cleared,
		// "on" when checked again.
		shadowOf(list).performItemClick(12);
		assertFalse(checked(12));
		assertEquals("Off", PreferenceManager.getDefaultSharedPreferences(settings).getString("SplashOff", null));
		shadowOf(list).performItemClick(12);
		assertEquals("on", PreferenceManager.getDefaultSharedPreferences(settings).getString("SplashOff", null));
	}

	@Test
	public void restoreSettingsSetsTheDefaults() {
		// Values are moved off their defaults so that the restore shows.
		Usmanic.arbTxtSize = 50;
		Usmanic.langName = "Urdu";
		Usmanic.hideSurahSlider = 1;
		settings.findViewById(R.id.buttonRestore).performClick();
		// Restore asks for confirmation; only the positive button resets, and the list redraws
		// with the defaults.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(30, Usmanic.arbTxtSize);
		assertEquals("English-DrMohsin", Usmanic.langName);
		assertEquals(0, Usmanic.hideSurahSlider);
		assertEquals("[30]", value(0));
	}

	@Test
	public void backGoesToMainMenuFromMainMenuAndOnlyClosesOtherwise() {
		// setUp came through MainMenu's menu, which set backState 0, so back finishes and starts
		// MainMenu; with 1 it only finishes.
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		Settings.backState = 1;
		Settings again = Robolectric.setupActivity(Settings.class);
		again.onBackPressed();
		assertTrue(again.isFinishing());
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void titlesAreReshapedIntoJoinedArabicForms() {
		// reshape turns the four letters into four joined glyphs from the Arabic Presentation
		// Forms-B block, U+FE70 to U+FEFF, so the result differs from its input.
		String shaped = ArabicUtilities.reshape("سورة");
		assertEquals(4, shaped.length());
		for (char c : shaped.toCharArray())
			assertTrue(c >= 0xFE70 && c <= 0xFEFF);
		assertNotEquals("سورة", shaped);
		assertTrue(((TextView) settings.findViewById(R.id.textSetting)).getText().toString().startsWith("Settings / \uFE87"));
	}

	/**
	 * Registers a view handler for exactly this URI, so with checkActivities(true) on, starting it
	 * succeeds while any other link finds no handler.
	 */
	static void canOpen(String uri) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "browser";
		info.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
	}

	@Test
	public void aboutShowsVersionAndOpensStoreOrItsWebPage() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		assertEquals("Uthmanic Quran\nVersion 1.0", ((TextView) about.findViewById(R.id.txtVersion)).getText());
		// With activity checks off, any intent counts as started, so the store search is recorded
		// without a handler.
		about.findViewById(R.id.txtmoreapps).performClick();
		assertEquals("market://search?q=examplesoft-islamic-quran-hadith", shadowOf(about).getNextStartedActivity().getDataString());

		// From here a link with no registered handler cannot start, and About answers with a
		// toast; only the upgrade link is registered.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		canOpen("https://market.android.com/details?id=com.ss.quran.uthmanic.all.translation.pro");
		about.findViewById(R.id.txtUpgrade).performClick();
		assertEquals("https://market.android.com/details?id=com.ss.quran.uthmanic.all.translation.pro",
				shadowOf(about).getNextStartedActivity().getDataString());
		about.findViewById(R.id.txtmoreapps).performClick();
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutLinksStartTheirIntentsOrSayNothingCanOpenThem() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		about.findViewById(R.id.registermoreapps).performClick();
		assertEquals("http://www.signup-portal.example/islamicapps/User/SignUp.aspx", shadowOf(about).getNextStartedActivity().getDataString());
		about.findViewById(R.id.TextView04).performClick();
		// The contact link starts a chooser whose wrapped intent carries the email address.
		Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@examplesoft.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		about.findViewById(R.id.TextView05).performClick();
		assertEquals("http://www.examplesoft.example/", shadowOf(about).getNextStartedActivity().getDataString());

		// With checks on and nothing registered for it, the web link fails and the toast appears.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		about.findViewById(R.id.TextView05).performClick();
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
	}
}
