/*
 * Shows one surah as a list of Arabic rows, each drawn with the font of its mushaf page, with an
 * optional translation under every row, and plays recitation audio ayah by ayah while highlighting
 * the current row. StartTilawat drives a load: getDataAndFont collects the page font paths,
 * DisplaySurahText reads text and translation into lists bound through MyCustomAdapter, and, for
 * surahs outside 3 to 100, getAyahtime decodes the ayah's part and start time from the reciter's
 * pointer file before PlayAudio seeks the part file to that time. The pointer file is read through
 * file_hnd, so OpenFS must run before surahAdress, ayahTime, ReadLong or Load_Buffer. The current
 * surah, ayah, pause state, player and bookmarks are static and shared with other screens, and
 * navigation usually relaunches this activity so onCreate picks them up. Missing audio is fetched
 * by a SyncedDownloader whose downloadResponse callback renames finished .mp3 parts to .dat and
 * resumes playback.
 */
package com.ss.quran.uthmanic.all.translation.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.eAlim.utils.ArabicSupportRTL;
import com.eAlim.utils.ArabicUtilities;
import com.eAlim.utils.DownloadCallback;
import com.eAlim.utils.SyncedDownloader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Usmanic extends Activity implements DownloadCallback {
	/**
	 * Current position shared with other screens; every relaunch of this activity reads SurahNo
	 * and ayahNo in onCreate, which is how gallery picks, goto and surah advance carry their
	 * target across the restart intents.
	 */
	public static int ayahNo,SurahNo,parahNo,SurahNo_EndPara,ayahNo_End ; 
	/**
	 * Colours and text sizes are read by MyCustomAdapter for every row; WriteSettings persists six
	 * of them as one comma-separated line in a fixed order.
	 */
	public static int bookmarkColor,selectedAyahColor,arbTxtSize,arbTxtColor,transTxtSize,transTxtColor,backgroundColor; 
	/**
	 * hidebarValue is passed unchanged as both flags and mask to Window.setFlags; hideSurahSlider
	 * is 1 while the surah gallery is hidden and 0 while it is shown.
	 */
	public static int hidebarValue,hideSurahSlider;
	public static String langName="English-DrMohsin"; //Name of the Translation selected by User
	public static String recitorName="Sheikh_Sudais"; //Name of the recitor of the Quran.
	/**
	 * fontFiles holds one font path per page of the current surah, index 0 being the surah's first
	 * page, filled by getDataAndFont and indexed with GetAyatPageNo results; arrDesFiles holds the
	 * local .mp3 paths of the current download batch, renamed to .dat in downloadResponse.
	 */
	static String[] dataFiles,arrDesFiles,fontFiles;
	/**
	 * Set when settings change; onWindowFocusChanged clears it before reapplying, so the reapply
	 * runs once per change.
	 */
	public static boolean isSettingsChanged=false; 
	private static Typeface font1=null; //makes font of arabic text
	/**
	 * True between onPause and onResume; downloadResponse then only drops the downloader instead
	 * of starting playback on a hidden screen.
	 */
	public static boolean activityActivFlag=false;
	public static int gotoAyah=1, gotoSurah=1;
	/**
	 * 0 shows Arabic and translation, 1 Arabic only, 2 translation only, as read by
	 * MyCustomAdapter.getView and the translation checkbox.
	 */
	public static int stateShowHide=0;
	/**
	 * Non-null while a download runs; onPause and onBackPressed skip their work while it is set,
	 * and StartTilawat reattaches its progress dialog to a new activity instance.
	 */
	public static SyncedDownloader dwn=null; 
	/**
	 * When false, onCreate adds FLAG_KEEP_SCREEN_ON to the window.
	 */
	public static boolean bScreenTimeOut=false;
	public static boolean bHideQuranBar=false;
	/**
	 * Base for audio parts built by GetAudioFileName and for the storage files opened by OpenFSI.
	 */
	public static String rootPath="/sdcard/UthmanicQuran/";
	final static int DIALOG_BOOKMARK_ID=0;  //Creating bookmark dialog
	final static int DIALOG_GOTO_ID=1; // Goto Ayah dialog identifier 
	final static int DIALOG_BOOKMARKS_ALL=2;// Goto dialog for loading All Bookmarks
	/**
	 * checkRepeat counts remaining repetitions of the last part in the completion listener;
	 * surahDownload is a 1-based position in listSurahDownload for the download-all chain.
	 */
	public static int repeatIndex=0,repeatValue=0,checkRepeat=0,surahDownload=1,audioID=0;
	public static boolean bDownloadAllSurah=false;
	/**
	 * Static so one timer outlives activity restarts; createTimer only builds it while null and
	 * getAyahtime repoints its myClass at the current instance.
	 */
	private static Timer timer;
	private static boolean bShowTrans=true; 
	public static boolean isPaused=false;
	private static String str_fontFile="";
	public static int bookmarkSelection=0; 
	private static boolean Display_Gallery=false; //Flag that indicates which gallary is displayed at present
	
	//variable for repeate Ayat Option
	final static int AYAH_UNLIMITED=11,SURAH_UNLIMITED=12; 
	final static int AYAH_REPEAT_10=10,AYAH_REPEAT_5=5,AYAH_REPEAT_2=2,AYAH_NO_REPEAT=0;

	/**
	 * One comma-separated record per page, at index page-1; the leading numbers of the first and
	 * second-to-last fields, each subtracted from 999, are compared with SurahNo by getDataAndFont
	 * and GetAyatPageNo.
	 */
	static List<String> listPointers=new ArrayList<String>();
	/**
	 * Each entry is "surah:ayah:description" as built by the bookmark dialog; every parser splits
	 * on ':' and reads the first two fields as integers.
	 */
	public static List<String> bookmarkList=new ArrayList<String>();
	/**
	 * Filled by getSurahAllAyahtime with "start,end,part" strings, one per row of the current
	 * surah.
	 */
	public static List<String> ayahTimesList = new ArrayList<String>();// it contains start and end time for all ayahs of current surah
	/**
	 * Surahs with at least one missing audio part, appended by CheckTotalDownloadSurah and walked
	 * by MakeAllDownloadAudioLink.
	 */
	public static List<Integer> listSurahDownload=new ArrayList<Integer>();
	/**
	 * Shared static player; createPlayer releases it and installs a new instance for each audio
	 * file, so no other reference to it should be kept across calls.
	 */
	public static MediaPlayer player= new MediaPlayer(); // Declaring MediaPlayer for plying Audio
	public static String[] PARAH_INDEX = { "1", "2", "3", "4", "5", "6", "7","8", "9", "10", "11", "12", "13", "14", "15", "16", "17","18", "19", "20", "21", "22", "23", "24", "25", "26", "27","28", "29", "30" };	//holds name of Para (1,2,3,....30)
	/**
	 * Start of each of the 30 paras as {surah, ayah}; the first row carries two further values.
	 */
	public static int[][] PARAH_SURAH_AYAH	= new int[][] { { 1, 1, 2, 1 }, { 2, 142 }, { 2, 253 }, { 3, 92 }, { 4, 24 }, { 4, 148 }, { 5, 83 }, { 6, 112 }, { 7, 88 }, { 8, 41 }, { 9, 94 }, { 11, 6 }, { 12, 53 }, { 15, 2 }, { 17, 1 }, { 18, 75 }, { 21, 1 }, { 23, 1 }, { 25, 21 }, { 27, 60 }, { 29, 45 }, { 33, 31 }, { 36, 22 }, { 39, 32 }, { 41, 47 }, { 46, 1 }, { 51, 31 }, { 58, 1 }, { 67, 1 }, { 78, 1 } };
	/**
	 * Last {surah, ayah} of each of the 30 paras, in the same order as PARAH_SURAH_AYAH.
	 */
	public static int[][] PARA_SURAH_AYAH_END = new int[][] { { 2, 141 }, { 2, 252 }, { 3, 91 }, { 4, 23 }, { 4, 147 }, { 5, 82 }, { 6, 111 }, { 7, 87 }, { 8, 40 }, { 9, 93 }, { 11, 5 }, { 12, 52 }, { 15, 53 }, { 16, 128 }, { 18, 74 }, { 20, 135 }, { 22, 78 }, { 25, 20 }, { 27, 59 }, { 29, 44 }, { 33, 30 }, { 36, 21 }, { 39, 31 }, { 41, 46 }, { 45, 37 }, { 51, 30 }, { 57, 29 }, { 66, 12 }, { 77, 50 }, { 114, 6 }  };
	/**
	 * First page of each surah, indexed directly by surah number with entry 0 as a placeholder;
	 * getDataAndFont and GetAyatPageNo start their page walks here.
	 */
	public static int[] getSurahPage={
				0, 1  ,  2  ,  50 ,  77 ,  106,  128,  151,  177,  187,  208,  221,  235,  249,  255,  262, 267, 282, 293, 
				305, 312, 322, 332, 342, 350, 359, 367, 377, 385, 396, 404, 411, 415, 418, 428, 434, 440, 446, 453, 458,
				467, 477, 483, 489, 496, 499, 502, 507, 511, 515, 518, 520, 523, 526, 528, 531, 534, 537, 542, 545, 549, 
				551, 553, 554, 556, 558, 560, 562, 564, 566, 568, 570, 572, 574, 575, 577, 578, 580, 582, 583, 585, 586,
				587, 587, 589, 590, 591, 591, 592, 593, 594, 595, 595, 596, 596, 597, 597, 598, 598, 599, 599, 600, 600,
				601, 601, 601, 602, 602, 602, 603, 603, 603, 604, 604, 604
	};
	
	/**
	 * Start and end of the current ayah within its part file, in the milliseconds
	 * MediaPlayer.seekTo takes, filled by getAyahtime.
	 */
	public long StartTime,Endtime;
	ArrayList<InputStream> StreamList;
	/**
	 * Set when an ayah is tapped while paused, so the next play press starts that ayah through
	 * PlayAudio instead of resuming the old position.
	 */
	public boolean bStartAudio=false;
	/**
	 * Low byte of the current ayah's timing entry; GetAudioFileName uses it as the two-digit part
	 * number.
	 */
	private byte APart=0;// Hold verses part value
	/**
	 * Loop index of LoadQariSurahParts, read by partSurahAdress.
	 */
	private int partSurahNo;
	/**
	 * Set by the long-click handler so the click that follows a long press is swallowed instead of
	 * starting recitation.
	 */
	private boolean bLongPressed=false;
	private String audFileName=new String(); // Hold Name of Audio file we want to play
	private String traslation="";
	/**
	 * bookmarkAyah is the list row that was long-pressed, which equals the ayah number since row 0
	 * is the Bismillah row.
	 */
	private int bookmarkID=-1, bookmarkAyah=0; // Holds id of current bookmark	
	private TextView repeatText,textSurahName, textAyahNo;  // Text Views
	private ListView surahTextList; // Surah text List View
	private Button playPause,btnnavigation,recitorMenu; // Play Pase button
	SeekBar seekBarkAyah; // Ayah seek bar
	private Gallery gallery; // Gallary
	private CheckBox imgTransDisplay; // Check Box For Displaying/Hidding Translation 
	private ImageView imageGoto;
	private EditText editBookMark; // Edit text for writing Bookmark description 
	/**
	 * Snapshots of the window settings applied in onCreate, compared in onWindowFocusChanged to
	 * decide whether a relaunch is needed.
	 */
	private int hidebarState;
	private boolean bScreenTimeOutState;
	private long starttime;
	MyCustomAdapter customListAdapter;
	String bookmarkStr="";
	/**
	 * Row i holds the Arabic text shown at list position i; position 0 is treated by getView as
	 * the Bismillah row.
	 */
	List<String> quran_dataList=new ArrayList<String>(); // Holds Quran data(surah file row wise) that we want to load in List View
	/**
	 * Aligned with quran_dataList row by row; readtransdata inserts an empty row 0 to keep the
	 * alignment.
	 */
	List<String> trans_dataList=new ArrayList<String>(); // Holds Quran Translation data(another surah file row wise) that we want to laod in List View
	List<String> trans_surahList = new ArrayList<String>();
	
	/**
	 * Whole pointer file held in memory by OpenFS or OpenFSI, marked at its start so Load_Buffer
	 * can reset and scan from byte 0.
	 */
	private ByteArrayInputStream file_hnd; // Hold reference of file
	/**
	 * Pending recentre of the surah gallery, started when a touch on the gallery ends and
	 * cancelled by the next touch.
	 */
	private CountDown counter=null;
	String[] arrBookmarks;
	String[] arrTrans;
	String[] bookmarkInfo;
	String[] surahNames;
	private String [] downloadedFiles;
	TextView txtArabicInSurahList;
	int preDistance;
	/**
	 * Pinch tracking: x and y hold two pointers' coordinates in slots chosen by pointer id modulo
	 * 2, and preDistance the last distance between them.
	 */
	final int MAX_POINT_CNT = 2;
    float[] x = new float[MAX_POINT_CNT];
    float[] y = new float[MAX_POINT_CNT];
    ArabicSupportRTL usmanicQuran;
    private boolean paypalFlag=false;

    // Images of the Surah names, from Surah 114 down to Surah 1
    private int[] SurahImags = { R.drawable.sname_114, R.drawable.sname_113, R.drawable.sname_112, R.drawable.sname_111,
    		R.drawable.sname_110, R.drawable.sname_109, R.drawable.sname_108, R.drawable.sname_107,
    		R.drawable.sname_106, R.drawable.sname_105, R.drawable.sname_104, R.drawable.sname_103,
    		R.drawable.sname_102, R.drawable.sname_101, R.drawable.sname_100, R.drawable.sname_99,
    		R.drawable.sname_98, R.drawable.sname_97, R.drawable.sname_96, R.drawable.sname_95, R.drawable.sname_94,
    		R.drawable.sname_93, R.drawable.sname_92, R.drawable.sname_91, R.drawable.sname_90, R.drawable.sname_89,
    		R.drawable.sname_88, R.drawable.sname_87, R.drawable.sname_86, R.drawable.sname_85, R.drawable.sname_84,
    		R.drawable.sname_83, R.drawable.sname_82, R.drawable.sname_81, R.drawable.sname_80, R.drawable.sname_79,
    		R.drawable.sname_78, R.drawable.sname_77, R.drawable.sname_76, R.drawable.sname_75, R.drawable.sname_74,
    		R.drawable.sname_73, R.drawable.sname_72, R.drawable.sname_71, R.drawable.sname_70, R.drawable.sname_69,
    		R.drawable.sname_68, R.drawable.sname_67, R.drawable.sname_66, R.drawable.sname_65, R.drawable.sname_64,
    		R.drawable.sname_63, R.drawable.sname_62, R.drawable.sname_61, R.drawable.sname_60, R.drawable.sname_59,
    		R.drawable.sname_58, R.drawable.sname_57, R.drawable.sname_56, R.drawable.sname_55, R.drawable.sname_54,
    		R.drawable.sname_53, R.drawable.sname_52, R.drawable.sname_51, R.drawable.sname_50, R.drawable.sname_49,
    		R.drawable.sname_48, R.drawable.sname_47, R.drawable.sname_46, R.drawable.sname_45, R.drawable.sname_44,
    		R.drawable.sname_43, R.drawable.sname_42, R.drawable.sname_41, R.drawable.sname_40, R.drawable.sname_39,
    		R.drawable.sname_38, R.drawable.sname_37, R.drawable.sname_36, R.drawable.sname_35, R.drawable.sname_34,
    		R.drawable.sname_33, R.drawable.sname_32, R.drawable.sname_31, R.drawable.sname_30, R.drawable.sname_29,
    		R.drawable.sname_28, R.drawable.sname_27, R.drawable.sname_26, R.drawable.sname_25, R.drawable.sname_24,
    		R.drawable.sname_23, R.drawable.sname_22, R.drawable.sname_21, R.drawable.sname_20, R.drawable.sname_19,
    		R.drawable.sname_18, R.drawable.sname_17, R.drawable.sname_16, R.drawable.sname_15, R.drawable.sname_14,
    		R.drawable.sname_13, R.drawable.sname_12, R.drawable.sname_11, R.drawable.sname_10, R.drawable.sname_9,
    		R.drawable.sname_8, R.drawable.sname_7, R.drawable.sname_6, R.drawable.sname_5, R.drawable.sname_4,
    		R.drawable.sname_3, R.drawable.sname_2, R.drawable.sname_1 };

    // Number of Ayahs of every Surah, indexed by Surah number
    int[] getSurahAyahs = { 0, 7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135, 112,
    		78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85, 54, 53, 89, 59, 37, 35, 38, 29, 18,
    		45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40,
    		46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3,
    		5, 4, 5, 6 };

    // Number of Ayahs on every page, indexed by page number
    int[] getPageayahs = { 0,
    		7, 5, 11, 8, 5, 8, 11, 9, 4, 8,
    		7, 7, 5, 5, 8, 4, 7, 7, 7, 8,
    		7, 4, 8, 10, 6, 7, 5, 5, 4, 6,
    		6, 8, 5, 4, 5, 6, 3, 4, 8, 3,
    		4, 4, 3, 5, 5, 5, 7, 1, 4, 9,
    		6, 7, 7, 8, 8, 7, 9, 9, 7, 6,
    		8, 9, 8, 7, 6, 11, 8, 8, 5, 4,
    		8, 8, 7, 6, 8, 6, 6, 5, 3, 5,
    		4, 3, 7, 4, 7, 7, 8, 6, 9, 5,
    		7, 5, 3, 7, 4, 8, 8, 6, 7, 6,
    		7, 7, 8, 8, 5, 3, 3, 4, 4, 4,
    		6, 8, 5, 5, 4, 5, 7, 7, 6, 6,
    		6, 7, 6, 8, 5, 5, 7, 8, 10, 9,
    		8, 9, 8, 7, 9, 5, 8, 9, 4, 7,
    		9, 8, 6, 7, 6, 5, 4, 5, 6, 8,
    		11, 11, 8, 7, 6, 8, 6, 10, 6, 8,
    		6, 8, 9, 16, 10, 7, 6, 6, 6, 4,
    		4, 7, 8, 9, 8, 11, 8, 8, 9, 8,
    		7, 5, 7, 9, 8, 6, 6, 7, 7, 6,
    		5, 5, 4, 7, 7, 7, 7, 4, 7, 7,
    		7, 6, 7, 5, 6, 5, 7, 6, 8, 6,
    		5, 8, 9, 11, 8, 9, 8, 10, 9, 9,
    		8, 7, 7, 9, 9, 8, 8, 9, 9, 10,
    		7, 9, 11, 9, 10, 10, 8, 8, 7, 6,
    		9, 11, 6, 9, 8, 9, 8, 8, 5, 8,
    		5, 10, 6, 8, 6, 5, 8, 6, 9, 9,
    		10, 15, 16, 20, 19, 20, 15, 8, 12, 8,
    		8, 12, 10, 8, 7, 8, 6, 9, 8, 8,
    		10, 7, 10, 10, 11, 11, 9, 8, 9, 11,
    		10, 8, 11, 11, 5, 7, 7, 11, 8, 8,
    		13, 9, 14, 13, 11, 14, 13, 13, 13, 12,
    		19, 15, 25, 14, 13, 12, 11, 11, 15, 12,
    		10, 10, 14, 11, 9, 13, 15, 9, 9, 11,
    		11, 5, 10, 8, 7, 8, 8, 9, 9, 8,
    		6, 17, 10, 15, 17, 15, 15, 15, 14, 10,
    		10, 7, 4, 5, 7, 10, 5, 3, 5, 9,
    		9, 12, 11, 12, 12, 10, 19, 20, 21, 23,
    		28, 25, 23, 24, 23, 21, 13, 9, 13, 9,
    		11, 8, 13, 12, 10, 8, 8, 7, 7, 8,
    		7, 9, 11, 7, 7, 10, 8, 9, 7, 8,
    		7, 7, 11, 11, 10, 9, 8, 9, 9, 10,
    		11, 8, 9, 6, 11, 9, 10, 6, 9, 7,
    		8, 5, 8, 7, 4, 8, 11, 7, 7, 8,
    		9, 8, 9, 9, 8, 7, 12, 8, 6, 13,
    		15, 13, 14, 16, 13, 24, 27, 25, 26, 24,
    		27, 29, 16, 10, 16, 19, 22, 10, 5, 11,
    		10, 9, 7, 9, 11, 7, 8, 9, 9, 8,
    		7, 9, 9, 8, 11, 8, 11, 9, 9, 9,
    		8, 8, 10, 5, 7, 9, 13, 7, 12, 12,
    		11, 14, 13, 13, 16, 18, 21, 20, 13, 9,
    		10, 10, 9, 6, 8, 7, 11, 8, 10, 9,
    		9, 6, 8, 5, 5, 7, 7, 15, 20, 16,
    		24, 21, 23, 17, 18, 26, 18, 24, 21, 22,
    		22, 24, 27, 27, 34, 26, 23, 8, 7, 7,
    		5, 6, 5, 10, 4, 6, 7, 8, 5, 6,
    		7, 9, 8, 7, 7, 9, 9, 5, 7, 7,
    		5, 12, 14, 19, 27, 18, 26, 28, 29, 15,
    		18, 13, 15, 19, 18, 30, 28, 26, 20, 25,
    		31, 30, 25, 31, 42, 29, 25, 28, 27, 22,
    		32, 30, 23, 27, 29, 26, 27, 12, 18, 21,
    		18, 14, 14, 15 };
    
    /**
     * Window flags and the toolbar visibility are applied only here, which is why
     * onWindowFocusChanged relaunches the activity when those settings change.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quran); // Loading Quran Layout (quran.xml)
		LinearLayout tableLayout = (LinearLayout) findViewById(R.id.LinearLayout01);	
			if(bHideQuranBar){
				tableLayout.setVisibility(View.GONE);
			}
			else{
				tableLayout.setVisibility(View.VISIBLE);
			}
			Window win = getWindow();
			hidebarState = hidebarValue;
			// hidebarValue is both value and mask, so a value of 0 leaves the window flags
			// untouched.
			win.setFlags(hidebarValue ,hidebarValue );
			bScreenTimeOutState=bScreenTimeOut;
			if(!bScreenTimeOut) 
				win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
			// The goto dialog starts from the position this instance opens at.
			gotoSurah=SurahNo;
			gotoAyah=ayahNo;
			btnnavigation=(Button)findViewById(R.id.btnnavigation);
			InitSurahGallery();
			surahNames=MainMenu.surahNames.split(",");
			traslation=langName; 
			if(MainMenu.surahParts[0]==0) LoadQariSurahParts(); // parts of the current reciter, not loaded yet
			// Any exception from loading text, fonts or audio is only printed; the screen keeps
			// whatever was bound by then.
			try{StartTilawat();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
	}
	
    @Override
   	protected void onResume() {
   		super.onResume();
		// Cleared on resume so download callbacks may start playback again; see onPause.
		activityActivFlag=false;
   	}
	@Override
	protected void onPause(){
		super.onPause();
		activityActivFlag=true;		
		// While a download runs the player and button are left as they are.
		if(dwn==null) 
				try
				{				
					// The button returns to the play icon; a later press goes through playpouse,
					// which resumes the paused player with player.start.
					if(player.isPlaying() || isPaused)
					{			
						isPaused=false;
						playPause=(Button)findViewById(R.id.btnPlayPass);  
						playPause.setBackgroundResource(R.drawable.play); 
						player.pause();				
					}
					// Lets MainMenu reopen the surah last viewed.
					MainMenu.surahIndex=SurahNo;	
				}
				catch (Exception e) {
					e.printStackTrace();
				}
	}
	@Override
	public void onBackPressed(){
		// Back is ignored entirely while a download runs, since neither branch calls
		// super.onBackPressed.
		if(dwn==null) 
			try
			{
				if(player.isPlaying()  || isPaused){			
					isPaused=false;
					playPause=(Button)findViewById(R.id.btnPlayPass);  
					playPause.setBackgroundResource(R.drawable.pause); 
					player.stop();
					// The shared timer is stopped and detached so it no longer calls into this
					// finishing instance.
					if(timer!=null){
						timer.stopTimer();
						timer.myClass=null;
						timer=null;
					}
				}
				MainMenu.surahIndex=SurahNo;	
				finish();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Home button is pressed
		if(keyCode == KeyEvent.KEYCODE_HOME)
		{
			Toast.makeText(this, "HOME", Toast.LENGTH_SHORT).show();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
   	public boolean onCreateOptionsMenu(Menu menu) {
   		getMenuInflater().inflate(R.layout.menuqurandisplay, menu);
   		return true;
   	}

	@Override	
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.gotosurahayah:
				// removeDialog first forces onCreateDialog to run again, so the dialog is built
				// from the current SurahNo and ayahNo rather than a cached instance.
				removeDialog(DIALOG_GOTO_ID);
				showDialog(DIALOG_GOTO_ID);
				break;
			case R.id.settings:
				Settings.backState=1;
				Intent intent = new Intent(this.getApplicationContext(), Settings.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				break;
			case R.id.option_playpause:
				playpouse();
				break;
			case R.id.option_stop:
				onBackPressed();
				break;				
			case R.id.Bookmarks:
				// The bookmark handler ignores its view argument, so it can be reused here with
				// null.
				bookmarkClickListner.onClick(null);
				break;
		}
		return true;
	}
    /**
     * Toggles the translation between shown and hidden
     */
    private void ShowHideTranslation(){
    	// Only states 0 and 1 swap; state 2 stays as it is, though the adapter is still rebuilt.
    	if(stateShowHide==0){
    		stateShowHide=1;
    	}
    	else if(stateShowHide==1){
    		stateShowHide=0;
    	}
		MyCustomAdapter surahtxt=new MyCustomAdapter(this,R.layout.surahcontent,quran_dataList);
		surahTextList.setAdapter(surahtxt); 
		// Selection is posted so it runs after the list has laid out the new adapter's rows.
		surahTextList.post(new Runnable() {
			  public void run() {
				  surahTextList.setSelection(ayahNo); 
			  }
		});
    	
    }
    
    @Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
    	try
    	{
			// Runs after returning from Settings; isSettingsChanged is cleared first so later
			// focus changes skip this block.
			if(hasFocus && isSettingsChanged)
			{
				isSettingsChanged=false;
				WriteSettings();
				// Window flags and keep-screen-on are applied only in onCreate, so a change
				// relaunches this activity with CLEAR_TOP to apply them.
				if(hidebarState!=hidebarValue){
					hidebarState=hidebarValue;
					Intent intent=getIntent();
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					startActivity(intent);
				}
				if(bScreenTimeOutState!=bScreenTimeOut){
					bScreenTimeOutState=bScreenTimeOut;
					Intent intent=getIntent();
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					startActivity(intent);
				}
				// Clearing the translation rows makes DisplaySurahText reload them for the newly
				// chosen language.
				if(!traslation.equals(langName))
				{
					traslation=langName;
					trans_dataList.clear();
				}
				InitSurahGallery();
				DisplaySurahText();
				surahTextList.post(new Runnable(){
					@Override
					public void run() {
						surahTextList.setSelection(ayahNo-1);				
					}
				});
			}
    	}
    	catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Set the base root path of data to access 
	 */
	@SuppressWarnings("deprecation")
	private boolean SetDataRootPath(){
		// Returns true when rootPath exists or could be created; when mkdirs fails it shows an
		// alert and returns false.
		File file=new File(rootPath);
		if(!file.exists())
		{
				 File f=new File(rootPath);
				 if(!f.exists())
				 { //ensure path of directory
						if(!f.mkdirs()){
							AlertDialog dialog = new AlertDialog.Builder(this).create();
							dialog.setTitle("Directory Making Error");
							dialog.setMessage("Check your SD card properly inserted?");
								dialog.setButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});
							dialog.show();
							return false;
						}
				 }
				 else return false;
		}
		return true;
	}

	/* 
	 * This method use to start tilawath of surah data
	 */
	private void StartTilawat()
	{
			// Order matters: getDataAndFont must fill fontFiles before DisplaySurahText binds
			// rows, because getView reads fontFiles for every row it draws.
			System.gc();
			getDataAndFont(); // this method initializes the String array fontFiles
			DisplaySurahText(); // Display Surah Text
			// Both the menu's surah and SurahNo must lie outside 3 to 100 for audio handling;
			// inside that range only the text is shown.
			if((MainMenu.surahNo < 3 || MainMenu.surahNo > 100) && (SurahNo < 3 || SurahNo > 100)){ // Audio is only played outside Surahs 3 to 100
				checkRepeat= repeatValue;	
				gotoSurah=SurahNo;
				gotoAyah=1;
				// A running download takes precedence: its dialog is reattached to this instance
				// when getStatus returns 0, and nothing else starts.
				if(dwn!= null){
					if(dwn.getStatus()==0){
						dwn.setNewContext(this);
						dwn.showDialog();
					}
				}
				else if(MainMenu.IsSurahTrackExist(SurahNo - 1)==false)
				{
					checkRepeat= 0;
					repeatValue= 0;
					repeatIndex=0;
					isPaused=true;
					playPause=(Button)findViewById(R.id.btnPlayPass);  
					playPause.setBackgroundResource(R.drawable.play);
				}
				else{ 
					if(isPaused){
						playPause=(Button)findViewById(R.id.btnPlayPass);  
						playPause.setBackgroundResource(R.drawable.play); 
					}
					// getAyahtime must run before PlayAudio, which names the file from APart and
					// seeks to StartTime.
					getAyahtime(); // Get time of ayah reference to audio                           
					createTimer();							
										
					if(player.isPlaying()== false && isPaused==false){
						PlayAudio();////Play audio
					}
				}
			}
		
	}
	
	// Initializes the String array fontFiles with the font files of all pages of the current Surah
	void getDataAndFont(){
		int i=0,startFName=0,endFName=0, page;
		// page starts at the surah's first page and the loop advances it while the page still
		// belongs to this surah.
		page=getSurahPage[SurahNo];
		
		while(true){
			String [] arr=listPointers.get(page-1).split(",");
			String [] value = arr[0].split("_");
			startFName=999-Integer.parseInt(value[0]);
			endFName=999-Integer.parseInt(arr[arr.length-2].split("_")[0]);
			// A page that ends in this surah may continue onto the next, except for surah 114,
			// which stops here. In the else branch endFName differs from SurahNo, so that
			// condition reduces to startFName==SurahNo: the walk stops once a page neither starts
			// nor ends with this surah.
			if(endFName==SurahNo){
				if(SurahNo!=114)
					page++;
				else
					break;
			}else if((startFName!=SurahNo || endFName==SurahNo) && startFName==SurahNo)
				page++;
			else
				break;
		}
		
		// One path per page from the first page through page inclusive, e.g. first page 50 and
		// final page 52 give three entries.
		fontFiles=new String [page-getSurahPage[SurahNo]+1];
		int f=0;
		for(i=getSurahPage[SurahNo];i<=page;i++,f++){
			StringBuffer stbuf=new StringBuffer();
			// Three-digit zero padding of the page number: page 7 becomes "007", page 106 becomes
			// "106".
			stbuf.append((char)(i/100+'0'));
			stbuf.append((char)((i%100)/10 + '0'));
			stbuf.append((char)((i%100)%10 + '0'));
			// Surahs 2 to 69 read their page fonts from storage, the same range whose font files
			// are checked by MainMenu.IsFontFileExist before navigation; getView loads these with
			// createFromFile and the others from assets.
			if(SurahNo > 1 && SurahNo < 70)fontFiles[f] = "/sdcard/UthmanicQuran/Translations/Temp/"+stbuf.toString(); //set all the data files positions
			else fontFiles[f] ="Quran/Data01/ENMAC"+stbuf.toString(); //set all the data files positions
			stbuf=null;
		}
	}
	
	//-------------------------------this  method is responsible for check and perform link downloading of surahs------------------------
	private void DownloadSurahAudio()
	{
		try
		{
			// Option 0 downloads only this surah's missing parts, option 1 shows the full-version
			// offer, option 2 leaves the player paused with the play icon.
			String[] downloadOptions = { "Download This Surah Audio","Download All Surah Audio","Not Now" };
			AlertDialog.Builder menu = new AlertDialog.Builder(this);
			menu.setTitle("Audio File Not Found");
			menu.setItems(downloadOptions,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int option) {
					if (option == 0){
						playPause=(Button)findViewById(R.id.btnPlayPass);
						playPause.setBackgroundResource(R.drawable.pause);					
						bDownloadAllSurah=false;
						MakeDownloadAudioLink();	
					}
					else if (option == 1){
						GetFullVersion();
					}
					else if (option == 2){
						isPaused=true;
						playPause=(Button)findViewById(R.id.btnPlayPass);  
						playPause.setBackgroundResource(R.drawable.play);	
					}
				}
			});
			AlertDialog dialog = menu.create();
			dialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	//-------------------------------this  method is responsible for make download audio link------------------------
	private void MakeDownloadAudioLink(){
		// Builds one URL and one local .mp3 path for each missing part of the current surah, joins
		// each set with commas, then hands the URLs to a SyncedDownloader whose result arrives in
		// downloadResponse.
		String strDes="/sdcard/UthmanicQuran/Audio/";
		String strDownloadLink="http://audio-host.example/QuranDataNew/Audio/";
		String strTrackLinks="";
		String strDesLinks="";
			// Underscores in the reciter name become %20 for the URL; the local path turns them
			// back, and recitorName is restored after the loop so other code sees underscores
			// again.
			recitorName = recitorName.replace("_", "%20");
			// Parts are numbered from 1 with two digits: surah 7 part 2 gives
			// "<reciter>/007_02.mp3".
			for(int i=0;i<MainMenu.surahParts[SurahNo - 1];i++){
				StringBuffer stbuf=new StringBuffer(recitorName+"/");
				stbuf.append((char)(SurahNo/100+'0'));
				stbuf.append((char)((SurahNo%100)/10 + '0'));
				stbuf.append((char)((SurahNo%100)%10 + '0'));
				stbuf.append("_");
				stbuf.append((char)((i+1)/10 + '0'));
				stbuf.append((char)((i+1)%10 + '0'));
				stbuf.append(".mp3");
				String audFileName=strDes+stbuf.toString();
				audFileName=audFileName.replace("%20", "_");
				// A part counts as present when its .dat form exists, since downloadResponse
				// renames finished .mp3 files to .dat.
				File myfile = new File(audFileName.replace("mp3", "dat"));
				if(myfile.exists()==false){
					// After the first link is added, each further link and path is preceded by a
					// comma, keeping both lists aligned when split.
					if(strTrackLinks!=""){
						strTrackLinks=strTrackLinks + ",";
						strDesLinks=strDesLinks + ",";
					}
					strTrackLinks=strTrackLinks + strDownloadLink+ stbuf.toString();
					strDesLinks=strDesLinks + audFileName;
				}
			}
			recitorName = recitorName.replace("%20", "_");
			// arrTrackLinks and arrDesFiles stay index-aligned; downloadResponse later renames the
			// arrDesFiles entries.
			String[] arrTrackLinks = strTrackLinks.split(",");
			arrDesFiles=strDesLinks.split(",");
			File f=new File(strDes+recitorName+"/");
			if(!f.exists()){ //ensure path of directory
				if(!f.mkdirs()){
					AlertDialog dialog = new AlertDialog.Builder(this).create();
					dialog.setTitle("Directory Making Error");
					dialog.setMessage("Check your SD card properly inserted?");
					dialog.setButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					dialog.show();
				}
			}	
			
			strDes=strDes+recitorName+"/";
			// Spaces in the destination directory are replaced by '+' before it is given to the
			// downloader.
			strDes=strDes.replace(" ", "+");
			// Storing the downloader in the static dwn makes onPause, onBackPressed and
			// StartTilawat treat a download as running until downloadResponse clears it.
			dwn=new SyncedDownloader(this, strDes , "Downloading Audio Surah: " + SurahNo + " Part");
			dwn.downloadfiles(arrTrackLinks);
	}
	private void CheckTotalDownloadSurah(){
		// Collects each surah that has at least one missing .dat part under the current reciter;
		// the break adds a surah once however many parts are missing. The list is appended to and
		// not cleared here.
		String strDes="/sdcard/UthmanicQuran/Audio/";
		for(int surah=1;surah<=114;surah++){
			for(int i=0;i<MainMenu.surahParts[surah - 1];i++){
				StringBuffer stbuf=new StringBuffer(recitorName+"/");
				stbuf.append((char)(surah/100+'0'));
				stbuf.append((char)((surah%100)/10 + '0'));
				stbuf.append((char)((surah%100)%10 + '0'));
				stbuf.append("_");
				stbuf.append((char)((i+1)/10 + '0'));
				stbuf.append((char)((i+1)%10 + '0'));
				stbuf.append(".dat");
				String audFileName=strDes+stbuf.toString();
				File myfile = new File(audFileName);
				if(myfile.exists()==false){
					listSurahDownload.add(surah);
					break;
				}
			}
		}
	}
	
	//-------------------------------this  method is responsible for make download audio link------------------------
	private void MakeAllDownloadAudioLink(){
		// Same link building as MakeDownloadAudioLink, but for the surah at 1-based position
		// surahDownload in listSurahDownload; downloadResponse advances surahDownload and calls
		// back here until the list is used up.
		String strDes="/sdcard/UthmanicQuran/Audio/";
		String strDownloadLink="http://audio-host.example/QuranDataNew/Audio/";
		String strTrackLinks="";
		String strDesLinks="";
		int surah=listSurahDownload.get(surahDownload-1);
			recitorName = recitorName.replace("_", "%20");
			for(int i=0;i<MainMenu.surahParts[surah - 1];i++){
				StringBuffer stbuf=new StringBuffer(recitorName+"/");
				stbuf.append((char)(surah/100+'0'));
				stbuf.append((char)((surah%100)/10 + '0'));
				stbuf.append((char)((surah%100)%10 + '0'));
				stbuf.append("_");
				stbuf.append((char)((i+1)/10 + '0'));
				stbuf.append((char)((i+1)%10 + '0'));
				stbuf.append(".mp3");
				String audFileName=strDes+stbuf.toString();
				audFileName=audFileName.replace("%20", "_");
				File myfile = new File(audFileName.replace("mp3", "dat"));
				if(myfile.exists()==false){
					if(strTrackLinks!=""){
						strTrackLinks=strTrackLinks + ",";
						strDesLinks=strDesLinks + ",";
					}
					strTrackLinks=strTrackLinks + strDownloadLink + stbuf.toString();
					strDesLinks=strDesLinks + audFileName;
				}
			}
			recitorName = recitorName.replace("%20", "_");
			String[] arrTrackLinks = strTrackLinks.split(",");
			arrDesFiles=strDesLinks.split(",");
			File f=new File(strDes+recitorName+"/");
			if(!f.exists()){ //ensure path of directory
				if(!f.mkdirs()){
					AlertDialog dialog = new AlertDialog.Builder(this).create();
					dialog.setTitle("Directory Making Error");
					dialog.setMessage("Check your SD card properly inserted?");
					dialog.setButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					dialog.show();
				}
			}
			strDes=strDes+recitorName+"/";
			strDes=strDes.replace(" ", "+");
			dwn=new SyncedDownloader(this, strDes , "Downloading Audio Surah: " + surah + " Part");
			dwn.downloadfiles(arrTrackLinks);			
		
	}
	//-------------------------------this  method handles the status reported by the downloader------------------------
	@Override
	public void downloadResponse(int status) {
		// Status 2: every file of the batch is renamed from .mp3 to .dat, the next queued surah
		// starts when downloading all, and playback of the current surah begins unless the
		// activity is paused.
		if(status==2){
			for(int i=0; i<arrDesFiles.length;i++){
				File from = new File(arrDesFiles[i]);
				File to = new File(arrDesFiles[i].replace(".mp3", ".dat"));
			    if (!from.renameTo(to))    	
			       Toast.makeText(this,"Error in renaming file", Toast.LENGTH_LONG).show();
			}
			// surahDownload counts from 1 to the list size, so the chain stops after the last
			// queued surah and bDownloadAllSurah is cleared.
			if(bDownloadAllSurah && surahDownload<listSurahDownload.size()){
				surahDownload++;
				MakeAllDownloadAudioLink();
			}
			else bDownloadAllSurah=false;
			
			// On a paused screen only the reference is dropped, so no playback starts in the
			// background.
			if(activityActivFlag) 
			{
				dwn=null;
				return;
			}
			if(isPaused){
				playPause=(Button)findViewById(R.id.btnPlayPass); 
				playPause.setBackgroundResource(R.drawable.play);
			}
			getAyahtime();
			createTimer();	
			if(player.isPlaying()== false && isPaused==false ){
				PlayAudio();////Play audio
			}
			dwn=null;
		}
		else if(status==4){
			// Status 4: only files that actually arrived are renamed, the player stays paused and
			// a network error toast is shown.
			for(int i=0; i<arrDesFiles.length;i++){
				File f = new File(arrDesFiles[i]);
				if(f.exists()){
					File from1 = new File(arrDesFiles[i]);
					File to1 = new File(arrDesFiles[i].replace(".mp3", ".dat"));
				    if (!from1.renameTo(to1))    	
				       Toast.makeText(this,"Error in renaming file", Toast.LENGTH_LONG).show();
				}
			}
			isPaused=true;
			playPause=(Button)findViewById(R.id.btnPlayPass);  
			playPause.setBackgroundResource(R.drawable.play);
			dwn=null;
			Toast.makeText(this,"Error in Network Connection", Toast.LENGTH_LONG).show();
		}
		else if(status==3){
			// Status 3: files that arrived are renamed and the player is left paused, without a
			// toast.
			for(int i=0; i<arrDesFiles.length;i++){
				File f = new File(arrDesFiles[i]);
				if(f.exists()){
					File from = new File(arrDesFiles[i]);
					File to = new File(arrDesFiles[i].replace(".mp3", ".dat"));
				    if (!from.renameTo(to))    	
				       Toast.makeText(this,"Error in renaming file", Toast.LENGTH_LONG).show();
				}
			}
			dwn=null;
			isPaused=true;
			playPause=(Button)findViewById(R.id.btnPlayPass);  
			playPause.setBackgroundResource(R.drawable.play); 
		}
	}	

	/**
	 * Fills MainMenu.surahParts with each surah's part count for the current reciter, taken from
	 * the low byte of the timing entry of the surah's last ayah; a last-ayah entry with low byte 3
	 * records three parts.
	 */
	private void LoadQariSurahParts()
	{				
		int[] ayats = new int[] { 7, 286, 200, 176, 120, 165, 206, 75, 129,109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135, 112,78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83,182, 88, 75, 85, 54, 53, 89, 59, 37, 35, 38, 29, 18,45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11, 11, 18,12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40,	46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21,	11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3,	5, 4, 5, 6 };		
		String file_name=recitorName + ".twa"; // Set File name contains surah Ayah reference
		OpenFS(file_name); // Open File
		for(partSurahNo = 0; partSurahNo < 114; partSurahNo++) {					
			int ayahno = ayats[partSurahNo] ;
			// ayahTime closes file_hnd after each read, but closing a ByteArrayInputStream has no
			// effect, so partSurahAdress keeps reading the file opened above throughout the loop.
			byte partnumber= (byte)ayahTime(partSurahAdress(),ayahno); // Part number of the last Ayah of the Surah
			MainMenu.surahParts[partSurahNo]=partnumber;	
		}
		CloseFS();
	}
	
	/*
	 * Automatic Timer creation for timer that plays Audio continuously
	 */
	public void createTimer(){
		// Builds the shared timer only while none exists; later calls leave the running timer in
		// place.
		long time = 432000000; 
		try{
			if(timer == null){
				timer = new Timer(time, 10, this);
				timer.startTimer();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sets up the gallery of Surah names
	 */
	void InitSurahGallery(){
		try{
			// The gallery lists surahs in reverse, so its position is 114 - SurahNo: surah 1 sits
			// at position 113 and surah 114 at position 0, matching SurahImags.
			gallery=(Gallery)findViewById(R.id.gllerySurahNames); //creating gallery
			if(hideSurahSlider==1){
				gallery.setVisibility(View.GONE); 
				btnnavigation.setBackgroundResource(R.drawable.nav_down_selector);
			}
			else{
				gallery.setVisibility(View.VISIBLE); 
				btnnavigation.setBackgroundResource(R.drawable.nav_up_selector);
					gallery.setAdapter(new AddImgAdp(this));
					gallery.setUnselectedAlpha(0.3f);
					gallery.setSelection(114-SurahNo);
					// Touching cancels any pending recentre; lifting the finger starts a 5-second
					// CountDown whose onFinish scrolls back to the current surah. Returning false
					// lets the gallery still handle the touch.
					gallery.setOnTouchListener(new View.OnTouchListener(){
						public boolean onTouch(View v, MotionEvent event) {
					        switch (event.getAction()) {
					        	case MotionEvent.ACTION_DOWN:
									if(counter!=null){
										try{
											counter.cancel();
											counter = null;
										}
										catch(Exception e){
											e.printStackTrace();
										}
									}
					            break;
					        	case MotionEvent.ACTION_UP:
					        		counter = new CountDown(5000, 1000);
					        		counter.start();
					            break;
					        }
					        return false;
					    }			
					});
					gallery.setOnItemClickListener(new AdapterView.OnItemClickListener(){
						public void onItemClick(AdapterView parent, View v, int position, long id){
							int surah=114-position;
							
							// Surahs 2 to 69 need their font files on storage; when present the
							// activity is finished and relaunched on the new surah, otherwise the
							// gallery snaps back and an alert explains.
							if(surah>=2 && surah<=69){
								if(MainMenu.IsFontFileExist(surah)){
									SurahNo=surah; 
									ayahNo=0; 
									finish();
									Intent intent = new Intent(getApplicationContext(), Usmanic.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
									startActivity(intent);
								}
								else{
									gallery.setSelection(114-SurahNo);
									AlertDialog dialog = new AlertDialog.Builder(Usmanic.this).create();
									dialog.setTitle("Surah " + surah + " Not Found");
									dialog.setMessage("Download Surah Data First");
									dialog.setButton("Ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
										}
									});
									dialog.show();
								}
							}
							else{
								// Other surahs reload in place: the text lists are cleared so
								// DisplaySurahText rereads them, and StartTilawat begins from row
								// 0.
								SurahNo=surah; 
								ayahNo=0; 
								if(isPaused){
									isPaused = false;
									playPause.setBackgroundResource(R.drawable.pause);
								}
								player.stop();
								quran_dataList.clear();
								trans_dataList.clear();
								StartTilawat();
							}
						}
					});
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/*  
	 * Pauses the playing Audio or plays the Audio of the current Surah from the current AyahNo.
	 */
	public void playpouse(){ // Method that triggered when User press play pause button of Quran Screen
		// When nothing is playing, a missing track leads to the full-version offer for surahs 3 to
		// 100 and to the download menu otherwise; an ayah picked while paused is started fresh
		// with PlayAudio; otherwise the paused player resumes where it stopped.
		if(player.isPlaying()){
			isPaused = true;
			player.pause();
			playPause.setBackgroundResource(R.drawable.play);  
			}
		else{
			playPause.setBackgroundResource(R.drawable.pause); 
			isPaused = false;
			if(MainMenu.IsSurahTrackExist(SurahNo - 1)== false)
			{
				if(SurahNo >= 3 && SurahNo <= 100) GetFullVersion();
				else DownloadSurahAudio();
			}
			else if(bStartAudio) 
			{
				PlayAudio();
				bStartAudio=false;
			}
			else{
				player.start();
			}
			
		}
	}
	/*
	 * This is dialouge Box for perform the Operation
	 */
	protected Dialog onCreateDialog(int id) {
	    // Called through showDialog; callers run removeDialog first, so each dialog is rebuilt
	    // from the current state.
	    Dialog dialog = null;
	    switch(id) { 
	    
//----------------------------------------------Dialogbox For Bookmark Part --------------------------------------------------	    
	    case DIALOG_BOOKMARK_ID: // Builds Bookmark Dialog if id Arrive here as paramter  
	    	try{  				
				////////////////Bookmark creation
		    	LayoutInflater li = LayoutInflater.from(this); // Creates instance of LayoutInflater to We can interact with Screen through LayoutInflater
		    	View bookmarkView = li.inflate(R.layout.bookmark, null); // Creates View of particular Screen
		    	AlertDialog.Builder bookmarkDetailBuilder = new AlertDialog.Builder(this); // Declare AlertDialog().Builder For Custom Dialog Box 
		    	bookmarkDetailBuilder.setTitle("Bookmark: Surah " + SurahNo + ", Ayah " + bookmarkAyah);
		    	bookmarkDetailBuilder.setView(bookmarkView); // Set View of Bookmarks
		    	final AlertDialog bookmarkDetail = bookmarkDetailBuilder.create(); // Creates Dialog Box
		    	dialog = bookmarkDetail;		    		    	
		    	TextView txtBookmark=(TextView) bookmarkView.findViewById(R.id.textBookmark);  // Declare TextView To display Desciprion of bookmarks		    	
		    	if(bookmarkAyah==0) bookmarkAyah=1; // Ayah 0 is the Bismillah row, so Ayah 1 is bookmarked instead
		    	txtBookmark.setText("Enter the description of Bookmark"); // Prompt for the bookmark description
		    	editBookMark=(EditText) bookmarkView.findViewById(R.id.EditText01); //EditText Box to get Bookmark Name             	 
		    	
		    	Button buttonOK=(Button)bookmarkView.findViewById(R.id.ButtonOk); // Declare Button Save Bookmark. That Save Bookmark given name to the list
		    	buttonOK.setOnClickListener(new View.OnClickListener() {
				          public void onClick(View v) {
				        		if(bookmarkAyah==0) bookmarkAyah=1;
				        		// Saved as "surah:ayah:description"; the list adapter is rebuilt
				        		// so the bookmark colour appears on the row.
				        		SaveBookmark(SurahNo  + ":" + bookmarkAyah + ":" + editBookMark.getText());
				        		customListAdapter = new MyCustomAdapter(Usmanic.this,R.layout.surahcontent,quran_dataList);
								surahTextList.setAdapter(customListAdapter); 
								surahTextList.setSelection(bookmarkAyah-1);
				        		bookmarkDetail.cancel();
				          }			
				        });
		    	
				//Button To Cancel the bookmark Process
				Button buttonCancel=(Button)bookmarkView.findViewById(R.id.ButtonCancel);
				buttonCancel.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
						bookmarkDetail.cancel();
					}
				});
				//////////////////////// End of Bookmark creation
				}
			catch (Exception e) {
				e.printStackTrace();
				dialog = null;
			}
	    break;
// ------------------------------------------------- Dialog box For Goto Part --------------------------------------------------
	    case DIALOG_GOTO_ID: // Dialog for Goto Surah Ayah
	    	try{
	    		 LayoutInflater layout = LayoutInflater.from(this); // Creates instance of LayoutInflater to We can interact with Screen through LayoutInflater
			     View view = layout.inflate(R.layout.custom_goto_dialog,null); // Creates View of particular Screen
			     AlertDialog.Builder gotoBuilder = new AlertDialog.Builder(this); // Declare AlertDialog().Builder For Custom Dialog Box 
			     gotoBuilder.setTitle("Goto Surah Ayah");
			     gotoBuilder.setView(view); // Set View of Goto Surah
			     final AlertDialog gotoDialog = gotoBuilder.create(); // Create Dialog box of Goto Surah
			     dialog= gotoDialog;
			     /**
			      * Creation of Goto options dialog box for display the current SurahName & Ayats with image button
			      */
			     gotoSurah=SurahNo;
			     gotoAyah=ayahNo;
			     textSurahName=(TextView)view.findViewById(R.id.txtSurahName);
			     ImageView imgSurahList=(ImageView) view.findViewById(R.id.imgSurahDropDown);
			     textSurahName.setText(surahNames[gotoSurah-1]); 
			     textSurahName.setOnClickListener(SurahNameClickLstner);
			     imgSurahList.setOnClickListener(SurahNameClickLstner);
			     seekBarkAyah=(SeekBar)view.findViewById(R.id.AyahSeekBar);
			     textAyahNo=(TextView)view.findViewById(R.id.txtAyah);
			     textAyahNo.setText("Ayah "+gotoAyah); 
			     // The seek bar runs from 0 to total-1 and its progress is used directly as
			     // gotoAyah, e.g. surah 1 with 7 ayahs gives a range of 0 to 6.
			     seekBarkAyah.setMax(GetTotalAyats(gotoSurah)-1);
			     // A starting ayah at or beyond the surah's total falls back to 1.
			     seekBarkAyah.setProgress(gotoAyah<GetTotalAyats(gotoSurah)?gotoAyah:1);
			     seekBarkAyah.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {				
							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
							}
							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}
							@Override
							public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
								gotoAyah=progress;
								textAyahNo.setText("Ayah "+gotoAyah);  
							}
			     });
			     
			     Button btGoto = (Button)view.findViewById(R.id.ButtonGoto);  
			     btGoto.setOnClickListener(new View.OnClickListener() {							
						@Override
						public void onClick(View v) {
							// Surahs 2 to 69 also require their font files; in either branch the
							// activity is relaunched with CLEAR_TOP so onCreate loads the new
							// SurahNo and ayahNo.
							if(gotoSurah>1 && gotoSurah<70){
								if(MainMenu.IsFontFileExist(gotoSurah)){
									quran_dataList.clear();
									trans_dataList.clear();
									isPaused=false;
									playPause=(Button)findViewById(R.id.btnPlayPass);
									playPause.setBackgroundResource(R.drawable.pause);
									player.stop();								
									SurahNo=gotoSurah;
									ayahNo=gotoAyah;
									Intent intent = new Intent(Usmanic.this.getApplicationContext(), Usmanic.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
								}
								else{
									AlertDialog dialog = new AlertDialog.Builder(Usmanic.this).create();
									dialog.setTitle("Surah " + gotoSurah + " Not Found");
									dialog.setMessage("Download Surah Data First");
									dialog.setButton("Ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
										}
									});
									dialog.show();
								}
							}
							else{
								quran_dataList.clear();
								trans_dataList.clear();
								isPaused=false;
								playPause=(Button)findViewById(R.id.btnPlayPass);
								playPause.setBackgroundResource(R.drawable.pause);
								player.stop();								
								SurahNo=gotoSurah;
								ayahNo=gotoAyah;
								Intent intent = new Intent(Usmanic.this.getApplicationContext(), Usmanic.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							}
						}
				 });					     
			     				//Button To Cancel the Goto Ayah Process
					Button buttonCancel=(Button)view.findViewById(R.id.ButtonCancel);
					buttonCancel.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
							gotoDialog.cancel();
						}
					});
			//////////////////////////////-----end of Goto Box------------///////////////////////////////			
	    	}
	    	catch (Exception e) {
				e.printStackTrace();
				dialog = null;
			}
	    	break;
//----------------------------------------------Dialogbox to create all Bookmark factor ---------------------------------------	 
	    case DIALOG_BOOKMARKS_ALL: // Dialog for Display All Bookmarks 
	    	try
			{
	    		LayoutInflater layout = LayoutInflater.from(this); // Creates instance of LayoutInflater to We can interact with Screen through LayoutInflater
			     View view = layout.inflate(R.layout.custom_dialog_all_bookmarks,null); // Creates View of particular Screen
			     AlertDialog.Builder bookmarkBuilder = new AlertDialog.Builder(this); // Declare AlertDialog().Builder For Custom Dialog Box 
			     bookmarkBuilder.setTitle("All Bookmarks");
			     bookmarkBuilder.setView(view); // Set View of All Bookmarks
			     final AlertDialog bookmarkDialog = bookmarkBuilder.create(); // Create Dialog box of All Bookmarks
			     dialog = bookmarkDialog; 
			     
			     //Gettting list View of All Bookmarks and Binding Data to it.
			     ListView list = (ListView) view.findViewById(R.id.listBookmarkList);
			     BookmarkCustomAdapter bookmarkAdapter = new BookmarkCustomAdapter(this, R.layout.custom_dialog_all_bookmarks_content, arrBookmarks);
			     list.setAdapter(bookmarkAdapter);
			     list.setOnItemClickListener(new AdapterView.OnItemClickListener()
			     {
			    	 public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			    	 {			    		 
			    		 // The display text is turned back into stored form: "Surah 002, Ayah 5,
			    		 // desc" becomes "002:5: desc", which GotoBookmark parses as surah 2, ayah
			    		 // 5.
			    		 bookmarkStr = arrBookmarks[position];
			    		 bookmarkStr =bookmarkStr.replace(",", ":");
			    		 bookmarkStr =bookmarkStr.replace("Surah ", "");
			    		 bookmarkStr =bookmarkStr.replace(" Ayah ", "");			    		 
			    		 GotoBookmark(bookmarkStr);			    		
			    		 bookmarkDialog.cancel();                  
			    	 }			     
			     });
			     
			     //Button To Cancel the Process
			  	Button btCancel=(Button)view.findViewById(R.id.BtCancel);
			  	btCancel.setOnClickListener(new View.OnClickListener(){
			  	@Override
			  	public void onClick(View v) {
			  			bookmarkDialog.cancel();
			  		}
			  	});
			     
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				dialog = null;
			}
	    	break;
	    }	    	
 	    // Null is returned for an unknown id or when building the dialog threw.
 	    return dialog;	   
	}
	
//Function To Get Ayah 
	String[] GetAyahArray(int gotoSurahNo){
		// Returns "1" to "n" for a surah of n ayahs, e.g. "1" to "6" for surah 114.
		String[] strArr = new String[GetTotalAyats(gotoSurahNo)];
		for(int i=1; i<=GetTotalAyats(gotoSurahNo); i++) strArr[i-1] = "" + i;
		return strArr;	
	}
	
/**
 * Adds a bookmark to the list of all bookmarks
 * @param bookmark
 */
	void SaveBookmark(String bookmark){
		// No duplicate check happens here; the long-press handler only opens the dialog when no
		// bookmark exists for the row.
		bookmarkList.add(bookmark); 
	}
// This method identify does this Position of surah Ayah have any BookMark !!
	private boolean CheckExistingBookmark(int bmAyahNo){
		// Linear scan over bookmarkList comparing the surah and ayah fields as integers; the
		// description is ignored.
		boolean bExists = false;
		for(int i=0; i<bookmarkList.size(); i++){
			String[] arrBookmrk = bookmarkList.get(i).split(":");
			if(Integer.parseInt(arrBookmrk[0])==SurahNo && Integer.parseInt(arrBookmrk[1])==bmAyahNo){
				bExists = true;
				break;
			}
		}
		return bExists;
	}

/*
 * This Method Build the List of the bookmarks of the current Surah
 */
	
	void ShowSurahBookMarks(){
		List<String> surahBookmarks=new ArrayList<String>();
		for(int i=0; i<bookmarkList.size(); i++){
			bookmarkInfo = bookmarkList.get(i).split(":");
			
			if(Integer.parseInt(bookmarkInfo[0]) == SurahNo) // Store the index of Current Surah in bookmark list
				surahBookmarks.add(bookmarkList.get(i));// Place AyahNo, BookmarkName in bookmark
		}
		
		final String[] arrBookmarks = surahBookmarks.toArray(new String[0]);
		// Sorted as plain strings, so "2:10:a" comes before "2:9:b".
		Arrays.sort(arrBookmarks);
		if(arrBookmarks.length!=0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this); // Creates AlertDialog		
			builder.setTitle(MainMenu.arrSurahNames[SurahNo-1] + " Bookmarks");    // Title of Alert Dialog    
			builder.setItems(arrBookmarks, new DialogInterface.OnClickListener() { // Create List And its OnClickListerner handle the event
			    public void onClick(DialogInterface dialog, int item) {
			    	GotoBookmark(arrBookmarks[item]);
			    }
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
  				public void onClick(DialogInterface dialog, int which) {
  				}
			});
			builder.show();
		}
	}
/**
 * Displaying All the bookmarks
 */

	void ShowAllBookMarks(){
		// Entries are reformatted for display as "Surah 002, Ayah 5, desc"; padding the surah to
		// three digits makes string order follow surah numbers, e.g. 002 before 010. Entries with
		// only two fields get no description part.
		arrBookmarks = bookmarkList.toArray(new String[0]);
		for(int i=0;i<arrBookmarks.length; i++){
			String [] arrBMInfo = arrBookmarks[i].split(":");
			StringBuffer stbuf=new StringBuffer();
			stbuf.append((char)(Integer.parseInt(arrBMInfo[0])/100+'0'));
			stbuf.append((char)((Integer.parseInt(arrBMInfo[0])%100)/10 + '0'));
			stbuf.append((char)((Integer.parseInt(arrBMInfo[0])%100)%10 + '0'));
			if(arrBMInfo.length == 2)			
				arrBookmarks[i] = "Surah "+ stbuf.toString() + ", Ayah " + arrBMInfo[1] ;
			else
				arrBookmarks[i] = "Surah "+ stbuf.toString() + ", Ayah " + arrBMInfo[1] + ", " + arrBMInfo[2];
		}	
		Arrays.sort(arrBookmarks);
		if(arrBookmarks.length!=0)
		{
			// Removed and shown again so the dialog reflects deletions; with nothing left the
			// stale dialog is only removed.
			removeDialog(DIALOG_BOOKMARKS_ALL);
			showDialog(DIALOG_BOOKMARKS_ALL);
		}
		else removeDialog(DIALOG_BOOKMARKS_ALL);
		
	}
	
	void DeleteBookMarks(final int bmAyahNo){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Bookmark");
		dialog.setMessage("Do you want to delete Bookmark?");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Entries matching the current surah and the pressed row's ayah are removed, then
				// the list is rebound to clear the bookmark colour.
				for(int i=0; i<bookmarkList.size(); i++){
					String[] arrBookmrk = bookmarkList.get(i).split(":");
					if(Integer.parseInt(arrBookmrk[0])==SurahNo && Integer.parseInt(arrBookmrk[1])==bmAyahNo)
						bookmarkList.remove(i);
				}
				customListAdapter = new MyCustomAdapter(Usmanic.this,R.layout.surahcontent,quran_dataList);
				surahTextList.setAdapter(customListAdapter); 
				surahTextList.setSelection(bmAyahNo);
			}
		});
		dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialog.show();		
	}
/**
 * Goes to the Surah and Ayah of a bookmark
 */
	private void GotoBookmark(String bookmark){
			// Expects "surah:ayah[:description]". bookmarkSelection makes DisplaySurahText scroll
			// to the ayah once; for a different surah the gallery is refreshed and the text lists
			// cleared so StartTilawat reloads them.
			isPaused=false;	
			bookmarkInfo = bookmark.split(":") ;
	 		ayahNo=Integer.parseInt(bookmarkInfo[1]) ;	
	 		bookmarkSelection=Integer.parseInt(bookmarkInfo[1]);
	 		if(Integer.parseInt(bookmarkInfo[0])!= SurahNo){
	 			SurahNo = Integer.parseInt(bookmarkInfo[0]);
	 			InitSurahGallery();	 			
	 			quran_dataList.clear();
	 			trans_dataList.clear();
				surahTextList.post(new Runnable() {
					public void run() {
						surahTextList.setSelection(ayahNo);					
					}
				});							
	 		}
	 		
				surahTextList.post(new Runnable() {
					public void run() {
						surahTextList.setSelection(ayahNo);					
					}
				});
			if(player.isPlaying())
				player.stop();
			StartTilawat();
	}
	
	private void readdata() throws IOException 
	{
		quran_dataList.clear();
		BufferedReader buffreader;
		StringBuilder stbuf=new StringBuilder();
		String line="";	
		
		try //read the Arabic text of the current Surah from the assets
		{			
			dataFiles = new String[1];				
			// The asset name is the surah number padded to three digits, e.g. surah 36 reads
			// Quran/Data00/036; each UTF-16 line becomes one list row.
			stbuf.append((char)(SurahNo/100+'0'));
			stbuf.append((char)((SurahNo%100)/10 + '0'));
			stbuf.append((char)((SurahNo%100)%10 + '0'));			
			InputStreamReader Reader=new InputStreamReader(getAssets().open("Quran/Data00/"+stbuf.toString()),"UTF-16");
			buffreader= new BufferedReader(Reader);
			while( (line=buffreader.readLine())!=null)
				quran_dataList.add(line);
			Reader.close();
			//Reading from DataFiles is Over here
			if(SurahNo == 9 || SurahNo == 1) quran_dataList.add(0,""); //Added a blank string at position 0 for displaying Bissmilah.jpg 
		} 
		catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	private void readtransdata() throws IOException
	{
		// English comes from four bundled book files; any other language needs <name>.jbk on
		// storage, and some languages also need their font file. ClsBook's chapter for SurahNo-1
		// is split on newlines, and an empty row 0 keeps translation row i aligned with Arabic row
		// i.
		ClsBook clsBook=new ClsBook();
		ArrayList<InputStream> aList1st = new ArrayList<InputStream>();
		InputStream inputStream;
		
		try
		{
			if(langName.equals("English-DrMohsin") == false){
				File file=new File("/sdcard/UthmanicQuran/Translations/"+langName+".jbk");
				// A missing file shows TransNotFoundMessage, which returns to MainMenu once
				// confirmed.
				if(file.exists()==false){
					TransNotFoundMessage();
					return;
				}
				if(langName.equals("Bengali")==true || langName.equals("Hindi")==true || langName.equals("Tamil")==true || langName.equals("Malayalam")==true || langName.equals("Hausa")==true || langName.equals("Azerbaijani")==true || langName.equals("Portuguese")==true){
					File fontFile=null;
					if(langName.equals("Bengali"))fontFile = new File("/sdcard/UthmanicQuran/Translations/Bangla.dat");
					else if(langName.equals("Hindi")==true || langName.equals("Tamil")==true || langName.equals("Malayalam")==true )fontFile = new File("/sdcard/UthmanicQuran/Translations/akshar.dat");
					else if(langName.equals("Hausa")==true || langName.equals("Azerbaijani")==true || langName.equals("Portuguese")==true)fontFile = new File("/sdcard/UthmanicQuran/Translations/eAlimTrans.dat");
					if(fontFile.exists()==false){
						TransNotFoundMessage();
						return;
					}
					FileInputStream iStream = new FileInputStream("/sdcard/UthmanicQuran/Translations/"+langName+".jbk");
					aList1st.add(iStream);
				}
				else{
					FileInputStream iStream = new FileInputStream("/sdcard/UthmanicQuran/Translations/"+langName+".jbk");
					aList1st.add(iStream);
				}
			}
			else{
				inputStream = getAssets().open("translation/English001.jbk");
				aList1st.add(inputStream);
				inputStream = getAssets().open("translation/English002.jbk");
				aList1st.add(inputStream);
				inputStream = getAssets().open("translation/English003.jbk");
				aList1st.add(inputStream);
				inputStream = getAssets().open("translation/English004.jbk");
				aList1st.add(inputStream);
			}
			
			clsBook.load_bookfromFiles(aList1st);                
			arrTrans = clsBook.getChapterData(SurahNo-1).split("\n");
			trans_dataList.clear();
   			Collections.addAll(trans_dataList, arrTrans);
   			trans_dataList.add(0,"");
		}
		catch (Exception e){
			// Any loading failure ends in the same not-found dialog.
			TransNotFoundMessage();
		}
	}
	void TransNotFoundMessage(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(langName+" Translation not Found");
		builder.setMessage("Download "+langName+" Translation First or Select other Translation from Settings");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Playback and the shared timer are stopped before returning to MainMenu with
				// CLEAR_TOP, as in onBackPressed.
				if(player.isPlaying()  || isPaused){			
					isPaused=false;
					playPause=(Button)findViewById(R.id.btnPlayPass);  
					playPause.setBackgroundResource(R.drawable.pause); 
					player.stop();
					if(timer!=null){
						timer.stopTimer();
						timer.myClass=null;
						timer=null;
					}
				}				
				MainMenu.surahIndex=SurahNo;					
				Intent i = new Intent(getApplicationContext(),MainMenu.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);	
				
				finish();
			}
		});
		builder.show();
		return;
	}

	// Returns the index in fontFiles of the page that holds the given Ayah
	int GetAyatPageNo(int targetAyat){
		// Returns an index into fontFiles for the page holding the given row of the current surah:
		// tempAyats starts as the number of this surah's ayahs on its first page and grows by each
		// following page's count until it exceeds targetAyat.
		int tempAyats, zeroIndex=3, i=getSurahPage[SurahNo], ayatPageNo, startFName;
		String [] temparr=listPointers.get(i-1).split(",");
		String [] value = temparr[0].split("_");
		startFName=999-Integer.parseInt(value[0]);
		// The whole page counts when its fourth field is the fixed zero marker and the page begins
		// with this surah; otherwise the first "000" field from index 3 on is found and
		// zeroIndex/2 - 1 rows are taken off the page count, e.g. zeroIndex 7 removes 2.
		if(temparr[3].equals("0000000") && SurahNo==startFName)tempAyats=getPageayahs[i];
		else{
			while(zeroIndex<temparr.length && !temparr[zeroIndex].equals("000"))
				zeroIndex++;
			tempAyats = getPageayahs[i] - zeroIndex/2+1;
			// These four surahs count one extra row on their first page.
			if( SurahNo==92 || SurahNo==83 || SurahNo==87 || SurahNo==98)tempAyats++;
		}
		ayatPageNo=getSurahPage[SurahNo];
		// Only surahs longer than their first page, plus 92, 87 and 98, walk further pages.
		// Example: tempAyats 5 and targetAyat 7 fail the first test, the next page's count is
		// added and ayatPageNo advances, so index 1 is returned once 7 falls below the new total.
		if(getSurahAyahs[SurahNo]>getPageayahs[ayatPageNo] || SurahNo==92 || SurahNo==87 || SurahNo==98){
			for(i=ayatPageNo+1; i<=getSurahPage[SurahNo+1];i++){
				if(targetAyat<tempAyats)return ayatPageNo-getSurahPage[SurahNo];
				tempAyats+=getPageayahs[i];
				ayatPageNo++;
			}
			return ayatPageNo-getSurahPage[SurahNo];
		}
		return ayatPageNo-getSurahPage[SurahNo];
	}
	
    /**
     * Maps each decimal digit to its Arabic-Indic digit (U+0660 to U+0669) while walking the
     * digits from last to first, so 12 yields U+0662 followed by U+0661.
     */
    public String ArabicNumber(int num){
    	String str = Integer.toString(num);
    	char[] arrNum = str.toCharArray();
    	
        StringBuilder sBuilder = new StringBuilder();
        
        for(int i= (arrNum.length - 1); i>=0; i--)
        {
        	if(arrNum[i] == '0')	        	
        		sBuilder.append("\u0660");
        	else if(arrNum[i] == '1')
        		sBuilder.append("\u0661");        		
        	else if(arrNum[i] == '2')	
        		sBuilder.append("\u0662");     		        		
        	else if(arrNum[i] == '3')	
        		sBuilder.append("\u0663");
        	else if(arrNum[i] == '4')	
        		sBuilder.append("\u0664");
        	else if(arrNum[i] == '5')    		
        		sBuilder.append("\u0665");
        	else if(arrNum[i] == '6')    		
        		sBuilder.append("\u0666");
        	else if(arrNum[i] == '7')    		
        		sBuilder.append("\u0667");
        	else if(arrNum[i] == '8')    		
        		sBuilder.append("\u0668");
        	else if(arrNum[i] == '9')           
        		sBuilder.append("\u0669");
        }
        return sBuilder.toString();
    	
    }	
	
	/*
	 * Updating AyahNo & highlighting the next AyahNo
	 */
	public void NextAyah(){
		// Advances the position, recomputes the timing of the new ayah, then redraws the
		// highlight; CalculateNextAyat may move on to the next surah.
		CalculateNextAyat();  
		getAyahtime(); 
		HighlightAyah();		     			
	}
	
	private void HighlightAyah() {
		try{
			// A fresh adapter is built so it picks up changed text sizes, since MyCustomAdapter
			// copies arbTxtSize+5 at construction.
			customListAdapter = new MyCustomAdapter(Usmanic.this,R.layout.surahcontent,quran_dataList);
			surahTextList.setAdapter(customListAdapter); 		
			surahTextList.setSelection(ayahNo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 *Binding data into the view
	 */
	private void DisplaySurahText(){
/////////////////////////// Reading data from data files
		try {
			// Lists are reloaded only when empty, so callers clear them to force a reload after a
			// surah or language change.
			if(quran_dataList.isEmpty()) readdata();
			if(trans_dataList.isEmpty()) readtransdata();
		} catch (IOException e) {
			e.printStackTrace();
		}		
//////////// Creation of surahTextList	////////////////
		surahTextList =(ListView)findViewById(R.id.SurahTextList);
			customListAdapter = new MyCustomAdapter(Usmanic.this,R.layout.surahcontent,quran_dataList);
		customListAdapter.notifyDataSetChanged();
		surahTextList.setAdapter(customListAdapter);
        
		surahTextList.setSelection(ayahNo);
        // A pending bookmark target overrides ayahNo once and is then reset.
        if(bookmarkSelection>0){
        	surahTextList.setSelection(bookmarkSelection);
        	bookmarkSelection=0;
        }
        surahTextList.setBackgroundColor(backgroundColor);
        	
/////////////////////////////// Selecting an Ayah starts its recitation
		surahTextList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
	      public void onItemClick(AdapterView<?> parent, View view,int position, long id){
	    	  	    	  
	    	  	// A long press is followed by a click on the same row; the flag swallows that
	    	  	// click.
	    	  	if(bLongPressed==true)
	    	  		bLongPressed=false;
	    	  	else{
	    	  		// The tapped row becomes the current ayah; recitation restarts from it unless
	    	  		// paused, in which case the next play press starts there.
	    	  		ayahNo = position;
					gotoAyah=ayahNo;
					HighlightAyah(); // this method will select the text and make it specific color with background highlight
					getAyahtime(); //it will perform the ayah time
					player.stop();
					
					if(!isPaused) StartTilawat();
					else bStartAudio=true;
	    		}
	      }
	    });
/////////////// Perforing functionality of Long Press to Bookmarking ////////////////////////////////////////////		
		surahTextList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) 
			{   
				bookmarkAyah = position;
				bLongPressed=true;
				if(CheckExistingBookmark(bookmarkAyah))DeleteBookMarks(bookmarkAyah);
					else
					{
						removeDialog(DIALOG_BOOKMARK_ID);
						showDialog(DIALOG_BOOKMARK_ID); 
					}
					return false;
				}
		});
		
		// Two finger pinch changes the text sizes
		surahTextList.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent motionEvent) {
			
			// Only events with exactly two pointers are tracked; each pointer's coordinates go
			// into slot id % 2.
			int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            int pointerId = motionEvent.getPointerId(pointerIndex);
            int maskedAction = motionEvent.getAction() & MotionEvent.ACTION_MASK;

            int pointCnt = motionEvent.getPointerCount();

            if (MAX_POINT_CNT == pointCnt && pointerIndex <= 1) {

                for (int i = 0; i < pointCnt; i++) {
                    int tempPointerId = motionEvent.getPointerId(i);
                    int index = tempPointerId % MAX_POINT_CNT;

                    x[index] = (int)motionEvent.getX(i);
                    y[index] = (int)motionEvent.getY(i);
                }

                switch (maskedAction) {

                case MotionEvent.ACTION_DOWN:
                {
                    preDistance =  (int)Math.sqrt((x[0] - x[1])*(x[0] - x[1])
                                     + (y[0] - y[1])*(y[0] - y[1]));
                    break;
                }

                case MotionEvent.ACTION_MOVE:
                {
                    int distance = (int)Math.sqrt((x[0] - x[1])*(x[0] - x[1])
                                   + (y[0] - y[1])*(y[0] - y[1]));

                    // Sizes change by 2 per move event and stay in range: 7 shrinks to 5 and stops
                    // there, 98 grows to 100 and stops. HighlightAyah then rebuilds the adapter
                    // with the new sizes.
                    if (preDistance > distance) {
                        if(arbTxtSize>=7)arbTxtSize-=2;
                        if(transTxtSize>=7)transTxtSize-=2;
                    }
                    else {
                    	if(arbTxtSize<=98)arbTxtSize+=2;
                    	if(transTxtSize<=98)transTxtSize+=2;
                    }
                    HighlightAyah();
                    preDistance = distance;
                    break;
                }

                default:
                    break;
                }
            }
            // Returning false lets the list keep scrolling and handling clicks during the pinch.
            return false;
		 }
		});
	
	}
	
	///////////////// Save Settings To File
	void WriteSettings() throws Exception
	{
		try
		{
			// Writes arbTxtSize, arbTxtColor, transTxtSize, transTxtColor, backgroundColor and
			// selectedAyahColor, in that order, as one line to the app-private settings.vm,
			// replacing its previous content.
			OutputStream out = openFileOutput("settings.vm",Context.MODE_PRIVATE);
			OutputStreamWriter writer= new OutputStreamWriter(out);
			String text=arbTxtSize+","+arbTxtColor+","+transTxtSize+","+transTxtColor+","+backgroundColor+","+selectedAyahColor;
			writer.write(text);
			writer.flush();
			writer.close();
			out.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Collects start time, end time and part number of every Ayah of the current Surah
	public void getSurahAllAyahtime(){
		// Walks rows 0 to the surah's total and records "start,end,part" for each, decoding
		// entries as getAyahtime does; the end is the next row's start when the part number is the
		// same or the row is among the first eight, otherwise -1.
		ayahTimesList.clear();
		for(int i=0; i<=GetTotalAyats(SurahNo); i++){
			starttime = ayahTime(surahAdress(), i);
			long temp = ayahTime(surahAdress(), i+1);
			byte partnumber =(byte)starttime;
			byte partnumberNext =(byte)temp;
			starttime = starttime>>8;
			long endTime=-1;
			if(IsSuratLastAyat()==false && (partnumberNext == partnumber || i<=7))endTime = ayahTime(surahAdress(), i+1) >> 8;
			else endTime=-1;
			ayahTimesList.add(starttime+","+endTime+","+partnumber);
		}
	}
	
	public void getAyahtime(){
		// Each timing entry packs the part number in its low byte and the start time above it: an
		// entry of 0x12C03 gives part 3 and start 0x12C, which is 300.
		starttime = ayahTime(surahAdress(), ayahNo);
		long temp = ayahTime(surahAdress(), ayahNo+1);
		byte partnumber =(byte)starttime;
		byte partnumberNext =(byte)temp;
		APart=partnumber;
		starttime = starttime>>8;
		StartTime = starttime;
		// Endtime is the next ayah's start when this is not the surah's last ayah and the next
		// ayah shares the part or ayahNo is at most 7; otherwise it falls back to the current
		// player's duration.
		if(IsSuratLastAyat()==false && (partnumberNext == partnumber || ayahNo<=7))Endtime = ayahTime(surahAdress(), ayahNo+1) >> 8;
		else Endtime=player.getDuration();
		Log.v("Values", "StartTime:"+StartTime+",EndTime:"+Endtime);
		// Repoints the shared timer at this instance so its callbacks reach the live activity.
		if(timer!=null) timer.myClass = this ;
	}

	/**
	 * Two-level lookup: the 16-bit pointer stored at ayahAdress + 2*ayahnum is followed to a
	 * 4-byte timing entry, e.g. a surah table at offset 0x100 and ayah 3 read the pointer at
	 * 0x106.
	 */
	long ayahTime(long ayahAdress, long ayahnum){			
		long time= ayahAdress + (2*ayahnum);
		time = ReadLong(time) & 0xffff;	
		time = ReadLong(time);
		// Closing the ByteArrayInputStream has no effect, so later reads of file_hnd still work;
		// surahAdress reopens the file on each call anyway.
		CloseFS();
		return time;					
	}

	/**
	 * Opens the reciter's .twa pointer file and reads the 16-bit offset stored for SurahNo at byte
	 * (SurahNo-1)*2; returns 0 when the file cannot be opened.
	 */
	long surahAdress(){
		long adress = 0;
		String file_name=recitorName + ".twa"; // Set File name contains surah Ayah reference
		if(OpenFS(file_name)){
			adress=(SurahNo-1)*2;									
			byte[] b=Load_Buffer(adress, adress + 1);				
			adress=0;			
			// b[1] becomes the high byte and b[0] the low byte: b[0]=0x34 and b[1]=0x12 give
			// 0x1234.
			for(int i=1;i>=0;i--)
			{						
				adress|= b[i] & 0xff;
				if(i-1>=0)
					adress<<=8;
			}
		}
		return adress;
	}
	
	/**
	 * Same decoding as surahAdress but for partSurahNo, reading the already opened file_hnd, so
	 * OpenFS must have run first.
	 */
	long partSurahAdress(){
		long adress = 0;
		adress=partSurahNo*2;									
		byte[] b=Load_Buffer(adress, adress + 1);				
		adress=0;			
		for(int i=1;i>=0;i--){						
			adress|= b[i] & 0xff;
			if(i-1>=0)
				adress<<=8;
		}
		return adress;
	}
	
	boolean IsSuratLastAyat(){
		if(ayahNo==GetTotalAyats(SurahNo))
			return true;
		return false;
	}			
	
	int GetTotalAyats(int surat)			
	{
		// Indexed by surah-1; the trailing 0 answers for 115, so GetTotalAyats(115) returns 0.
		int[] ayats = new int[] { 7, 286, 200, 176, 120, 165, 206, 75, 129,109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135, 112,78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83,182, 88, 75, 85, 54, 53, 89, 59, 37, 35, 38, 29, 18,45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11, 11, 18,12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40,	46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21,	11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3,	5, 4, 5, 6, 0 };		
		
		return ayats[surat-1];			
	}				

	/**
	 * Combines four bytes starting at position little-endian: 0x10, 0x20, 0x00, 0x00 give 0x2010,
	 * which is 8208. Only the first four bytes of Load_Buffer's array are used, and bytes it did
	 * not fill count as 0.
	 */
	long ReadLong(long position){		
		long p_lng_readSurahStartIndex, p_lng_readSurahEndIndex;
		p_lng_readSurahStartIndex = position;
		p_lng_readSurahEndIndex = p_lng_readSurahStartIndex + 4;
		byte[] b=new byte[4];
		try{
			b=Load_Buffer(p_lng_readSurahStartIndex, p_lng_readSurahEndIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long l=0;						
		for(int i=3;i>=0;i--)
		{						
			l|= b[i] & 0xff;
			if(i-1>=0)
				l<<=8;
		}
		return l;
	}
	
//Reads the bytes of the opened file from position on, at most 1399 of them
	byte[] Load_Buffer(long position, long data_len)
	{
		// Rewinds file_hnd to its mark and scans byte by byte, copying bytes whose offset lies
		// from position up to position + min(data_len, 1399) into a fresh 1400-byte array from
		// index 0. Each call rescans from the start, so reads further into the file take longer.
		int read_count =0;
		byte[] aDes= new byte[1400];
					
		try
		{									
			long p_lng_readSurahStartIndex =   position;
			long p_lng_readSurahEndIndex= 	p_lng_readSurahStartIndex + (  ( data_len > 1399 )? 1399 : data_len );
			file_hnd.reset();
			read_count=0;
			int ch1 = 0;
			int index=0;								
			while((ch1 = file_hnd.read()) != -1)
			{			
				if ( read_count >= p_lng_readSurahStartIndex && read_count < p_lng_readSurahEndIndex)
					aDes[index++]=(byte) ch1;
				if(read_count >= p_lng_readSurahEndIndex){
					break;
				}
				read_count++;
			}		
		} 
		catch (Exception e) {	
			e.printStackTrace();
		}	
		return aDes;
	}
	
/////////		ToBuffer Parser for data read from file Converter byte array to character
	char[] ToBuffer(byte[] aDes)
	{
		// Converts each byte to its unsigned value as a char, e.g. -1 becomes 255, and appends a
		// terminating 0.
		char[] buf= new char[aDes.length+1];
		int i=0;
			for (i=0;i<aDes.length;i++)
			{
				buf[i]=(char) ((aDes[i]<0)?(aDes[i]+256):aDes[i]);
			}
			buf[i]=0;			
		return buf;
	}
	
//////////			begin: 	Common Functions
	boolean OpenFSI(String file_name) //opens matching data files from rootPath, all others from the assets
	{
		// Names matching one of three fixed character patterns are read from rootPath on storage;
		// all others go to OpenFS and the bundled pointer files. Either way the whole file is
		// loaded into memory and marked at its start.
		boolean z = true;		
		CloseFS();
		if((file_name.charAt(6) == '0' && file_name.charAt(7) == '8' && file_name.charAt(8) == '.' && 
			((file_name.charAt(9) == 'H' && file_name.charAt(11) == 'D') || 
			(file_name.charAt(9) == 'D' && file_name.charAt(11) == 'T')) && file_name.charAt(10) == 'A') 
			||
			(file_name.charAt(5) == '0' && file_name.charAt(6) == '1' && file_name.charAt(7) == '.' && 
				file_name.charAt(8) == 'F' && file_name.charAt(9) == 'N' && file_name.charAt(10) == 'T') 
			||
			(file_name.charAt(0) == 'F' && file_name.charAt(1) == 'N' && file_name.charAt(2) == 'T' && 
				file_name.charAt(3) == '0' && file_name.charAt(4) == '1')
		)
			try{
				byte[] b;
				FileInputStream fip;
				String path=file_name;
				
				File f = new File(rootPath+path);
				fip  = new FileInputStream(f);
			
				b = new byte[fip.available()];
				fip.read(b);			
			
				file_hnd = new ByteArrayInputStream(b);
				fip.close();
				file_hnd.mark(file_hnd.available()+1);			
		}catch (Exception e) 
		{
			e.printStackTrace();
			z = false;
		}
		else
			z=OpenFS(file_name);
		return z;
	}
	
	boolean OpenFS(String file_name){
		boolean z = true;		
		CloseFS();//close if previously opened
		try
		{
			InputStream fip;
			// Loads "Pointer Files/<name>" from assets into file_hnd; marking with a limit past
			// the file length lets Load_Buffer reset to byte 0 any number of times. Returns false
			// when the asset cannot be read.
			fip  = getAssets().open("Pointer Files/"+file_name);
			byte[] b = new byte[fip.available()];
			fip.read(b);			
			file_hnd = new ByteArrayInputStream(b);
			fip.close();
			file_hnd.mark(file_hnd.available()+1);
		} 
		catch (Exception e) 
		{	
			e.printStackTrace();
			z = false;
		}	
		return z;
	}

	void CloseFS(){
		try
		{
			if(file_hnd!=null)file_hnd.close();
		} 
		catch (Exception e) 
		{	
			e.printStackTrace();
		}
	}

	void CalculateNextAyat(){
		// At a surah's last ayah the position moves to the next surah's first row; after the last
		// ayah of surah 114 nothing changes.
		if(IsSuratLastAyat())
		{
			if(SurahNo != 114)
			{
				SurahNo++;
				ayahNo=GetFirstAyat();
			}
		}
		else
			ayahNo++;
	}
	
	int GetFirstAyat()
	{
		// Surah 9 starts at row 1 since it shows no Bismillah row; every other surah starts at row
		// 0.
		return (SurahNo == 9)?1:0;
	}

	/*
	 * Creation depends on the playing Surah Name
	 */
	String GetAudioFileName(){ // Method that returns Audio file name
		// Path relative to rootPath, e.g. surah 18 part 3 gives "Audio/<reciter>/018_03.dat"; the
		// part number takes two digits.
		char audio_part_no=(char)APart; // Part 
		StringBuffer stbuf = new StringBuffer(); 
		// Set Audio file name where surah name and Part No. are included
		stbuf.append("Audio/"+ recitorName + "/");		
		stbuf.append((char)(SurahNo / 100 + '0'));
		stbuf.append((char)(SurahNo % 100 / 10 + '0'));
		stbuf.append((char)(SurahNo % 100 % 10 + '0'));
		stbuf.append("_");
		stbuf.append((char)(audio_part_no / 10 + '0'));
		stbuf.append((char)(audio_part_no % 10 + '0'));
		stbuf.append(".dat");	
		audFileName=stbuf.toString();
		return audFileName;
	}
	/*
	 *Seting up the start time of playing
	 */
	public void PlayAudio(){ // Set the start time of Playing the Audio
		// createPlayer replaces the shared player only when the file exists; playback is started,
		// paused, moved to StartTime and started again. The completion listener goes onto
		// whichever player is current afterwards.
		if(createPlayer(GetAudioFileName())){
			try{
				player.start();
				player.pause();
				player.seekTo((int)StartTime);
				player.start();
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				try	{
					// The part file ended before the surah did: the next ayah becomes current and
					// StartTilawat plays it, or, when paused, the play button starts it later.
					if(IsSuratLastAyat()==false)
					{
						ayahNo++;
						gotoAyah=ayahNo;
						HighlightAyah();
						getAyahtime();
						player.stop();
						if(!isPaused) StartTilawat();
						else bStartAudio=true;
					}
					else if(checkRepeat!= SURAH_UNLIMITED){
						// A repeat count above 1 replays the part file from the current ayah's
						// start and counts down.
						if(checkRepeat!=0 && checkRepeat>1){
							Log.v("player",""+checkRepeat);
							checkRepeat--;
							player.stop();
							PlayAudio();
						}
						else if(MainMenu.IsFontFileExist(SurahNo + 1) ||(SurahNo>=70 && SurahNo<114)){
							SurahNo++;
							ayahNo = 0;
							quran_dataList.clear();
							trans_dataList.clear();
							Intent intent = new Intent(Usmanic.this.getApplicationContext(), Usmanic.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
						else{
							AlertDialog dialog = new AlertDialog.Builder(Usmanic.this).create();
							dialog.setTitle("Surah " + (SurahNo + 1) + " Not Found");
							dialog.setMessage("Download Surah Data First");
							dialog.setButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});
							dialog.show();
						}
					}
					else{
						// SURAH_UNLIMITED restarts the same surah from row 0.
						ayahNo = 0;
						quran_dataList.clear();
						trans_dataList.clear();
						Intent intent = new Intent(Usmanic.this.getApplicationContext(), Usmanic.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				}
		});
	}


	/**
	 * When the file exists, the previous shared player is released and a new one prepared on
	 * rootPath + s; returns false when the file is missing, which keeps the old player, or when
	 * preparing fails.
	 */
	private boolean createPlayer(String s){
		boolean flag = false;
		File file=new File( rootPath + s );
		if(file.exists()==true){
			player.release();
			player = new MediaPlayer();
			try{
				player.reset();
				player.setDataSource( rootPath + s );
				player.prepare();	
				flag = true;
			}catch(Exception e){
				e.printStackTrace();
				flag = false;
			}
		}	
		return flag;
	}

	// Offers to open the store page of the full version
	public void GetFullVersion(){
		// A string resource decides which of two store pages to open; if no store app takes the
		// intent, the same page is opened as a web address, and a toast shows when neither works.
		final String flag = getResources().getString(R.string.amazon_market);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle("Buy Full Version");
		dialog.setMessage("Buy Full Version For Complete Audio.");
		dialog.setButton("Buy", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try{
					try{
						Intent intent1 = new Intent(Intent.ACTION_VIEW);
						if(flag.contains("true")) intent1.setData(Uri.parse("amzn://apps/android?p=com.zx.AlQuran.Uthmanic.Full"));
						else intent1.setData(Uri.parse("market://details?id=com.ss.quran.uthmanic.all.translation.pro"));
						startActivity(intent1);
					}
					catch(Exception e){
						// No store app installed, open the store in the browser
						Intent intent1 = new Intent(Intent.ACTION_VIEW);
						if(flag.contains("true")) intent1.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zx.AlQuran.Uthmanic.Full"));
						else intent1.setData(Uri.parse("https://market.android.com/details?id=com.ss.quran.uthmanic.all.translation.pro"));
						startActivity(intent1);
					}
				}
				catch(Exception e){
					Toast.makeText(getApplicationContext(), "No Application Found to open link", Toast.LENGTH_SHORT).show();
				}
			}
		});
		dialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialog.show();
	}

	private View.OnClickListener RecitorMenuClickLstner = new View.OnClickListener() {
		
		// Display names; recitorName holds the same text with spaces as underscores, which is how
		// the current choice is found.
		final CharSequence[] recitors = { "Ahmed Al Ajmi", "Ali Al Hudaifi", "Mahir Moeqali","Misheri Rashid", "Muhammad Ayoub", "Saad Al Ghamdi", "Sheikh Minshawi","Sheikh Sudais", "Waheed Qasmi Urdu" };
		int Qari=0;
		@Override
		public void onClick(View v) {
			AlertDialog.Builder menu = new AlertDialog.Builder(Usmanic.this);
			menu.setTitle("Select Reciter");
			
			for(int i=0;i<recitors.length;i++){
				if(recitors[i].equals(recitorName.replace("_"," ")))Qari=i;
			}
			
			menu.setSingleChoiceItems(recitors,Qari ,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					Qari = item;
				}
			}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Only a different reciter triggers work: its parts are reloaded from its
					// pointer file, then the current surah is either offered for download or
					// played from the current ayah.
					if(recitorName.replace("_"," ").equals(recitors[Qari])==false){
						player.stop();
						recitorName = (String)recitors[Qari];	
						recitorName = recitorName.replace(" ","_");
						LoadQariSurahParts();	
						
						if(MainMenu.IsSurahTrackExist(SurahNo - 1)== false)
						{
							checkRepeat=0;
							repeatValue= 0;
							repeatIndex=0;				
							playPause.setBackgroundResource(R.drawable.pause);
							isPaused=false;							
							DownloadSurahAudio();
						}
						else 
						{
							playPause.setBackgroundResource(R.drawable.pause);
							isPaused=false;
							createPlayer(GetAudioFileName());
							getAyahtime(); // Get time of ayah reference to audio
							if(player.isPlaying()== false && isPaused==false){
								PlayAudio();////Play audio
							}
						}
					}
				}
			}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			menu.show();
		}
	};
	
	public class MyCustomAdapter extends ArrayAdapter<String>{		
		
		boolean bBismillah=false;
		/**
		 * Copied when the adapter is built, which is why text-size changes create a new adapter.
		 */
		int size = arbTxtSize+5;
	
		public MyCustomAdapter(Context context, int textViewResourceId,List<String> quran_dataList) {
			super(context, textViewResourceId, quran_dataList);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){// Here we set Action listeners
			// Get Row View to perform action on it
			LayoutInflater inflater = getLayoutInflater();
			// A new row is inflated on every call, so rows carry no state from reused views.
			final View row = inflater.inflate(R.layout.surahcontent, parent, false);
			final TextView txtArabicInSurahList,tempArabicInSurahList; 
			// Get the Views from XML layout
			txtArabicInSurahList = (TextView) row.findViewById(R.id.txtarabicinsurahlist);
			tempArabicInSurahList = (TextView) row.findViewById(R.id.txtarabicinsurahlist);
			TextView txtTransInSurahList = (TextView) row.findViewById(R.id.texttranslation); 
			ImageView Bismillah=(ImageView)row.findViewById(R.id.imgBismillah);
			
//////////////////////Functionality to show Arbic Text and Transtion Text on/off
			if(stateShowHide==0){
				txtArabicInSurahList.setVisibility(View.VISIBLE);
				txtTransInSurahList.setVisibility(View.VISIBLE);				
			}
			else if(stateShowHide==1){
				txtArabicInSurahList.setVisibility(View.VISIBLE);
				txtTransInSurahList.setVisibility(View.GONE);
			}
			else if(stateShowHide==2){
				txtArabicInSurahList.setVisibility(View.GONE);
				Bismillah.setVisibility(View.GONE);
				txtTransInSurahList.setVisibility(View.VISIBLE);				
			}
					
/////////////////////////// Loading Font of Arabic Ayahs depends on present AyahNum in loop
			try{
				// Row p shows ayah p, so p-1 goes to GetAyatPageNo to pick the page font; the
				// Typeface is loaded again only when the path differs from the one cached in
				// str_fontFile.
				String file = fontFiles[GetAyatPageNo(position - 1)];
				if(str_fontFile.equals(file)==false){
					str_fontFile= file;
					if(SurahNo > 1 && SurahNo<70) font1  = Typeface.createFromFile(str_fontFile);
					else font1  = Typeface.createFromAsset(getAssets(), str_fontFile);
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			
				AlertDialog dialog = new AlertDialog.Builder(Usmanic.this).create();
				dialog.setTitle("File Not Found");
				dialog.setMessage("Font File Not found:\n File = " + str_fontFile);
				dialog.setButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				dialog.show();
			}
			
			
/////////////////////////////// Row 0 shows the Bismillah image, the other rows the Arabic Ayahs
			if(stateShowHide==0 || stateShowHide==1){			
				// Row 0 is the Bismillah row: hidden for surahs 1 and 9, the second image for
				// surahs 95 and 97, the usual image otherwise.
				if(position==0){
					if(SurahNo != 9 && SurahNo != 1){
						if(SurahNo != 95 && SurahNo != 97)Bismillah.setImageResource(R.drawable.bismillah);
						else if(SurahNo == 95 || SurahNo == 97)Bismillah.setImageResource(R.drawable.bismillah2);
					}
					else Bismillah.setVisibility(View.GONE);
					txtArabicInSurahList.setVisibility(View.GONE);
					txtTransInSurahList.setVisibility(View.GONE);
				}
				else
				{	
					txtArabicInSurahList.setVisibility(View.VISIBLE);
					txtArabicInSurahList.setTypeface(font1);					
					txtArabicInSurahList.setGravity(Gravity.RIGHT);
					String str = quran_dataList.get(position);
					str=str.replace("\r","");
					str=str.replace("\n","");
					// Parsed as SurahNo==1 || (SurahNo==2 && position<=5); these rows use the size
					// 5 points above arbTxtSize.
					if( ( SurahNo==1 || SurahNo==2 && position<=5 ) ){
						txtArabicInSurahList.setTextSize(size);
					}
					else{
						txtArabicInSurahList.setTextSize(arbTxtSize);					
					}
					// Rows 10 and 11 of surah 100 use the font whose path has "599" replaced by
					// "600".
					if((SurahNo==100 && position==10) || ( SurahNo==100 && position==11)){
						Typeface ff  = Typeface.createFromAsset(getAssets(), str_fontFile.replace("599", "600"));
						tempArabicInSurahList.setTypeface(ff);
						tempArabicInSurahList.setText(str);
					}
					txtArabicInSurahList.setText(str);
					txtArabicInSurahList.setTextColor(arbTxtColor);
					Bismillah.setVisibility(View.GONE);
					bBismillah=false;
				}	
			}
			
			if(stateShowHide==0 || stateShowHide==2){
				
	/////////////////////////////// Translation populate
				if(stateShowHide==2)Bismillah.setVisibility(View.GONE);
				String str="";
				// A translation shorter than the Arabic list gives empty text for the extra rows.
				if(position>trans_dataList.size()-1)str="";
				else
					 str = trans_dataList.get(position);
				
				str=str.replace("\r", "");
				Typeface trnsFont;
								
								if(langName.equals("Tamil") ==true || langName.equals("Malayalam") ==true || langName.equals("Hindi") ==true){
							// Tamil, Malayalam and Hindi use the Akshar font
							try	{
									trnsFont = Typeface.createFromFile("/sdcard/UthmanicQuran/Translations/akshar.dat");
										txtTransInSurahList.setTypeface(trnsFont);
									}catch(Exception e){ }
					}
					else if(langName.equals("Bengali") ==true ){
						try		{
								trnsFont  = Typeface.createFromFile("/sdcard/UthmanicQuran/Translations/Bangla.dat");
								txtTransInSurahList.setTypeface(trnsFont);
							}catch(Exception e){}
					}
					else if(langName.equals("Hausa")==true || langName.equals("Azerbaijani")==true  || langName.equals("Portuguese")==true) {
						try
						{
							trnsFont = Typeface.createFromFile("/sdcard/UthmanicQuran/Translations/eAlimTrans.dat");
							txtTransInSurahList.setTypeface(trnsFont);
							}catch(Exception e){ }
					}
			
	//////////////////////////////////// Check if we are viewing Urdu Then we need to use the Special charecter function 
				if(langName.equals("Urdu")==true){
					Typeface font  = Typeface.createFromAsset(getAssets(), "Font/PDMS_IslamicFont.ttf");
					txtTransInSurahList.setTypeface(font);
					txtTransInSurahList.setText(ArabicUtilities.reshape(str).trim());
					txtTransInSurahList.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}	
				else{
					txtTransInSurahList.setText(str);
					txtTransInSurahList.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				}		
				txtTransInSurahList.setTextColor(transTxtColor);
				txtTransInSurahList.setTextSize(transTxtSize);
					}
			
	//////////////////////////// Set Bookmark Ayah Background Color ////////////////////////////////			
			if(CheckExistingBookmark(position)){
				txtArabicInSurahList.setBackgroundColor(bookmarkColor);
				if(txtTransInSurahList!=null)txtTransInSurahList.setBackgroundColor(bookmarkColor);
			}
			
	//////////////////////////// Set Selected Ayah Background Color ////////////////////////////////			
			if(position ==ayahNo){
				txtArabicInSurahList.setBackgroundColor(selectedAyahColor);
				txtTransInSurahList.setBackgroundColor(selectedAyahColor);
			} 
			
////////////////////////////////////////// Display/Hide Translation //////////////////////////////////////////
			imgTransDisplay=(CheckBox)findViewById(R.id.TranslationOnOff);
			if(stateShowHide==0){
				imgTransDisplay.setChecked(true);				
			}
			else{
				imgTransDisplay.setChecked(false);
			}
			imgTransDisplay.setOnCheckedChangeListener(showTranslationCheckedChangeListener);
////////////////////////////////////////// Play Pause button 
			playPause=(Button)findViewById(R.id.btnPlayPass);  
			playPause.setOnClickListener(playPauseClickLstner);
			btnnavigation=(Button)findViewById(R.id.btnnavigation);
			btnnavigation.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Flips the gallery between shown and hidden; InitSurahGallery reads
					// hideSurahSlider to apply it.
					if(hideSurahSlider==0){
						hideSurahSlider =1;
						InitSurahGallery();
					}
					else
					{
						hideSurahSlider =0;
						InitSurahGallery();
					}
				}
			});
		
////////////////////////////////////////// Reciter menu button 
		recitorMenu = (Button)findViewById(R.id.imgRecitorMenu);
		recitorMenu.setOnClickListener(RecitorMenuClickLstner);
		
		return row;
	}
	}
/////////////////////////////////////////////////////// This Custom adapter process for Bookmarks
	public class BookmarkCustomAdapter extends ArrayAdapter<String>
	{				
		public BookmarkCustomAdapter(Context context,int textViewResourceId, String[] bookmark_dataList)
		{			
			super(context, textViewResourceId, bookmark_dataList);
		}
		
		@Override
		public View getView(final int position, View convertView,ViewGroup parent)
		{
			// Get Views from XML to perform action upon them
			LayoutInflater inflater = getLayoutInflater();
			final View row = inflater.inflate(R.layout.custom_dialog_all_bookmarks_content, parent, false);			
			final TextView txtName = (TextView) row.findViewById(R.id.bookmarktext);			
			// Rows show the formatted strings ShowAllBookMarks stored in arrBookmarks.
			txtName.setText(arrBookmarks[position]);
					
			ImageView imageDelete=(ImageView)row.findViewById(R.id.deleteicon);			
			imageDelete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(Usmanic.this);
					dialog.setTitle("Delete Bookmark");
					dialog.setMessage("Do you want to delete "+arrBookmarks[position]+" Bookmark?");
					dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The display text is turned back into fields: "Surah 002, Ayah 5,
							// desc" gives "002", "5" and " desc"; entries with that surah and ayah
							// are removed and the dialog is rebuilt.
							String[] arrDeletBookmrk = arrBookmarks[position].replace(",", ":").replace("Surah ", "").replace(" Ayah ", "").split(":");
							for(int i=0; i<bookmarkList.size(); i++){
								String[] arrBookmark = bookmarkList.get(i).split(":");				
								if(Integer.parseInt(arrBookmark[0])==Integer.parseInt(arrDeletBookmrk[0]) && Integer.parseInt(arrBookmark[1])==Integer.parseInt(arrDeletBookmrk[1]))
									bookmarkList.remove(i);
							}
							ShowAllBookMarks();
						}
					});
					dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					dialog.show();
				}
			}); 
			
			return row;
		}
	}
	
	public class AddImgAdp extends BaseAdapter {
		private Context cont;
		int GalItemBg,screenWidth;
		/**
		 * Screen size is read when the adapter is built; both sides above 400 pixels give 150x100
		 * cells, otherwise 100x50.
		 */
		Display display = getWindowManager().getDefaultDisplay();
		int screenHeight = screenWidth = 1;
		
		public AddImgAdp(Context c) {
			cont = c;
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
			TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
			// The themed gallery background is applied, then overridden by a transparent colour.
			GalItemBg = typArray.getResourceId(0, 0xFFFFFF);
			typArray.recycle();
		}

		public int getCount()			{	return SurahImags.length;	}

		/**
		 * Items are identified by position; position p shows surah 114-p.
		 */
		public Object getItem(int position)	{	return position;	}

		public long getItemId(int position)		{	return position;		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imgView = new ImageView(cont);			
			imgView.setImageResource(SurahImags[position]);
  
				if (screenWidth > 400 && screenHeight > 400)
					imgView.setLayoutParams(new Gallery.LayoutParams(150, 100));
				else
					imgView.setLayoutParams(new Gallery.LayoutParams(100, 50));
			
			imgView.setBackgroundResource(GalItemBg);
			imgView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			
			return imgView;
		}
	}
	
	public class CountDown extends CountDownTimer {
		public CountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		public void onFinish() {
			// Scrolls the gallery back to the current surah when the user stops touching it for
			// the countdown's length.
			gallery.setSelection(114-SurahNo);
		}
		public void onTick(long millisUntilFinished) {
		}
	}
	
	/////////////// On Click Listner d  On Select surah Dropdown list
	private View.OnClickListener SurahNameClickLstner = new View.OnClickListener() {
		// surahIndex holds the surah confirmed with OK and surahTempIndex the one highlighted in
		// the list; Cancel restores surahIndex.
		int surahIndex=0;
		int surahTempIndex=0;
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(Usmanic.this);
			builder.setTitle("Surah Names");
			int selectedPos=0;
			for(int i=1; i<=surahNames.length;i++){
				if(i==gotoSurah){
					selectedPos=i-1;
					surahIndex=i;
					surahTempIndex=i;
				}

			}            
			builder.setSingleChoiceItems(surahNames, selectedPos, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, final int item) {
					surahTempIndex=item+1;// Update surahTempIndex with the currently selceted surah index on the list
				}
			});
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					surahIndex=surahTempIndex;
					gotoSurah= surahIndex; // Perform Update gotoSurah with new selected item value
					textSurahName.setText(surahNames[surahIndex-1]); //Update Dialogbox ,Initialize textSurahName with name of selectedSurah
					// A new surah resets the seek range to its ayah count and sets the ayah to 1.
					seekBarkAyah.setMax(GetTotalAyats(gotoSurah)-1);// Update seekbar Max value
					gotoAyah=1; // Update value of Ayah with 1
					seekBarkAyah.setProgress(gotoAyah); // Pragress seekBarAyah to gotoAyah value
				}
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					gotoSurah= surahIndex;
					textSurahName.setText(surahNames[surahIndex-1]);
				}
			});
			builder.show();
		}
	};
	
	/////////// OnCheckListener for imgTransDisplay Check Box Image
	private CompoundButton.OnCheckedChangeListener showTranslationCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		 
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Unchecked hides the translation (state 1), checked shows both (state 0); a new
			// adapter and a posted selection redraw the list at the current ayah.
			if(!isChecked){
					stateShowHide=1;				
			}
			else{
				stateShowHide=0;
			}
			MyCustomAdapter surahtxt=new MyCustomAdapter(Usmanic.this,R.layout.surahcontent,quran_dataList);
			surahTextList.setAdapter(surahtxt); 	
			surahTextList.post(new Runnable() {
				  public void run() {
					  surahTextList.setSelection(ayahNo); 
				  }
			});
		}
	};
	/////////////// Start Playback 
	private View.OnClickListener playPauseClickLstner= new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			playpouse(); 
		}
		
	}; 
	
	// Shows all bookmarks, or a hint when there are none
	private View.OnClickListener bookmarkClickListner = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// With no bookmarks a hint explains the long press; otherwise the all-bookmarks dialog
			// opens.
			if(bookmarkList.isEmpty()){
				AlertDialog.Builder builder = new AlertDialog.Builder(Usmanic.this);
	            builder.setTitle("Bookmarks");
	            builder.setMessage("No Bookmarks made yet. Long press any Ayah to bookmark it.");
	            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                }
	            });	                   
	                builder.show();
			}
			else{
				ShowAllBookMarks(); // Show ALL Bookmarks 
			}
		}
	};
	
	private View.OnClickListener gotoClickListner = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// removeDialog forces a fresh goto dialog built from the current position.
			removeDialog(DIALOG_GOTO_ID);
			showDialog(DIALOG_GOTO_ID); // Call Goto Dialog Box
			
		}
		
	};
	
}
