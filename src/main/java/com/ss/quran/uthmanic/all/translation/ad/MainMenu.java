package com.ss.quran.uthmanic.all.translation.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Main screen: the list of the 114 surahs and the list of the 30 parahs, each opening the reading
 * screen (Usmanic), and the options menu with Settings, About and Exit.
 */
public class MainMenu extends Activity {
	public static String surahNames = "Al-Fatihah,Al-Baqarah,Al-Imran,An-Nisa,Al-Maidah,Al-Anam,Al-Araf,Al-Anfal,At-Tawbah,Yunus,"
			+ "Hud,Yusuf,Ar-Rad,Ibrahim,Al-Hijr,An-Nahl,Al-Isra,Al-Kahf,Maryam,Ta-Ha,"
			+ "Al-Anbiya,Al-Hajj,Al-Muminun,An-Nur,Al-Furqan,Ash-Shuara,An-Naml,Al-Qasas,Al-Ankabut,Ar-Rum,"
			+ "Luqman,As-Sajdah,Al-Ahzab,Saba,Fatir,Ya-Sin,As-Saffat,Sad,Az-Zumar,Ghafir,"
			+ "Fussilat,Ash-Shura,Az-Zukhruf,Ad-Dukhan,Al-Jathiyah,Al-Ahqaf,Muhammad,Al-Fath,Al-Hujurat,Qaf,"
			+ "Adh-Dhariyat,At-Tur,An-Najm,Al-Qamar,Ar-Rahman,Al-Waqiah,Al-Hadid,Al-Mujadilah,Al-Hashr,Al-Mumtahanah,"
			+ "As-Saff,Al-Jumuah,Al-Munafiqun,At-Taghabun,At-Talaq,At-Tahrim,Al-Mulk,Al-Qalam,Al-Haqqah,Al-Maarij,"
			+ "Nuh,Al-Jinn,Al-Muzzammil,Al-Muddaththir,Al-Qiyamah,Al-Insan,Al-Mursalat,An-Naba,An-Naziat,Abasa,"
			+ "At-Takwir,Al-Infitar,Al-Mutaffifin,Al-Inshiqaq,Al-Buruj,At-Tariq,Al-Ala,Al-Ghashiyah,Al-Fajr,Al-Balad,"
			+ "Ash-Shams,Al-Layl,Ad-Duha,Ash-Sharh,At-Tin,Al-Alaq,Al-Qadr,Al-Bayyinah,Az-Zalzalah,Al-Adiyat,"
			+ "Al-Qariah,At-Takathur,Al-Asr,Al-Humazah,Al-Fil,Quraysh,Al-Maun,Al-Kawthar,Al-Kafirun,An-Nasr,"
			+ "Al-Masad,Al-Ikhlas,Al-Falaq,An-Nas";
	public static String[] arrSurahNames = surahNames.split(",");
	public static int surahIndex = 1; // surah to show again in the list, set by Usmanic when it closes
	public static int surahNo = 1; // surah chosen here
	public static int[] surahParts = new int[114]; // audio parts of every surah for the current reciter
	private static boolean settingsLoaded = false;
	private ListView listSurahs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		if (!settingsLoaded) {
			settingsLoaded = true;
			Settings.RestoreSettings();
			ReadSettings();
			ReadPagePointers();
		}
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		Settings.bSplashOn = "on".equals(sp.getString("SplashOff", "on"));

		listSurahs = (ListView) findViewById(R.id.listMenu);
		listSurahs.setAdapter(new ArrayAdapter<String>(this, R.layout.list_content, arrSurahNames));
		listSurahs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				OpenSurah(position + 1, 0);
			}
		});

		ListView listParahs = (ListView) findViewById(R.id.ListView02);
		listParahs.setAdapter(new ArrayAdapter<String>(this, R.layout.parahlistitem, R.id.txtparahno, Usmanic.PARAH_INDEX));
		listParahs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Usmanic.parahNo = position + 1;
				Usmanic.SurahNo_EndPara = Usmanic.PARA_SURAH_AYAH_END[position][0];
				Usmanic.ayahNo_End = Usmanic.PARA_SURAH_AYAH_END[position][1];
				OpenSurah(Usmanic.PARAH_SURAH_AYAH[position][0], Usmanic.PARAH_SURAH_AYAH[position][1]);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		listSurahs.setSelection(surahIndex - 1);
	}

	// Opens the reading screen at the surah and ayah, when the page fonts of the surah are there
	private void OpenSurah(int surah, int ayah) {
		if (surah >= 2 && surah <= 69 && !IsFontFileExist(surah)) {
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle("Surah " + surah + " Not Found");
			dialog.setMessage("Download Surah Data First");
			dialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			dialog.show();
			return;
		}
		Usmanic.SurahNo = surah;
		Usmanic.ayahNo = ayah;
		surahNo = surah;
		startActivity(new Intent(this, Usmanic.class));
	}

	// Reads the six values that Usmanic.WriteSettings saved
	private void ReadSettings() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput("settings.vm")));
			String[] values = reader.readLine().split(",");
			reader.close();
			Usmanic.arbTxtSize = Integer.parseInt(values[0]);
			Usmanic.arbTxtColor = Integer.parseInt(values[1]);
			Usmanic.transTxtSize = Integer.parseInt(values[2]);
			Usmanic.transTxtColor = Integer.parseInt(values[3]);
			Usmanic.backgroundColor = Integer.parseInt(values[4]);
			Usmanic.selectedAyahColor = Integer.parseInt(values[5]);
		} catch (Exception e) {
			// no saved settings yet
		}
	}

	// One line a Mushaf page, read by Usmanic.getDataAndFont and GetAyatPageNo
	private void ReadPagePointers() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("Quran/pagedata.txt")));
			String line;
			while ((line = reader.readLine()) != null)
				Usmanic.listPointers.add(line);
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// True when every audio part of the surah (index 0 based) is on the SD card for the current reciter
	public static boolean IsSurahTrackExist(int index) {
		if (surahParts[index] == 0)
			return false;
		for (int part = 1; part <= surahParts[index]; part++) {
			String name = String.format("%03d_%02d.dat", index + 1, part);
			if (!new File(Usmanic.rootPath + "Audio/" + Usmanic.recitorName + "/" + name).exists())
				return false;
		}
		return true;
	}

	// True when every page font of the surah is on the SD card (surah 114 has the last page alone)
	public static boolean IsFontFileExist(int surah) {
		for (int page = Usmanic.getSurahPage[surah]; page <= Usmanic.getSurahPage[Math.min(surah + 1, 114)]; page++) {
			if (!new File(String.format("/sdcard/UthmanicQuran/Translations/Temp/%03d", page)).exists())
				return false;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.layout.menuquranindex, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.settings:
			Settings.backState = 0;
			startActivity(new Intent(this, Settings.class));
			break;
		case R.id.about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.exit:
			finish();
			break;
		}
		return true;
	}
}
