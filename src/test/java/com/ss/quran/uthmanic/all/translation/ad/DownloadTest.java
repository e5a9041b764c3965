/*
 * Drives the app's downloads end to end against a local HTTP server that serves files from a
 * temporary directory. Each test clears the app's statics and SD files, points the JVM's HTTP
 * proxy at the server so every download request reaches it, starts a download from the reading or
 * Settings screen, and polls the main looper until the static download handle or the chosen
 * translation shows the outcome. The audio tests check which part files end up on /sdcard and
 * whether playback starts; the translation test checks that the book and its font are stored and
 * then used.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import static com.ss.quran.uthmanic.all.translation.ad.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.DownloadServer;

/** Downloads through SyncedDownloader, from the download server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	File served;
	DownloadServer server;

	@Before
	public void setUp() throws Exception {
		reset();
		served = Files.createTempDirectory("served").toFile();
		server = new DownloadServer(served, 0);
		// Java's HTTP stack sends plain-HTTP requests through this proxy, so the app's download
		// URLs reach the local server whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
	}

	@After
	public void tearDown() {
		// The proxy properties are JVM-wide, so they are cleared to keep later tests off the
		// stopped server; the player is a static shared by every test and is stopped so that
		// playback started here does not carry over.
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		Usmanic.player.stop();
		deleteTree(served);
		cleanUp();
	}

	void serve(String path, byte[] content) throws Exception {
		File f = new File(served, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content);
	}

	/**
	 * Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each round so that
	 * callbacks the download posts to the UI thread run; the final assertion fails the test if the
	 * condition never held.
	 */
	static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle(0);
		}
		assertTrue(done.getAsBoolean());
	}

	Usmanic downloadSurahAudio(int surah) throws Exception {
		// MainMenu opens surahs 2 to 69 only when their page fonts are on the SD card, so those
		// are written first; surah 1 needs none.
		if (surah > 1)
			pageFonts(surah);
		Usmanic reading = openSurah(surah);
		((Button) reading.findViewById(R.id.btnPlayPass)).performClick();
		// With no audio parts on the SD card, Play offers a download, and item 0 starts it for
		// this surah.
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Audio File Not Found", shadowOf(offer).getTitle());
		shadowOf(offer).clickOnItem(0);
		return reading;
	}

	@Test
	public void downloadThisSurahAudioFetchesEveryPartRenamesThemAndPlays() throws Exception {
		// The server keeps the reciter name with its space and the .mp3 extension; the app stores
		// each part under the underscored name with .dat.
		for (int part = 1; part <= 3; part++)
			serve(String.format("QuranDataNew/Audio/Sheikh Sudais/002_%02d.mp3", part), new byte[] { 1, 2, (byte) part });
		downloadSurahAudio(2);
		// The handle is set once the offer is taken and cleared when the download ends, so its
		// return to null marks completion.
		assertNotNull(Usmanic.dwn);
		waitFor(() -> Usmanic.dwn == null);
		for (int part = 1; part <= 3; part++) {
			assertTrue(new File(ROOT, String.format("Audio/Sheikh_Sudais/002_%02d.dat", part)).exists());
			assertFalse(new File(ROOT, String.format("Audio/Sheikh_Sudais/002_%02d.mp3", part)).exists());
		}
		assertTrue(Usmanic.player.isPlaying());
	}

	@Test
	public void partMissingOnServerGivesNetworkErrorAndLeavesNoPartialFile() throws Exception {
		// Part 2 is left off the server, so the second request fails after part 1 has been stored.
		serve("QuranDataNew/Audio/Sheikh Sudais/002_01.mp3", new byte[] { 1 });
		serve("QuranDataNew/Audio/Sheikh Sudais/002_03.mp3", new byte[] { 3 });
		downloadSurahAudio(2);
		waitFor(() -> Usmanic.dwn == null);
		assertEquals("Error in Network Connection", ShadowToast.getTextOfLatestToast());
		// Part 1, finished before the failure, stays; part 2 leaves neither an .mp3 nor a renamed
		// .dat, and playback stays paused.
		assertTrue(new File(ROOT, "Audio/Sheikh_Sudais/002_01.dat").exists());
		assertFalse(new File(ROOT, "Audio/Sheikh_Sudais/002_02.mp3").exists());
		assertFalse(new File(ROOT, "Audio/Sheikh_Sudais/002_02.dat").exists());
		assertTrue(Usmanic.isPaused);
		assertFalse(Usmanic.player.isPlaying());
	}

	@Test
	public void cancellingTheProgressDialogOfARunningDownloadGivesStatusThree() throws Exception {
		// A bound socket that nothing accepts from takes the connection but never answers, so the
		// download keeps running until it is cancelled; the try block closes the socket at the
		// end.
		try (ServerSocket silent = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", "" + silent.getLocalPort());
			downloadSurahAudio(1);
			// Status 0 is a running download; cancelling its progress dialog moves it to 3.
			assertEquals(0, Usmanic.dwn.getStatus());
			com.eAlim.utils.SyncedDownloader download = Usmanic.dwn;
			// the reading screen made anew while the download runs takes over its dialog
			Usmanic again = openSurah(1);
			ShadowDialog.getLatestDialog().cancel();
			idle(0);
			assertEquals(3, download.getStatus());
			assertNull(Usmanic.dwn);
			assertTrue(Usmanic.isPaused);
			// No partial .mp3 is left for the cancelled part, and the newer reading screen stays
			// open.
			assertFalse(new File(ROOT, "Audio/Sheikh_Sudais/001_01.mp3").exists());
			assertFalse(again.isFinishing());
		}
	}

	@Test
	public void translationNotOnSdIsDownloadedWithItsFontAndBecomesTheTranslation() throws Exception {
		serve("QuranDataNew/UthmanicQuran/Translation/Bengali.jbk", book(1, "1. Bengali line one", "2. Bengali line two"));
		// Real font bytes from the app's assets are served under the name the app stores the font
		// as.
		serve("QuranDataNew/UthmanicQuran/Translation/Bangla.dat",
				Files.readAllBytes(new File("src/main/assets/Font/PDMS_IslamicFont.ttf").toPath()));
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		menu.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
		Settings settings = start(menu, Settings.class);
		// Row 7 is the translation choice; item 2 picks Bengali, which is not on the SD card, so
		// confirming brings the not-found prompt whose OK starts the download.
		shadowOf((ListView) settings.findViewById(R.id.listMenu)).performItemClick(7);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(choice).clickOnItem(2);
		press(choice, DialogInterface.BUTTON_POSITIVE);
		AlertDialog notFound = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Data File Not Found", shadowOf(notFound).getTitle());
		press(notFound, DialogInterface.BUTTON_POSITIVE);
		// The translation switches to Bengali only when the download completes, so the switch
		// marks the end.
		waitFor(() -> Usmanic.langName.equals("Bengali"));
		assertTrue(new File(ROOT, "Translations/Bengali.jbk").exists());
		assertTrue(new File(ROOT, "Translations/Bangla.dat").exists());

		Usmanic reading = openSurah(1);
		// Ayah 2's translation is the second line of the downloaded book.
		assertEquals("2. Bengali line two", UsmanicTest.translation(reading, 2));
	}
}
