package com.cynono.admob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements OnStateListener {

    static ImageButton exit, renju, like1, like2;
    public static ProgressBar progressBar;
    private RelativeLayout backjava;
    private WebView webView;

    private boolean stop1 = true;
    private ListView listView1, listView2, listView, listView3, listView5, listView8, listView6, listView0;
    list5Adapter adapt5, adapt6;
    list3Adapter adapt3;
    t8Adapter adapt8;
    inviteAdapter adapt2;
    searchAdapter search2;
    FruitAdapter adapter;
    @SuppressLint("StaticFieldLeak")
    static TextView undotext, musictext, tx1, tx2, tx3, tx4, tx5, tx6, host1, lcn2, rcn2, like1text, like2text;
    private TextView winlose;
    static ImageButton undo, music1, kay6, left, right, lcn, rcn;
    private boolean back123 = false;

    private Chessboard gameView;

    private static final String TAG = "MyActivity";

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
                    // "xy8" is written here only when invite6 is empty. The stored value is xy0
                    // and step0 joined by a comma.
                    if (gameView.invite6.equals("")) {
                        SharedPreferences.Editor editor = GetSettings().edit();
                        editor.putString("xy8", gameView.xy0 + "," + gameView.step0);
                        editor.apply();
                    }
                    break;
                }
                case 3: {
                    if (endgame) {
                        // likes only counts up while endgame is true.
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
                    // Unlike case 2, this stores xy0 alone in "xy8", with no step suffix. Anything
                    // reading "xy8" sees both forms.
                    SharedPreferences.Editor editor = GetSettings().edit();
                    editor.putInt("turn8", gameView.turn8);
                    editor.putString("xy8", gameView.xy0);
                    editor.apply();
                    menu = false;
                    // The list and its adapter are emptied before listView8 is shown, so the old
                    // t8 rows do not appear again.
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
                    listView1.setVisibility(View.GONE);
                    listView8.setVisibility(View.GONE);
                    listView0.setVisibility(View.GONE);
                    listView2.setVisibility(View.VISIBLE);
                    listView2.setSelection(0);
                    break;
                }
                case 7: {
                    searchx(gameView.gids);
                    break;
                }
                case 8: {
                    if (!gameView.invite6.equals("")) {
                        onetwo6(0);

                    }
                    break;
                }
                case 9: {
                    if (!gameView.menu1.equals("")) {
                        MySQLhelper fhelper = new MySQLhelper(getBaseContext());
                        // menu1 holds records split by '#' and fields split by '@'. Field 5 lists
                        // _ids for heibai 91 and field 6 lists _ids for 92. For example,
                        // "x@a@b@c@d@3,7@9" sets rows 3 and 7 to 91 and row 9 to 92. Empty records
                        // and empty ids are skipped.
                        String[] split = gameView.menu1.split("#");
                        String[] split2;
                        for (int i = 0; i < split.length; i++) {
                            if (!split[i].equals("")) {
                                split2 = split[i].split("@");
                                // Rows with on1 below 6 are deleted once for every non-empty
                                // record, before that record's updates.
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
                                // Field 6 is applied after field 5, so an id listed in both ends
                                // with heibai 92.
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
                        listView3.setVisibility(View.GONE);

                        // Both the backing list and the adapter are cleared so initFruits rebuilds
                        // the list from menu1 alone.
                        fruitList.clear();
                        adapter.clear();
                        listView.setVisibility(View.GONE);
                        listView1.setVisibility(View.GONE);
                        listView0.setVisibility(View.GONE);
                        initFruits(gameView.menu1, 2);
                        listView2.setVisibility(View.VISIBLE);
                        listView2.setSelection(0);
                        fhelper.getReadableDatabase().close();
                    }
                    break;
                }
                case 10: {
                    // Unlike case 9, fruitList is not cleared before initFruits runs here.
                    upinfo();
                    initFruits(gameView.menu1, 2);
                    listView2.setVisibility(View.VISIBLE);
                    listView2.setSelection(0);
                    editname();
                    break;
                }
                case 11: {
                    listView1.setVisibility(View.GONE);
                    listView2.setVisibility(View.GONE);
                    listView0.setVisibility(View.GONE);
                    listView3.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    break;
                }
                case 12: {
                    menu1 = 0;
                    break;
                }
            }
        }
    };
    public static String search;
    public static String top9;
    long caozuo = 0, caozuo1 = 0;
    private String chat0, chat1, name1, name3, search1, record7;
    static int music, screenh, screenw, ds;
    public static int yesno;
    protected MediaPlayer midiplay;
    MediaPlayer mplayer1;
    protected int background;
    protected boolean vibrator;
    private boolean midistop = true;
    private ImageButton flag1, flag2, flag3;
    private VideoView videoView;
    private int video = 0, likes;
    EditText edit4;
    private Button sub4;
    private float density;
    private int menu1 = 0, top89 = 0, pos = -1;
    private List<invite> inviteList = new ArrayList<>();
    private List<list3> list30 = new ArrayList<>();
    private List<t8> listt8 = new ArrayList<>();
    private List<search> searchList = new ArrayList<>();
    private List<list5> list50 = new ArrayList<>();
    private List<list5> list60 = new ArrayList<>();
    private List<Fruit> fruitList = new ArrayList<>();
    private String search3 = "";

    /**
     * Returns mSettings as it stands. The field is null until it is assigned, and cases 2 and 5 of
     * handler call edit() on it.
     */
    public SharedPreferences GetSettings() {
        return mSettings;
    }

    private SharedPreferences mSettings;
    private String list0;
    static boolean menu, endgame, nettrue;

    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private AdView madView;

    private final Handler handler43 = new Handler(Looper.getMainLooper());
    private RefreshHandler0 refreshHandler0 = new RefreshHandler0();
    private final Handler handler46 = new Handler(Looper.getMainLooper());
    private final Handler handler47 = new Handler(Looper.getMainLooper());

    class RefreshHandler0 extends Handler {

        /**
         * Any pending message 0 is dropped first, so repeated calls leave one refresh due j
         * milliseconds after the latest call.
         */
        public void computerRunAfter(long j) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), j);
        }

        @Override
        public void handleMessage(Message message) {
            progressBar.setVisibility(View.GONE);
            if (!gameView.menu1.equals("")) {
                initFruits(gameView.menu1, 2);
                listView2.setVisibility(View.VISIBLE);
                listView2.setSelection(0);
            }
            menu0();
            if (nettrue) gameView.test();
            if (gameView.invite6.isEmpty()) gameView.onetwo3(nettrue, "H0");
        }
    }

}
