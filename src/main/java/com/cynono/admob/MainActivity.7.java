package com.cynono.admob;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements OnStateListener{
	
	private ListView listView3;
	static boolean menu=false;
	private AdView madView;
	private Chessboard gameView;
	private String name3;

	static TextView host1;
	static TextView tx1,tx2,tx3,tx4,tx5,tx6;
	public static String search;
	static ImageButton renju, kay6;
	static ImageButton music1;
    static ImageButton like1,like2;
    static TextView like1text,like2text,lcn2,rcn2;
	static int music;
	private List<invite> inviteList = new ArrayList<invite>();
	inviteAdapter adapt2;
	private String search3="";


	/**
	 * Builds the result as records, each ending in '@' with its fields split by ';', stores it in
	 * the static search and returns it. countmax 3 lists recent games. 0 runs the name or gid
	 * search when name3 contains "gubang_sun". 1 loads the games of the invite in search3 and
	 * switches the screen to them. Any other value returns "".
	 */
	public String search0(int countmax){
		MySQLhelper helper = new MySQLhelper(getBaseContext());
		int runsearch = 0;
		search="";

		if(countmax == 3){
			//SQLite Games
			SQLiteDatabase dbr2 = helper.getReadableDatabase();

			// The 10 highest-gid games whose bresult is 0 or 1.
			Cursor cr2 = dbr2.query("games", null, "bresult =? or bresult =?", new String[] { "0","1"}, null, null,"gid desc","10");

			String playercountry = "";
			String whitecountry = "";
			String blackname = "";
			cr2.moveToFirst();
			String data1;
			for (int i = 0; i < cr2.getCount(); i++) {
				String num;
				data1 = cr2.getString(7);
				String timefly=cr2.getString(3);
				String stepfly=cr2.getString(4);
				num = cr2.getString(0);
				String black = cr2.getString(5);
				String white = cr2.getString(6);
				String nick = cr2.getString(13);

				// Only games whose column 13 is longer than 6 chars are listed.
				if(nick.length()>6){

					SQLiteDatabase dbr = helper.getReadableDatabase();
					Cursor cr = dbr.query("player", null,
							"pid=" + black, null, null, null,
							null, "1");

					cr.moveToFirst();
					for (int i1 = 0; i1 < cr.getCount(); i1++) {

						String nameA = cr.getString(1);
						playercountry = gameView.country(cr.getInt(3), 5);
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
					// Fields 5 to 7 stay empty so the record keeps the same 14-field layout as the
					// name search.
					search= search+ num + ";" + playercountry + ";" + blackname + ";" + whitecountry + ";" + whitename + ";" +
							";" + ";" + ";" + nick + ";" + data1 + ";" + timefly + ";" + stepfly + ";" + black + ";" + white + "@";
				}
				cr2.moveToNext();
				blackname = "";
			}
			cr2.close();
            Log.i("search0 1===", search + "==" + runsearch);
		}

		//查詢語句 search 取得我要的資料 search3 是邀請
		if (countmax == 0&name3.contains("gubang_sun")) {
			String name="";
			String name2="";
			String threeName="";

			// The bare marker maps to the fixed id "441", which the gid branch below handles if
			// isNumeric accepts it.
			if(name3.equals("gubang_sun")){
				// name3 is rewritten here whatever check_zf2 returns. Punctuation becomes spaces,
				// the marker is removed, ideographic spaces become ASCII spaces and each double
				// space becomes one. Every later branch sees this cleaned text.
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

                // A first token shorter than 2 chars is dropped and the rest shift left. "j smith
                // john" gives name "smith" and name2 "john".
                if(name.length()<2){
                    if(threeName.length()>2){
                        name=name2;
                        name2=threeName;
                    }else{
                        name=name2;
                    }
                }
                // A short second token is replaced by a third token longer than 2 chars.
                if(name2.length()<2&threeName.length()>2){
                    name2=threeName;
                }

                Log.i("001", name+"=="+name2+"=="+threeName);
            }else{
                Log.i("002", name3+"==");
                name="";
                name2="";
            }

            // A numeric query is taken as a gid. search is assigned, not appended, so only the
            // last valid matching row survives.
            if(isNumeric(name3)) {

                SQLiteDatabase dbr = helper.getReadableDatabase();
                Cursor cr = dbr.query("games", null, "gid=?", new String[]{name3}, null, null, null, null);

                cr.moveToFirst();//設置遊標開始位置
                for (int i = 0; i < cr.getCount(); i++) {
                    String num;
                    String data1 = cr.getString(7);
                    String timefly = cr.getString(3);
                    String stepfly = cr.getString(4);
                    num = cr.getString(0);
                    String nick = cr.getString(13);
                    String tournamentA = cr.getString(2);
                    int black = cr.getInt(5);
                    int white = cr.getInt(6);

                    Log.i("search0 0", name3 + "==" + nick);

                    String blackA = player(black);
                    // player() must return a string whose second ';' field is non-empty. split
                    // drops trailing empties, so "x;" yields one element and [1] throws.
                    String blackB = blackA.split(";")[0];
                    String blackC = blackA.split(";")[1];
                    String whiteA = player(white);
                    String whiteB = whiteA.split(";")[0];
                    String whiteC = whiteA.split(";")[1];
                    // Rows with no tournament data or an empty player field are skipped.
                    if (tournament(tournamentA).equals("") || blackB.equals("") || blackC.equals("") || whiteB.equals("") || whiteC.equals("")) {
                    } else {

                        String tournamentB = tournament(tournamentA).split(";")[0];
                        String tournamentC = tournament(tournamentA).split(";")[1];
                        String tournamentlanguage = tournament(tournamentA).split(";")[2];

                        // Record layout, 14 ';' fields: gid, black (two fields), white (two
                        // fields), tournament language, tournament field 1, tournament field 0,
                        // column 13, column 7, column 3, column 4, black pid, white pid. Readers
                        // index by position, so the other modes keep this order.
                        search = num + ";" + blackB + ";" + blackC + ";" + whiteB + ";" + whiteC + ";" + tournamentlanguage + ";" + tournamentC + ";" + tournamentB + ";" + nick + ";" + data1 + ";" + timefly + ";" + stepfly + ";" + black + ";" + white + "@";
                    }
                    cr.moveToNext();
                }
                cr.close();
            }else{
                //選手資料
                SQLiteDatabase dbr1 = helper.getReadableDatabase();
                // Scans every player with num=1 and ranks matches. The whole query inside "first
                // surname nick" wins and ends the loop. A token match goes to plidtwo. A name or
                // nickname match goes to plidtwonick. In both lower tiers, later rows overwrite
                // earlier ones.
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
                    // Columns 1, 2 and 6 are lowercased without a null check, so these rows need
                    // non-null names and nick.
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
                // Fallback order: full match, then token match, then name or nickname match.
                if(plid.isEmpty()&!plidtwo.isEmpty())plid=plidtwo;
                if(plid.isEmpty()&!plidtwonick.isEmpty())plid=plidtwonick;

                if(!plid.isEmpty()){
                    SQLiteDatabase dbr5 = helper.getReadableDatabase();
                    Cursor cr5 = dbr5.query("games", null, "black=? or white=?", new String[]{plid,plid}, null, null, "gid desc", null);
                    cr5.moveToFirst();
                    for (int i = 0; i < cr5.getCount(); i++) {
                        String num;
                        String data1 = cr5.getString(7);
                        if(i == 0)Log.i("search0 11", cr5.getString(0)+ "==");
                        String timefly = cr5.getString(3);
                        String stepfly = cr5.getString(4);
                        num = cr5.getString(0);
                        String nick = cr5.getString(13);
                        String tournamentA = cr5.getString(2);
                        int black = cr5.getInt(5);
                        int white = cr5.getInt(6);

                        String blackA = player(black);
                        String blackB = blackA.split(";")[0];
                        String blackC = blackA.split(";")[1];
                        String whiteA = player(white);
                        String whiteB = whiteA.split(";")[0];
                        String whiteC = whiteA.split(";")[1];
                        if (tournament(tournamentA).equals("") || blackB.equals("") || blackC.equals("") || whiteB.equals("") || whiteC.equals("")) {
                        } else {

                            String tournamentB = tournament(tournamentA).split(";")[0];
                            String tournamentC = tournament(tournamentA).split(";")[1];
                            String tournamentlanguage = tournament(tournamentA).split(";")[2];

                            runsearch++;
                            // The "@" prefix limits the test to whole gid fields: with search
                            // "112;...@", gid 12 looks for "@12;" in "@112;...@", finds nothing
                            // and is still added.
                            if(!("@" + search).contains("@" + num + ";"))search = search + num + ";" + blackB + ";" + blackC + ";" + whiteB + ";" + whiteC + ";" + tournamentlanguage + ";" + tournamentC + ";" + tournamentB + ";" + nick + ";" + data1 + ";" + timefly + ";" + stepfly + ";" + black + ";" + white + "@";

                        }
                        // runsearch counts accepted rows, duplicates included, so the loop stops
                        // after 101 of them.
                        if(runsearch>100){
                            break;
                        }
                        cr5.moveToNext();
                    }
                    cr5.close();

                }

            }

			// Character fallback, used whenever the searches above built nothing, including a gid
			// with no valid record.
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

				for (int i = 0; i < name3.length(); i++) {
					char j=name3.charAt(i);
                    Log.i("s00", name3+"=="+j);
					// The test covers the whole "pid-nick" entry, so digits or '-' in the query
					// also hit the pid part. For each nick containing a query character, plid
					// takes its pid. A second character at another position also in that nick sets
					// plid2, and a third sets plid3. The last matching nick wins at each level.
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

				// name and name2 are recomputed from the first two space-separated tokens, with no
				// length filtering.
				String[] name6=name3.split(" ");
				if(name6.length>1){
					name=name6[0];
					name2=name6[1];
				}else{
					name=name6[0];
					name2="";
				}

				Log.i("search0 20==", name3+"=="+name+"=="+name2+"=="+plid+"=="+plid2+"=="+plid3);
				// Precedence: plid3, then plid2 whenever it is non-empty, then plid.
				if(!plid3.equals("")){
					plid=plid3;
				}else if(!(plid2.equals("")&!plid.equals(""))){
					plid=plid2;
				}

				Cursor cr2 = null;
				if(!plid.equals("")) {
					cr2 = dbr1.query("player", null, "pid=?", new String[]{plid}, null, null, null, "1");
				}else if(!name.equals("")&!name2.equals("")){
					cr2 = dbr1.query("player", null, "num=? and (name like ? or surname like ?)", new String[]{"1","%"+name+"%","%"+name2+"%"}, null, null, null, "1");
					// If the pair fits nothing, it is retried with the tokens swapped. The first
					// try for "smith john" checks first name smith or surname john, the retry
					// checks first name john or surname smith.
					if (cr2.getCount()==0){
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
						String num;
						String data1 = cr3.getString(7);
						if(i == 0)Log.i("search0 22", cr3.getString(0)+ "==");
						String timefly = cr3.getString(3);
						String stepfly = cr3.getString(4);
						num = cr3.getString(0);
						String nickB = cr3.getString(13);
						String tournamentA = cr3.getString(2);
						int black = cr3.getInt(5);
						int white = cr3.getInt(6);

						String blackA = player(black);
						String blackB = blackA.split(";")[0];
						String blackC = blackA.split(";")[1];
						String whiteA = player(white);
						String whiteB = whiteA.split(";")[0];
						String whiteC = whiteA.split(";")[1];
						if (tournament(tournamentA).equals("") || blackB.equals("") || blackC.equals("") || whiteB.equals("") || whiteC.equals("")) {
						} else {

							String tournamentB = tournament(tournamentA).split(";")[0];
							String tournamentC = tournament(tournamentA).split(";")[1];
							String tournamentlanguage = tournament(tournamentA).split(";")[2];

							runsearch++;
							if(!("@" + search).contains("@" + num + ";"))search = search + num + ";" + blackB + ";" + blackC + ";" + whiteB + ";" + whiteC + ";" + tournamentlanguage + ";" + tournamentC + ";" + tournamentB + ";" + nickB + ";" + data1 + ";" + timefly + ";" + stepfly + ";" + black + ";" + white + "@";

						}
						// break leaves only the game loop. cr2 holds at most one player, so the
						// search ends here too.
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

        if (!search3.equals("")&countmax == 1){
            // search3 needs at least six ';' fields: [2] the title shown in host1, [3] viggen, [4]
            // language, [5] the tournament key for the games query.
            String[] twoInvite=search3.split(";");
            inviteList.clear();
            adapt2.clear();
            menu=false;
            String viggen=twoInvite[3];
            String games=twoInvite[2];
            String language=twoInvite[4];
            SQLiteDatabase dbr2 = helper.getReadableDatabase();

            Cursor cr2 = dbr2.query("games", null, "tournament=?", new String[]{twoInvite[5]}, null, null, null, null);

            cr2.moveToFirst();
            String data1;
            for (int i = 0; i < cr2.getCount(); i++) {
                String num;
                data1 = cr2.getString(7);
                String timefly=cr2.getString(3);
                String stepfly=cr2.getString(4);
                num = cr2.getString(0);
                String nick = cr2.getString(13);

                // Only games whose column 13 is longer than 6 chars are listed.
                if(nick.length()>6){

                    String black = cr2.getString(5);
                    String white = cr2.getString(6);
                    String referee = cr2.getString(2);


                    SQLiteDatabase dbr = helper.getReadableDatabase();
                    Cursor cr = dbr.query("player", null,
                            "pid=" + black, null, null, null,
                            null, "1");

                    cr.moveToFirst();

                    String playercountry = "";
                    String blackname = "";
                    for (int i1 = 0; i1 < cr.getCount(); i1++) {

                        String nameA = cr.getString(1);
                        String sureA = cr.getString(2);
                        String plname = nameA + " " + sureA;

                        playercountry = gameView.country(cr.getInt(3), 5);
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
                    // Same layout, with the invite's viggen, language and games in fields 5 to 7,
                    // plus column 2 as a 15th field.
                    search= search+ num + ";" + playercountry + ";" + blackname + ";" + whitecountry + ";" + whitename + ";"
                            + viggen + ";" + language + ";" + games + ";" + nick + ";" + data1 + ";" + timefly + ";" + stepfly + ";" + black + ";" + white + ";" + referee + "@";
                }
                cr2.moveToNext();
            }
            cr2.close();
            init3(search,0);
            gameView.onetwo=1;
            host1.setText(games);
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
            // split drops the trailing empty piece, so length equals the record count. The ad is
            // hidden from 6 records up.
            if(search.split("@").length>5)madView.setVisibility(View.GONE);
            listView3.setVisibility(View.VISIBLE);
            listView3.setSelection(0);

            ContentValues target = new ContentValues();
            // onetwo ends at 3 and is written to both ones and onetwo of every row in info.
            gameView.onetwo=3;

            target.put("ones", gameView.onetwo);
            target.put("onetwo", gameView.onetwo);
            helper.getWritableDatabase().update("info", target, null, null);
            kay6.setVisibility(View.GONE);
            // The navigation arrows and onetwo7 run only when at least one game was built.
            if(search.contains("@")){
                lcn2.setVisibility(View.VISIBLE);
                rcn2.setVisibility(View.VISIBLE);
            gameView.onetwo7(0,3);

            }
        }


		helper.getReadableDatabase().close();
        Log.i("search0 3===", search3 + "==" + runsearch);

		return search;
	}

	private void slide() {
		MediaPlayer mp_step;
		// create() returns null when the sound cannot be loaded. The catch absorbs that and any
		// playback error, so a missing sound never interrupts play.
		try {
			mp_step = MediaPlayer.create(getBaseContext(), R.raw.slide);
			mp_step.setLooping(false);//false不重播,true重播
			// music equal to 3 mutes the sound.
			if (music!=3) mp_step.start();
		} catch (Exception e) {
		}
	}

	 //初始 手機佈局
    static public void hostx(int x){
		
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
}
