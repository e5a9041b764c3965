package com.ss.quran.uthmanic.all.translation.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host setup shared by the tests: what Robolectric's MediaPlayer knows of a source, the app's
 * statics as at a fresh start, and files on this machine's /sdcard that a test makes and removes.
 */
class TestSupport {
	static final File ROOT = new File("/sdcard/UthmanicQuran");
	static final int AUDIO_MS = 60000;

	static void reset() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(AUDIO_MS, 0));
		setStatic(MainMenu.class, "settingsLoaded", false);
		setStatic(Usmanic.class, "timer", null);
		Usmanic.listPointers.clear();
		Usmanic.bookmarkList.clear();
		Arrays.fill(MainMenu.surahParts, 0);
		Usmanic.player = new MediaPlayer();
		Usmanic.isPaused = false;
		Usmanic.dwn = null;
		Usmanic.stateShowHide = 0;
		Usmanic.hideSurahSlider = 0;
		Usmanic.isSettingsChanged = false;
		deleteTree(ROOT);
	}

	static void setStatic(Class<?> cls, String name, Object value) {
		try {
			Field f = cls.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static Object field(Object object, String name) {
		try {
			Field f = object.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(object);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A file under /sdcard/UthmanicQuran/ with the given bytes. */
	static File sd(String path, byte[] content) {
		File f = new File(ROOT, path);
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(content);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return f;
	}

	/** The page fonts of a surah from 2 to 69, as MainMenu.IsFontFileExist looks for them. */
	static void pageFonts(int surah) throws Exception {
		byte[] font = java.nio.file.Files.readAllBytes(new File("src/main/assets/Quran/Data01/ENMAC001").toPath());
		for (int p = Usmanic.getSurahPage[surah]; p <= Usmanic.getSurahPage[surah + 1]; p++)
			sd(String.format("Translations/Temp/%03d", p), font);
	}

	/** Every audio part of a surah for the current reciter. */
	static void audio(int surah, int parts) {
		for (int p = 1; p <= parts; p++)
			sd(String.format("Audio/%s/%03d_%02d.dat", Usmanic.recitorName, surah, p), new byte[16]);
	}

	/** A book in ClsBook's format whose chapter of the surah holds the lines. */
	static byte[] book(int surah, String... lines) {
		String text = String.join("\n", lines);
		java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(472 + 2 * text.length()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 0).put((byte) 1).putShort((short) 0).putShort((short) 114).putShort((short) 4);
		for (int c = 1; c <= 114; c++)
			b.putInt(c == surah ? 464 : 468 + 2 * text.length());
		b.putInt(text.length());
		for (char ch : text.toCharArray())
			b.putChar(ch);
		return b.putInt(0).array();
	}

	/** Removes what the tests made on /sdcard. */
	static void cleanUp() {
		deleteTree(ROOT);
		ROOT.getParentFile().delete(); // only when empty
	}

	static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				deleteTree(c);
		f.delete();
	}

	/** A dialog button; its click reaches the listener through the main looper. */
	static void press(android.app.AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(0);
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** MainMenu as the app starts it, and the reading screen that a tap on a surah row opens. */
	static Usmanic openSurah(int surah) {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		shadowOf((ListView) menu.findViewById(R.id.listMenu)).performItemClick(surah - 1);
		return start(menu, Usmanic.class);
	}

	/** Builds the activity that the given one started last. */
	static <T extends Activity> T start(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !next.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + next);
		T activity = Robolectric.buildActivity(cls, next).setup().get();
		idle(0);
		return activity;
	}
}
