package com.cynono.admob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.InputFilter;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity behind the board, the menus, the record lists and the ads. Many views and flags are
 * static, so they are shared by every instance of this class and stay set after it goes away.
 */
public class MainActivity extends Activity implements OnStateListener {
	private boolean back123 = false;
	public static int yesno;
	private String name1, name3, search1;
	private int menu1 = 0, top89 = 0, pos = -1;
	public static String search;
	private int likes;
	static boolean menu;
	static boolean nettrue;
	static ImageButton exit, lcn, rcn, left, right, like1, like2, music1, undo;
	static TextView host1, musictext, undotext, tx1, tx2, tx3, tx4, tx5, tx6;
	private Chessboard gameView;
	MediaPlayer mplayer1;
	public static ProgressBar progressBar;
	private ListView listView, listView1, listView2, listView3, listView0, listView6, listView5, listView8;
	private List<invite> inviteList = new ArrayList<invite>();
	private List<Fruit> fruitList = new ArrayList<Fruit>();
	inviteAdapter adapt2;
	FruitAdapter adapter;
	EditText edit4;
	private ImageButton flag1, flag2, flag3;
	private Button sub4;
	private TextView winlose;
	static boolean endgame;
	static TextView lcn2;
	static TextView rcn2;
	
	@SuppressWarnings("static-access")
	private void initFruits(String st1, int n) {
		int sound = 0;
		MySQLhelper dbhelp2 = new MySQLhelper(getBaseContext());
		// The limit of "1" returns at most one row, so oo ends as column 1 of that row, or 0 if
		// the table is empty.
		Cursor cur2 = dbhelp2.getReadableDatabase().query("info", null, null, null, null, null, null, "1");
		cur2.moveToFirst();
		int oo = 0;
		for (int i = 0; i < cur2.getCount(); i++) {
			oo = cur2.getInt(1);
			cur2.moveToNext();
		}
		cur2.close();
		// Input without "@" leaves fruitList as it was, but the database close and the sound step
		// below still run.
		if (st1.contains("@")) {
			fruitList.clear();
			adapter.clear();
			// Records are split on "#" and fields on "@": 0 is the flag code, 1 a player id, 2
			// minute, 3 name and 4 gid. An empty record is skipped but still uses up its index.
			final String[] ss2 = st1.split("#");
			int top5 = 0;
			for (int i = 0; i < ss2.length; i++) {
				if (ss2[i].equals("")) {
				} else {
					final String[] s2 = ss2[i].split("@");
					// The rank is the 1-based position padded to two digits, e.g. i=0 gives "01"
					// and i=9 gives "10". From 100 on it has three digits.
					String ii = "" + (i + 1);
					if (i + 1 < 10) {
						ii = "0" + ii;
					}
					String name = s2[3];
					String gid = s2[4];
					String minute = s2[2];
					String second = getString(R.string.invite);
					// A record whose id matches the locally stored one is labelled as the user's
					// own.
					if (s2[1].equals(oo + "")) {
						second = "-> ME";
						// top5 keeps the 1-based position of the first matching record, unless
						// that record is the last split piece.
						if (top5 == 0 & i != ss2.length - 1) {
							top5 = i + 1;
						}
					} else {
						if (top89 == 8)
							second = "Game Details";
					}
					if (n == 1) {
						// ss2.length counts empty pieces too, so a trailing "#" adds one to this
						// count of more than 20.
						if (ss2.length > 20) {
							madView.setVisibility(madView.GONE);
						} else {
							madView.setVisibility(madView.VISIBLE);
						}
						// With three or more records the first three flags fill flag1 to flag3.
						// With one record all three show the same flag.
						if (ss2.length > 2) {
							if (i == 0) {
								flag1.setImageResource(flagl(s2[0]));
								sound = midid(s2[0]);
							}
							if (i == 1) {
								flag2.setImageResource(flagl(s2[0]));
							}
							if (i == 2) {
								flag3.setImageResource(flagl(s2[0]));
							}
						} else if (ss2.length == 2) {
							if (i == 0) {
								flag1.setImageResource(flagl(s2[0]));
								flag3.setImageResource(flagl(s2[0]));
							}
							sound = midid(s2[0]);
							if (i == 1) {
								flag2.setImageResource(flagl(s2[0]));
							}
						} else if (ss2.length == 1) {
							flag1.setImageResource(flagl(s2[0]));
							sound = midid(s2[0]);
							flag2.setImageResource(flagl(s2[0]));
							flag3.setImageResource(flagl(s2[0]));
						}
					} else if (n == 2) {
						madView.setVisibility(madView.GONE);
					}
					Fruit apple = new Fruit(ii, flagl(s2[0]), name, gid, minute, second);
					fruitList.add(apple);
				}
			}
		}
		dbhelp2.getReadableDatabase().close();
		// midid must return a positive resource id, and only list mode 1 plays sound.
		if (sound > 0 & n == 1) {
			music1.setVisibility(music1.VISIBLE);
			Log.i("mid", "" + sound);
			try {
				// The exception is ignored so that a missing or stopped player, as before the
				// first create, does not stop the new one from starting.
				mplayer1.stop();
			} catch (Exception e) {
			}
			mplayer1 = MediaPlayer.create(getBaseContext(), sound);
			mplayer1.start();
		}
	}

	// Advertisement============
	private InterstitialAd interstitialAd;
	private AdView madView;

	public void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new
		InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				// The interstitialAd reference stays null until
				// an ad is loaded.
				interstitialAd = ad;
				Log.i("MyActivity", "onAdLoaded");
				// The reference is cleared on dismiss or on a failed show, so menu0 loads a fresh
				// ad on its next call.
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
				// A failed load leaves the reference null, so the next menu0 tries again.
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
		final EditText input = new EditText(this);
		AlertDialog.Builder searchbuilder = new AlertDialog.Builder(this);
		final String language = Locale.getDefault().getLanguage();
		InputFilter[] filters = new InputFilter[1];
		// Search text is cut to 100 characters.
		filters[0] = new InputFilter.LengthFilter(100);
		input.setFilters(filters);
		searchbuilder.setView(input);
		input.setHint("Player Search");
		searchbuilder.setTitle(R.string.app);
		searchbuilder.setIcon(R.drawable.icon);
		searchbuilder.setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog0, int which) {
				// Empty input is sent as well. name3 gets the fixed suffix before Net47 is called.
				String ss = input.getText().toString();
				Log.i("abc", ss);
				name3 = ss + "gubang_sun";
				Net47();
			}
		});
		searchbuilder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog0, int which) {
			}
		});
		searchbuilder.show();
	}

	/**
	 * nn is not read. The message is shown as the title, with one button that only closes the
	 * dialog.
	 */
	private void err8(int nn, String ss) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ss);
		builder.setIcon(R.drawable.icon);
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog0, int which) {

			}
		});
		builder.show();
	}

	private void onetwo6(int nn) {
		// The list and the adapter are both cleared before init2 refills them from
		// gameView.invite6, and then row nn is selected.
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

	static ImageButton renju, kay6;

	/**
	 * Puts every control and state flag back to the main menu.
	 */
	private void menu0() {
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
		// The timer is stopped before demos runs.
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
		// The banner is made visible here, but initFruits in mode 2 below hides it again when
		// gameView.menu1 holds records.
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
		try {
			mplayer1.stop();// 停止
		} catch (Exception e) {
		}
		if (!gameView.menu1.equals("")) {
			initFruits(gameView.menu1, 2);
			listView2.setVisibility(listView2.VISIBLE);
			listView2.setSelection(0);
		}
		gameView.onetwo3(nettrue, "H8");
		// When offline, netTrue is called. When online, the board runs test.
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
	 * value falls to China. Each pick sets name1 and menu1=2, then calls Net46.
	 */
	private void menu1(int n) {
		host1.setText("");
		exit.setImageResource(R.drawable.home);
		listView0.setVisibility(ListView.GONE);
		listView5.setVisibility(ListView.GONE);
		edit4.setVisibility(EditText.GONE);
		sub4.setVisibility(Button.GONE);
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
			tx1.setText("Estonia\n愛沙尼亞");
			tx2.setText("Russia\n俄羅斯");
			tx3.setText("Japan\n日本");
			tx4.setText("Europe\n歐洲");
			tx5.setText("Asia\n亞洲");
			tx6.setText("China\n中國");
		} else if (n == 1) {
			name1 = "Estonia 愛沙尼亞";
			menu1 = 2;
			Net46();
		} else if (n == 2) {
			name1 = "Russia 俄羅斯";
			menu1 = 2;
			Net46();
		} else if (n == 3) {
			name1 = "Japan 日本";
			menu1 = 2;
			Net46();
		} else if (n == 4) {
			name1 = "Europe 歐洲";
			menu1 = 2;
			Net46();
		} else if (n == 5) {
			name1 = "Asia 亞洲";
			menu1 = 2;
			Net46();
		} else {
			name1 = "China 中國";
			menu1 = 2;
			Net46();
		}
	}

	/**
	 * n==0 shows the tournament menu and sets menu1 to 3. For values above 4, Net46 runs with
	 * name1 left from the previous choice.
	 */
	private void menu3(int n) {
		host1.setText("");
		exit.setImageResource(R.drawable.home);
		listView0.setVisibility(ListView.GONE);
		listView5.setVisibility(ListView.GONE);
		edit4.setVisibility(EditText.GONE);
		sub4.setVisibility(Button.GONE);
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
			tx1.setText("World Championship\n世界錦標賽");
			tx2.setText("European Championship\n歐洲錦標賽");
			tx3.setText("Meijin-sen Match\n連珠名人戰");
			tx4.setText("Renju Open\n連珠公開賽");
			tx5.setText("Place Search\n地點搜尋");
			tx6.setText("Player Search\n選手搜索");
		} else if (n == 1) {
			name1 = "World Championship";
			Net46();
		} else if (n == 2) {
			name1 = "European Championship";
			Net46();
		} else if (n == 3) {
			name1 = "Meijin";
			Net46();
		} else if (n == 4) {
			name1 = "Open";
			Net46();
		} else {
			Net46();
		}
	}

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
		// Reset: clears rule.info above rid 30 and deletes all online6 and chat rows with positive
		// ids. It also zeroes the info user fields, ai01.my and onend1.yesno.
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
			// Removes only ai01 rows whose my is above 1.
			cc.getWritableDatabase().delete("ai01", "my>?", new String[] {"1"});
			cc.getReadableDatabase().close();
		}
	}

	@SuppressWarnings("static-access")
	private void onetwo5(String left, String right, String left1) {
		// This does nothing unless online. The mode is stored as ones=2 and onetwo=2 before the
		// board starts.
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
			gameView.onetwo5(left, right, left1);
		}
	}

	/**
	 * search holds "@"-separated records of at least 15 ";"-separated fields. pos must index one
	 * of them, and its starting value of -1 does not.
	 */
	private void endsave() {
		MySQLhelper dbhelp2 = new MySQLhelper(getBaseContext());
		String[] sy0 = search.split("@")[pos].split(";");
		// The field order is 12,2,1,13,4,3, then the board moves, then 9,0,14,6.
		String value = sy0[12] + "@" + sy0[2] + "@" + sy0[1] + "@" + sy0[13] + "@" + sy0[4] + "@" + sy0[3] + "@"
				+ gameView.xy0 + "@" + sy0[9] + "@" + sy0[0] + "@" + sy0[14] + "@" + sy0[6];
		Cursor cur2 = dbhelp2.getReadableDatabase().query("onend1", null, "gid=?", new String[] {sy0[0]}, null, null,
				null, null);
		cur2.moveToFirst();
		// A row is added only when this gid is not stored yet and is longer than 2 characters.
		// insert_endgame runs in every case.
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
			if (sy0[0].length() > 2)
				dbhelp2.getWritableDatabase().insert("onend1", null, values);
			Log.i("2222", pos + "==" + search.split("@")[pos]);
		}
		cur2.close();
		dbhelp2.getReadableDatabase().close();
		insert_endgame(value);
	}

	@SuppressWarnings("static-access")
	private void onetwo1(int n) {
		// Both single-game modes set back123 and hide listView2 only when offline. They write
		// ones=2, score 0, the mode and touch 0 to "info" before the board call.
		back123 = true;
		if (nettrue) {

		} else {
			listView2.setVisibility(ListView.GONE);
		}
		host1.setText("");
		MySQLhelper dbhelp2 = new MySQLhelper(getBaseContext());
		String country = Locale.getDefault().getCountry();
		menu = false;
		// Mode 1 gives the right side the ai1 icon and the left side the locale's flag. Mode 2 in
		// onetwo2 swaps the sides.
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

	@SuppressWarnings("static-access")
	private void onetwo4(String nsn) {
		// This is set before the write below, so "info" stores onetwo=4.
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
} // MainActivity end
