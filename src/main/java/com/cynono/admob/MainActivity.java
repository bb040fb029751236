/*
 * Runs the main screen of a board game played on a 15-line grid. It picks a layout by screen
 * width, wires the menu rows tx1 to tx6 and the buttons, and drives the Chessboard view held in
 * gameView. gameView reports events through OnStateChanged, which turns state n into message n-1
 * for handler, so those steps run on the main thread. Network requests (netTrue, chat,
 * insert_endgame) go out through OkHttp and leave their answers in fields such as chat1 and
 * gameView.menu1; the refresh, place-search and player-search threads post their UI step back
 * through main-looper handlers. Game lists travel as the static string search, with records ended
 * by '@' and fields split by ';', which init3 turns into listView3 rows and gameView.onetwo7
 * replays, while menu and menu1 say whether the six rows form a menu and which one.
 */
package com.cynono.admob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Main screen. Its views are kept in static fields, so each new onCreate points them at the latest
 * activity's views.
 *
 * Shows the tournament lists, the invite list and the download links around the Chessboard view.
 *
 * The activity behind the board, the menus, the record lists and the ads. Many views and flags are
 * static, so they are shared by every instance of this class and stay set after it goes away.
 */
public class MainActivity extends Activity implements OnStateListener {

    /**
     * Static, so the static hostx can reach like1 and like2 through them; every onCreate binds
     * these fields again to the newest activity's views.
     */
    static ImageButton exit, renju, like1, like2;
    /**
     * Shown by startChat, startPlaceSearch and startPlayerSearch, and hidden by their done steps
     * posted to the main thread, by RefreshHandler0 and by menu0.
     */
    public static ProgressBar progressBar;
    private RelativeLayout backjava;
    private WebView webView;

    /**
     * True while music is off: the music1 choices 3 and 4 set it, and so does musicshow when the
     * saved choice is not 1 or 2. While it is true, the next switch to track 1 or 2 calls
     * gameView.speaker() once and then clears it.
     */
    private boolean stop1 = true;
    /**
     * listView shows the place-search tournaments, listView0 the download rows from start1,
     * listView1 and listView2 the ranking, listView3 invites and game records, listView8 adapt8's
     * rows, listView5 the public chat and listView6 the private chat.
     */
    private ListView listView1, listView2, listView, listView3, listView5, listView8, listView6, listView0;
    /**
     * adapt5 backs listView5 with list50 and adapt6 backs listView6 with list60; both use the same
     * row layout.
     */
    list5Adapter adapt5, adapt6;
    list3Adapter adapt3;
    t8Adapter adapt8;
    inviteAdapter adapt2;
    searchAdapter search2;
    /**
     * Backs both listView1 and listView2 with fruitList, so rebuilding fruitList refreshes both
     * lists at once.
     */
    FruitAdapter adapter;
    /**
     * Static text views, bound again in each onCreate; host1 carries the tournament name or the
     * menu label, and lcn2 and rcn2 sit beside the replay.
     */
    @SuppressLint("StaticFieldLeak")
    static TextView undotext, musictext, tx1, tx2, tx3, tx4, tx5, tx6, host1, lcn2, rcn2, like1text, like2text;
    private TextView winlose;
    static ImageButton undo, music1, kay6, left, right, lcn, rcn;
    /**
     * Set by onetwo1, onetwo2, onetwo3 and searchx, and cleared by menu0. While it is true, a
     * second tap in listView3 on the row already opened calls onetwo7 with 7 instead of loading
     * the row again.
     */
    private boolean back123 = false;

    private Chessboard gameView;

    private static final String TAG = "MyActivity";

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there.
     * Messages 0 to 12 come only from OnStateChanged states 1 to 13, which lets gameView start
     * list and view changes from any thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) { // Handle message based on message type
                case 0: {
                    gameView.proDialog1();
                    break;
                }
                case 1: {
                    gameView.proDialog2();
                    break;
                }
                case 2: {
                    // Saves the move string and step count under prefs key xy8 as "xy0,step0", but
                    // only while gameView.invite6 is empty.
                    if (gameView.invite6.equals("")) {
                        SharedPreferences.Editor editor = GetSettings().edit();
                        editor.putString("xy8", gameView.xy0 + "," + gameView.step0);
                        editor.apply();
                    }
                    break;
                }
                case 3: {
                    // Counts likes only while an endgame list is up; onend1, the listView3 reload
                    // and menu0 reset the count to 0.
                    if (endgame) {
                        likes++;
                    }
                    break;
                }
                case 4: {
                    gameView.textview8();
                    search.contains("@");
                    break;
                }
                case 5: {
                    // Saves turn8 and the move string, closes the menu, clears adapt8's rows and
                    // shows listView8 in place of the ranking, the banner and listView3.
                    SharedPreferences.Editor editor = GetSettings().edit();
                    editor.putInt("turn8", gameView.turn8);
                    editor.putString("xy8", gameView.xy0);
                    editor.apply();
                    menu = false;
                    listt8.clear();
                    adapt8.clear();
                    listView2.setVisibility(View.GONE);
                    madView.setVisibility(View.GONE);
                    listView3.setVisibility(View.GONE);
                    listView8.setVisibility(View.VISIBLE);
                    listView8.setSelection(0);
                    gameView.textview8();
                    break;
                }
                case 6: {
                    // Shows listView2 alone, scrolled to its first row.
                    listView1.setVisibility(View.GONE);
                    listView8.setVisibility(View.GONE);
                    listView0.setVisibility(View.GONE);
                    listView2.setVisibility(View.VISIBLE);
                    listView2.setSelection(0);
                    break;
                }
                case 7: {
                    // gameView.gids holds ';'-separated gid@canGohist@func entries, which searchx
                    // turns into game records for listView3.
                    searchx(gameView.gids);
                    break;
                }
                case 8: {
                    // Rebuilds the invite list from gameView.invite6, with row 0 selected, only
                    // when invite6 is not empty.
                    if (!gameView.invite6.equals("")) {
                        onetwo6(0);

                    }
                    break;
                }
                case 9: {
                    // gameView.menu1 holds '#' records with '@' fields. Fields 5 and 6, when
                    // present, are comma lists of online6 _id values that get heibai 91 and 92.
                    // For example "a@b@c@d@e@12,15@20" marks rows 12 and 15 with 91 and row 20
                    // with 92.
                    if (!gameView.menu1.equals("")) {
                        MySQLhelper fhelper = new MySQLhelper(getBaseContext());
                        String[] split = gameView.menu1.split("#");
                        String[] split2;
                        for (int i = 0; i < split.length; i++) {
                            if (!split[i].equals("")) {
                                split2 = split[i].split("@");
                                // Removes online6 rows whose on1 is below 6. It runs for each
                                // non-empty record, before that record's marks are written.
                                fhelper.getWritableDatabase().delete("online6", "on1<?", new String[]{"6"});
                                if (split2.length > 5) {
                                    String[] split3 = split2[5].split(",");
                                    for (int k = 0; k < split3.length; k++) {
                                        if (!split3[k].equals("")) {
                                            ContentValues cv7 = new ContentValues();
                                            cv7.put("heibai", 91);
                                            fhelper.getWritableDatabase().update("online6", cv7, "_id=?", new String[]{split3[k]});
                                        }
                                    }
                                }
                                if (split2.length > 6) {
                                    String[] split3 = split2[6].split(",");
                                    for (int k = 0; k < split3.length; k++) {
                                        if (!split3[k].equals("")) {
                                            ContentValues cv7 = new ContentValues();
                                            cv7.put("heibai", 92);
                                            fhelper.getWritableDatabase().update("online6", cv7, "_id=?", new String[]{split3[k]});
                                        }
                                    }
                                }
                            }
                        }
                        // After the marks, the ranking is rebuilt from menu1 in mode 2, which
                        // hides the banner, and shown in listView2.
                        listView3.setVisibility(View.GONE);

                        fruitList.clear();
                        adapter.clear();
                        listView.setVisibility(View.GONE);
                        listView1.setVisibility(View.GONE);
                        listView0.setVisibility(View.GONE);
                        initFruits(gameView.menu1, 2);
                        listView2.setVisibility(View.VISIBLE);
                        listView2.setSelection(0);
                        // Closes the database object the helper opened for the writes above, since
                        // the helper hands out the same one.
                        fhelper.getReadableDatabase().close();
                    }
                    break;
                }
                case 10: {
                    // upinfo first brings the user id in prefs and in the info row into step, so
                    // the ranking built next marks the right row with "-> ME". editname then opens
                    // the name dialog.
                    upinfo();
                    initFruits(gameView.menu1, 2);
                    listView2.setVisibility(View.VISIBLE);
                    listView2.setSelection(0);
                    editname();
                    break;
                }
                case 11: {
                    // Hides every list that can cover the board.
                    listView1.setVisibility(View.GONE);
                    listView2.setVisibility(View.GONE);
                    listView0.setVisibility(View.GONE);
                    listView3.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    break;
                }
                case 12: {
                    // Gives the six rows back their main-menu meaning; host1 clicks also need
                    // menu1 to be 0.
                    menu1 = 0;
                    break;
                }
            }
        }
    };
    /**
     * The shared game list: records ended by '@', fields split by ';'. record, onend1, searchx,
     * search0 and place_search fill it; init3, endsave, the listView3 click and the done steps
     * read it; menu0 and onetwo6 empty it.
     */
    public static String search;
    /**
     * '#' records with '@' fields. The listView1 click passes fields 1, 2 and 0 of the tapped
     * record to onetwo5 as its uid, minute and country.
     */
    public static String top9;
    /**
     * caozuo holds the time of the last accepted click. Listeners ignore taps within 400 ms of it
     * (200 ms for sub4), and chat and insert_endgame also set it. caozuo1 holds the time an
     * interstitial was last shown, so the exit button shows one at most every 10 s.
     */
    long caozuo = 0, caozuo1 = 0;
    /**
     * chat0 is sent by chat() and replaced by the reply's "chat" value. chat1 holds the chat lines
     * from netTrue and stays null until the first reply. name1 is the place-search key and name3
     * the player query. search1 is "yes" after record(), which makes init3 show field 10. record7
     * carries the online6 rows from netTrue.
     */
    private String chat0, chat1, name1, name3, search1, record7;
    /**
     * music is the sound choice 1 to 4 saved in info. screenw and screenh hold the short and long
     * screen sides in pixels. ds is 11, 16 or 18 by width in dp.
     */
    static int music, screenh, screenw, ds;
    /**
     * Reset to 0 by onetwo4.
     */
    public static int yesno;
    protected MediaPlayer midiplay;
    MediaPlayer mplayer1;
    protected int background;
    protected boolean vibrator;
    private boolean midistop = true;
    private ImageButton flag1, flag2, flag3;
    private VideoView videoView;
    /**
     * video counts taps on videoView, starting from the value saved in prefs; likes counts handler
     * message 3 while an endgame list is up.
     */
    private int video = 0, likes;
    EditText edit4;
    private Button sub4;
    private float widthDp;
    /**
     * menu1 names the row set: 0 main menu, 1 regions, 2 none, 3 tournaments. top89 at 8 sends the
     * listView1 and listView2 clicks down their other branch. pos is the listView3 row last
     * opened, or -1 for none.
     */
    private int menu1 = 0, top89 = 0, pos = -1;
    private List<invite> inviteList = new ArrayList<>();
    private List<list3> list30 = new ArrayList<>();
    private List<t8> listt8 = new ArrayList<>();
    private List<search> searchList = new ArrayList<>();
    private List<list5> list50 = new ArrayList<>();
    private List<list5> list60 = new ArrayList<>();
    private List<Fruit> fruitList = new ArrayList<>();
    /**
     * The place-search record tapped in listView, read by search0(1).
     */
    private String search3 = "";

    /**
     * Returns the prefs file opened in onCreate; it is null until that line has run.
     */
    public SharedPreferences GetSettings() {
        return mSettings;
    }

    private SharedPreferences mSettings;
    private String list0;
    /**
     * menu is true while the six rows act as a menu. endgame is set by onend1 and cleared by
     * menu0. nettrue becomes true when a netTrue reply parses, unless prefs hold a user id while
     * gameView.info() still gives "0".
     */
    static boolean menu, endgame, nettrue;

    /**
     * Null until loadAd succeeds, and again after the ad is dismissed or fails to show; menu0
     * loads a new one whenever it is null.
     */
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private AdView madView;

    /**
     * All three handlers use the main looper, so what the worker threads post through them changes
     * views on the main thread.
     */
    private final Handler chatHandler = new Handler(Looper.getMainLooper());
    private RefreshHandler0 refreshHandler0 = new RefreshHandler0();
    private final Handler placeSearchHandler = new Handler(Looper.getMainLooper());
    private final Handler playerSearchHandler = new Handler(Looper.getMainLooper());

    /**
     * Created as a field while the activity is built on the main thread, so its no-argument
     * Handler constructor ties it to the main looper.
     */
    class RefreshHandler0 extends Handler {

        /**
         * Any pending message 0 is dropped first, so repeated calls leave one refresh due
         * delayMillis after the latest call.
         */
        public void refreshAfter(long delayMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }

        @Override
        public void handleMessage(Message message) {
            // Runs 1.8 s after RefreshThread queued netTrue, whether or not the reply has come. It
            // shows the ranking if gameView.menu1 was filled, then calls menu0, which queues
            // netTrue again while nettrue is still false.
            progressBar.setVisibility(View.GONE);
            if (!gameView.menu1.equals("")) {
                initFruits(gameView.menu1, 2);
                listView2.setVisibility(View.VISIBLE);
                listView2.setSelection(0);
            }
            menu0();
            // test runs only once a reply has set nettrue. onetwo3 with "H0" runs only when there
            // is no invite, after menu0 already passed "H8".
            if (nettrue) gameView.test();
            if (gameView.invite6.isEmpty()) gameView.onetwo3(nettrue, "H0");
        }
    }


    /**
     * Builds the screen in a fixed order: window flags and layout first, then adapters and list
     * listeners, the banner, views and buttons, and last the prefs, the one-time database copy and
     * the first info row. Listeners read gameView and mSettings, which are set further down; that
     * works because no click can run before onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
		// Must come before setContentView, which the width checks below call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
		DisplayMetrics metrics = new DisplayMetrics();		
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);   	      
	    int w = metrics.widthPixels;
	    int h = metrics.heightPixels;   
	     // Small portrait screens go full screen when the width is at most 320 px and the height
	     // is no more than 1.5 times the width. For 320x480, 480*10/320 is 15, so it applies; for
	     // 320x533 the value is 16 and it does not.
	     if(h>w&w<=320&h*10/w<=15){
	    	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    			 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	     }  
	     
	     // The same test in landscape. w and h are swapped first, so the code after it sees the
	     // short side in w.
	     if(h<w&h<=320&w*10/h<=15){
		     w = metrics.heightPixels;
		     h = metrics.widthPixels;
	    	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    			 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	     }  
	     
	     // screenw always gets the shorter side and screenh the longer one, whatever the
	     // orientation.
	     if(w>h){
	     screenw=h; screenh=w;
	     }else {
	     screenw=w; screenh=h; 	 
	     } 
	     
	     getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
	     // Width in dp; for example 1080 px at density 2.625 gives about 411.4 dp.
	     widthDp=metrics.widthPixels/metrics.density; 
	     ds=11;
	     isTablet(getBaseContext());
	     Log.i("widthPixels",metrics.widthPixels+"="+metrics.heightPixels+
	    		 "=="+metrics.widthPixels/metrics.density+"="+ds); 
	     // The text size ds is 18 from 800 dp and 16 from 600 dp; otherwise it keeps the 11 set
	     // above.
	     if(metrics.widthPixels/metrics.density>=800){  ds=18;		     
	     }
	     else if(metrics.widthPixels/metrics.density>=600){  ds=16;		     
	     } 
	     
	      // Takes the first layout whose threshold the width in dp reaches, from 1080 down to 303.
	      // 411.4 dp picks main410, 320 dp picks main320 and 310 dp picks main304; widths under
	      // 303 dp fall back to main410. Every view id looked up below must exist in each of these
	      // layouts.
	      if(metrics.widthPixels/metrics.density>=1080){
		    	setContentView(R.layout.main1080); 
		    }else if(metrics.widthPixels/metrics.density>=1024){
		    	setContentView(R.layout.main1024); 
		    }
		    else if(metrics.widthPixels/metrics.density>=960){
		    	setContentView(R.layout.main960); 
		    }else if(metrics.widthPixels/metrics.density>=900){
		    	setContentView(R.layout.main900); 
		    }else if(metrics.widthPixels/metrics.density>=838){
		    	setContentView(R.layout.main838); 
		    }
		    else if(metrics.widthPixels/metrics.density>=830){
		    	setContentView(R.layout.main830); 
		    }else if(metrics.widthPixels/metrics.density>=800){
		    	setContentView(R.layout.main800); 
		    }else if(metrics.widthPixels/metrics.density>=768){
		    	setContentView(R.layout.main768); 
		    }else if(metrics.widthPixels/metrics.density>=700){
		    	setContentView(R.layout.main700); 
		    }else if(metrics.widthPixels/metrics.density>=673){
		    	setContentView(R.layout.main673); 
		    }else if(metrics.widthPixels/metrics.density>=658){
		    	setContentView(R.layout.main658); 
		    }else if(metrics.widthPixels/metrics.density>=609){
		    	setContentView(R.layout.main609); 
		    }else if(metrics.widthPixels/metrics.density>=600){
		    	setContentView(R.layout.main600); 
		    }else if(metrics.widthPixels/metrics.density>=512){
		    	setContentView(R.layout.main512); 
		    }else if(metrics.widthPixels/metrics.density>=480){
		    	setContentView(R.layout.main480); 
		    }else if(metrics.widthPixels/metrics.density>=437){
		    	setContentView(R.layout.main437); 
		    }else if(metrics.widthPixels/metrics.density>=432){
		    	setContentView(R.layout.main432); 
		    }else if(metrics.widthPixels/metrics.density>=410){
		    	setContentView(R.layout.main410); 
		    }else if(metrics.widthPixels/metrics.density>=392){
		    	setContentView(R.layout.main392); 
		    }else if(metrics.widthPixels/metrics.density>=384){
		    	setContentView(R.layout.main384); 
		    }else if(metrics.widthPixels/metrics.density>=375){
		    	setContentView(R.layout.main375); 
		    }else if(metrics.widthPixels/metrics.density>=360){
		    	setContentView(R.layout.main360); 
		    }else if(metrics.widthPixels/metrics.density>=336){
		    	setContentView(R.layout.main336); 
		    }else if(metrics.widthPixels/metrics.density>=320){
		    	setContentView(R.layout.main320); 
		    }else if(metrics.widthPixels/metrics.density>=303){
		    	setContentView(R.layout.main304); 		        
			}else{
				setContentView(R.layout.main410);	 
			}    
	     

 		// The completion listener is empty, so the ads below are requested without waiting for
 		// initialization.
 		MobileAds.initialize(this,
	                new OnInitializationCompleteListener() {				
				@Override
				public void onInitializationComplete(InitializationStatus arg0) {
				}
			});
 		
 		menu1=0;	     
        nettrue=false;        
        // Each adapter wraps its list; later code clears both the list and the adapter before
        // refilling them.
        adapt8 = new t8Adapter(MainActivity.this, R.layout.t8, listt8);        
        adapt3 = new list3Adapter(MainActivity.this, R.layout.list3, list30); 
        adapter = new FruitAdapter(MainActivity.this, R.layout.fruit_item, fruitList); 
        adapt2 = new inviteAdapter(MainActivity.this, R.layout.invite, inviteList);   
        search2 = new searchAdapter(MainActivity.this, R.layout.search, searchList);  
  
        
        listView0 = findViewById(R.id.listview0);
        listView = findViewById(R.id.listview);
        listView1 = findViewById(R.id.listview1);
        listView2 = findViewById(R.id.listview2);
        listView3 = findViewById(R.id.listview3);
        listView8 = findViewById(R.id.listview8);
        progressBar = findViewById(R.id.progressBar);      
        listView5 = findViewById(R.id.listview5);
         adapt5 = new list5Adapter(MainActivity.this, R.layout.listview5, list50); 
         listView6 = findViewById(R.id.listview6);
         adapt6 = new list5Adapter(MainActivity.this, R.layout.listview5, list60); 
        listView.setAdapter(search2);
        listView1.setAdapter(adapter);
        // Both ranking lists share one adapter, so they always show the same rows.
        listView2.setAdapter(adapter);
        listView3.setAdapter(adapt2);  
        listView0.setAdapter(adapt3); 
        listView8.setAdapter(adapt8); 
        listView5.setAdapter(adapt5);
        listView6.setAdapter(adapt6);
            
        // Taps on listView8 rows do nothing.
        listView8.setOnItemClickListener(new OnItemClickListener() { 
 			@Override
 			public void onItemClick(AdapterView<?> parent, View view,
 					int position, long id) {} }); 
	  
	  // list0 is the place list that search6 showed, so position indexes the same '@' piece that
	  // became the row. The piece goes into search3, and search0(1) then loads that tournament's
	  // games on the main thread.
	  listView.setOnItemClickListener(new OnItemClickListener() { 
 			@Override
 			public void onItemClick(AdapterView<?> parent, View view,
 					int position, long id) {
 				
 				String[] w=gameView.info().split(";");  
 				String ico=w[0];
				String fid=w[1];
				String list0=MainActivity.this.list0;
				
 				String[]  fs=list0.split("@");  
 				listView.setVisibility(View.GONE);			
 				// search0 evaluates name3.contains even in mode 1, because its test uses a
 				// non-short-circuit &, so name3 is set to "" before the call.
 				name3="";
 				search3=fs[position];
				search0(1);
			}		
 		});	
     
       
    // slectx has an empty body in this class, so taps on the download rows do nothing here.
    listView0.setOnItemClickListener(new OnItemClickListener() { 
 			@Override
 			public void onItemClick(AdapterView<?> parent, View view,
 					int position, long id) {  				
 					slectx(position); 					
 				}		
 		}); 

    listView1.setOnItemClickListener(new OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {				
	 				  
	 				// With top89 at 8 the tapped row opens the mode-3 view of gameView.top81.
	 				// Otherwise the row is a top9 record and may start an online game.
	 				if(top89==8){
	 		            menu = false; 
	 		            gameView.setVisibility(View.VISIBLE);
	 		        	music1.setVisibility(View.GONE); 	
	 					renju.setVisibility(View.GONE); 
	 					kay6.setVisibility(View.GONE); 
	 					tx1.setVisibility(View.GONE);
	 					tx2.setVisibility(View.GONE);
	 					tx3.setVisibility(View.GONE);
	 					tx4.setVisibility(View.GONE);
	 					tx5.setVisibility(View.GONE); 
	 					tx6.setVisibility(View.GONE);
	 					listView1.setVisibility(View.GONE);	
	 				    
	 					// mplayer1 may still be null, so stop() is wrapped.
	 					try{mplayer1.stop();}catch(Exception e){} 
	 					right.setVisibility(View.GONE);
	 					left.setVisibility(View.GONE);
	 					flag1.setVisibility(View.GONE);
	 					flag2.setVisibility(View.GONE);
	 					flag3.setVisibility(View.GONE); 		
				        listView3.setVisibility(View.VISIBLE);
				        listView3.setSelection(0); 
				        
				        kay6.setVisibility(View.GONE);	
				        
						MySQLhelper dbHelper = new MySQLhelper(getBaseContext());
						SQLiteDatabase db = dbHelper.getWritableDatabase();
						ContentValues values = new ContentValues();
						// Mode 3 is written to both the ones and onetwo columns of every info row.
						gameView.onetwo=3;
	 					values.put("ones", gameView.onetwo);
	 					values.put("onetwo", gameView.onetwo);
	 					db.update("info", values, null, null);
						dbHelper.getReadableDatabase().close();
	 
					    int sl=0;
			 					 
				        // top81 holds '#' records with '@' fields: 0 country, 1 player id, 2 name,
				        // 3 color code. The id in field 1 of the tapped top8 record selects sl,
				        // the index of the first top81 record with the same id. For example,
				        // tapping row 1 of "x@7#y@9" gives id 9, and if the first match in top81
				        // is at index 2, sl is 2.
				        if(gameView.top81.contains("#")==true){
				        listView3.setVisibility(View.GONE);
				        
				 		fruitList.clear(); adapter.clear();	
						
						listView.setVisibility(View.GONE); 
						madView.setVisibility(View.GONE);	
						listView2.setVisibility(View.VISIBLE);
						listView2.setSelection(0);
						
						String[] top8s=gameView.top8.split("#");
			        	String ico="";
			        	for(int i=0;i<top8s.length;i++){
	 			        	if(i==position){ 	ico=top8s[i].split("@")[1]; }
	 				     }
	  				    	
			        	String[] top81=gameView.top81.split("#");  					        	
					    boolean tf=false;
					    inviteList.clear();
	    		        for(int j=0;j<top81.length;j++){
    		        	if(top81[j].equals("")==false){
    		        		String[] top9s=top81[j].split("@");
    		        		String type2=top9s[3];
	    		        	if(ico.equals(top9s[1])){
	    		        		if(tf==false){sl=j;}
	    		        		tf=true;
	    		        	}  
	    		        	String type3="";	
	    		        	// Color code "91" gives the black label and any other value the white
	    		        	// label; rows are numbered from j+1.
	    		        	if(type2.equals("91")){type3=gettext(getBaseContext(), R.string.blackw);
	    		      		}else{ type3=gettext(getBaseContext(), R.string.whitew);}
	    					Fruit pear = new Fruit ((j+1)+"", flagl(top9s[0]), top9s[2], "", "",type3);
	    	 			    fruitList.add(pear);
	    		        	}        		  	
	    			      }
						
				        }
				        kay6.setVisibility(View.GONE);	
						// sl stays 0 when top81 has no '#' or no record with that id.
						gameView.onetwo8(sl);
	 					
	 					} else {
	 						 
	 				    	// w[0] is the own id from gameView.info(). An online game starts only
	 				    	// when field 1 of the tapped record differs from it, with fields 1, 2
	 				    	// and 0 passed to onetwo5.
	 				    	String[] w=gameView.info().split(";");  
	 						String ico1=w[0];
	 						String fid1=w[1]; 
	 				    	 
	 						String[] top9s=top9.split("#");
	 						String[] top9x=top9s[position].split("@"); 
	 						Log.i("online", top9x[0]+"="+top9x[1]+"="+top9x[2]);	
				 			     if(ico1.equals(top9x[1])==false){   
				 					flag1.setVisibility(View.GONE);
						 			flag2.setVisibility(View.GONE);
						 			flag3.setVisibility(View.GONE);	
						 			listView1.setVisibility(View.GONE);	
 					    	 	    	gameView.setVisibility(View.VISIBLE);
						 			onetwo5(top9x[1],top9x[2],top9x[0]);
				 			     }
	 					       }
				
			}	
  });        
 	  
  // With top89 at 8 this only asks gameView for that row. Otherwise it rebuilds the ranking with
  // the tapped row marked. Tapping another player while no game clock runs starts a game with
  // them; tapping one's own row opens the name dialog.
  listView2.setOnItemClickListener(new OnItemClickListener() { 
 			@Override
 			public void onItemClick(AdapterView<?> parent, View view,
 					int position, long id) {
 				
 				if(top89==8){	
					gameView.onetwo8(position);
				} else {
					// uid is column 1 of the first info row, or 0 when the table is empty; it
					// marks the own row with "-> ME".
					MySQLhelper dbHelper = new MySQLhelper(getBaseContext());
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					int rownumber = 1;
					Cursor cursor = db.query("info", null, null, null, null, null, null, rownumber + "");
					cursor.moveToFirst();
					int uid = 0;
					for (int i = 0; i < cursor.getCount(); i++) { uid = cursor.getInt(1); cursor.moveToNext(); }
					cursor.close();
					dbHelper.getReadableDatabase().close();	
		           	String info=gameView.info();
					
					fruitList.clear();
					adapter.clear();
		 			 
					String[] w=info.split(";");  
					String ico=w[0];
					String fid=w[1]; 
	 				// menu1 records are split by '#', and their '@' fields are 0 country, 1 player
	 				// id, 2 minutes, 3 name, 4 gid. position indexes these pieces, so an empty
	 				// piece still takes an index.
	 				String[] players=gameView.menu1.split("#");        			
	 				String[] picked=players[position].split("@"); 
	 				Log.i("online10==",picked[1]+"="+picked[2]+"="+picked[0]);
				    
					for(int i=0;i<players.length;i++){
						if(!players[i].equals("")){
							String[] fields=players[i].split("@"); 
							String name=fields[3];
							String gid=fields[4];
							String label=getString(R.string.invite);
							String minute=fields[2];					
							String rank=(i+1)+"";
							// Ranks have two digits: row 3 shows "03" and row 12 shows "12".
							if((i+1)<10){rank="0"+(i+1);}
							if(fields[1].equals(uid+"")){label="-> ME";}										
							// The tapped row's minutes get a '>' in front to mark it.
							if(position==i){minute=">"+minute; } 
							Fruit pear = new Fruit (rank, flagl(fields[0]), name, gid, minute,label); fruitList.add(pear); 										
						}        		  	
						}
					// ico is the own id from gameView.info(); Chessboard.secondsPassed at 0 means
					// no game clock is running.
					if(ico.equals(picked[1])==false&Chessboard.secondsPassed==0){   
					flag1.setVisibility(View.GONE);
		 			flag2.setVisibility(View.GONE);
		 			flag3.setVisibility(View.GONE);	
		 			gameView.setVisibility(View.VISIBLE);
		 			onetwo5(picked[1],picked[2],picked[0]);
				    }
					
					if(ico.equals(picked[1])){ editname(); }
							
				}
 			}		
 		});
 

  // When search holds records, this replays the tapped game. Otherwise it answers an invite or
  // goes back to the menu.
  listView3.setOnItemClickListener(new OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				         menu = false; 
		                 
		        		  gameView.setVisibility(View.VISIBLE);						 		
		        		  music1.setVisibility(View.GONE);
		        		  renju.setVisibility(View.GONE);
		        		  kay6.setVisibility(View.GONE);
						  tx1.setVisibility(View.GONE);
						  tx2.setVisibility(View.GONE);
						  tx3.setVisibility(View.GONE);
						  tx4.setVisibility(View.GONE);
						  tx5.setVisibility(View.GONE);
						  tx6.setVisibility(View.GONE);
						  listView3.setVisibility(View.VISIBLE);	
						  kay6.setVisibility(View.GONE);	
						  if(search.equals("")==false){
							 
							  lcn2.setVisibility(View.VISIBLE);
						      rcn2.setVisibility(View.VISIBLE); 
						      // If search holds a single record, row 0 is open, and that record's
						      // move string (field 8) is longer than the board's current xy0, pos
						      // is forced to -1. The tap then loads the game again in full.
						      if(search.split("@").length==1){
						      if(pos==0){
						    	String moves=search.split("@")[0].split(";")[8];
						      	if(moves.length()>gameView.xy0.length()){ 
									pos=-1;
								  }}}
					    	kay6.setVisibility(View.GONE);	
 					    	Log.i("listView3==",pos+"="+position+"="+back123);
						    int back=mSettings.getInt("back123", 0);
						    // A different row, or back123 false, loads the row: the list is
						    // rebuilt with the row marked, and onetwo7 gets flat 1, or 0 while an
						    // endgame list is up.
						    if(pos!=position|back123==false){    
							 
							inviteList.clear(); adapt2.clear();
							pos=position; 
							int flat=0;
							if(endgame==false){flat=1;} 
							init3(search,position); 
							  	  		  
		                    gameView.onetwo7(position,flat);
		                    likes=0; 
		                    // back is the stored count of second taps under key back123; the hint
		                    // shows only until that count reaches 3.
		                    if(back123==true&back<3){ Toast.makeText(MainActivity.this, 
		                    "Click Again To Back!", Toast.LENGTH_SHORT).show(); } 
		                    
						    }else {
						    // A second tap on the open row while back123 is true sends 7 to
						    // onetwo7 and raises the stored count by one.
						    if(back123==true){gameView.onetwo7(position,7);				    
						    SharedPreferences.Editor editor = GetSettings().edit();   
					        editor.putInt("back123", back+1);	 
					        editor.apply();
						    }
						   }					
							
						  }else{
							  
							  if(gameView.invite6.equals("")==false){
								  // 回复好友邀请
								  onetwo6(position);
								  
							  }else {
								  // Without an invite list, the tap goes back to the menu only
								  // when no game clock runs.
								  if(Chessboard.secondsPassed==0){menu0();}}
						  }
				
					}		
  });  
 

    listView5.setOnItemClickListener(new OnItemClickListener() { 
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {	
			
			edit4.getText().clear();	
			// chat1 holds '@' lines with '#' fields, and field 2 is the text. Text holding either
			// of two fixed host strings is opened with http3; any other tap shows or hides the
			// message box.
			String[] fields=chat1.split("@")[position].split("#");
			if(fields[2].contains("203.0.113.10")|fields[2].contains("play.google.com")){ 
			http3(fields[2]); 
			}else{
			if(edit4.getVisibility() == View.VISIBLE){
	 	    	edit4.setVisibility(View.GONE); 
	         	sub4.setVisibility(View.GONE);	 
	         	} else { 
	     		edit4.setVisibility(View.VISIBLE); 
	     		sub4.setVisibility(View.VISIBLE); 	
	     		} 								 
	    	}

			}		
    });  


    listView6.setOnItemClickListener(new OnItemClickListener() { 
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Taps on private chat rows only show or hide the message box.
			edit4.getText().clear();	
			
			if(edit4.getVisibility() == View.VISIBLE){
	 	    	edit4.setVisibility(View.GONE); 
	         	sub4.setVisibility(View.GONE);	 
	         	} else { 
	     		edit4.setVisibility(View.VISIBLE); 
	     		sub4.setVisibility(View.VISIBLE); 	
	     		}	
					
		}		
    });  
   
    // Every list starts hidden; menu0 and the later calls show the one needed.
    listView.setVisibility(View.GONE);	
 	listView1.setVisibility(View.GONE);	
 	listView2.setVisibility(View.GONE);
 	listView3.setVisibility(View.GONE);
 	listView8.setVisibility(View.GONE);  
      
 	AdView mAdView8 = new AdView(this);      	
 	mAdView8.setAdSize(AdSize.BANNER);        
 	mAdView8.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); 
    
    // The layout's banner is requested at once and stays shown until a list needs the space.
    madView = findViewById(R.id.adView);
    AdRequest adRequest2 = new AdRequest.Builder().build();
    madView.loadAd(adRequest2); 
    madView.setVisibility(View.VISIBLE);	

		winlose = findViewById(R.id.winlose);
		undotext = findViewById(R.id.undotext);	
		musictext = findViewById(R.id.musictext);
		like1text = findViewById(R.id.like1text);
		like2text = findViewById(R.id.like2text);

		like1 = findViewById(R.id.like1);
		like1.setImageResource(R.drawable.like); 
		like2 = findViewById(R.id.like2);
		like2.setImageResource(R.drawable.like2);
		host1 = findViewById(R.id.host1);
		backjava = findViewById(R.id.backjava);  
		lcn2 = findViewById(R.id.lcn2);
		rcn2 = findViewById(R.id.rcn2);
		tx1 = findViewById(R.id.tx1);
		tx2 = findViewById(R.id.tx2);
		tx3 = findViewById(R.id.tx3);
		tx4 = findViewById(R.id.tx4);
		tx5 = findViewById(R.id.tx5);
		tx6 = findViewById(R.id.tx6);
		tx1.setTextColor(Color.LTGRAY);
		tx2.setTextColor(Color.LTGRAY);
		tx3.setTextColor(Color.LTGRAY);
		tx4.setTextColor(Color.LTGRAY);
		tx5.setTextColor(Color.LTGRAY);
		tx6.setTextColor(Color.LTGRAY);
		left = findViewById(R.id.left);
		left.setImageResource(R.drawable.left);
		exit = findViewById(R.id.exit);
		exit.setImageResource(R.drawable.exit);

		right = findViewById(R.id.right); 
		right.setImageResource(R.drawable.right);

		undo = findViewById(R.id.undo);
		undo.setImageResource(R.drawable.icon_undo);

    	edit4 = findViewById(R.id.edit4);
	    sub4 = findViewById(R.id.sub4);

	    kay6 = findViewById(R.id.kay6); 
	    kay6.setImageResource(R.drawable.kay6);
	    rcn = findViewById(R.id.rcn); 
		rcn.setImageResource(R.drawable.ai1);
		lcn = findViewById(R.id.lcn); 
		lcn.setImageResource(R.drawable.us); 
		renju = findViewById(R.id.renju); 
		renju.setImageResource(R.drawable.forward);
		music1 = findViewById(R.id.music1); 
		music1.setImageResource(R.drawable.music1);
 
		flag1 = findViewById(R.id.f1); 
 		flag2 = findViewById(R.id.f2); 
 		flag3 = findViewById(R.id.f3); 

		gameView = findViewById(R.id.snake); 
		gameView.setOnStateListener(this);  
        
		menu = false;
		gameView.caozuo2 = 0L; 
	    // The own flag is the drawable named after the lowercase country code, for example "US"
	    // becomes "us".
	    String country = Locale.getDefault().getCountry().toLowerCase(); 
	    int imageresid = getResources().getIdentifier(country, "drawable", getPackageName()); 
	    lcn.setImageResource(imageresid);  
	    
	    // Lifts the StrictMode thread checks for the calling thread, so disk and network work done
	    // there is not flagged; this includes search0(1) and the database reads in the click
	    // listeners.
	    StrictMode.ThreadPolicy  policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    StrictMode.setThreadPolicy(policy);

		
	    // Each button below first checks that 400 ms have passed since caozuo and then stores the
	    // new time, so a quick double tap counts once. winlose then plays the click sound and, in
	    // modes 1 and 2, goes back to the menu.
	    winlose.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(System.currentTimeMillis() - caozuo>400){
     				caozuo = System.currentTimeMillis();
     			
				slide();

                if (gameView.onetwo==1||gameView.onetwo==2){
     			    	menu0();     			
     			}

				}
				}
			});	
	    
	    
	    // caozuo1 starts at 0, so the first interstitial can show as soon as one has loaded.
	    caozuo1 = 0L;
		caozuo = 0L; 
		undotext.setText("");
		undotext.setOnClickListener(new OnClickListener() {  			
			@Override
			public void onClick(View arg0) {
				if (System.currentTimeMillis() - caozuo > 400) {
					caozuo = System.currentTimeMillis();
					slide();
					
					gameView.turn360();
					
				}}
		});
        
        // Goes back to the menu when no game clock runs; this listener reads caozuo but does not
        // update it.
        musictext.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(System.currentTimeMillis() - caozuo>400){
					
		             if (Chessboard.secondsPassed==0){ menu0(); }					    
		             
			        
				}}		});
		
		// startLike and startDislike each run gameView.like23 on a new thread for every accepted
		// tap.
		like1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(System.currentTimeMillis() - caozuo>400){
					caozuo = System.currentTimeMillis();
					 
					slide();
					startLike();
				}}		});
        
		like2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(System.currentTimeMillis() - caozuo>400){
					caozuo =System.currentTimeMillis();
					
					slide(); 
					startDislike();
	            }
				}
 		});

		// In mode 3 undo calls undo3 once. In modes 1 and 2 the parity of the comma-separated
		// moves in xy0 decides: mode 1 with an even count, such as "H8,I9", calls undo3 twice,
		// mode 2 with an odd count also calls it twice, and every other case calls it once. An
		// empty xy0 splits into one piece, so it counts as odd.
		undo.setOnClickListener(new OnClickListener() { 		
			@Override
			public void onClick(View arg0) {
				if(System.currentTimeMillis() - caozuo>400){
					caozuo = System.currentTimeMillis();
					 
					slide();
					
					 gameView.demos();
                  
					if(gameView.onetwo==3){
						listt8.clear();	adapt8.clear();
                       	gameView.undo3(); 
                     	
					}else if(gameView.onetwo==1|gameView.onetwo==2){
						
                    String xy0=gameView.xy0;
					String[] vw=xy0.split(","); 
					listt8.clear();	adapt8.clear();
                   if((vw.length%2==0)&(gameView.onetwo==1)){             	    			
                    gameView.undo3();
					gameView.undo3();	
    				}
					
					else if((vw.length%2==1)&(gameView.onetwo==2)){						
					gameView.undo3();	
					gameView.undo3();	
	     			}
				   else {gameView.undo3();}				
				 }  
				}
			}
		});

    // lcn goes back to the menu when no game clock runs.
    lcn.setOnClickListener(new OnClickListener() { 		
		@Override
		public void onClick(View arg0) {
			if(System.currentTimeMillis() - caozuo>400){
 				caozuo = System.currentTimeMillis();
 			
			if (Chessboard.secondsPassed==0){ menu0(); }		
				 
			}
		}
	});
    
    // lcn2 and rcn2 only refresh the click time.
    lcn2.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
				if(System.currentTimeMillis() - caozuo>400){
    				caozuo = System.currentTimeMillis();
    			} 
				 
			}
	});
	rcn.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if (System.currentTimeMillis() - caozuo > 400) {
				caozuo = System.currentTimeMillis();		


				// auto3 is called on gameView, then the lcn2 and rcn2 texts are cleared.
				gameView.auto3();
			    lcn2.setText(""); rcn2.setText(""); 
				 
				}}});	 
	
    rcn2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			if(System.currentTimeMillis() - caozuo>400){
				caozuo = System.currentTimeMillis();
			} 
			 
    		}
		});
    
    // left and right step back and forward only in mode 4, through go4 and next4; left also hides
    // undo.
    left.setOnClickListener(new OnClickListener() {
 		
		@Override
		public void onClick(View arg0) {
			if (System.currentTimeMillis() - caozuo > 400) {
				caozuo = System.currentTimeMillis();
				slide();
				undo.setVisibility(View.GONE);	
					 	
					  if(gameView.onetwo==4){   
						  gameView.go4();	}
			}
		}
	});
	right.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if (System.currentTimeMillis() - caozuo > 400) {
				caozuo = System.currentTimeMillis();
				slide();
				 				 
					 	
				   if(gameView.onetwo==4){    
					   gameView.next4();	}		
				 
			}
		}

	});
   
			// Clears gameView.name2 and top8 and hides the board until menu0 or a list shows it
			// again.
			gameView.name2="";gameView.top8="";
			gameView.setVisibility(View.GONE); 
        
         host1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {			
				// Opens the name dialog only on the main menu, that is with menu1 at 0 and menu
				// true.
				if (menu1==0&System.currentTimeMillis() - caozuo>400){
     				caozuo = System.currentTimeMillis();
     			
   	             if (menu) {editname();}
  				}
			}
		});
 
		// On the main menu exit closes the activity, in a submenu it goes back to the main menu,
		// and outside the menu it goes back to the menu and may show an interstitial. A second tap
		// within 400 ms of an accepted one falls to the else branch and closes the activity; for
		// example, taps at 0 ms and 300 ms end it.
		exit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (System.currentTimeMillis() - caozuo > 400) {
					caozuo = System.currentTimeMillis();
					slide();

					if (menu) {
						if (menu1 == 0) {
							finish();						
						} else { menu0(); }
					} else {
						
						           menu0();
							
				            // An interstitial shows only when one has loaded and more than 10 000
				            // ms have passed since the last one; a tap 9 s after the last ad shows
				            // none.
				            if (interstitialAd!=null&System.currentTimeMillis()-caozuo1>10000) {
        	            	caozuo1 = System.currentTimeMillis();					
        	                exit.setImageResource(R.drawable.exit);
        	                kay6.setVisibility(View.VISIBLE);
        	                undo.setVisibility(View.GONE);
        	        		interstitialAd.show(MainActivity.this);				            			
					}
				}
			   }
				else{ finish(); } 
				
				
			}
		});
       
		// kay6 stops the ranking tune and opens the tournament menu.
		kay6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (System.currentTimeMillis() - caozuo > 400) {
					caozuo = System.currentTimeMillis();
					 
					 slide();
				 try{mplayer1.stop();}catch(Exception e){}
					menu3(0);				
					  	}			}
		});	
       
  		  // video comes from prefs key "video". A tap counts only once video is above 0: it adds
  		  // one and pauses, and the tap that takes it past 2 ends the video. Starting from 1, the
  		  // first tap gives 2 and the second gives 3 and calls videoEnd.
  		  videoView  = findViewById(R.id.v_player); 
  		  video=0;
		  videoView.setOnClickListener(new OnClickListener() {			
 			@Override
			public void onClick(View arg0) {
				if (System.currentTimeMillis() - caozuo > 400) {
					caozuo = System.currentTimeMillis();
					if(video>0){ 
					    video++;
						videoView.pause(); 
						if(video>2){
							videoEnd();}				
					}
					slide(); 
					  }
			}
		});				

		 
		// Cycles the sound choice 1, 2, 3, 4 and back to 1 (from 4, the value 5 wraps to 1), saves
		// it in info and applies it. Choices 1 and 2 play a track once, without looping. Choices 3
		// and 4 pause playback and always call gameView.speaker(); 1 and 2 call it only when stop1
		// shows the sound was off.
		music1.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
 				if (System.currentTimeMillis() - caozuo > 400) {
					caozuo = System.currentTimeMillis();
					 slide();
					 
				music++;		
				if (music > 4) {
					music = 1;
				} 

				MySQLhelper dbHelper = new MySQLhelper(getBaseContext());
				SQLiteDatabase db = dbHelper.getWritableDatabase(); 
				ContentValues values = new ContentValues(); 
				values.put("music", music);	 		
				db.update("info", values, null, null);	
	 			dbHelper.getReadableDatabase().close();	

				if (music == 1) {
					try {							
						// mplayer1 is null until the first track is created, so the pause and
						// the release of the old track are wrapped to absorb that case.
						if (mplayer1.isPlaying()) {
							mplayer1.pause();
						}
						mplayer1.release();} catch (Exception m) {}
		            	 if (stop1 == true) {gameView.speaker();}
						     stop1 = false;
				             vibrator = false; 
				             midistop=false; 
            		      // create() makes a new player each time; the old one was released just
            		      // above.
            		      mplayer1=MediaPlayer.create(getBaseContext(), R.raw.yzcw); 
            		      mplayer1.setLooping(false); 
            		      mplayer1.start();       
                      music1.setImageResource(R.drawable.music1);	 

				} else if (music == 2) {

					try {							
						if (mplayer1.isPlaying()) {
							mplayer1.pause();
						}
						mplayer1.release();} catch (Exception m) {}
		            	 	if (stop1 == true) {gameView.speaker();}
						     stop1 = false;
				             vibrator = false; 
				             midistop=false; 
          		      mplayer1=MediaPlayer.create(getBaseContext(), R.raw.pipa); 
          		      mplayer1.setLooping(false); 
          		      mplayer1.start();  
          	
                      music1.setImageResource(R.drawable.music2);
                    
				} else if (music == 3) {

					// Choices 3 and 4 pause the track but keep mplayer1, so menu0 and the other
					// stop() calls still reach it.
					try {							
						if (mplayer1.isPlaying()) {
							mplayer1.pause();
						}} catch (Exception m) {}
							stop1 = true;
							vibrator = false;
							midistop=true; 
							 gameView.speaker(); 
						 
 					 music1.setImageResource(R.drawable.music3); 
				  } 
					else{
					try {							
						if (mplayer1.isPlaying()) {
							mplayer1.pause();
						}} catch (Exception m) {}
							stop1 = true;
							vibrator = false;
							midistop=true; 
							 gameView.speaker(); 
						 
 					 music1.setImageResource(R.drawable.music0); 
					
				}
	       }
		}
		});	 
     
  
		
	// selector
		tx1.setOnClickListener(new OnClickListener() { 
			// On the main menu tx1 starts a game with onetwo1(32). On the region menu it picks
			// region 1, and on the tournament menu it picks the World Championship search. With
			// menu1 at 2 the tap is ignored.
			@Override
			public void onClick(View v) {

				if ((System.currentTimeMillis() - caozuo) > 400) {
					caozuo = System.currentTimeMillis();
					slide();

					if (menu) {

						if (menu1 == 0) {
							onetwo1(32);
						} else if (menu1 == 1) {
							menu1(1);
						} else if (menu1 == 2) {
						} else if (menu1 == 3) {
							menu3(1);
						}
					}
				}
			}
		});

		// tx2 runs onetwo2(32), region 2 or tournament row 2, depending on menu1.
		tx2.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) {

				if ((System.currentTimeMillis() - caozuo) > 400) {
					caozuo = System.currentTimeMillis();
					slide();
	
					if (menu) {

						if (menu1 == 0) {
							onetwo2(32);

						} else if (menu1 == 1) {
							menu1(2);

						} else if (menu1 == 2) {

						} else if (menu1 == 3) {
							menu3(2);
						}
					}
				}
			}
		});

		// tx3 runs onetwo3("H8"), region 3 or tournament row 3.
		tx3.setOnClickListener(new OnClickListener() { 

			@Override
			public void onClick(View v) {

				if ((System.currentTimeMillis() - caozuo) > 400) {
					caozuo = System.currentTimeMillis();
					slide();

					if (menu) {

						if (menu1 == 0) {
							onetwo3("H8");

						} else if (menu1 == 1) {
							menu1(3);

						} else if (menu1 == 2) {

						} else if (menu1 == 3) {
							menu3(3);
						}
					}
				}
			}
		});

		// tx4 runs the onend1 list, region 4 or tournament row 4.
		tx4.setOnClickListener(new OnClickListener() { 

			@Override
			public void onClick(View v) {

				if ((System.currentTimeMillis() - caozuo) > 400) {
					caozuo = System.currentTimeMillis();
					slide();

					if (menu) {

						if (menu1 == 0) {
							onend1();
						} else if (menu1 == 1) {
							menu1(4);

						} else if (menu1 == 2) {

						} else if (menu1 == 3) {
							menu3(4);
						}

					}

				}
			}
		});

		// tx5 runs the local record list or region 5; on the tournament menu it opens the region
		// menu through menu1(0).
		tx5.setOnClickListener(new OnClickListener() { 

			@Override
			public void onClick(View v) {

				if ((System.currentTimeMillis() - caozuo) > 400) {
					caozuo = System.currentTimeMillis();
					slide(); 

					if (menu) {

						if (menu1 == 0) {
							record(0);
						} else if (menu1 == 1) {
							menu1(5);

						} else if (menu1 == 2) {

						} else if (menu1 == 3) {
							menu1(0);
						}

					}

				}}});		

				// tx6 opens the tournament menu from the main menu. On the region menu it sends 6,
				// which falls to menu1's last branch; on the tournament menu it opens the player
				// search dialog.
				tx6.setOnClickListener(new OnClickListener() { 

					@Override
					public void onClick(View v) {

						if ((System.currentTimeMillis() - caozuo) > 400) {
							caozuo = System.currentTimeMillis();
							slide(); 

							if (menu) {

								if (menu1 == 0) {
									menu3(0);
								} else if (menu1 == 1) {
									menu1(6);

								} else if (menu1 == 2) {

								} else if (menu1 == 3) {
									player_search();
								}

							}

						}
					}
				});	
				
				 // renju stops the tune, hides the three flags and opens the name dialog.
				 renju.setOnClickListener(new OnClickListener() { 	 
						
				     @Override
				     public void onClick(View arg0) {
 						if (System.currentTimeMillis() - caozuo > 400) {
						caozuo = System.currentTimeMillis();
						slide();

						try {mplayer1.stop();} catch (Exception m) {}
						flag1.setVisibility(View.GONE);			
						flag2.setVisibility(View.GONE);
						flag3.setVisibility(View.GONE);	 
					    editname();
					    	
						 }
				     }
				 });
     			// Send message
				sub4.setOnClickListener(new OnClickListener() { 
				
				@Override
				public void onClick(View arg0) {
					 
				 if (System.currentTimeMillis() - caozuo > 200) {
						caozuo = System.currentTimeMillis();

						// All whitespace is stripped from the message, so a message made only of
						// spaces is sent as empty and just refreshes the list.
						String messg = edit4.getText().toString();
						String messgv= removeAllSpace3(messg);
						Log.i("1111", messgv+"11");	
						// Before any netTrue reply (chat1 null) the tap shows listView8 instead. A
						// gameView.id2 other than "0" sends to that receiver through initFruits6;
						// "0" goes to the public list through initFruits5.
						if(chat1!=null){ 
						if(gameView.id2.equals("0")==false ){
							 initFruits6(messgv,gameView.id2); 
						}else { 
						initFruits5(messgv,""); 
						}}else{
							menu=false;
							listt8.clear();	adapt8.clear();
							listView2.setVisibility(View.GONE); 
				    		madView.setVisibility(View.GONE);	
							listView8.setVisibility(View.VISIBLE); 
				            listView8.setSelection(0); 
						}
				        edit4.setVisibility(View.GONE);
				        sub4.setVisibility(View.GONE); 
					  
						
						}
				}

			});

		// Moves the like row down by Chessboard.menuxy pixels; hostx needs the static like views
		// bound above.
		udlr(Chessboard.menuxy); 		
		search1="no";
		webView = findViewById(R.id.webView);  
		webView.setVisibility(View.VISIBLE); 
		webView.setBackgroundColor(Color.TRANSPARENT); 
		 
		top89=0;     
		 // Prefs are opened only here, after all the listeners; handler cases, upinfo and the
		 // listView3 click reach them through mSettings and GetSettings.
		 mSettings = getSharedPreferences("turn8",MODE_PRIVATE); 
 	     videoView.setVisibility(View.GONE);
 	   	 videoView.setVisibility(View.GONE);	
         video = mSettings.getInt("video", 0);	  	
	     int backid1 = mSettings.getInt("mysql16", 0);
	    // One-time setup: while key mysql16 is below 11, MyDatabaseHelper.CopyDBFile runs. The key
	    // is set to 11 even when the copy throws, so the copy is not tried again.
	    if(backid1<11){  
	    MyDatabaseHelper dbHelper = new MyDatabaseHelper(MainActivity.this);
        try {dbHelper.CopyDBFile();
		Log.e("CopyDBFile==", "CopyDBFile");
	    } catch (IOException e2) {
		e2.printStackTrace();
	    }
	SharedPreferences.Editor editor = GetSettings().edit();	    	 
	editor.putInt("mysql16",11);
	editor.apply();
	 }
	 // apply() updates the in-memory prefs at once, so this read sees 11 and the block below
	 // always runs.
	 backid1 = mSettings.getInt("mysql16", 0);
	 if( backid1>10){   
	    // Queues the first netTrue on a worker thread; 1.8 s later RefreshHandler0 builds the
	    // menu.
	    startRefresh();      
		MySQLhelper dbHelper3 = new MySQLhelper(getBaseContext());
	    SQLiteDatabase db3 = dbHelper3.getReadableDatabase();
		int rownumber = 1;
		boolean fa=false;
		// Limit "1" reads at most the first info row: column 9 is the saved mode and column 10 the
		// sound choice.
		Cursor cursor3 = db3.query("info", null, null, null, null, null, null, rownumber + "");
		cursor3.moveToFirst();
 	    background=3;
		for (int i = 0; i < cursor3.getCount(); i++) { 
		gameView.onetwo = cursor3.getInt(9);
		music = cursor3.getInt(10);
		 cursor3.moveToNext(); fa=true;
		 }
		
	    cursor3.close();	    
	    // A fresh install has no info row, so one is inserted with defaults (mode 1, music 0) and
	    // gameView.onetwo0() runs. Otherwise musicshow applies the saved sound.
	    if(fa==false){
		ContentValues values = new ContentValues();
	    Log.d("back20","back222222");
	    
	    gameView.onetwo=1;
    	values.put("ones", 2); 
    	values.put("uid", 0);
        values.put("uname", "0");
        values.put("music", 0);
		values.put("onetwo",1);
		values.put("games","0");
		dbHelper3.getWritableDatabase().insert("info", null, values); 
		gameView.onetwo0();
	    }else{ musicshow(); }

		background=3;  
	  	 renju.setImageResource(R.drawable.forward); 
	    

         // Brings the user id into step before the first ranking is built.
         upinfo();
       
		tx1.setBackgroundResource(R.drawable.t3);
		tx2.setBackgroundResource(R.drawable.t3);
		tx3.setBackgroundResource(R.drawable.t3);
		tx4.setBackgroundResource(R.drawable.t3); 
		tx5.setBackgroundResource(R.drawable.t3); 
		tx6.setBackgroundResource(R.drawable.t3);
		
		// The main background and the three ranking lists share one color.
		backjava.setBackgroundColor(0xff336666);
		listView.setBackgroundColor(0xff336666);
		listView1.setBackgroundColor(0xff336666);
		listView2.setBackgroundColor(0xff336666);
		
		dbHelper3.getReadableDatabase().close();		
		 }
		
     
    }




    /**
     * Keeps the user id in the first info row and in prefs in step. If prefs hold 0 and info holds
     * an id, the id and name are copied to prefs, and a null or empty name becomes the id text (id
     * 5 with an empty name stores "5"). If prefs hold an id and info holds 0, prefs are written
     * back to info. When both are set or both are 0, nothing changes.
     */
    public void upinfo() {
        MySQLhelper lhelper = new MySQLhelper(getBaseContext());
        Cursor cursor = lhelper.getReadableDatabase().query("info", null, null, null, null, null, null, "1");
        cursor.moveToFirst();
        String uname = "";
        int uid = 0;
        for (int i = 0; i < cursor.getCount(); i++) {
            uid = cursor.getInt(1);
            uname = cursor.getString(2);
            cursor.moveToNext();
        }
        cursor.close();
        if (mSettings.getInt("uid", 0) == 0 & uid > 0) {
            SharedPreferences.Editor edit = GetSettings().edit();
            edit.putInt("uid", uid);
            // The null check must come before isEmpty, which would throw on null.
            if (uname == null) {
                uname = "" + uid;
            }
            if (uname.isEmpty()) {
                uname = "" + uid;
            }
            edit.putString("uname", uname);
            edit.apply();
        }
        if (mSettings.getInt("uid", 0) > 0 & uid == 0) {
            ContentValues values = new ContentValues();
            values.put("uid", "" + mSettings.getInt("uid", 0));
            values.put("uname", mSettings.getString("uname", ""));
            lhelper.getWritableDatabase().update("info", values, null, null);
        }
        lhelper.getReadableDatabase().close();
    }
    /**
     * Fills listView5 with the public chat. From chat1's '@' lines it keeps those whose kind,
     * field 5, is "0" or "1". A non-empty message is stored for upload and appended. Without any
     * '@' in chat1, nothing is shown.
     */
    private void initFruits5(String message, String receiver) {
        String uname = "";
        MySQLhelper lhelper = new MySQLhelper(getBaseContext());
        Cursor cursor = lhelper.getReadableDatabase().query("info", null, null, null, null, null, null, "1");
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            int uid = cursor.getInt(1);
            uname = cursor.getString(2);
            // A null name falls back to the id followed by column 4.
            if (uname == null) {
                uname = uid + cursor.getString(4);
            }
            cursor.moveToNext();
        }
        cursor.close();
        String tra;
        String sol;
        String ren;
        // App labels that replace the time on lines from the "tra", "sol" and "ren" sources, in
        // Chinese when the language is zh.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            tra="线下翻译官";
            sol="紙牌擂台";
            ren="五子棋連珠AI";
        } else {
            tra="Offline Translate";
            sol="Solitaire PK";
            ren="Renju AI";
        }
        if (chat1.contains("@")) {
            String[] lines = chat1.split("@");
            menu = false;
            adapt5.clear();
            list50.clear();
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].equals("")) {
                    // Fields: 0 id, 1 name, 2 text, 3 time, 4 country or app code, 5 kind. A name
                    // of "null" becomes field 0 followed by field 4.
                    String[] fields = lines[i].split("#");
                    if (fields[5].equals("0")|fields[5].equals("1")) {
                        String name = fields[1];
                        String text = fields[2];
                        if (name.equals("null")) {
                            name = fields[0]+fields[4];
                        }
                        String time = fields[3];
                        if (fields[4].equals("tra")) {
                            time=tra;
                        }
                        else if (fields[4].equals("sol")) {
                            time=sol;
                        }
                        else if (fields[4].equals("ren")) {
                            time=ren;
                        }
                        // One fixed host string is rewritten to another for display only; chat1
                        // itself is unchanged.
                        String shown = text.replace("203.0.113.10","8.8.8.8");
                        list5 fruit = new list5(flagl(fields[4]), name, shown, time, "-");
                        list50.add(fruit);
                    }
                }
            }
            // An own message is inserted with up3 0; netTrue later uploads the rows whose up3 is
            // not 1 and marks them 1. The message is also shown at once with the device's flag and
            // an MM-dd HH:mm time.
            if (!message.equals("")) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                String now = dateFormat.format(new Date());
                String country = java.util.Locale.getDefault().getCountry();
                ContentValues values = new ContentValues();
                values.put("up3", 0);
                values.put("content", message);
                lhelper.getReadableDatabase().insert("chat", null, values);
                list5 fruit = new list5(flagl(country), uname, message, now, "-");
                list50.add(fruit);
            }
            // menu2 hides the menu rows, and the list scrolls to index lines.length-1.
            menu2();
            edit4.setVisibility(View.VISIBLE);
            sub4.setVisibility(View.VISIBLE);
            listView5.setVisibility(View.VISIBLE);
            listView5.setSelection(lines.length - 1);
        }
        lhelper.getReadableDatabase().close();
    }
    /**
     * Opens url in another app through ACTION_VIEW; if no app can handle it, nothing happens.
     */
    private void http3(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivity(intent);
    }
    /**
     * The private-chat counterpart of initFruits5. It keeps the lines whose kind is neither "0"
     * nor "1", stores an own message with up3 set to the receiver id, and shows listView6 in place
     * of listView8.
     */
    private void initFruits6(String message, String receiver) {
        String uname = "";
        MySQLhelper lhelper = new MySQLhelper(getBaseContext());
        Cursor cursor = lhelper.getReadableDatabase().query("info", null, null, null, null, null, null, "1");
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            int uid = cursor.getInt(1);
            uname = cursor.getString(2);
            if (uname == null) {
                uname = uid + cursor.getString(4);
            }
            cursor.moveToNext();
        }
        cursor.close();
        String tra;
        String sol;
        String ren;
        if (Locale.getDefault().getLanguage().equals("zh")) {
            tra="线下翻译官";
            sol="紙牌擂台";
            ren="五子棋連珠AI";
        } else {
            tra="Offline Translate";
            sol="Solitaire PK";
            ren="Renju AI";
        }
        if (chat1.contains("@")) {
            String[] lines = chat1.split("@");
            menu = false;
            adapt6.clear();
            list60.clear();
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].equals("")) {
                    String[] fields = lines[i].split("#");
                    if (!fields[5].equals("0")&!fields[5].equals("1")) {
                        String name = fields[1];
                        String text = fields[2];
                        if (name.equals("null")) {
                            name = fields[0]+fields[4];
                        }
                        String time = fields[3];
                        if (fields[4].equals("tra")) {
                            time=tra;
                        }
                        else if (fields[4].equals("sol")) {
                            time=sol;
                        }
                        else if (fields[4].equals("ren")) {
                            time=ren;
                        }
                        String shown = text.replace("203.0.113.10","8.8.8.8");
                        list5 fruit = new list5(flagl(fields[4]), name, shown, time, "-");
                        list60.add(fruit);
                    }
                }
            }
            if (!message.equals("")) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                String now = dateFormat.format(new Date());
                String country = java.util.Locale.getDefault().getCountry();
                ContentValues values = new ContentValues();
                values.put("up3", receiver);
                values.put("content", message);
                lhelper.getReadableDatabase().insert("chat", null, values);
                list5 fruit = new list5(flagl(country), uname, message, now, "-");
                list60.add(fruit);
            }
            edit4.setVisibility(View.VISIBLE);
            sub4.setVisibility(View.VISIBLE);
            listView8.setVisibility(View.GONE);
            listView6.setVisibility(View.VISIBLE);
            listView6.setSelection(lines.length - 1);
        }
        lhelper.getReadableDatabase().close();
    }
    /**
     * Values 10 and 9 map to the white and black strings; any other value is used as a resource id
     * as it is.
     */
    private String gettext(Context context, int resId) {
        if (resId == 10) {
            return context.getString(R.string.white);
        } else if (resId == 9) {
            return context.getString(R.string.black);
        }
        return context.getString(resId);
    }
    /**
     * Uploads pending chat rows and asks the server for chat, ranking and online records. The
     * request is asynchronous: the method returns "" at once, and the reply, handled on an OkHttp
     * thread, fills chat1, gameView.menu1 and record7, sets nettrue, and updates the chat and
     * online6 tables.
     */
    public String netTrue() {
        String info = gameView.info();
        String[] strarrayInfo = info.split(";");
        String uname = strarrayInfo[1];
        String uid = strarrayInfo[0];
        MySQLhelper lhelper=new MySQLhelper(getBaseContext());
        SQLiteDatabase db=lhelper.getReadableDatabase();
        // Pending rows have up3 other than 1. Each is sent as column 1, "9999", column 2 and then
        // '@', and last keeps the highest c_id, read from column 0.
        Cursor cursor=db.query("chat",null,"up3!=1",null,null,null,null,null);
        cursor.moveToFirst();
        String lang=java.util.Locale.getDefault().getCountry();
        String up1="";
        int last=0;
        for(int i=0;i<cursor.getCount();i++){
            String string1=cursor.getString(1);
            String string2=cursor.getString(2);
            up1=up1+string1+"9999"+string2+"@";
            last=Math.max(last,cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        // the answer marks only the rows sent here, up to the highest c_id read
        final String[] sent={""+last};
        lhelper.getReadableDatabase().close();
        // The query carries the user id and name from gameView.info() (fields 0 and 1), the
        // pending chat and the device country code.
        String url = getString(R.string.server) + "/ai/renju1600/mp3.php?uid=" + uid + "&chat4=" + up1 + "&name4=" + uname + "&cn1=" + lang;
        // nettrue stays false until a reply parses, so a menu0 in the meantime queues another
        // request.
        nettrue = false;
        URL url2 = null;
        try {
            url2 = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            new URI(url2.getProtocol(), url2.getHost(), url2.getPath(), url2.getQuery(), null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        //call.enqueue()方法，发送了一个异步的http请求，当请求完成后会回调callback方法
        client.newCall(request).enqueue(new Callback() {
            //onFailure()可能会被调用：当请求无法执行的时候，例如当URL无效的时候。也可能会当请求被取消的时候，或者由于连接不上服务器挂掉的时候，或者因为请求超时。
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                //抛出异常后，不会执行onResponse的内容
                Log.i("netTrue",info+"==3==");
            }
            @Override
            //请注意：onResponse方法运行在异步的线程中，这个线程不是主线程
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed whole; if that fails, from the first '{' to the last
                        // '}'; if that fails too, without its first one, two or three characters.
                        // If every attempt fails, obj stays null and the getString below throws
                        // into the outer catch, so no update happens.
                        String str = response.body().string();
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(str);
                        } catch (Exception e) {
                            try {
                                obj = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
                            } catch (Exception e1) {
                                try {
                                    obj = new JSONObject(str.substring(1));
                                } catch (Exception e2) {
                                    try {
                                        obj = new JSONObject(str.substring(2));
                                    } catch (Exception e3) {
                                        try {
                                            obj = new JSONObject(str.substring(3));
                                        } catch (Exception e4) {
                                        }
                                    }
                                }
                            }
                        }
                        // A reply without "one", "chat1", "menu1" or "record7" throws at that key,
                        // which skips everything after it, including the table updates.
                        obj.getString("one");
                        chat1 = obj.getString("chat1");
                        gameView.menu1 = obj.getString("menu1");
                        record7 = obj.getString("record7");
                        // nettrue stays false when prefs hold a user id but gameView.info() still
                        // gives "0".
                        if (mSettings.getInt("uid", 0) > 0 & uid.equals("0")) {
                            nettrue = false;
                        } else {
                            nettrue = true;
                        }
                        MySQLhelper lhelper = new MySQLhelper(getBaseContext());
                        ContentValues values = new ContentValues();
                        values.put("up3", 1);
                        lhelper.getWritableDatabase().update("chat", values, "c_id<=?", sent);
                        if (!record7.equals("")) {
                            String[] strarray7 = record7.split("#");
                            Calendar cal = Calendar.getInstance();
                            Date d1 = new Date();
                            cal.setTime(d1);
                            // Seven days in ms: 7*24*3600000 is 604 800 000, which fits in an int.
                            String time1 = "" + (System.currentTimeMillis() - 7 * 24 * 3600000);
                            int hour = cal.get(Calendar.HOUR_OF_DAY);
                            String shr = hour + "";
                            if (hour < 10) {
                                shr = "0" + hour;
                            }
                            int min = cal.get(Calendar.MINUTE);
                            String smin = min + "";
                            if (min < 10) {
                                smin = "0" + min;
                            }
                            // time1 for the stored rows is the day of the month plus HH:mm, for
                            // example "5 09:07".
                            String str3 = cal.get(Calendar.DAY_OF_MONTH) + " " + shr + ":" + smin;
                            SQLiteDatabase db1 = lhelper.getReadableDatabase();
                            SQLiteDatabase db2 = lhelper.getWritableDatabase();
                            // Drops online6 rows with id1 0 and heibai 0 whose time2 is older than
                            // seven days.
                            String whereClause7 = "_id>? and id1=? and heibai=? and time2<?";
                            String[] whereArgs7 = {"0", "0", "0", time1};
                            db2.delete("online6", whereClause7, whereArgs7);
                            for (int i = 0; i < strarray7.length; i++) {
                                if (!strarray7[i].equals("")) {
                                    // Fields: 0 _id, 1 id1, 2 name1, 3 cn1, 5 id2, 6 name2, 7 cn2,
                                    // 8 xy2, 9 time2, 11 on1; fields 4 and 10 are not stored. A
                                    // record with fewer than 12 fields throws into the outer
                                    // catch, and the remaining records are skipped.
                                    String[] status = strarray7[i].split("@");
                                    String time2 = status[9];
                                    ContentValues values2 = new ContentValues();
                                    values2.put("_id", status[0]);
                                    values2.put("id1", status[1]);
                                    values2.put("name1", status[2]);
                                    values2.put("cn1", status[3]);
                                    values2.put("time1", str3);
                                    values2.put("id2", status[5]);
                                    values2.put("name2", status[6]);
                                    values2.put("cn2", status[7]);
                                    values2.put("xy2", status[8]);
                                    values2.put("time2", time2);
                                    values2.put("on1", status[11]);
                                    if (status[0] != null) {
                                        String whereClause1 = "_id=?";
                                        String[] whereArgs1 = {status[0]};
                                        Cursor cursor1 = db1.query("online6", null, whereClause1, whereArgs1, null, null, null, null);
                                        // A new _id is inserted. A known one is updated only when
                                        // its stored column 9 differs from field 8, so unchanged
                                        // games keep their row as it is.
                                        if (cursor1.getCount() == 0) {
                                            cursor1.close();
                                            db2.insert("online6", null, values2);
                                        } else {
                                            cursor1.moveToFirst();
                                            String xy3 = "";
                                            for (int j = 0; j < cursor1.getCount(); j++) {
                                                xy3 = cursor1.getString(9);
                                                cursor1.moveToNext();
                                            }
                                            cursor1.close();
                                            if (!xy3.equals(status[8])) {
                                                db2.update("online6", values2, "_id=?", new String[]{status[0]});
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        lhelper.getReadableDatabase().close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            }
        });
        // Always returns ""; callers use the fields that the reply fills.
        return "";
    }
    /**
     * Sends chat0 with the user, gameView.onid and gameView.name2 to the chat endpoint; the
     * reply's "chat" value replaces chat0. It also clears nettrue, so the next menu0 queues
     * netTrue again, and sets caozuo, so clicks in the next 400 ms are ignored.
     */
    public String chat() {
        String[] strarrayInfo = gameView.info().split(";");
        String uname = strarrayInfo[1];
        String uid = strarrayInfo[0];
        String url = getString(R.string.server) + "/ai/renju2401/chat.php?uid=" + uid + "&name="+uname +"&_id=" + gameView.onid + "&chat=" + chat0 + "&name2=" + gameView.name2;
	caozuo = System.currentTimeMillis();nettrue = false;
        URL url2 = null;
        try {
            url2 = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
	Log.i("chat()",url);
        try {
            new URI(url2.getProtocol(), url2.getHost(), url2.getPath(), url2.getQuery(), null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        //call.enqueue()方法，发送了一个异步的http请求，当请求完成后会回调callback方法
        client.newCall(request).enqueue(new Callback() {
            //onFailure()可能会被调用：当请求无法执行的时候，例如当URL无效的时候。也可能会当请求被取消的时候，或者由于连接不上服务器挂掉的时候，或者因为请求超时。
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            //请注意：onResponse方法运行在异步的线程中，这个线程不是主线程
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String str = response.body().string();
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(str);
                        } catch (Exception e) {
                            try {
                                obj = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
                            } catch (Exception e1) {
                                try {
                                    obj = new JSONObject(str.substring(1));
                                } catch (Exception e2) {
                                    try {
                                        obj = new JSONObject(str.substring(2));
                                    } catch (Exception e3) {
                                        try {
                                            obj = new JSONObject(str.substring(3));
                                        } catch (Exception e4) {
                                        }
                                    }
                                }
                            }
                        }
                        // Written on the OkHttp thread; a reply without "chat" throws into the
                        // catch and leaves chat0 as it was.
                        chat0 = obj.getString("chat");
			Log.i("chat0",chat0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            }
        });
        return "";
    }
	/**
	 * Uploads one endgame string built by endsave, together with the user id; the reply's "chat"
	 * value also goes into chat0. The method returns "" before the request completes.
	 */
	public String insert_endgame(String end) {
        String[] strarrayInfo = gameView.info().split(";");
        String uname = strarrayInfo[1];
        String uid = strarrayInfo[0];
        String url = getString(R.string.server) + "/ai/renju1600/insert_endgame.php?uid=" + uid + "&onend1=" + end;
	caozuo = System.currentTimeMillis();  Log.i("end1==",end);
        URL url2 = null;
        try {
            url2 = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            new URI(url2.getProtocol(), url2.getHost(), url2.getPath(), url2.getQuery(), null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        //call.enqueue()方法，发送了一个异步的http请求，当请求完成后会回调callback方法
        client.newCall(request).enqueue(new Callback() {
            //onFailure()可能会被调用：当请求无法执行的时候，例如当URL无效的时候。也可能会当请求被取消的时候，或者由于连接不上服务器挂掉的时候，或者因为请求超时。
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            //请注意：onResponse方法运行在异步的线程中，这个线程不是主线程
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String str = response.body().string();
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(str);
                        } catch (Exception e) {
                            try {
                                obj = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
                            } catch (Exception e1) {
                                try {
                                    obj = new JSONObject(str.substring(1));
                                } catch (Exception e2) {
                                    try {
                                        obj = new JSONObject(str.substring(2));
                                    } catch (Exception e3) {
                                        try {
                                            obj = new JSONObject(str.substring(3));
                                        } catch (Exception e4) {
                                        }
                                    }
                                }
                            }
                        }
                        chat0 = obj.getString("chat");
			Log.i("chat0==",chat0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            }
        });
        return "";
    }
    /**
     * Lists the local online6 records, newest time2 first, as '@' records of 12 ';' fields and
     * replays the first in mode 3. With no rows it shows a "DATA 0" dialog instead.
     */
    private void record(int onetwo7) {
        String[] strarrayInfo = gameView.info().split(";");
        String uname = strarrayInfo[1];
        String uid = strarrayInfo[0];
        search1 = "yes";
        MySQLhelper lhelper = new MySQLhelper(getBaseContext());
        SQLiteDatabase db3 = lhelper.getReadableDatabase();
        Cursor cursor = db3.query("online6", null, null, null, null, null, "time2 DESC", null);
        cursor.moveToFirst();
        SQLiteDatabase db4 = lhelper.getWritableDatabase();
        String whereClause1 = "on1<?";
        String[] whereArgs1 = {"6"};
        db4.delete("online6", whereClause1, whereArgs1);
        if (cursor.getCount() > 0) {
            // More than four records hide the banner.
            if (cursor.getCount() > 4) {
                madView.setVisibility(View.GONE);
            }
            listView0.setVisibility(View.GONE);
            inviteList.clear();
            adapt2.clear();
            listView3.setVisibility(View.VISIBLE);
            search = "";
            listView3.setSelection(0);
            // firstId and firstMoves keep the newest row's _id and moves for the duplicate cleanup
            // after the loop.
            String firstId = "delxy2";
            String firstMoves = "delxy2";
            int moveCount = 0;
            String lang=java.util.Locale.getDefault().getCountry();
            Log.i("record10", cursor.getCount() + "--" + onetwo7);
            for (int i = 0; i < cursor.getCount(); i++) {
                String blackName = cursor.getString(2);
                String blackCountry = cursor.getString(3);
                String time = cursor.getString(4);
                String whiteName = cursor.getString(7);
                String whiteCountry = cursor.getString(8);
                // Columns read: 0 _id, 1 black id, 2 black name, 3 black country, 4 time, 5
                // language, 7 white name, 8 white country, 9 moves, 12 result, 13 move count, 14
                // game id.
                moveCount = cursor.getInt(13);
                String result = cursor.getString(12);
                String rowId = cursor.getString(0);
                String lang2 = cursor.getString(5);
                int blackId = cursor.getInt(1);
                String gameId = cursor.getString(14);
                // The game id falls back to the row _id when column 14 is null or "0", and it is
                // always the _id when the black id is above 0.
                if (gameId == null) {
                    gameId = "" + rowId;
                }
                if (gameId.equals("0")) {
                    gameId = "" + rowId;
                }
                if (blackId > 0) {
                    gameId = "" + rowId;
                }
                if (lang2 == null) {
                    lang2 = lang;
                }
                if (i == 0) {
                    cursor.getInt(0);
                    firstMoves = cursor.getString(9);
                    firstId = rowId;
                }
                String add1 = "AI";
                // Records without a country in column 3 are games against the AI
                if (blackCountry == null) {
                    whiteName = "me";
                    // An even move count puts the device player as black against "AI" as white.
                    // For example, 24 moves give "me" with the device country flag against "AI"
                    // with ai8. An odd count makes "AI" black with ai7 and "me" white.
                    if (moveCount % 2 == 0) {
                        whiteName = "AI";
                        add1 = "me";
                        whiteCountry = "ai8";
                        blackCountry = lang;
                    } else {
                        blackCountry = "ai7";
                        whiteCountry = lang;
                    }
                } else {
                    // With a country set, a row naming "AI" against "0" shows "Me" on the "0"
                    // side; any other row shows the black name as it is.
                    if ((blackName.equals("AI")&whiteName.equals("0"))) {
                        add1 = blackName;
                        whiteName = "Me";
                    } else if ((whiteName.equals("AI")&blackName.equals("0"))) {
                        add1 = "Me";
                    } else {
                        add1 = blackName;
                    }
                }
                // A missing result, or "0" on a row whose black id is above 0, becomes "90".
                if (result == null) {
                    result = "90";
                }
                if (blackId > 0 & result.equals("0")) {
                    result = "90";
                }
                if (blackId > 0) {
                    lang2 = " ";
                }
                // Fields 2 and 5 both carry add1. Field 6 is the move count followed by a space,
                // and field 10 is the time, which init3 shows because search1 is "yes".
                search += gameId + ";" + blackCountry + ";" + add1 + ";" + whiteCountry + ";" + whiteName + ";" + add1 + ";" + (moveCount + " ") + ";" + lang2 + ";" + cursor.getString(9) + ";" + result + ";" + time  + ";-@";
                cursor.moveToNext();
            }
            cursor.close();
            // Deletes older rows that repeat the newest row's moves, so only the newest copy of
            // that game remains.
            whereClause1 = "_id<? and xy2=?";
            whereArgs1 = new String[]{firstId, firstMoves};
            db4.delete("online6",whereClause1,whereArgs1);
            exit.setImageResource(R.drawable.home);
            menu = false;
            gameView.setVisibility(View.VISIBLE);
            music1.setVisibility(View.GONE);
	    renju.setVisibility(View.GONE);
            tx1.setVisibility(View.GONE);
            tx2.setVisibility(View.GONE);
            tx3.setVisibility(View.GONE);
            tx4.setVisibility(View.GONE);
            tx5.setVisibility(View.GONE);
            tx6.setVisibility(View.GONE);
            kay6.setVisibility(View.GONE);
            if (!search.equals("")) {
		    // Every '.' is removed from the list before it is shown.
		    search = search.replace(".","");
                init3(search, 0);
                lcn2.setVisibility(View.VISIBLE);
                rcn2.setVisibility(View.VISIBLE);
                ContentValues values3 = new ContentValues();
                gameView.onetwo = 3;
                values3.put("ones", 3);
                values3.put("onetwo", 3);
                db4.update("info", values3, null, null);
                // Saves mode 3, then onetwo7(0, 2) replays row 0.
                gameView.onetwo7(0,2);
                lhelper.getReadableDatabase().close();
                return;
            }
        }
        cursor.close();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("DATA 0");
        builder.setIcon(R.drawable.icon);
        builder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        //设置对话框显示
        builder.show();
        lhelper.getReadableDatabase().close();
    }

    /**
     * Lists the onend1 table and replays its first entry with endgame set. Unplayed entries (yesno
     * 0) that involve the device country come first, then all the rest, each group in yesno order
     * and then newest _id first. The tournament id in column 10 is replaced by the tournament's
     * name.
     */
    private void onend1() {  //invite list

	 	String[] skeyword=gameView.info().split(";");
	 	String keyword=skeyword[1];  String keyword0=skeyword[0];

        MySQLhelper database2 = new MySQLhelper(this.getBaseContext());
        Cursor cursor2 = database2.getReadableDatabase().query("onend1",null,null,null,null,null
				,"yesno asc,_id desc",null);
		cursor2.moveToFirst();
		
		madView.setVisibility(View.GONE);
		listView0.setVisibility(View.GONE);  inviteList.clear();  adapt2.clear();  
	 	listView3.setVisibility(View.VISIBLE);  listView3.setSelection(0);
	 	
		String first="",rest="",language=Locale.getDefault().getLanguage(),country=Locale.getDefault().getCountry();   //invite
				
		for(int i=0;i<cursor2.getCount();i++){
			
	    	String name1=cursor2.getString(2);
	    	String country1=cursor2.getString(3);
	    	String name2=cursor2.getString(5);
	    	String country2=cursor2.getString(6);
	    	String moves=cursor2.getString(7);
	    	String result=cursor2.getString(8);
	    	String gid=cursor2.getString(9);
	    	String tournament=cursor2.getString(10);
	    	String dates=cursor2.getString(11);

	    	int yesno=cursor2.getInt(12);
	    	
		    // A null or "null" date gets a fixed default.
		    if(dates==null||dates.equals("null")){dates="2024-06";}
         
	        // replace the tournament id by its name
	        Cursor cursor = database2.getReadableDatabase().query("tournament",null, "tid=?", new String[] {tournament},null,null,null,"1");
	        cursor.moveToFirst();
	        for(int i1=0;i1<cursor.getCount();i1++){

		        // For zh the name comes from column 3 of the tournament row, otherwise from column
		        // 1; an empty column 3 falls back to column 1.
		        if(language.equals("zh")){tournament=cursor.getString(3);}else{tournament=cursor.getString(1);}

		        if(tournament.isEmpty()){tournament=cursor.getString(1);}

  	            	cursor.moveToNext();}  cursor.close(); 
				
			// A record of 12 fields: gid, both countries and names, an empty field 5, date,
			// tournament, moves, result and two empty fields, the last of which becomes "-" once
			// "-@" is appended.
			String entry=gid+";"+country1+";"+name1+";"+country2+";"+name2+";;"+dates+";"+tournament+";"+moves+";"+result+";;";

			// unplayed entries of the own country come first
			if((yesno==0)&(
				(
				country.equals(country1)|country.equals(country2)
				))
				){first=first+entry+"-@";}else {rest=rest+entry+"-@";}cursor2.moveToNext();
				
        }  cursor2.close();

		search=first+rest;
		Log.i("lang11",language+"=="+country+"=="+search);

        // When fewer than 3 entries are still unplayed, every row is reset to yesno 0. The list
        // built above is not affected, so the reset shows the next time; for example, 2 unplayed
        // entries left make all rows unplayed again.
        Cursor cursor3 = database2.getReadableDatabase().query("onend1", null, "yesno=0", null, null,null,null,null);
		if(cursor3.getCount()<3){ContentValues onend= new ContentValues();onend.put("yesno", 0); 
			database2.getWritableDatabase().update("onend1", onend, "_id>?" , new String[] {"0"} );}
		cursor3.close();

		exit.setImageResource(R.drawable.home); menu=false;
		gameView.setVisibility(View.VISIBLE);
		music1.setVisibility(View.GONE);
	 	renju.setVisibility(View.GONE);
	 	tx1.setVisibility(View.GONE);tx2.setVisibility(View.GONE);tx3.setVisibility(View.GONE);
		tx4.setVisibility(View.GONE);tx5.setVisibility(View.GONE);tx6.setVisibility(View.GONE);
	 	kay6.setVisibility(View.GONE);

	 	if(!search.equals("")){

			init3(search,0);
			lcn2.setVisibility(View.VISIBLE);rcn2.setVisibility(View.VISIBLE);
			
			ContentValues newinfo2= new ContentValues();gameView.onetwo=3;newinfo2.put("ones", 3);newinfo2.put("onetwo", 3);
			database2.getWritableDatabase().update("info", newinfo2, null, null);   

			// onetwo7(0, 0) replays the first entry, and likes restarts at 0.
			endgame=true;gameView.onetwo7(0,0);likes=0;

		}else{
			
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				builder.setTitle("DATA 0");
				builder.setIcon(R.drawable.icon);  
				builder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) { }
				});builder.show();	menu0();

		}

	 	database2.getReadableDatabase().close();  

  }

	/**
	 * Builds the tournament list for name1 in search as idx;country;name;city;year-month;tid@
	 * records, keeping only tournaments with at least one game. The keyword picks a country code
	 * and a rid, and title words override the rid. A list already cached in the rule table under
	 * that rid is used as it is; otherwise the list is built from the tournament table and stored
	 * there. Runs on PlaceSearchThread.
	 */
	private void place_search(){
		MySQLhelper database2 = new MySQLhelper(this.getBaseContext());
		String latest="",cc="",cc0="";search="";
		String lang1=Locale.getDefault().getLanguage();
		
		int country=0,rid=0,cd=0;
	
		// Europe and Asia use country 0 with a list of country ids written ",3,7,...,". A
		// tournament matches when ",id," occurs in that list, so id 3 finds ",3," while 13, which
		// is not listed, finds nothing, even though "3" appears inside ",30,".
		if(name1.contains("Europe")){
			country=0;rid=34;
			cc=",3,7,9,10,14,16,17,18,19,20,21,22,24,25,26,30,31,32,36,40,41,44,48,49,51,52,";
		}else if(name1.contains("Asia")){
			country=0;rid=35;
			cc=",6,8,11,12,13,15,23,27,28,29,33,34,37,38,39,41,43,45,46,47,50,";
		}else if(name1.contains("Estonia")){
			country=1;rid=31;cc="";
		}else if(name1.contains("Russia")){	
			country=2;rid=32;cc="";
		}else if(name1.contains("Japan")){			
			country=4;rid=33;cc="";
		}else if(name1.contains("China")){	
			country=5;rid=36;cc="";
		}else{	
			country=0;rid=0;cc="";
		}

		// Title words set rids 37 to 40 with country 0 and override any region; those tournaments
		// are then matched by name.
		if(name1.contains("World Championship")){rid=37;country=0;}
		if(name1.contains("European Championship")){rid=38;country=0;}
		if(name1.contains("Meijin")){rid=39;country=0;}
		if(name1.contains("Open")){rid=40;country=0;}

		// the "rule" table caches the built list for each rid
		Cursor cursor9 = database2.getReadableDatabase().query("rule", null, "rid=?", new String[] {""+rid},null,null,null,null);
		cursor9.moveToFirst();
		for(int i=0;i<cursor9.getCount();i++){

			// Column 4 holds the cached list and column 0 the row key. cd stays 0 when there is no
			// row, which later chooses an insert over an update.
			search=cursor9.getString(4);
			cd=cursor9.getInt(0);
			Log.i("search3==",rid+name1);

		}cursor9.close();if(search==null){search="";}
		
		String cd2="country=?";
		String[] cc4=null;

		// No cached list: query the tournament table, newest first. Country 0 queries every row,
		// except when the rid is above 36, where the name is matched with LIKE.
		if(search.equals("")){
		
		cc4=new String[] {""+country};
		if(country==0) {cc4=null;cd2=null;}
		if(rid>36)	   {cc4=new String[] {"%"+name1+"%"};cd2="name like ?";}
		
		Cursor cursor = database2.getReadableDatabase().query("tournament",null, cd2, cc4,null,null,"year DESC,month DESC",null);
        // index numbers the records from 1.
        cursor.moveToFirst();int index=0,tid=0;
        for(int i=0;i<cursor.getCount();i++){

        	int country1 = cursor.getInt(4);
			cc0=country(country1);
			
			// With country 0, a row is kept when the rid is a title (above 36) or when its country
			// id is in cc; with the fallback rid 0, cc is empty and nothing matches. With a
			// country code, every returned row is kept.
			if(country==0){
				
				if(rid>36){
				
				// ';' in the name becomes ',', since ';' separates the fields; zh uses column 3
				// unless it is empty.
				String query1= cursor.getString(1).replace(";", ",");
				if(lang1.contains("zh")){query1= cursor.getString(3).replace(";", ",");}
				tid = cursor.getInt(0);
		        if(query1.isEmpty()){query1= cursor.getString(1).replace(";", ",");}
				if(games(tid)>0){
				 
			    String city=gameView.city(cursor.getInt(5));

				String dates=cursor.getString(6)+"-"

				+cursor.getString(7);
				// index numbers the kept tournaments from 1, so the third kept row starts with
				// "3;".
				search=search+ (index = index + 1)+";"+cc0+";"+query1+";"+city+";"+dates+";"+cursor.getString(0)+"@";}

				}else{
					
				if(cc.contains(","+country1+",")){
				
				String query1= cursor.getString(1).replace(";", ",");
				if(lang1.contains("zh")){query1= cursor.getString(3).replace(";", ",");}
				tid = cursor.getInt(0);
                if(query1.isEmpty()){query1= cursor.getString(1).replace(";", ",");}
				if(games(tid)>0){
				 
				String city=gameView.city(cursor.getInt(5));

				String dates=cursor.getString(6)+"-"

				+cursor.getString(7);
				search=search+ (index = index + 1)+";"+cc0+";"+query1+";"+city+";"+dates+";"+cursor.getString(0)+"@";}

				}
				}

				}else{

			  String query1= cursor.getString(1).replace(";", ",");
			  if(lang1.contains("zh")){query1= cursor.getString(3).replace(";", ",");}
			tid = cursor.getInt(0);
		        if(query1.isEmpty()){query1= cursor.getString(1).replace(";", ",");}
			if(games(tid)>0){

        	String city=gameView.city(cursor.getInt(5));

			String dates=cursor.getString(6)+"-"

			+cursor.getString(7);
			search=search+ (index = index + 1)+";"+cc0+";"+query1+";"+city+";"+dates+";"+cursor.getString(0)+"@";

			}}cursor.moveToNext();

		}cursor.close();
		
		Log.i("search2==",index+"=="+rid);

			// Caches the list under this rid: an insert when no rule row was found, an update
			// otherwise.
			ContentValues search2 = new ContentValues();
			search2.put("name", name1);search2.put("info", search);
			if(cd==0){search2.put("rid", rid);database2.getWritableDatabase().insert("rule", null, search2);
			}else{database2.getWritableDatabase().update("rule", search2, "rid="+rid, null);}
			
		}else{
		
		// With a cached list, the newest tournament row is read, but search keeps the cached
		// value.
		if(rid>30){if(country==0) {cc4=null;cd2=null;}else{cc4=new String[] {""+country};}
		
		if(rid>36){cc4=new String[] {"%"+name1+"%"};cd2="name like ?";}
		Cursor cursor = database2.getReadableDatabase().query("tournament",null, cd2, cc4,null,null,"tid DESC","1");
        cursor.moveToFirst();   
        for(int i=0;i<cursor.getCount();i++){
						
			cc0=country(cursor.getInt(4));
			String query1= cursor.getString(1).replace(";", ",");
			if(lang1.contains("zh")){query1= cursor.getString(3).replace(";", ",");}
			 if(games(cursor.getInt(0))>0){		 
			String city=gameView.city(cursor.getInt(5));
			String dates=cursor.getString(6)+"-"
			+cursor.getString(7);
			latest=cc0+";"+query1+";"+city+";"+dates+";"+cursor.getString(0)+"@";}
 		cursor.moveToNext();   }cursor.close();		
		Log.i("search4==",latest);

		if(search.contains(latest)){
		
		}
		}}	
		database2.getReadableDatabase().close();  
	}

	public int games(int tid1){   //1 if the tournament has at least one game
	  
		int result1=0;MySQLhelper database2=new MySQLhelper(getBaseContext());
		        
	     Cursor cursor = database2.getReadableDatabase().query("games",null, "tournament=?",new String[]{""+tid1},null,null,null,"1");
	     cursor.moveToFirst();
            for(int i=0;i<cursor.getCount();i++){
                 result1=1;
			  cursor.moveToNext();} cursor.close();  database2.getReadableDatabase().close(); return result1;  }

	/**
	 * Returns column 5 of the country row with cid id1, or "" when there is none; place_search
	 * puts it in field 1, which search6 turns into a flag with flagl.
	 */
	public String country(int id1) {

 		MySQLhelper database1=new MySQLhelper(getBaseContext());

		String result1="",wherec="cid="+id1;

        Cursor cursor = database1.getReadableDatabase().query("country",null, wherec,null,null,null,null,"1");
        cursor.moveToFirst();
 
        for(int i=0; i<cursor.getCount();i++){

			result1=cursor.getString(5);

         cursor.moveToNext();   } cursor.close();  database1.getReadableDatabase().close();  return result1;
    }

  /**
   * Fills inviteList from '#' invite records whose '@' fields are 0 id, 2 name, 3 country, 4 comma
   * list of moves, 7 seconds. When code is above -1, or an invite has fewer than 41 seconds, it
   * closes the menu and calls gameView.onetwo6; an invite under 41 seconds passes its own index.
   * That call can happen once per record.
   */
  private void init2(String info2,int code){
		
  		String myName = gameView.info().split(";")[1];
		String country=Locale.getDefault().getCountry();

		if(info2.contains("@")){
			String[] invite2=info2.split("#");
 			inviteList.clear();

			for(int i=0;i<invite2.length;i++){
				
			 if(!invite2[i].equals("")){		
				String[] match=invite2[i].split("@");  //对战信息
				// "H8,I9" holds 2 moves, an even count, so the own player is listed first. An
				// empty field 4 still splits into one piece and counts as odd.
				int moveCount=match[4].split(",").length;
				// Field 7 must parse as an int, or Integer.parseInt throws.
				int seconds=Integer.parseInt(match[7]);								
				
				if(code>-1||seconds<41){
			menu=false;gameView.setVisibility(View.VISIBLE);	if(seconds<41){code=i;}
			listView1.setVisibility(View.GONE);listView2.setVisibility(View.GONE);listView.setVisibility(View.GONE);				 				 
					tx1.setVisibility(View.GONE);tx2.setVisibility(View.GONE);tx3.setVisibility(View.GONE);
					tx4.setVisibility(View.GONE);tx5.setVisibility(View.GONE);tx6.setVisibility(View.GONE);
				    
	 	            renju.setVisibility(View.GONE);
	 	            undo.setVisibility(View.GONE);
					music1.setVisibility(View.GONE);
					
					gameView.onetwo6(code);

				}

				Log.i("invite61",info2+"=="+code);

				// By default the row shows field 3's flag and field 2 first, then the own flag and
				// name, followed by the seconds and "s".
				invite invite1 = new invite(match[0], 
				flagl(match[3]), match[2],flagl(country), myName, match[7]+"s");

				// an even number of moves puts the local player first
				if(moveCount%2==0){invite1 = new invite(match[0], 
				flagl(country), myName, flagl(match[3]), match[2], match[7]+"s");}
					
				inviteList.add(invite1);
				
				}}}}

	/**
	 * Fills inviteList from '@' records with at least 7 ';' fields. Each row shows field 0, both
	 * flags and names, and field 6 as its last column, or field 10 after record(). The row at
	 * index code gets a '>' suffix and, while an endgame list is up, a toast for its result in
	 * field 9. Shorter records are skipped, yet their index still counts against code.
	 */
	private void init3(String invite3,int code){
		
		if(invite3.contains("@")){
			
			String[] info3=invite3.split("@");

			inviteList.clear();	
			
			for(int r=0;r<info3.length;r++){

			 if(!info3[r].equals("")){
				 
			String[] info30=info3[r].split(";");				
													
			if(info30.length>=7){	

			String city=info30[6];
			// On screens wider than 365 dp the non-empty field 5 is put in front of the city.
			if(!info30[5].isEmpty()&widthDp>365){city=info30[5]+" "+city;}			
			if(search1.equals("yes")){city=info30[10];}	
			
			if(r==code){city=city+">";}				
					
			invite invite1 = new invite(info30[0], flagl(info30[1]), info30[2],flagl(info30[3]),
			
			info30[4], city);
					
			inviteList.add(invite1);
			
				if(r==code&endgame){	
				
				// "0" in field 9 means a white win and "1" a black win.
				if(info30[9].equals("0")){
				
					Toast.makeText(this, "White Win!", Toast.LENGTH_SHORT).show();
					
					}
					
				if(info30[9].equals("1")){

				Toast.makeText(this, "Black Win!", Toast.LENGTH_SHORT).show();
				
					}
				}								
			
			}}}}
		}
	

    /**
     * Code 0 to 5 picks the title and the icon pair; any other value uses the "Play URL" title and
     * no icon.
     */
    private void copyto(int code, final String link){  //dialog for a download link; Open passes it to http3

		String title="";
	 
        if(code==5)  {title="Travel. Other URL";}else
		if(code==4)  {title="Travel. Play URL";}else
		if(code==3)  {title="Solitaire. Other URL";}else
		if(code==2)  {title="Solitaire. Play URL";}else
		if(code==1)  {title="Other URL";}else{title="Play URL";}
		
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String locale2=Locale.getDefault().getCountry();		
		String locale3="\u5df2\u62f7\u8d1d\u5230\u526a\u8d34\u677f";
		// The second title line is localized for the CN and TW regions and English elsewhere.
		if(!locale2.equals("CN")&!locale2.equals("TW")){locale3="Copied To Clipboard";}
		builder.setTitle(title+"\n"+locale3);
        if(code==0||code==1){builder.setIcon(R.drawable.icon);}
 		if(code==2||code==3){builder.setIcon(R.drawable.solitaire);}
        if(code==4||code==5){builder.setIcon(R.drawable.travel);}		 		

        builder.setPositiveButton( "Open", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
		
              http3(link);

        }}).setNeutralButton(R.string.back, new DialogInterface.OnClickListener() { 
        public void onClick(DialogInterface dialog, int which) {}}).show();}
				
/**
 * Shows the download list in listView0. It hides the menu rows and the side buttons, clears onid
 * and fills six rows, indices 0 to 5; the loop's seventh pass adds nothing. The labels are
 * localized when the language is zh, and taps on the rows go to slectx.
 */
private void start1(){

	list30.clear();adapt3.clear();menu=false;menu2();
			 	
	int size2=7;exit.setImageResource(R.drawable.home);	
    lcn.setVisibility(View.GONE);rcn.setVisibility(View.GONE);  
	right.setVisibility(View.GONE);left.setVisibility(View.GONE);
	undotext.setText("");lcn2.setText("");rcn2.setText("");exit.setVisibility(View.VISIBLE);
	listView0.setSelection(0);
	listView0.setVisibility(View.VISIBLE);gameView.onid=0;
	host1.setVisibility(View.GONE);

	String locale1 = Locale.getDefault().getLanguage();String locale2 = Locale.getDefault().getCountry();
	String start1="Play URL";String start2="Other URL";
	String start3="Solitaire. Play URL";String start4="Solitaire. Other URL";
	String start5="Travel. Play URL";String start6="Travel. Other URL";

if(locale1.equals("zh")){start1="\u8c37\u6b4c\u4e0b\u8f09";start2="\u5176\u4ed6\u4e0b\u8f09";
						 start3="\u7d19\u724c\u64c2\u53f0 \u8c37\u6b4c\u4e0b\u8f09";
						 start4="\u7d19\u724c\u64c2\u53f0 \u5176\u4ed6\u4e0b\u8f09";
						 start5="\u79bb\u7ebf\u7ffb\u8bd1 \u8c37\u6b4c\u4e0b\u8f09";
						 start6="\u79bb\u7ebf\u7ffb\u8bd1 \u5176\u4ed6\u4e0b\u8f09";}
 	 					 
	for (int i=0;i<size2;i++){if(i==0){list3 list0 = new list3(R.drawable.icon, start1,R.drawable.forward);list30.add(list0);
    }else if(i==1){list3 list0 = new list3(R.drawable.icon, start2,R.drawable.forward);list30.add(list0);
    }else if(i==2){list3 list0 = new list3(R.drawable.solitaire, start3,R.drawable.forward);list30.add(list0);
    }else if(i==3){list3 list0 = new list3(R.drawable.solitaire, start4,R.drawable.forward);list30.add(list0);
    }else if(i==4){list3 list0 = new list3(R.drawable.travel, start5,R.drawable.forward);list30.add(list0);
    }else if(i==5){list3 list0 = new list3(R.drawable.travel, start6,R.drawable.forward);list30.add(list0);
	
	}}}


	/**
	 * Rebuilds fruitList from a '#' ranking string whose '@' fields are 0 country, 1 player id, 2
	 * minutes, 3 name, 4 gid. Mode 1 also sets the three flags and plays the tune named after the
	 * first country; mode 2 hides the banner. A string without '@' leaves the list as it was.
	 */
	@SuppressWarnings("static-access")
	private void initFruits(String st1, int n) {
		int sound = 0;
		MySQLhelper dbhelp2 = new MySQLhelper(getBaseContext());
		// The limit of "1" returns at most one row, so uid ends as column 1 of that row, or 0 if
		// the table is empty.
		Cursor cur2 = dbhelp2.getReadableDatabase().query("info", null, null, null, null, null, null, "1");
		cur2.moveToFirst();
		int uid = 0;
		for (int i = 0; i < cur2.getCount(); i++) {
			uid = cur2.getInt(1);
			cur2.moveToNext();
		}
		cur2.close();
		if (st1.contains("@")) {
			fruitList.clear();
			adapter.clear();
			final String[] records = st1.split("#");
			int top5 = 0;
			for (int i = 0; i < records.length; i++) {
				if (records[i].equals("")) {
				} else {
					final String[] fields = records[i].split("@");
					// Ranks have two digits: "01" to "09", then "10" and up.
					String rank = "" + (i + 1);
					if (i + 1 < 10) {
						rank = "0" + rank;
					}
					String name = fields[3];
					String gid = fields[4];
					String minute = fields[2];
					String label = getString(R.string.invite);
					// The own row is labelled "-> ME". With top89 at 8, other rows read "Game
					// Details"; otherwise they get the invite label.
					if (fields[1].equals(uid + "")) {
						label = "-> ME";
						if (top5 == 0 & i != records.length - 1) {
							top5 = i + 1;
						}
					} else {
						if (top89 == 8)
							label = "Game Details";
					}
					if (n == 1) {
						// records.length counts empty pieces too, so a trailing "#" adds one to this
						// count of more than 20.
						if (records.length > 20) {
							madView.setVisibility(madView.GONE);
						} else {
							madView.setVisibility(madView.VISIBLE);
						}
						// With three or more pieces the flags show the first three countries. With
						// two pieces flag1 and flag3 show the first and flag2 the second, so
						// "us@..#jp@.." shows us, jp, us. With one piece all three flags show it.
						if (records.length > 2) {
							if (i == 0) {
								flag1.setImageResource(flagl(fields[0]));
								// midid finds the raw tune named after the country code; it
								// returns 0 when there is none, and then nothing plays.
								sound = midid(fields[0]);
							}
							if (i == 1) {
								flag2.setImageResource(flagl(fields[0]));
							}
							if (i == 2) {
								flag3.setImageResource(flagl(fields[0]));
							}
						} else if (records.length == 2) {
							if (i == 0) {
								flag1.setImageResource(flagl(fields[0]));
								flag3.setImageResource(flagl(fields[0]));
								sound = midid(fields[0]);
							}
							if (i == 1) {
								flag2.setImageResource(flagl(fields[0]));
							}
						} else if (records.length == 1) {
							flag1.setImageResource(flagl(fields[0]));
							sound = midid(fields[0]);
							flag2.setImageResource(flagl(fields[0]));
							flag3.setImageResource(flagl(fields[0]));
						}
					} else if (n == 2) {
						madView.setVisibility(madView.GONE);
					}
					Fruit apple = new Fruit(rank, flagl(fields[0]), name, gid, minute, label);
					fruitList.add(apple);
				}
			}
		}
		dbhelp2.getReadableDatabase().close();
		// Only mode 1 plays: the old player is stopped and released, with a null one absorbed by
		// the catch, and the new one starts at once.
		if (sound > 0 & n == 1) {
			music1.setVisibility(music1.VISIBLE);
			Log.i("mid", "" + sound);
			try {
				mplayer1.stop();
				mplayer1.release();
			} catch (Exception e) {
			}
			mplayer1 = MediaPlayer.create(getBaseContext(), sound);
			mplayer1.start();
		}
	}

	// Advertisement============

	public void loadAd() {
		// Requests one interstitial. The callbacks below store it on success and clear it after it
		// is dismissed or fails to show, so the next menu0 loads a fresh ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new
		InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				// The interstitialAd reference stays null until
				// an ad is loaded.
				interstitialAd = ad;
				Log.i("MyActivity", "onAdLoaded");
				interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when ad is dismissed.
						interstitialAd = null;
						Log.d("TAG", "The ad was dismissed.");
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when ad fails to show.
						interstitialAd = null;
						Log.d("TAG", "The ad failed to show.");
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Called when ad is shown.
						Log.d("TAG", "The ad was shown.");
					}
				});
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Handle the error
				Log.i("MyActivity", loadAdError.getMessage());
				interstitialAd = null;
				String error = String.format(
						"domain: %s, code: %d, message: %s",
						loadAdError.getDomain(), loadAdError.getCode(),
						loadAdError.getMessage());
			}
		});
	}

	// player search**********************************************************************************************************
	private void player_search() {
		// Builds a search dialog whose input is limited to 100 characters.
		final EditText input = new EditText(this);
		AlertDialog.Builder searchbuilder = new AlertDialog.Builder(this);
		final String language = Locale.getDefault().getLanguage();
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new InputFilter.LengthFilter(100);
		input.setFilters(filters);
		searchbuilder.setView(input);
		input.setHint("Player Search");
		searchbuilder.setTitle(R.string.app);
		searchbuilder.setIcon(R.drawable.icon);
		searchbuilder.setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog0, int which) {
				// Empty input is sent as well. name3 gets the fixed suffix before startPlayerSearch is
				// called.
				String ss = input.getText().toString();
				Log.i("abc", ss);
				name3 = ss + "gubang_sun";
				// startPlayerSearch runs search0(0) on a worker thread. An empty input leaves
				// name3 exactly "gubang_sun", which search0 turns into the query 441.
				startPlayerSearch();
			}
		});
		searchbuilder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog0, int which) {
			}
		});
		searchbuilder.show();
	}

	/**
	 * Shows message as the title of a dialog whose ok button only closes it.
	 */
	private void err8(int nn, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(message);
		builder.setIcon(R.drawable.icon);
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog0, int which) {

			}
		});
		builder.show();
	}

	/**
	 * Shows the invite list. It empties search, so listView3 taps take the invite branch, and
	 * init2 builds the rows from gameView.invite6 with nn as the selected index.
	 */
	private void onetwo6(int nn) {
		inviteList.clear();
		adapt2.clear();
		listView3.setVisibility(ListView.VISIBLE);
		host1.setText("");
		search = "";
		listView2.setVisibility(listView2.GONE);
		init2(gameView.invite6, nn);
		listView3.setSelection(nn);
		listView8.setVisibility(listView8.GONE);
	}


	/**
	 * Returns to the main menu. It resets the per-screen flags (top89, back123, search1, endgame,
	 * likes, menu, menu1, search), stops the game clock and the tune, shows the six main rows and
	 * hides every list except the ranking. It then runs gameView.onetwo3 with "H8" and queues a
	 * netTrue request while nettrue is false; once nettrue is set, it runs gameView.test()
	 * instead.
	 */
	private void menu0() {
		// Starts loading an interstitial when none is held, so one may be ready for the exit
		// button.
		if (interstitialAd == null) {
			loadAd();
		}
		exit.setImageResource(R.drawable.exit);
		exit.setVisibility(exit.VISIBLE);
		music1.setVisibility(music1.VISIBLE);
		undo.setVisibility(undo.GONE);
		renju.setVisibility(renju.VISIBLE);
		renju.setImageResource(R.drawable.forward);
		kay6.setVisibility(kay6.VISIBLE);
		top89 = 0;
		back123 = false; // 重要***********************************************
		search1 = "no";
		endgame = false;
		likes = 0;
		menu = true;
		menu1 = 0;
		search = "";
		lcn.setVisibility(lcn.GONE);
		rcn.setVisibility(rcn.GONE);
		music1.setVisibility(music1.VISIBLE);
		undotext.setText("");
		musictext.setText("");
		host1.setText("2.2.1");
		musictext.setTextColor(Color.WHITE);
		undotext.setTextColor(Color.WHITE);
		gameView.stopTimer();
		gameView.demos();
		gameView.setVisibility(gameView.VISIBLE);
		left.setVisibility(ImageButton.GONE);
		right.setVisibility(ImageButton.GONE);
		winlose.setVisibility(winlose.GONE);
		host1.setVisibility(host1.VISIBLE);
		lcn2.setVisibility(lcn2.GONE);
		rcn2.setVisibility(rcn2.GONE);
		winlose.setTextColor(Color.WHITE);
		madView.setVisibility(madView.VISIBLE);
		edit4.getText().clear();
		if (Chessboard.fupan) {
			Chessboard.fupan = false;
		}

		tx1.setVisibility(tx1.VISIBLE);
		tx2.setVisibility(tx2.VISIBLE);
		tx3.setVisibility(tx3.VISIBLE);
		tx4.setVisibility(tx4.VISIBLE);
		tx5.setVisibility(tx5.VISIBLE);
		// Through the listeners in onCreate, the main rows lead to tx1 onetwo1, tx2 onetwo2, tx3
		// onetwo3, tx4 onend1, tx5 record and tx6 menu3.
		tx1.setText(R.string.menu1);
		tx2.setText(R.string.menu2);
		tx6.setVisibility(tx6.VISIBLE);
		tx3.setText(R.string.menu3);
		tx4.setText(R.string.menu4);
		tx5.setText(R.string.list);
		tx6.setText(R.string.renju6);
		String country = Locale.getDefault().getCountry();
		undotext.setVisibility(undotext.GONE);
		like1.setVisibility(like1.GONE);
		like2.setVisibility(like2.GONE);
		listView.setVisibility(ListView.GONE);
		listView1.setVisibility(ListView.GONE);
		listView3.setVisibility(ListView.GONE);
		listView0.setVisibility(ListView.GONE);
		listView8.setVisibility(ListView.GONE);
		listView5.setVisibility(ListView.GONE);
		listView6.setVisibility(ListView.GONE);
		edit4.setVisibility(edit4.GONE);
		sub4.setVisibility(sub4.GONE);
		flag1.setVisibility(flag1.GONE);
		flag2.setVisibility(flag2.GONE);
		flag3.setVisibility(flag3.GONE);
		// mplayer1 is null until the first tune, so stop() is wrapped.
		try {
			mplayer1.stop();// 停止
		} catch (Exception e) {
		}
		// The ranking stays up when gameView.menu1 holds one; initFruits in mode 2 hides the
		// banner shown just above.
		if (!gameView.menu1.equals("")) {
			initFruits(gameView.menu1, 2);
			listView2.setVisibility(listView2.VISIBLE);
			listView2.setSelection(0);
		}
		gameView.onetwo3(nettrue, "H8");
		if (!nettrue) {
			netTrue();
		} else {
			gameView.test();
		}
		kay6.setVisibility(kay6.VISIBLE);
		undo.setVisibility(undo.GONE);
		progressBar.setVisibility(progressBar.GONE);
	}

	/**
	 * n==0 shows the region menu and sets menu1 to 1. Values 1 to 5 pick a region, and any other
	 * value falls to China. Each pick sets name1 and menu1=2, then calls startPlaceSearch.
	 */
	private void menu1(int n) {
		// host1 is cleared and exit switches to the home icon before any branch runs.
		host1.setText("");
		exit.setImageResource(R.drawable.home);
		listView0.setVisibility(ListView.GONE);
		listView5.setVisibility(ListView.GONE);
		edit4.setVisibility(EditText.GONE);
		sub4.setVisibility(Button.GONE);
		// If the menu was closed, this opens it again and hides the ranking and the flags.
		if (menu) {
		} else {
			menu = true;
			listView1.setVisibility(listView1.GONE);
			flag1.setVisibility(flag1.GONE);
			flag2.setVisibility(flag2.GONE);
			flag3.setVisibility(flag3.GONE);
		}
		if (n == 0) {
			menu = true;
			gameView.setVisibility(Chessboard.VISIBLE);
			listView3.setVisibility(ListView.GONE);
			tx1.setVisibility(tx1.VISIBLE);
			tx2.setVisibility(tx2.VISIBLE);
			tx3.setVisibility(tx3.VISIBLE);
			tx4.setVisibility(tx4.VISIBLE);
			tx5.setVisibility(tx5.VISIBLE);
			tx6.setVisibility(tx6.VISIBLE);
			menu1 = 1;
			// The rows now send 1 to 6 to menu1 through the tx listeners; 6 falls to the last
			// branch.
			tx1.setText("Estonia\n愛沙尼亞");
			tx2.setText("Russia\n俄羅斯");
			tx3.setText("Japan\n日本");
			tx4.setText("Europe\n歐洲");
			tx5.setText("Asia\n亞洲");
			tx6.setText("China\n中國");
		} else if (n == 1) {
			// Each name1 holds a word that place_search tests, such as "Estonia" or "Europe".
			// menu1 at 2 makes the rows ignore taps while the search runs.
			name1 = "Estonia 愛沙尼亞";
			menu1 = 2;
			startPlaceSearch();
		} else if (n == 2) {
			name1 = "Russia 俄羅斯";
			menu1 = 2;
			startPlaceSearch();
		} else if (n == 3) {
			name1 = "Japan 日本";
			menu1 = 2;
			startPlaceSearch();
		} else if (n == 4) {
			name1 = "Europe 歐洲";
			menu1 = 2;
			startPlaceSearch();
		} else if (n == 5) {
			name1 = "Asia 亞洲";
			menu1 = 2;
			startPlaceSearch();
		} else {
			name1 = "China 中國";
			menu1 = 2;
			startPlaceSearch();
		}
	}

	/**
	 * n==0 shows the tournament menu and sets menu1 to 3. For values above 4, startPlaceSearch runs
	 * with name1 left from the previous choice.
	 */
	private void menu3(int n) {
		host1.setText("");
		exit.setImageResource(R.drawable.home);
		listView0.setVisibility(ListView.GONE);
		listView5.setVisibility(ListView.GONE);
		edit4.setVisibility(EditText.GONE);
		sub4.setVisibility(Button.GONE);
		// kay6 stays visible so the tournament menu can be opened again.
		kay6.setVisibility(kay6.VISIBLE);
		if (menu) {
		} else {
			menu = true;
			listView1.setVisibility(listView1.GONE);
			flag1.setVisibility(flag1.GONE);
			flag2.setVisibility(flag2.GONE);
			flag3.setVisibility(flag3.GONE);
		}
		if (n == 0) {
			menu = true;
			gameView.setVisibility(Chessboard.VISIBLE);
			listView3.setVisibility(ListView.GONE);
			tx1.setVisibility(tx1.VISIBLE);
			tx2.setVisibility(tx2.VISIBLE);
			tx3.setVisibility(tx3.VISIBLE);
			tx4.setVisibility(tx4.VISIBLE);
			tx5.setVisibility(tx5.VISIBLE);
			tx6.setVisibility(tx6.VISIBLE);
			menu1 = 3;
			// Rows 5 and 6 are handled by the tx5 and tx6 listeners, as the region menu and the
			// player search, not by menu3.
			tx1.setText("World Championship\n世界錦標賽");
			tx2.setText("European Championship\n歐洲錦標賽");
			tx3.setText("Meijin-sen Match\n連珠名人戰");
			tx4.setText("Renju Open\n連珠公開賽");
			tx5.setText("Place Search\n地點搜尋");
			tx6.setText("Player Search\n選手搜索");
		} else if (n == 1) {
			// name1 holds the title words that place_search tests: "World Championship", "European
			// Championship", "Meijin" and "Open" set rids 37 to 40. menu1 keeps its value until
			// search6 calls menu2.
			name1 = "World Championship";
			startPlaceSearch();
		} else if (n == 2) {
			name1 = "European Championship";
			startPlaceSearch();
		} else if (n == 3) {
			name1 = "Meijin";
			startPlaceSearch();
		} else if (n == 4) {
			name1 = "Open";
			startPlaceSearch();
		} else {
			startPlaceSearch();
		}
	}

	/**
	 * Hides the menu rows so the list shown next is not covered. Level 2 makes their clicks do
	 * nothing.
	 */
	private void menu2() {
		tx1.setVisibility(View.GONE);
		tx2.setVisibility(View.GONE);
		tx3.setVisibility(View.GONE);
		tx4.setVisibility(View.GONE);
		tx5.setVisibility(View.GONE);
		tx6.setVisibility(View.GONE);
		music1.setVisibility(View.GONE);
		renju.setVisibility(View.GONE);
		kay6.setVisibility(View.GONE);
		// exit shows the home icon, so its tap leads back through menu0.
		exit.setImageResource(R.drawable.home);
		menu1 = 2;
	}

	/**
	 * Shows the saved music choice as the music1 click leaves it, without starting playback.
	 */
	private void musicshow() {
		// Choices 1 and 2 count as playing, so stop1 and midistop become false; choices 0, 3 and 4
		// set them to true.
		boolean play = music == 1 || music == 2;
		stop1 = !play;
		midistop = !play;
		if (music == 1) {
			music1.setImageResource(R.drawable.music1);
		} else if (music == 2) {
			music1.setImageResource(R.drawable.music2);
		} else if (music == 3) {
			music1.setImageResource(R.drawable.music3);
		} else {
			music1.setImageResource(R.drawable.music0);
		}
		gameView.speaker();
	}

	/**
	 * Maintenance actions chosen by n. 6 writes a fixed user id and name into info. 7 clears the
	 * cached place lists (rule rows above rid 30, so place_search rebuilds them), deletes all
	 * online6 and chat rows, resets the info user to "0", sets ai01.my to 0 and resets every
	 * onend1 yesno. 8 deletes the ai01 rows with my above 1. Any other n does nothing.
	 */
	@SuppressWarnings("static-access")
	private void DataUpdate(int n) {
		if (n == 6) {
			MySQLhelper cc = new MySQLhelper(getBaseContext());
			ContentValues values1 = new ContentValues();
			values1.put("uid", "103302");
			values1.put("uname", "3302");
			Log.i("DataUpdate", "6==");
			cc.getWritableDatabase().update("info", values1, null, null);
			cc.getReadableDatabase().close();
		}
		if (n == 7) {
			MySQLhelper cc = new MySQLhelper(getBaseContext());
			Log.i("DataUpdate", "7==");
			ContentValues values3 = new ContentValues();
			ContentValues values4 = new ContentValues();
			ContentValues value5 = new ContentValues();
			values3.put("info", "");
			ContentValues values1 = new ContentValues();
			values1.put("my", 0);
			cc.getWritableDatabase().update("rule", values3, "rid>?", new String[] {"30"});
			cc.getWritableDatabase().delete("online6", "_id>?", new String[] {"0"});
			cc.getWritableDatabase().delete("chat", "c_id>?", new String[] {"0"});
			values4.put("uid", "0");
			values4.put("uname", "0");
			cc.getWritableDatabase().update("info", values4, null, null);
			value5.put("yn", 0);
			value5.put("str1", "");
			cc.getWritableDatabase().update("ai01", values1, "_id>?", new String[] {"0"});
			ContentValues values8 = new ContentValues();
			values8.put("yesno", 0);
			cc.getWritableDatabase().update("onend1", values8, "_id>?", new String[] {"0"});
			cc.getReadableDatabase().close();
		}
		if (n == 8) {
			MySQLhelper cc = new MySQLhelper(getBaseContext());
			cc.getWritableDatabase().delete("ai01", "my>?", new String[] {"1"});
			cc.getReadableDatabase().close();
		}
	}

	/**
	 * Starts an online game with the given player only while nettrue is true. It closes the menu,
	 * saves mode 2 in info and hands uid, minute and country to gameView.onetwo5; offline it does
	 * nothing.
	 */
	@SuppressWarnings("static-access")
	private void onetwo5(String uid, String minute, String country) {
		if (nettrue) {
			menu = false;
			music1.setVisibility(music1.GONE);
			renju.setVisibility(renju.GONE);
			tx1.setVisibility(tx1.GONE);
			tx2.setVisibility(tx2.GONE);
			tx3.setVisibility(tx3.GONE);
			tx4.setVisibility(tx4.GONE);
			tx5.setVisibility(tx5.GONE);
			tx6.setVisibility(tx6.GONE);
			MySQLhelper dbhelp2 = new MySQLhelper(getBaseContext());
			ContentValues values = new ContentValues();
			gameView.onetwo = 2;
			values.put("ones", 2);
			values.put("onetwo", gameView.onetwo);
			dbhelp2.getWritableDatabase().update("info", values, null, null);
			dbhelp2.getReadableDatabase().close();
			gameView.onetwo5(uid, minute, country);
		}
	}

	/**
	 * Saves the game at row pos of search into onend1 and uploads it. It reads fields up to index
	 * 14, so it needs the 15-field records of searchx or search0(1): 0 gid, 1 to 4 countries and
	 * names, 6 date, 9 result, 12 and 13 player ids, 14 tid. The board's current moves,
	 * gameView.xy0, take the place of the stored ones.
	 */
	private void endsave() {
		MySQLhelper dbhelp2 = new MySQLhelper(getBaseContext());
		String[] sy0 = search.split("@")[pos].split(";");
		// Upload order, joined by '@': black pid, black name, black country, white pid, white
		// name, white country, moves, result, gid, tid, date.
		String value = sy0[12] + "@" + sy0[2] + "@" + sy0[1] + "@" + sy0[13] + "@" + sy0[4] + "@" + sy0[3] + "@"
				+ gameView.xy0 + "@" + sy0[9] + "@" + sy0[0] + "@" + sy0[14] + "@" + sy0[6];
		Cursor cur2 = dbhelp2.getReadableDatabase().query("onend1", null, "gid=?", new String[] {sy0[0]}, null, null,
				null, null);
		cur2.moveToFirst();
		if (cur2.getCount() == 0) {
			ContentValues values = new ContentValues();
			values.put("time1", sy0[6]);
			values.put("pid1", sy0[12]);
			values.put("pid2", sy0[13]);
			values.put("gid", sy0[0]);
			values.put("cn1", sy0[1]);
			values.put("xy1", gameView.xy0);
			values.put("bresult", sy0[9]);
			values.put("name1", sy0[2]);
			values.put("cn2", sy0[3]);
			values.put("name2", sy0[4]);
			values.put("tournament", sy0[14]);
			values.put("yesno", "0");
			// The row is stored only when its gid is not yet in onend1 and has more than two
			// characters, so "12" is never stored; the upload below runs in every case.
			if (sy0[0].length() > 2)
				dbhelp2.getWritableDatabase().insert("onend1", null, values);
			Log.i("2222", pos + "==" + search.split("@")[pos]);
		}
		cur2.close();
		dbhelp2.getReadableDatabase().close();
		insert_endgame(value);
	}

	/**
	 * Starts a game in mode 1 with flag n. It saves mode 1 with score and touch reset to 0 in
	 * info, closes the menu, shows undo and hands over to gameView.onetwo1. The ranking stays
	 * visible only while online.
	 */
	@SuppressWarnings("static-access")
	private void onetwo1(int n) {
		back123 = true;
		if (nettrue) {

		} else {
			listView2.setVisibility(ListView.GONE);
		}
		host1.setText("");
		MySQLhelper dbhelp2 = new MySQLhelper(getBaseContext());
		String country = Locale.getDefault().getCountry();
		menu = false;
		rcn.setImageResource(R.drawable.ai1);
		gameView.flagl(country);
		music1.setVisibility(music1.GONE);
		renju.setVisibility(renju.GONE);
		listView0.setVisibility(ListView.GONE);
		tx1.setVisibility(tx1.GONE);
		tx2.setVisibility(tx2.GONE);
		tx3.setVisibility(tx3.GONE);
		tx4.setVisibility(tx4.GONE);
		tx5.setVisibility(tx5.GONE);
		tx6.setVisibility(tx6.GONE);
		exit.setImageResource(R.drawable.home);
		listView3.setVisibility(ListView.GONE);
		undotext.setVisibility(undotext.GONE);
		undo.setVisibility(undo.VISIBLE);
		exit.setVisibility(exit.VISIBLE);
		ContentValues values = new ContentValues();
		values.put("ones", 2);
		values.put("score", 0);
		values.put("onetwo", 1);
		values.put("touch", 0);
		dbhelp2.getWritableDatabase().update("info", values, null, null);
		dbhelp2.getReadableDatabase().close();
		gameView.onetwo1(nettrue, n);
	}

	/**
	 * The mode-2 counterpart of onetwo1: lcn shows the ai2 icon, the device flag goes to
	 * gameView.flagr, and gameView.onetwo2 gets three empty strings.
	 */
	@SuppressWarnings("static-access")
	private void onetwo2(int n) {
		back123 = true;
		if (nettrue) {

		} else {
			listView2.setVisibility(ListView.GONE);
		}
		host1.setText("");
		MySQLhelper dbhelp2 = new MySQLhelper(getBaseContext());
		ContentValues values = new ContentValues();
		values.put("ones", 2);
		values.put("score", 0);
		values.put("onetwo", 2);
		values.put("touch", 0);
		dbhelp2.getWritableDatabase().update("info", values, null, null);
		dbhelp2.getReadableDatabase().close();
		String country = Locale.getDefault().getCountry();
		menu = false;
		lcn.setImageResource(R.drawable.ai2);
		gameView.flagr(country);
		music1.setVisibility(music1.GONE);
		renju.setVisibility(renju.GONE);
		listView0.setVisibility(ListView.GONE);
		tx1.setVisibility(tx1.GONE);
		tx2.setVisibility(tx2.GONE);
		tx3.setVisibility(tx3.GONE);
		tx4.setVisibility(tx4.GONE);
		tx5.setVisibility(tx5.GONE);
		tx6.setVisibility(tx6.GONE);
		listView3.setVisibility(ListView.GONE);
		exit.setImageResource(R.drawable.home);
		undotext.setVisibility(undotext.GONE);
		undo.setVisibility(undo.VISIBLE);
		exit.setVisibility(exit.VISIBLE);
		gameView.onetwo2("", "", "");
	}

	/**
	 * Enters mode 4, where left and right step with go4 and next4. It saves the mode in info,
	 * shows the step buttons and undotext, resets yesno and calls gameView.onetwo4 with 0.
	 */
	@SuppressWarnings("static-access")
	private void onetwo4(String nsn) {
		gameView.onetwo = 4;
		host1.setText("");
		menu = false;
		exit.setImageResource(R.drawable.home);
		music1.setVisibility(ImageButton.GONE);
		renju.setVisibility(ImageButton.GONE);
		kay6.setVisibility(kay6.GONE);
		tx1.setVisibility(tx1.GONE);
		tx2.setVisibility(tx2.GONE);
		tx3.setVisibility(tx3.GONE);
		tx4.setVisibility(tx4.GONE);
		tx5.setVisibility(tx5.GONE);
		tx6.setVisibility(tx6.GONE);
		left.setVisibility(ImageButton.VISIBLE);
		right.setVisibility(ImageButton.VISIBLE);
		MySQLhelper cc = new MySQLhelper(getBaseContext());
		ContentValues value8 = new ContentValues();
		value8.put("ones", 2);
		value8.put("onetwo", gameView.onetwo);
		cc.getWritableDatabase().update("info", value8, null, null);
		cc.getReadableDatabase().close();
		undotext.setVisibility(undotext.VISIBLE);
		listView3.setVisibility(listView3.GONE);
		yesno = 0;
		gameView.onetwo4(nettrue, 0);
	}

	/**
	 * gameView's callback: a state n from 1 to 13 queues message n-1 on handler, so the work runs
	 * on the main thread whichever thread called. Any other state is ignored.
	 */
	@Override
	public void OnStateChanged(int state)
	{switch(state)
		{case 1:
			handler.sendEmptyMessage(0);break;
		case 2:
			handler.sendEmptyMessage(1);break;
		case 3:
			handler.sendEmptyMessage(2);break;
		case 4:
			handler.sendEmptyMessage(3);break;
		case 5:
			handler.sendEmptyMessage(4);break;
		case 6:
			handler.sendEmptyMessage(5);break;
		case 7:
			handler.sendEmptyMessage(6);break;
		case 8:
			handler.sendEmptyMessage(7);break;
		case 9:
			handler.sendEmptyMessage(8);break;
		case 10:
			handler.sendEmptyMessage(9);break;
		case 11:
			handler.sendEmptyMessage(10);break;
		case 12:
			handler.sendEmptyMessage(11);break;
		case 13:
			handler.sendEmptyMessage(12);break;
		}}
	/**
	 * Formats a millisecond timestamp string with the pattern in type, or with yyyy-MM-dd when
	 * type is empty; an empty, null or "null" stamp gives "". A non-numeric stamp makes
	 * Long.valueOf throw.
	 */
	public static String getDate(String timeStamp, String type){
		if(timeStamp==null || timeStamp.isEmpty() || timeStamp.equals("null")){return "";}
		if(type==null || type.isEmpty()){type="yyyy-MM-dd";}
		SimpleDateFormat sdfDate = new SimpleDateFormat(type);
		Date date = new Date(Long.valueOf(timeStamp));
		return sdfDate.format(date);
	}

	/**
	 * Saves mode 3 in info and opens the name dialog, titled with the stored name, or just
	 * "Deleted" after del. Save strips all whitespace, stores a non-empty result and opens the
	 * dialog again, so it stays up until Back.
	 */
	private void editname()
	{	
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		ContentValues values = new ContentValues();
		int onetwo=3;
		gameView.onetwo=onetwo;
		values.put("ones", onetwo);
		values.put("onetwo", onetwo);
		mySQLhelper.getWritableDatabase().update("info", values, null, null);	   	
		Cursor cursor = mySQLhelper.getReadableDatabase().query("info", null, null, null, null, null, null, null);
		cursor.moveToFirst();
		String uname="";
		for(int i = 0;i <cursor.getCount();i++) 
		{
			// Reads every info row, so the last row's name wins.
			uname=cursor.getString(2);
			cursor.getString(1);
			cursor.moveToNext();}
		cursor.close();
		mySQLhelper.getReadableDatabase().close();	
		String country=Locale.getDefault().getCountry().toLowerCase();
		Log.i("xyz g",country);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		// 设置Title的图标  
		final String title=getString(R.string.nname)+": "+uname;
		if(uname.equals("Deleted")){builder.setTitle(uname);}else{builder.setTitle(title);}
		// The icon is the drawable named after the lowercase country code.
		builder.setIcon(getResources().getIdentifier(country, "drawable", getPackageName() )); 
		final EditText input = new EditText(this);  
		String language = Locale.getDefault().getLanguage();
		boolean string_zf = false;
		boolean zh = language.equals("zh") ;
		boolean ja = language.equals("ja") ;
		boolean ko = language.equals("ko") ;

		if(zh|ja)  {string_zf = true;}
		// Input is limited to 10 characters for zh, ja and ko, and to 20 otherwise.
		if(ko|string_zf)  {input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});}else{input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});}
		builder.setView(input);  
		input.setHint(uname);
		input.getText().toString();
		String label = "Save";
		builder.setPositiveButton(label, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				String entered = input.getText().toString();  
				entered=removeAllSpace2(entered);
				if(!entered.equals(""))
				{
					MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
					ContentValues values = new ContentValues();
					values.put("uname", entered);
					mySQLhelper.getWritableDatabase().update("info", values, null, null);
					mySQLhelper.getReadableDatabase().close();
				}
				editname();
			}});  
		builder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
			}});  
		builder.show();  		
	}

	/**
	 * Shows the user id and name and asks for an email of at most 50 characters; the hint is the
	 * stored email, or "@" followed by the id. Saving stores a non-empty value with whitespace
	 * removed and opens the dialog again; the middle button goes to the name dialog.
	 */
	private void email()
	{	
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		Cursor cursor = mySQLhelper.getReadableDatabase().query("info", null, null, null, null, null, null, null);
		cursor.moveToFirst();
		String uname="",uid="0",email="";
		for(int i = 0;i <cursor.getCount();i++) 
		{
			uname=cursor.getString(2);
			uid=cursor.getString(1);
			email=cursor.getString(8);
			cursor.moveToNext();}
		cursor.close();
		mySQLhelper.getReadableDatabase().close();	
		String country=Locale.getDefault().getCountry().toLowerCase();
		Log.i("xyz g",country);
		if(email==null)
		{email="@"+uid;}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		final EditText input = new EditText(this);  
		final String title=getString(R.string.userid)+": "+uid+"\n"+getString(R.string.nname)+": "+uname;			  	
		// 设置Title的图标  
		builder.setTitle(title);
		builder.setIcon(getResources().getIdentifier(country, "drawable", getPackageName() )); 
		String language = Locale.getDefault().getLanguage();
		boolean string_zf = false;
		boolean zh = language.equals("zh") ;
		boolean ja = language.equals("ja") ;
		if(zh|ja)  {string_zf = true;}
		if(string_zf)  {input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});}else{input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});}
		builder.setView(input);  
		input.setHint(email);
		String label = "email";
		builder.setPositiveButton(label, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				String entered = input.getText().toString();  
				entered=removeAllSpace2(entered);
				if(!entered.equals(""))
				{
					MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
					ContentValues values = new ContentValues();
					values.put("email", entered);
					mySQLhelper.getWritableDatabase().update("info", values, null, null);
					mySQLhelper.getReadableDatabase().close();
				}
				email();
			}});  

		label = getString(R.string.nname);
		builder.setNegativeButton(label, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				editname();
			}});  
		builder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
			}});  
		builder.show();  		
	}
	/**
	 * Asks for confirmation and then sets the stored name to "Deleted", which editname then shows
	 * as its whole title.
	 */
	private void del()
	{	
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		Cursor cursor = mySQLhelper.getReadableDatabase().query("info", null, null, null, null, null, null, null);
		cursor.moveToFirst();
		String uname="";
		for(int i = 0;i <cursor.getCount();i++) 
		{
			uname=cursor.getString(2);
			cursor.getString(1);
			cursor.moveToNext();}
		cursor.close();
		mySQLhelper.getReadableDatabase().close();	
		Locale.getDefault().getCountry().toLowerCase();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		final String title="Delete: "+uname;			  	
		builder.setTitle(title);  
		// 设置一个PositiveButton  
		String label = "OK";
		builder.setPositiveButton(label, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
				Log.i("Del","==");

				ContentValues values = new ContentValues();
				values.put("uname", "Deleted");
				mySQLhelper.getWritableDatabase().update("info", values, null, null);
				mySQLhelper.getReadableDatabase().close();
			}});  
		builder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
			}});  
		builder.show();  		
	}
	/**
	 * Shows a dialog titled "Click Again To Back" whose two buttons only close it.
	 */
	private void back(final int king6)
	{	
		Locale.getDefault().getCountry().toLowerCase();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		final String title="Click Again To Back";			  	
		builder.setTitle(title);  
		// 设置一个PositiveButton  
		String buildstrr = "OK";
		builder.setPositiveButton(buildstrr, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
			}});  
		builder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
			}});  
		builder.show();  		
	}
	/**
	 * Shows the progress bar and runs chat() on a new thread.
	 */
	public void startChat(){ 
		progressBar.setVisibility(View.VISIBLE);
		new ChatThread().start();
	}
	private void chatDone() { 
		chatHandler.post(new Runnable() { 
			@Override 
			public void run() { 
				progressBar.setVisibility(View.GONE); 
			} 
		}); 
	}

	/**
	 * chat() returns as soon as the request is queued, so the bar is hidden before the reply
	 * arrives.
	 */
	class ChatThread extends Thread 
	{ 
		@Override 
		public void run() { 
			try { 
				chat();
			} 
			catch (Exception e) { 
				e.printStackTrace(); 
			} 
			// This runs even when chat() throws, so the progress bar shown by startChat is always
			// hidden. The post moves the UI change onto the main thread.
			chatDone(); 
		} 
	}
	/**
	 * Leaves the video: hides videoView and shows the board, the banner and the six rows with the
	 * menu1, menu2, menu5, menu4, menu6 and menu8 labels. menu1 is not changed, so the rows act on
	 * its current value.
	 */
	private void videoEnd(){
		tx1.setVisibility(View.VISIBLE);
		tx2.setVisibility(View.VISIBLE);
		tx3.setVisibility(View.VISIBLE);
		tx4.setVisibility(View.VISIBLE);
		tx5.setVisibility(View.VISIBLE);
		tx6.setVisibility(View.VISIBLE);
		tx1.setText(R.string.menu1);
		tx2.setText(R.string.menu2);
		tx3.setText(R.string.menu5);
		tx4.setText(R.string.menu4);
		tx5.setText(R.string.menu6);
		tx6.setText(R.string.menu8);
		gameView.setVisibility(View.VISIBLE);
		madView.setVisibility(View.VISIBLE);
		music1.setVisibility(View.VISIBLE);
		kay6.setVisibility(View.VISIBLE);
		exit.setVisibility(View.VISIBLE);
		videoView.setVisibility(View.GONE);
	}	
	/**
	 * RefreshThread queues netTrue and then schedules RefreshHandler0, which runs on the main
	 * thread 1.8 s later.
	 */
	public void startRefresh(){ 
		new RefreshThread().start();
	}
	class RefreshThread extends Thread 
	{ 
		@Override 
		public void run() { 
			try { 
				netTrue();
			} 
			catch (Exception e) { 
				e.printStackTrace(); 
			} 
			// Scheduled even when netTrue throws, so RefreshHandler0 still builds the menu.
			refreshHandler0.refreshAfter(1800);
		} 
	}

	public void startLike(){ 
		new LikeThread().start();
	}
	class LikeThread extends Thread 
	{ 
		@Override 
		public void run() { 
			// like23 runs off the main thread with argument 2. startDislike passes 3.
			try { gameView.like23(2);} 
			catch (Exception e) { 
				e.printStackTrace();}} 
	}
	public void startDislike(){ 
		new DislikeThread().start();
	}
	class DislikeThread extends Thread 
	{ 
		@Override 
		public void run(){ 
			try { gameView.like23(3);} 
			catch (Exception e) { 
				e.printStackTrace();}} 
	}
	/**
	 * Starts a mode-3 game and passes string5 to gameView.onetwo3. It saves mode 3 in info, closes
	 * the menu and shows undo, undotext and rcn with the xing3 icon. The ranking stays visible
	 * only while online.
	 */
	private void onetwo3(String string5)//设置界面
	{back123=true;
	if(!nettrue)
	{
		listView2.setVisibility(View.GONE);
	}
	host1.setText("");//游戏后变无名
	MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
	ContentValues values = new ContentValues();
	gameView.onetwo=3;
	values.put("ones", 3);
	values.put("onetwo", 3);
	mySQLhelper.getWritableDatabase().update("info", values, null, null);
	mySQLhelper.getReadableDatabase().close();	
	menu=false;
	exit.setImageResource(R.drawable.home);
	music1.setVisibility(View.GONE);
	renju.setVisibility(View.GONE);
	tx1.setVisibility(View.GONE);
	tx2.setVisibility(View.GONE);
	tx3.setVisibility(View.GONE);			        	
	tx4.setVisibility(View.GONE);
	tx5.setVisibility(View.GONE);
	tx6.setVisibility(View.GONE);
	listView3.setVisibility(View.GONE);
	undo.setVisibility(View.VISIBLE);
	undotext.setVisibility(View.VISIBLE);
	rcn.setImageResource(R.drawable.xing3);
	gameView.onetwo3(nettrue, string5);
	rcn.setVisibility(View.VISIBLE);
	}
	private void like4()
	{gameView.like4();}
	/**
	 * Runs on the main thread after place_search: hides the bar and lists the result when it holds
	 * any record.
	 */
	private void placeSearchDone() { 
		placeSearchHandler.post(new Runnable() { 
			@Override 
			public void run() { 
				progressBar.setVisibility(View.GONE); 
				if(search.contains("@"))
				{search6(search);}
			} 
		}); 
	}

	/**
	 * place_search queries the database on a new thread, and placeSearchDone runs even if it
	 * throws.
	 */
	public void startPlaceSearch(){ 
		progressBar.setVisibility(View.VISIBLE);
		new PlaceSearchThread().start();
	}
	class PlaceSearchThread extends Thread 
	{ 
		@Override 
		public void run() { 
			try { 
				place_search();
			} 
			catch (Exception e) { 
				e.printStackTrace(); 
			} 
			placeSearchDone(); 
		} 
	}
	/**
	 * Runs on the main thread after the player search and lists its records through search7.
	 */
	private void playerSearchDone() { 
		playerSearchHandler.post(new Runnable() { 
			@Override 
			public void run() { 
				progressBar.setVisibility(View.GONE); 
				if(search.contains("@")){			search7(search);}

			} 
		}); 
	}

	/**
	 * Lists the place-search records idx;country;name;city;year-month;tid@ in listView. A tap on a
	 * row lists that tournament's games.
	 */
	private void search6(String places) {
		// list0 keeps the string, so the listView click can find the tapped record by position.
		list0 = places;
		searchList.clear();
		search2.clear();
		for (String place : places.split("@")) {
			if (!place.equals("")) {
				String[] f = place.split(";");
				search2.add(new search(flagl(f[1]), f[2], f[3], f[4]));
			}
		}
		menu = false;
		// menu2 hides the rows and sets menu1 to 2, so the rows ignore taps while the list shows.
		menu2();
		listView3.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		listView.setSelection(0);
	}

	/**
	 * Lists the player-search records (search) in listView3 and replays the first, as search0(1)
	 * does for a tournament.
	 */
	private void search7(String games) {
		inviteList.clear();
		adapt2.clear();
		menu = false;
		// search1 "no" makes init3 show field 6 in the last column.
		search1 = "no";
		init3(games, 0);
		// A helper of its own serves list3show's info write and is closed after it.
		MySQLhelper helper = new MySQLhelper(getBaseContext());
		list3show(helper);
		helper.close();
	}

	/**
	 * The tail of search0(1) and search7: hides the menu, shows listView3 over the board, writes
	 * mode 3 to info and, when search holds a game, replays the first.
	 */
	private void list3show(MySQLhelper helper) {
		music1.setVisibility(View.GONE);
		renju.setVisibility(View.GONE);
		kay6.setVisibility(View.GONE);


		tx1.setVisibility(View.GONE);
		tx2.setVisibility(View.GONE);
		tx3.setVisibility(View.GONE);
		tx4.setVisibility(View.GONE);
		tx5.setVisibility(View.GONE);
		tx6.setVisibility(View.GONE);

		gameView.setVisibility(View.VISIBLE);
		listView3.setVisibility(View.VISIBLE);
		listView3.setSelection(0);

		ContentValues target = new ContentValues();
		gameView.onetwo=3;

		target.put("ones", gameView.onetwo);
		target.put("onetwo", gameView.onetwo);
		helper.getWritableDatabase().update("info", target, null, null);
		if(search.contains("@")){
			lcn2.setVisibility(View.VISIBLE);
			rcn2.setVisibility(View.VISIBLE);
		// onetwo7(0, 3) replays row 0, and lcn2 and rcn2 show only when there is a record.
		gameView.onetwo7(0,3);

		}
	}

	/**
	 * Hides the ranking and runs search0(0) on a new thread; playerSearchDone runs even if it
	 * throws.
	 */
	public void startPlayerSearch(){ 
		progressBar.setVisibility(View.VISIBLE);
		listView2.setVisibility(View.GONE);
		new PlayerSearchThread().start();
	}
	class PlayerSearchThread extends Thread 
	{ 
		@Override 
		public void run() { 
			try { search0(0);} 
			catch (Exception e) { e.printStackTrace();  } 
			playerSearchDone(); 
		} 
	}
	/**
	 * Returns "country;name;" for pid. The country comes from gameView.country on column 3 with 5.
	 * The name is the native name in column 6 when it is longer than one character, otherwise
	 * columns 1 and 2 joined by a space. Returns "" when no row matches.
	 */
	public String player(int pid)
	{
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		Locale.getDefault().getLanguage();
		String whereClause3 = "pid=?";
		String[] whereArgs3 = {pid+""};
		Cursor cursor22 = mySQLhelper.getReadableDatabase().query("player", null, whereClause3, whereArgs3, null, null, null, "1");
		cursor22.moveToFirst();
		Log.i("player()1",cursor22.getCount()+"=="+pid);
		String result=""; 
		for(int j = 0;j <cursor22.getCount();j++)
			{				String nativeName=cursor22.getString(6);
			if(nativeName==null){nativeName="";}
			if(nativeName.equals(null)){nativeName="";}
			String country=gameView.country(cursor22.getInt(3),5);

			if(nativeName.length()>1){result=country+";"+nativeName+";";}else{
				result=country+";"+cursor22.getString(1)+" "+cursor22.getString(2)+";";
			}
			cursor22.moveToNext();}
		cursor22.close();
		mySQLhelper.getReadableDatabase().close();
		return result;
	}
	/**
	 * Returns "name;date;city;#" for tid. The name comes from column 1, or from column 3 for zh
	 * unless it is empty; the date from column 8; the city from gameView.city on column 5. Returns
	 * "" when no row matches.
	 */
	private String tournament(String tid)
	{
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		String language=Locale.getDefault().getLanguage();
		String whereClause = "tid=?";
		String[] whereArgs = {tid+""};
		Cursor cursor33 = mySQLhelper.getReadableDatabase().query("tournament", null, whereClause, whereArgs, null, null, null, "1");
		cursor33.moveToFirst();
		String tournament="";
		for(int j = 0;j <cursor33.getCount();j++)
			{			String	name=cursor33.getString(1);
			if(language.equals("zh")){name=cursor33.getString(3);if(name.isEmpty()){name=cursor33.getString(1);}}
			String date=cursor33.getString(8);//date
			String city=gameView.city(cursor33.getInt(5));
			tournament=name+";"+date+";"+city+";#";
			cursor33.moveToNext();}
		cursor33.close();
		mySQLhelper.getReadableDatabase().close();
		return tournament;
	}
	/**
	 * True when Double.parseDouble accepts str: "441" and "1e3" pass, while "12a" and an empty
	 * string do not.
	 */
	public static boolean isNumeric(String str){
		if(str == null || str.length()==0) return false;
		try{
			Double.parseDouble(str);
		}
		catch(NumberFormatException nfe){
			return false;
		}
		return true;
	}
	/**
	 * True when any character lies between U+0391 and U+FFE5.
	 */
	public boolean check_zf0(String sstr)
	{
		String regex="[\u0391-\uFFE5]";
		Pattern p=Pattern.compile(regex);
		Matcher m=p.matcher(sstr);
		if(m.find())
		{return true;}
		return false;
	}
	/**
	 * True when any character lies in U+4E00 to U+9FA5, U+0800 to U+4E00 or U+AC00 to U+D7FF,
	 * ranges that cover CJK ideographs, kana and Hangul syllables; search0 uses it to leave such
	 * names unsplit.
	 */
	public boolean check_zf2(String sstr)
	{
		String regex="[\u4E00-\u9FA5\u0800-\u4E00\uAC00-\uD7FF]";
		Pattern p=Pattern.compile(regex);
		Matcher m=p.matcher(sstr);
		if(m.find())
		{return true;}
		return false;
	}

	// Removes every white space, the ideographic space U+3000 included.
	public String removeAllSpace2(String str) {
		return str.replaceAll("[\\s\u3000]", "");
	}

	/**
	 * Same as removeAllSpace2; the chat send calls it under this name.
	 */
	public String removeAllSpace3(String str) {
		return removeAllSpace2(str);
	}

	// Each ';'-separated entry is gid@canGohist@func; func selects the board transform.
	public String searchx(String entries)
	{	MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
	search="";
	String[] instructions = entries.split(";");
	inviteList.clear();adapt2.clear();menu=false;

	int layer = 0;
	String winner="";
	for (int ii = 0; ii < instructions.length; ii++) 
	{if(!instructions[ii].isEmpty()){
		String gid="0";
		String canGohist="0", func="0";
		String instruction=instructions[ii];
		String[] instruction2 = instruction.split("@");
		if(instruction2.length>=3){
			gid=instruction2[0];
			canGohist=instruction2[1];
			func=instruction2[2];
			String whereClause4 = "gid=?";
			String[] whereArgs4 = {gid+""};
			Cursor cursor44 = mySQLhelper.getReadableDatabase().query("games", null, whereClause4, whereArgs4, null, null, null, null);
			cursor44.moveToFirst();
			String tname=""; String date="";
			for(int j = 0;j <cursor44.getCount();j++)
				{ winner=cursor44.getString(7);
				String tid=cursor44.getString(2);
				String round=cursor44.getString(3);
				String rule=cursor44.getString(4);
				String blackPid=cursor44.getString(5);
				String whitePid=cursor44.getString(6);
				String moves=cursor44.getString(13);
				if(moves.length()>6){
					String whereClause2 = "pid="+blackPid;
					Cursor cursor22 = mySQLhelper.getReadableDatabase().query("player", null, whereClause2, null, null, null, null, "1");
					cursor22.moveToFirst();String name1="",country1="";
					for(int j1 = 0;j1 <cursor22.getCount();j1++)
						{				name1=cursor22.getString(1)+" "+cursor22.getString(2);
						country1=gameView.country(cursor22.getInt(3),5);
						String nativeName=cursor22.getString(6);
						if(nativeName!=null && !nativeName.isEmpty()){name1=nativeName;}
						cursor22.moveToNext();}
					cursor22.close();


					Cursor cursor222 = mySQLhelper.getReadableDatabase().query("player", null, "pid="+whitePid, null, null, null, null, "1");
					cursor222.moveToFirst();String name2="",country2="";
					for(int j2 = 0;j2 <cursor222.getCount();j2++)
						{				String name3=cursor222.getString(1)+" "+cursor222.getString(2);
						country2=gameView.country(cursor222.getInt(3),5);
						name2=cursor222.getString(6);
						if(name2==null || name2.isEmpty()){name2=name3;}
						cursor222.moveToNext();}
					cursor222.close();
					Cursor cursor222t = mySQLhelper.getReadableDatabase().query("tournament", null, "tid="+tid, null, null, null, null, "1");
					cursor222t.moveToFirst();
					for(int j3 = 0;j3 <cursor222t.getCount();j3++)
						{				tname=cursor222t.getString(1);
						date=cursor222t.getString(8);//date
						cursor222t.moveToNext();}
					cursor222t.close();
					// func transforms the moves: 1 turn03, 2 turn02, 3 turn01, 4 turn04, and 5 to
					// 7 apply those same three followed by turn04. Any other value keeps the moves
					// as stored.
					if(func.equals("1")){moves=turn03(moves);}
					else if(func.equals("2")){moves=turn02(moves);}
					else if(func.equals("3")){moves=turn01(moves);}
					else if(func.equals("4")){moves=turn04(moves);}
					else if(func.equals("5")){moves=turn03(moves); moves=turn04(moves);}
					else if(func.equals("6")){moves=turn02(moves); moves=turn04(moves);}
					else if(func.equals("7")){moves=turn01(moves); moves=turn04(moves);}

					layer++;
					// Each record is 15 fields joined by ';' and ended by '@': gid, both countries
					// and names, canGohist, date, tournament name, moves, raw winner, round,
					// rule, both pids and tid. Consumers split on these separators, so field
					// order and separators must not change.
					search+=gid+";"+country1+";"+name1+";"+country2+";"+name2+";"+canGohist+";"+date+";"+tname+";"+moves+";"+winner+";"+round+";"+rule+";"+blackPid+";"+whitePid+";"+tid+"@";
					// Only the first record sets host1 to its tournament name and result: "1"
					// gives the black label, "0" the white label and "0.5" the heqi2 string.
					if(layer==1)
					{
						if(winner.equals("1")){winner=gettext(getBaseContext(),R.string.blackw);}else if(winner.equals("0")){winner=gettext(getBaseContext(),R.string.whitew);}else if(winner.equals("0.5")){winner=gettext(getBaseContext(),R.string.heqi2);}
						host1.setText(tname+"("+winner+")");					}
				}
				cursor44.moveToNext();}
			cursor44.close();
		}
	}}
	// search1 "no" makes init3 show field 6, the date, in the last column.
	search1="no";
	init3(search, 0);

	music1.setVisibility(View.GONE);
	renju.setVisibility(View.GONE);
	kay6.setVisibility(View.GONE);
	tx1.setVisibility(View.GONE);
	tx2.setVisibility(View.GONE);
	tx3.setVisibility(View.GONE);
	tx4.setVisibility(View.GONE);
	tx5.setVisibility(View.GONE);
	tx6.setVisibility(View.GONE);
	gameView.setVisibility(View.VISIBLE);
	String[] instructions2 = search.split("@");
	// More than five records hide the banner.
	if(instructions2.length>5){	madView.setVisibility(View.GONE);}else{madView.setVisibility(View.VISIBLE);}
	listView3.setVisibility(View.VISIBLE);listView3.setSelection(0);
	// back123 true lets a second tap on the open row send 7 to onetwo7.
	back123=true;
	kay6.setVisibility(View.GONE);
	mySQLhelper.getReadableDatabase().close();
	return "";}

	/**
	 * Builds the result as records, each ending in '@' with its fields split by ';', stores it in
	 * the static search and returns it. mode 3 lists recent games. 0 runs the name or gid
	 * search when name3 contains "gubang_sun". 1 loads the games of the invite in search3 and
	 * switches the screen to them. Any other value returns "".
	 */
	public String search0(int mode){
		MySQLhelper helper = new MySQLhelper(getBaseContext());
		int runsearch = 0;
		search="";

		if(mode == 3){
			//SQLite Games
			SQLiteDatabase dbr2 = helper.getReadableDatabase();

			// Mode 3: the ten newest games (highest gid) whose bresult is "0" or "1".
			Cursor cr2 = dbr2.query("games", null, "bresult =? or bresult =?", new String[] { "0","1"}, null, null,"gid desc","10");

			String blackcountry = "";
			String whitecountry = "";
			String blackname = "";
			cr2.moveToFirst();
			String result;
			for (int i = 0; i < cr2.getCount(); i++) {
				String gid;
				result = cr2.getString(7);
				String round=cr2.getString(3);
				String rule=cr2.getString(4);
				gid = cr2.getString(0);
				String black = cr2.getString(5);
				String white = cr2.getString(6);
				String moves = cr2.getString(13);

				// Games with six move characters or fewer are skipped. For the name, a non-empty
				// nickname in column 6 wins over column 1.
				if(moves.length()>6){

					SQLiteDatabase dbr = helper.getReadableDatabase();
					Cursor cr = dbr.query("player", null,
							"pid=" + black, null, null, null,
							null, "1");

					cr.moveToFirst();
					for (int i1 = 0; i1 < cr.getCount(); i1++) {

						String nameA = cr.getString(1);
						blackcountry = gameView.country(cr.getInt(3), 5);
						String nickA = cr.getString(6);

						if(nickA!=null&&!nickA.isEmpty()){
							blackname = nickA;
						}else{
							blackname = nameA;
						}

						cr.moveToNext();
					}
					cr.close();

					SQLiteDatabase dbr3 = helper.getReadableDatabase();
					Cursor cr3 = dbr3.query("player", null,
							"pid=" + white, null, null, null,
							null, "1");

					cr3.moveToFirst();

					String whitename = "";
					for (int i2 = 0; i2 < cr3.getCount(); i2++) {

						String nameA = cr3.getString(1);
						whitecountry = gameView.country(cr3.getInt(3), 5);
						String nickA = cr3.getString(6);

						if(nickA!=null&&!nickA.isEmpty()){
							whitename = nickA;
						}else{
							whitename = nameA;
						}

						cr3.moveToNext();
					}
					cr3.close();

					runsearch++;
					// Fields 5 to 7 stay empty here, so init3 shows an empty last column.
					search= search+ gid + ";" + blackcountry + ";" + blackname + ";" + whitecountry + ";" + whitename + ";" +
							";" + ";" + ";" + moves + ";" + result + ";" + round + ";" + rule + ";" + black + ";" + white + "@";
				}
				cr2.moveToNext();
				// The names are reset for each row, so a missing player row leaves them empty
				// instead of repeating the previous row's names.
				blackname = "";
				blackcountry = "";
				whitecountry = "";
			}
			cr2.close();
            Log.i("search0 1===", search + "==" + runsearch);
		}

		//查詢語句 search 取得我要的資料 search3 是邀請
		if (mode == 0&name3.contains("gubang_sun")) {
			// Mode 0 runs only when name3 carries the suffix that player_search appends. name,
			// name2 and threeName hold the split words.
			String name="";
			String name2="";
			String threeName="";

			// An empty query, where name3 is exactly the suffix, becomes "441". Otherwise name3 is
			// cleaned inside the test: punctuation becomes spaces, the suffix is removed,
			// ideographic spaces become spaces and double spaces become single. The later steps
			// see the cleaned value whatever the test returns.
			if(name3.equals("gubang_sun")){
				name3="441";
			}else if(check_zf2(name3 = name3.replaceAll("[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"," ")
					.replace("gubang_sun","")
					.replace("\u3000"," ")
					.replace("  "," "))){
                Log.i("000", "中日韓==");
            }else if (name3.contains(" ")){
                name=name3.split(" ")[0].toLowerCase();
                if(name3.split(" ").length>1){//返建字串的list 取個別資料
                    name2=name3.split(" ")[1].toLowerCase();
                }else{
                    name2="";
                }
                if(name3.split(" ").length>2){
                    threeName=name3.split(" ")[2].toLowerCase();
                }

                if(name.length()<2){
                    if(threeName.length()>2){
                        name=name2;
                        name2=threeName;
                    }else{
                        name=name2;
                    }
                }
                if(name2.length()<2&threeName.length()>2){
                    name2=threeName;
                }

                Log.i("001", name+"=="+name2+"=="+threeName);
            }else{
                Log.i("002", name3+"==");
                name="";
                name2="";
            }

            // A numeric query is read as a gid. search is assigned rather than appended, so only
            // the last matching row remains.
            if(isNumeric(name3)) {

                SQLiteDatabase dbr = helper.getReadableDatabase();
                Cursor cr = dbr.query("games", null, "gid=?", new String[]{name3}, null, null, null, null);

                cr.moveToFirst();//設置遊標開始位置
                for (int i = 0; i < cr.getCount(); i++) {
                    String gid;
                    String result = cr.getString(7);
                    String round = cr.getString(3);
                    String rule = cr.getString(4);
                    gid = cr.getString(0);
                    String moves = cr.getString(13);
                    String tid = cr.getString(2);
                    int black = cr.getInt(5);
                    int white = cr.getInt(6);

                    Log.i("search0 0", name3 + "==" + moves);

                    String blackPlayer = player(black);
                    String blackCountry = blackPlayer.split(";")[0];
                    String blackName = blackPlayer.split(";")[1];
                    String whitePlayer = player(white);
                    String whiteCountry = whitePlayer.split(";")[0];
                    String whiteName = whitePlayer.split(";")[1];
                    // A game is added only when its tournament and both players' fields are
                    // non-empty.
                    if (tournament(tid).equals("") || blackCountry.equals("") || blackName.equals("") || whiteCountry.equals("") || whiteName.equals("")) {
                    } else {

                        String tournamentName = tournament(tid).split(";")[0];
                        String tournamentDate = tournament(tid).split(";")[1];
                        String tournamentCity = tournament(tid).split(";")[2];

                        // Record layout, 14 ';' fields: gid, black (two fields), white (two
                        // fields), tournament city, date and name, moves, result, round, rule,
                        // black pid, white pid. Readers index by position, so the other modes
                        // keep this order.
                        search = gid + ";" + blackCountry + ";" + blackName + ";" + whiteCountry + ";" + whiteName + ";" + tournamentCity + ";" + tournamentDate + ";" + tournamentName + ";" + moves + ";" + result + ";" + round + ";" + rule + ";" + black + ";" + white + "@";
                    }
                    cr.moveToNext();
                }
                cr.close();
            }else{
                //選手資料
                SQLiteDatabase dbr1 = helper.getReadableDatabase();
                // Scans players with num 1 and stops at the first whose "name surname nickname"
                // contains the whole query. Weaker matches are kept as fallbacks, with the last
                // one seen winning: any word of two or more characters found in the full name goes
                // to plidtwo, and name parts found in the query or nickname matches go to
                // plidtwonick.
                Cursor cr = dbr1.query("player", null, "num=?", new String[]{"1"}, null, null, null, null);
                cr.moveToFirst();
                name3=name3.toLowerCase();
                String plid="";
                String plidtwonick="";
                String plidtwo="";

                for (int i = 0; i < cr.getCount()&plid.isEmpty(); i++) {
                    int pid = cr.getInt(0);
                    String playerA = (cr.getString(1)).toLowerCase();
                    String playerB = (cr.getString(2)).toLowerCase();
                    String nickA = (cr.getString(6)).toLowerCase();
                    String nameA=playerA + " " + playerB+ " "+nickA;

                    if(nameA.contains(name3)){
                        Log.i("search0 02", pid + "==" + name3 + "==" + nameA);
                        plid=pid+"";
                    }else if(name.length()>1&nameA.contains(name)||name2.length()>1&nameA.contains(name2)||threeName.length()>1&nameA.contains(threeName)){
                        Log.i("search0 03", pid + "==" + name3 + "==" + nameA);
                        plidtwo=pid+"";
                    }else if(name3.contains(playerA)||name3.contains(playerB)){
                        Log.i("search0 04", pid + "==" + name3 + "==" + nameA);
                        plidtwonick=pid+"";

                    }else if(!nickA.isEmpty() & name3.contains(nickA)){
                        Log.i("search0 04", pid + "==" + name3 + "==" + nameA);
                        plidtwonick=pid+"";
                    }else if(!nickA.isEmpty() & nickA.contains(name)&name.length()>1 ){
                        Log.i("search0 05", pid + "==" + name3 + "==" + nameA);
                        plidtwonick=pid+"";
                    }else if(!nickA.isEmpty() & nickA.contains(name2)&name2.length()>1 ){
                        Log.i("search0 06", pid + "==" + name3 + "==" + nameA);
                        plidtwonick=pid+"";
                    }else if(!nickA.isEmpty() & nickA.contains(threeName)&threeName.length()>1 ){
                        Log.i("search0 07", pid + "==" + name3 + "==" + nameA);
                        plidtwonick=pid+"";
                    }

                    cr.moveToNext();
                }
                cr.close();
                // Priority: the whole-query match, then plidtwo, then plidtwonick.
                if(plid.isEmpty()&!plidtwo.isEmpty())plid=plidtwo;
                if(plid.isEmpty()&!plidtwonick.isEmpty())plid=plidtwonick;

                if(!plid.isEmpty()){
                    SQLiteDatabase dbr5 = helper.getReadableDatabase();
                    // Every game with that player as black or white, newest gid first.
                    Cursor cr5 = dbr5.query("games", null, "black=? or white=?", new String[]{plid,plid}, null, null, "gid desc", null);
                    cr5.moveToFirst();
                    for (int i = 0; i < cr5.getCount(); i++) {
                        String gid;
                        String result = cr5.getString(7);
                        if(i == 0)Log.i("search0 11", cr5.getString(0)+ "==");
                        String round = cr5.getString(3);
                        String rule = cr5.getString(4);
                        gid = cr5.getString(0);
                        String moves = cr5.getString(13);
                        String tid = cr5.getString(2);
                        int black = cr5.getInt(5);
                        int white = cr5.getInt(6);

                        String blackPlayer = player(black);
                        String blackCountry = blackPlayer.split(";")[0];
                        String blackName = blackPlayer.split(";")[1];
                        String whitePlayer = player(white);
                        String whiteCountry = whitePlayer.split(";")[0];
                        String whiteName = whitePlayer.split(";")[1];
                        if (tournament(tid).equals("") || blackCountry.equals("") || blackName.equals("") || whiteCountry.equals("") || whiteName.equals("")) {
                        } else {

                            String tournamentName = tournament(tid).split(";")[0];
                            String tournamentDate = tournament(tid).split(";")[1];
                            String tournamentCity = tournament(tid).split(";")[2];

                            runsearch++;
                            // Skips gids already listed. With search "12;...@", a gid of 2 looks
                            // for "@2;" in "@12;..." and finds none, so one gid being the tail of
                            // another does not collide.
                            if(!("@" + search).contains("@" + gid + ";"))search = search + gid + ";" + blackCountry + ";" + blackName + ";" + whiteCountry + ";" + whiteName + ";" + tournamentCity + ";" + tournamentDate + ";" + tournamentName + ";" + moves + ";" + result + ";" + round + ";" + rule + ";" + black + ";" + white + "@";

                        }
                        // runsearch counts every complete game, whether or not it was added, and
                        // the loop stops once the count passes 100.
                        if(runsearch>100){
                            break;
                        }
                        cr5.moveToNext();
                    }
                    cr5.close();

                }

            }

			// Fallback when nothing was found: the query's characters are matched against the
			// nicknames longer than one character, kept as "pid-nick@" pieces.
			if (search.equals("")) {
				//選手資料
				SQLiteDatabase dbr1 = helper.getReadableDatabase();
				Cursor cr = dbr1.query("player", null, "num=?", new String[]{"1"}, null, null, null, null);
				cr.moveToFirst();

				String plidtwo="";
				for (int i = 0; i < cr.getCount(); i++) {
					String playerC = (cr.getString(6));
					if(playerC.length()>1){
						plidtwo=plidtwo+cr.getInt(0)+"-"+playerC+"@";
					}

					cr.moveToNext();
				}
				cr.close();
				String[] nick=plidtwo.split("@");
				String plid="";
				String plid2="";
				String plid3="";

				// plid takes a nickname holding one query character, plid2 one holding characters
				// from two different positions, and plid3 one holding three; later nicknames
				// overwrite earlier ones.
				for (int i = 0; i < name3.length(); i++) {
					char j=name3.charAt(i);
                    Log.i("s00", name3+"=="+j);
					if(plidtwo.contains(j+"")){
						for (int f = 0; f < nick.length;f++) {
							if(nick[f].contains(j+"")){
								plid=nick[f].split("-")[0];
                                for (int k = 0; k < name3.length(); k++) {
                                    if(i!=k){
                                        char jj=name3.charAt(k);
                                        if(nick[f].contains(jj+"")){
                                            plid2=nick[f].split("-")[0];
                                            for (int jjk = 0; jjk < name3.length(); jjk++) {
                                                if(k!=jjk&i!=jjk){
                                                    char jk=name3.charAt(jjk);
                                                    if(nick[f].contains(jk+"")){
                                                        plid3=nick[f].split("-")[0];
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }

							}
						}
					}
				}

				String[] name6=name3.split(" ");
				if(name6.length>1){
					name=name6[0];
					name2=name6[1];
				}else{
					name=name6[0];
					name2="";
				}

				Log.i("search0 20==", name3+"=="+name+"=="+name2+"=="+plid+"=="+plid2+"=="+plid3);
				// plid3 wins; otherwise plid2 when it is set; otherwise plid stays.
				if(!plid3.equals("")){
					plid=plid3;
				}else if(!(plid2.equals("")&!plid.equals(""))){
					plid=plid2;
				}

				Cursor cr2 = null;
				// Without a nickname match, the words are tried with LIKE against name or surname,
				// then in swapped order. An empty word gives the pattern "%%", which matches any
				// non-null value. Only the first player found is used, because of limit 1.
				if(!plid.equals("")) {
					cr2 = dbr1.query("player", null, "pid=?", new String[]{plid}, null, null, null, "1");
				}else if(!name.equals("")&!name2.equals("")){
					cr2 = dbr1.query("player", null, "num=? and (name like ? or surname like ?)", new String[]{"1","%"+name+"%","%"+name2+"%"}, null, null, null, "1");
					if (cr2.getCount()==0){
						cr2.close();
						cr2 = dbr1.query("player", null, "num=? and (name like ? or surname like ?)", new String[]{"1","%"+name2+"%","%"+name+"%"}, null, null, null, "1");
					}
				}else if(!name.equals("")){
					cr2 = dbr1.query("player", null, "num=? and (name like ? or surname like ?)", new String[]{"1","%"+name+"%","%"+name+"%"}, null, null, null, "1");
				}else{
					cr2 = dbr1.query("player", null, "num=? and (name like ? or surname like ?)", new String[]{"1","%"+name2+"%","%"+name2+"%"}, null, null, null, "1");
				}
				cr2.moveToFirst();

				for (int ii = 0; ii < cr2.getCount(); ii++) {
					int playerD = cr2.getInt(0);
					Log.i("search0 21", playerD+ "==" );
					Cursor cr3 = dbr1.query("games", null, "black=? or white=?", new String[]{""+playerD,""+playerD}, null, null, "gid desc", null);
					cr3.moveToFirst();
					for (int i = 0; i < cr3.getCount(); i++) {
						String gid;
						String result = cr3.getString(7);
						if(i == 0)Log.i("search0 22", cr3.getString(0)+ "==");
						String round = cr3.getString(3);
						String rule = cr3.getString(4);
						gid = cr3.getString(0);
						String moves = cr3.getString(13);
						String tid = cr3.getString(2);
						int black = cr3.getInt(5);
						int white = cr3.getInt(6);

						String blackPlayer = player(black);
						String blackCountry = blackPlayer.split(";")[0];
						String blackName = blackPlayer.split(";")[1];
						String whitePlayer = player(white);
						String whiteCountry = whitePlayer.split(";")[0];
						String whiteName = whitePlayer.split(";")[1];
						if (tournament(tid).equals("") || blackCountry.equals("") || blackName.equals("") || whiteCountry.equals("") || whiteName.equals("")) {
						} else {

							String tournamentName = tournament(tid).split(";")[0];
							String tournamentDate = tournament(tid).split(";")[1];
							String tournamentCity = tournament(tid).split(";")[2];

							runsearch++;
							if(!("@" + search).contains("@" + gid + ";"))search = search + gid + ";" + blackCountry + ";" + blackName + ";" + whiteCountry + ";" + whiteName + ";" + tournamentCity + ";" + tournamentDate + ";" + tournamentName + ";" + moves + ";" + result + ";" + round + ";" + rule + ";" + black + ";" + white + "@";

						}
						if(runsearch>100){
							break;
						}
						cr3.moveToNext();
					}
					cr3.close();
					cr2.moveToNext();
				}
				cr2.close();
				Log.i("search0 3", "=" + runsearch);
			}
            Log.i("search0 2===", search + "==" + runsearch);

		}

        if (!search3.equals("")&mode == 1){
            // search3 needs at least six ';' fields: [2] the tournament name shown in host1, [3]
            // its city, [4] year-month, [5] the tournament key for the games query.
            String[] twoInvite=search3.split(";");
            inviteList.clear();
            adapt2.clear();
            menu=false;
            String city=twoInvite[3];
            String tournamentName=twoInvite[2];
            String yearMonth=twoInvite[4];
            SQLiteDatabase dbr2 = helper.getReadableDatabase();

            Cursor cr2 = dbr2.query("games", null, "tournament=?", new String[]{twoInvite[5]}, null, null, null, null);

            cr2.moveToFirst();
            String result;
            for (int i = 0; i < cr2.getCount(); i++) {
                String gid;
                result = cr2.getString(7);
                String round=cr2.getString(3);
                String rule=cr2.getString(4);
                gid = cr2.getString(0);
                String moves = cr2.getString(13);

                if(moves.length()>6){

                    String black = cr2.getString(5);
                    String white = cr2.getString(6);
                    String tid = cr2.getString(2);


                    SQLiteDatabase dbr = helper.getReadableDatabase();
                    Cursor cr = dbr.query("player", null,
                            "pid=" + black, null, null, null,
                            null, "1");

                    cr.moveToFirst();

                    String blackcountry = "";
                    String blackname = "";
                    for (int i1 = 0; i1 < cr.getCount(); i1++) {

                        String nameA = cr.getString(1);
                        String sureA = cr.getString(2);
                        String plname = nameA + " " + sureA;

                        blackcountry = gameView.country(cr.getInt(3), 5);
                        String nickA = cr.getString(6);

                        if(nickA!=null&&!nickA.isEmpty()){
                            blackname = nickA;
                        }else{
                            blackname = plname;
                        }

                        cr.moveToNext();
                    }
                    cr.close();

                    SQLiteDatabase dbr3 = helper.getReadableDatabase();
                    Cursor cr3 = dbr3.query("player", null, "pid=" + white, null, null, null, null, "1");

                    cr3.moveToFirst();

                    String whitecountry = "";
                    String whitename = "";
                    for (int i2 = 0; i2 < cr3.getCount(); i2++) {

                        String nameA = cr3.getString(1);
                        String sureA = cr3.getString(2);
                        String plname = nameA + " " + sureA;

                        whitecountry = gameView.country(cr3.getInt(3), 5);
                        String nickA = cr3.getString(6);

                        if(nickA!=null&&!nickA.isEmpty()){
                            whitename = nickA;
                        }else{
                            whitename = plname;
                        }

                        cr3.moveToNext();
                    }
                    cr3.close();


                    runsearch++;
                    // Same layout, with the tournament's city, year-month and name in fields 5 to
                    // 7, plus its tid as a 15th field.
                    search= search+ gid + ";" + blackcountry + ";" + blackname + ";" + whitecountry + ";" + whitename + ";"
                            + city + ";" + yearMonth + ";" + tournamentName + ";" + moves + ";" + result + ";" + round + ";" + rule + ";" + black + ";" + white + ";" + tid + "@";
                }
                cr2.moveToNext();
            }
            cr2.close();
            // onetwo is set to 1 here, but list3show then writes 3 to gameView and info.
            init3(search,0);
            gameView.onetwo=1;
            host1.setText(tournamentName);
            // More than five records hide the banner.
            if(search.split("@").length>5)madView.setVisibility(View.GONE);
            list3show(helper);
        }


		helper.getReadableDatabase().close();
        Log.i("search0 3===", search3 + "==" + runsearch);

		return search;
	}

	private void slide() {
		MediaPlayer mp_step;
		// create() returns null when the sound cannot be loaded. The catch absorbs that and any
		// playback error, so a missing sound never interrupts play. Each player is released once
		// it has played, or at once when muted.
		try {
			mp_step = MediaPlayer.create(getBaseContext(), R.raw.slide);
			mp_step.setLooping(false);//false不重播,true重播
			mp_step.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			// Only choice 3 counts as muted; choice 4 still plays the click.
			if (music!=3) mp_step.start(); else mp_step.release();
		} catch (Exception e) {
		}
	}

	 //初始 手機佈局
    static public void hostx(int x){
		
		// Sets the top margin, in pixels, of both like buttons and their texts; their parents must
		// be LinearLayouts for these casts.
		LinearLayout.LayoutParams etParams0 = (LinearLayout.LayoutParams)like1.getLayoutParams();
		etParams0.topMargin = x;
		like1.setLayoutParams(etParams0);

		LinearLayout.LayoutParams etParams3 = (LinearLayout.LayoutParams)like2.getLayoutParams();
		etParams3.topMargin = x;
		like2.setLayoutParams(etParams3);

		LinearLayout.LayoutParams etParams8 = (LinearLayout.LayoutParams)like1text.getLayoutParams();
		etParams8.topMargin = x;
		like1text.setLayoutParams(etParams8);

		LinearLayout.LayoutParams etParams9 = (LinearLayout.LayoutParams)like2text.getLayoutParams();
		etParams9.topMargin = x;
		like2text.setLayoutParams(etParams9);
	}

	// Lays out the like row under the board.
	private void udlr(int y) {
		hostx(y);
	}

	/**
	 * True for the large and xlarge screen layouts.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

    // Swaps the column letter and the row number of a board coordinate, mirroring the row.
    private String turn_(String place) {
        // For example "B3" has column 2 and row 3, mirrored to 13, which gives "M2"; "H8" stays
        // "H8".
        if(place==null )return "";
        int x1=0,y1=0;
        x1=place.substring(0,1).equals("A")?1
                :place.substring(0,1).equals("B")?2
                :place.substring(0,1).equals("C")?3
                :place.substring(0,1).equals("D")?4
                :place.substring(0,1).equals("E")?5
                :place.substring(0,1).equals("F")?6
                :place.substring(0,1).equals("G")?7
                :place.substring(0,1).equals("H")?8
                :place.substring(0,1).equals("I")?9
                :place.substring(0,1).equals("J")?10
                :place.substring(0,1).equals("K")?11
                :place.substring(0,1).equals("L")?12
                :place.substring(0,1).equals("M")?13
                :place.substring(0,1).equals("N")?14
                :place.substring(0,1).equals("O")?15:0;
        y1=place.substring(1).equals("1")?15
                :place.substring(1).equals("2")?14
                :place.substring(1).equals("3")?13
                :place.substring(1).equals("4")?12
                :place.substring(1).equals("5")?11
                :place.substring(1).equals("6")?10
                :place.substring(1).equals("7")?9
                :place.substring(1).equals("8")?8
                :place.substring(1).equals("9")?7
                :place.substring(1).equals("10")?6
                :place.substring(1).equals("11")?5
                :place.substring(1).equals("12")?4
                :place.substring(1).equals("13")?3
                :place.substring(1).equals("14")?2
                :place.substring(1).equals("15")?1:0;
        return  (y1==0?"":String.valueOf((char) (y1+64)))+x1;

    }

    /**
     * Applies turn to each comma-separated move and joins the results with ','; null gives "A0".
     */
    private String turn01(String place)
    {    if(place==null )return "A0";

        String[] placeq=place.split(",");
        String place1="";
        for (int i = 0; i < placeq.length; i++) {
            place1=i==placeq.length-1?place1+turn(placeq[i]):place1+turn(placeq[i])+",";
        }

        return place1;
    }
    /**
     * Applies turn twice, a half turn: "A1" goes to "A15" and then to "O15"; null gives "A0".
     */
    private String turn02(String place)
    {    if(place==null )return "A0";

        String[] placeq=place.split(",");
        String place1="";
        for (int i = 0; i < placeq.length; i++) {
            place1=i==placeq.length-1?place1+turn(turn(placeq[i])):place1+turn(turn(placeq[i]))+",";
        }

        return place1;
    }
    /**
     * Applies turn_ to each comma-separated move; null gives "A0".
     */
    private String turn03(String place)
    {    if(place==null )return "A0";

        String[] placeq=place.split(",");
        String place1="";
        for (int i = 0; i < placeq.length; i++) {
            place1=i==placeq.length-1?place1+turn_(placeq[i]):place1+turn_(placeq[i])+",";
        }

        return place1;
    }
    /**
     * Applies turn180 to each comma-separated move; null gives "A0".
     */
    private String turn04(String place)
    {    if(place==null )return "A0";

        String[] placeq=place.split(",");
        String place1="";
        for (int i = 0; i < placeq.length; i++) {
            place1=i==placeq.length-1?place1+turn180(placeq[i]):place1+turn180(placeq[i])+",";
        }

        return place1;
    }
    // Mirrors the row number of a board coordinate on the 15-line board.
    private String turn180(String place) {
        // "H3" gives "H13"; the part after the letter must parse as an int.
        int y1=16-Integer.parseInt(place.substring(1));
        return  place.substring(0,1)+y1;

    }

    // Turns a board coordinate a quarter: column x and row y go to column y and row 16-x, so
    // turn(turn_(p)) gives p back. An unrecognised row drops the letter, and an unrecognised
    // column letter yields the digit 0, as in turn_.
    private String turn(String place) {
        // For example "A1", column 1 and row 1, gives "A15".
        if(place==null )return "";
        int x1="ABCDEFGHIJKLMNO".indexOf(place.substring(0,1))+1;
        int y1=0;
        for (int i = 1; i <= 15; i++) {
            if (place.substring(1).equals("" + i)) y1 = i;
        }
        return  (y1==0?"":String.valueOf((char) (y1+64)))+(x1==0?0:16-x1);
    }

    /**
     * Blocks the calling thread; an interrupt ends the wait early and is dropped.
     */
    private void sleep(int time){
        try{Thread.sleep(time);}
        catch(InterruptedException ie){}
    }

    /**
     * Finds the drawable named after the lowercase code, so "JP" looks up "jp"; unknown codes get
     * the us flag.
     */
    public int flagl(String country){
        String ucflag=country.toLowerCase();

        final int id = getResources().getIdentifier(ucflag ,"drawable", getPackageName());
        if(id>0)
            return id;
        else
            return R.drawable.us;
    }


    /**
     * Finds the raw resource named after the lowercase code; it returns 0 when there is none,
     * which initFruits treats as no tune.
     */
    private  int midid(String country){
        String ucid=country.toLowerCase();

        final int id = getResources().getIdentifier(ucid ,"raw", getPackageName());
        if(id>0)
            return id;
        else
            return 0;
    }
    /**
     * Empty in this class; a subclass can override it to act on the download rows.
     */
    protected void slectx(int position){}

    /**
     * A text and icon pair whose toString returns the text. The constructor unboxes the Integer
     * icon, so a null icon throws.
     */
    public static class Item {
        public final String text;
        public final int icon;
        public Item(String text, Integer icon) {
            this.text = text;
            this.icon = icon;
        }
        @Override
        public String toString() {
            return text;
        }
    }
}
