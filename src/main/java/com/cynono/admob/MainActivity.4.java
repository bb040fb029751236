package com.cynono.admob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the tournament lists, the invite list and the download links around the Chessboard view.
 */
public class MainActivity extends Activity implements OnStateListener{

    private Chessboard gameView;
    private AdView madView;
    private ListView listView0;
    public static String search;
    private String name1,search1;
    static ImageButton exit,undo,right,left,kay6,music1,lcn,rcn,renju;

	inviteAdapter adapt2;
	private List<invite> inviteList = new ArrayList<invite>();
	list3Adapter adapt3;
	private List<list3> list30 = new ArrayList<list3>();

    /**
     * When true, init3 shows the result toast for the selected row.
     */
    static boolean endgame=false;

	static TextView undotext,host1,lcn2,rcn2,tx1,tx2,tx3,tx4,tx5,tx6;
	
	private ListView listView,listView1,listView2,listView3;

   private float density; 
   private int likes;

   static boolean menu=false;

    private void onend1() {  //invite list

	 	// info() must hold a non-empty value after the first ';', or reading index 1 throws.
	 	String[] skeyword=gameView.info().split(";");
	 	String keyword=skeyword[1];  String keyword0=skeyword[0];

        MySQLhelper database2 = new MySQLhelper(this.getBaseContext());
        // Unplayed rows (yesno 0) come first, newest first within each group.
        Cursor cursor2 = database2.getReadableDatabase().query("onend1",null,null,null,null,null
				,"yesno asc,_id desc",null);
		cursor2.moveToFirst();
		
		madView.setVisibility(View.GONE);
		listView0.setVisibility(View.GONE);  inviteList.clear();  adapt2.clear();  
	 	listView3.setVisibility(View.VISIBLE);  listView3.setSelection(0);
	 	
		String lang1="",lang2="",locale1=Locale.getDefault().getLanguage(),locale2=Locale.getDefault().getCountry();   //invite
				
		for(int i=0;i<cursor2.getCount();i++){
			
	    	String name1=cursor2.getString(2);
	    	String country1=cursor2.getString(3);
	    	String name2=cursor2.getString(5);
	    	String country2=cursor2.getString(6);
	    	String app=cursor2.getString(7);
	    	String mega=cursor2.getString(8);
	    	String host1=cursor2.getString(9);
	    	String city=cursor2.getString(10);
	    	String dates=cursor2.getString(11);

	    	int yesno=cursor2.getInt(12);
	    	
		    // A missing or "null" date falls back to a fixed month.
		    if(dates==null||dates.equals("null")){dates="2024-06";}
         
	        // replace the tournament id by its name
	        Cursor cursor = database2.getReadableDatabase().query("tournament",null, "tid=?", new String[] {city},null,null,null,"1");
	        cursor.moveToFirst();
	        for(int i1=0;i1<cursor.getCount();i1++){

		        if(locale1.equals("zh")){city=cursor.getString(3);}else{city=cursor.getString(1);}

		        // An empty Chinese name falls back to the name in column 1.
		        if(city.isEmpty()){city=cursor.getString(1);}

  	            	cursor.moveToNext();}  cursor.close(); 
				
			// Each record ends in "-" so that String.split(";") in init3 keeps the empty fields
			// before it; without it the trailing ";;" would be dropped and index 10 would not
			// exist.
			String alllist=host1+";"+country1+";"+name1+";"+country2+";"+name2+";;"+dates+";"+city+";"+app+";"+mega+";;";

			// unplayed entries of the own country come first
			if((yesno==0)&(
				(
				locale2.equals(country1)|locale2.equals(country2)
				))
				){lang1=lang1+alllist+"-@";}else {lang2=lang2+alllist+"-@";}cursor2.moveToNext();
				
        }  cursor2.close();

		search=lang1+lang2;
		Log.i("lang11",locale1+"=="+locale2+"=="+search);

        // If fewer than three unplayed rows remain, every row is marked unplayed again, so the
        // list starts over instead of running dry.
        Cursor cursor3 = database2.getReadableDatabase().query("onend1", null, "yesno=0", null, null,null,null,null);
		if(cursor3.getCount()<3){ContentValues onend= new ContentValues();onend.put("yesno", 0); 
			database2.getWritableDatabase().update("onend1", onend, "_id>?" , new String[] {"0"} );}

		exit.setImageResource(R.drawable.home); menu=false;
		gameView.setVisibility(View.VISIBLE);
		music1.setVisibility(View.GONE);
	 	renju.setVisibility(View.GONE);
	 	tx1.setVisibility(View.GONE);tx2.setVisibility(View.GONE);tx3.setVisibility(View.GONE);
		tx4.setVisibility(View.GONE);tx5.setVisibility(View.GONE);tx6.setVisibility(View.GONE);
	 	kay6.setVisibility(View.GONE);

	 	// An empty list shows a dialog and returns to the menu instead of opening the board.
	 	if(!search.equals("")){

			init3(search,0);
			lcn2.setVisibility(View.VISIBLE);rcn2.setVisibility(View.VISIBLE);
			
			// Mode 3 is kept both on gameView and in the info table.
			ContentValues newinfo2= new ContentValues();gameView.onetwo=3;newinfo2.put("ones", 3);newinfo2.put("onetwo", 3);
			database2.getWritableDatabase().update("info", newinfo2, null, null);   

			endgame=true;gameView.onetwo7(0,0);likes=0;

		}else{
			
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				builder.setTitle("DATA 0");
				builder.setIcon(R.drawable.icon);  
				builder.setNeutralButton(R.string.back, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) { }
				});builder.show();	menu0();

		}

	 	// All helpers here open their own MySQLhelper and close the database before returning.
	 	database2.getReadableDatabase().close();  

  }

	private void place_search(){
		MySQLhelper database2 = new MySQLhelper(this.getBaseContext());
		String latest="",cc="",cc0="";search="";
		String lang1=Locale.getDefault().getLanguage();
		
		int country=0,rid=0,cd=0;
	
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

		// Event keywords override the region rid, and a later keyword wins: a name with both
		// "Asia" and "Open" ends with rid 40. Any rid above 36 switches the query to a name LIKE
		// match.
		if(name1.contains("World Championship")){rid=37;country=0;}
		if(name1.contains("European Championship")){rid=38;country=0;}
		if(name1.contains("Meijin")){rid=39;country=0;}
		if(name1.contains("Open")){rid=40;country=0;}

		// the "rule" table caches the built list for each rid
		Cursor cursor9 = database2.getReadableDatabase().query("rule", null, "rid=?", new String[] {""+rid},null,null,null,null);
		cursor9.moveToFirst();
		for(int i=0;i<cursor9.getCount();i++){

			search=cursor9.getString(4);
			cd=cursor9.getInt(0);
			Log.i("search3==",rid+name1);

		}if(search==null){search="";}
		
		String cd2="country=?";
		String[] cc4=null;

		if(search.equals("")){
		
		cc4=new String[] {""+country};
		// Country 0 means no filter: every tournament is read.
		if(country==0) {cc4=null;cd2=null;}
		if(rid>36)	   {cc4=new String[] {"%"+name1+"%"};cd2="name like ?";}
		
		Cursor cursor = database2.getReadableDatabase().query("tournament",null, cd2, cc4,null,null,"year DESC,month DESC",null);
        // This int search1 hides the String field of the same name and numbers the records from 1.
        cursor.moveToFirst();int search1=0,tid=0;
        for(int i=0;i<cursor.getCount();i++){

        	int country1 = cursor.getInt(4);
			cc0=country(country1);
			
			if(country==0){
				
				if(rid>36){
				
				// ";" is the field separator in the built list, so it is turned into "," inside
				// names.
				String query1= cursor.getString(1).replace(";", ",");
				if(lang1.contains("zh")){query1= cursor.getString(3).replace(";", ",");}
				tid = cursor.getInt(0);
		        if(query1.isEmpty()){query1= cursor.getString(1).replace(";", ",");}
				// Tournaments without any game are left out of the list.
				if(games(tid)>0){
				 
			    String city=gameView.city(cursor.getInt(5));

				String dates=cursor.getString(6)+"-"

				+cursor.getString(7);
				// Record layout: index;country;name;city;year-month;tid, ended by "@".
				search=search+ (search1 = search1 + 1)+";"+cc0+";"+query1+";"+city+";"+dates+";"+cursor.getString(0)+"@";}

				}else{
					
				// cc is wrapped in commas so only whole ids match: ",3," is found for id 3 but not
				// for 30 or 13.
				if(cc.contains(","+country1+",")){
				
				String query1= cursor.getString(1).replace(";", ",");
				if(lang1.contains("zh")){query1= cursor.getString(3).replace(";", ",");}
				tid = cursor.getInt(0);
                if(query1.isEmpty()){query1= cursor.getString(1).replace(";", ",");}
				if(games(tid)>0){
				 
				String city=gameView.city(cursor.getInt(5));

				String dates=cursor.getString(6)+"-"

				+cursor.getString(7);
				search=search+ (search1 = search1 + 1)+";"+cc0+";"+query1+";"+city+";"+dates+";"+cursor.getString(0)+"@";}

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
			search=search+ (search1 = search1 + 1)+";"+cc0+";"+query1+";"+city+";"+dates+";"+cursor.getString(0)+"@";

			}}cursor.moveToNext();

		}cursor.close();
		
		Log.i("search2==",search1+"=="+rid);

			ContentValues search2 = new ContentValues();
			search2.put("name", name1);search2.put("info", search);
			// cd stays 0 when no cached row exists for this rid, so a new row is inserted;
			// otherwise the cached row is replaced.
			if(cd==0){search2.put("rid", rid);database2.getWritableDatabase().insert("rule", null, search2);
			}else{database2.getWritableDatabase().update("rule", search2, "rid="+rid, null);}
			
		}else{
		
		if(rid>30){if(country==0) {cc4=null;cd2=null;}else{cc4=new String[] {""+country};}
		
		if(rid>36){cc4=new String[] {"%"+name1+"%"};cd2="name like ?";}
		// Only the tournament with the highest tid is read here.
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

	/**
	 * Returns 1 if the tournament has at least one game, otherwise 0. LIMIT 1 is enough because
	 * only existence matters.
	 */
	public int games(int tid1){   //1 if the tournament has at least one game
	  
		int result1=0;MySQLhelper database2=new MySQLhelper(getBaseContext());
		        
	     Cursor cursor = database2.getReadableDatabase().query("games",null, "tournament=?",new String[]{""+tid1},null,null,null,"1");
	     cursor.moveToFirst();
            for(int i=0;i<cursor.getCount();i++){
                 result1=1;
			  cursor.moveToNext();} cursor.close();  database2.getReadableDatabase().close(); return result1;  }

	/**
	 * Returns column 5 of the country row, or "" when no row has that cid.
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

  private void init2(String info2,int code){
		
  		String skeyword = gameView.info().split(";")[1];
		String locale2=Locale.getDefault().getCountry();

		// Records are separated by "#" and fields by "@". Each record needs at least eight fields,
		// and field 7 must parse as an int or parseInt throws.
		if(info2.contains("@")){
			String[] invite2=info2.split("#");
 			inviteList.clear();

			for(int i=0;i<invite2.length;i++){
				
			 if(!invite2[i].equals("")){		
				String[] match=invite2[i].split("@");  //对战信息
				int placesLength=match[4].split(",").length;
				int days2=(int)(Integer.parseInt(match[7]));								
				
				// Any record under 41 seconds takes over the board, and the last such record sets
				// code.
				if(code>-1||days2<41){
			menu=false;gameView.setVisibility(View.VISIBLE);	if(days2<41){code=i;}
			listView1.setVisibility(View.GONE);listView2.setVisibility(View.GONE);listView.setVisibility(View.GONE);				 				 
					tx1.setVisibility(View.GONE);tx2.setVisibility(View.GONE);tx3.setVisibility(View.GONE);
					tx4.setVisibility(View.GONE);tx5.setVisibility(View.GONE);tx6.setVisibility(View.GONE);
				    
	 	            renju.setVisibility(View.GONE);
	 	            undo.setVisibility(View.GONE);
					music1.setVisibility(View.GONE);
					
					gameView.onetwo6(code);

				}else{int secondsPassed=Chessboard.secondsPassed;}

				Log.i("invite61",info2+"=="+code);

				// By default the opponent is listed first and the local player second.
				invite invite1 = new invite(match[0], 
				flagl(match[3]), match[2],flagl(locale2), skeyword, match[7]+"s");

				// an even number of moves puts the local player first
				if(placesLength%2==0){invite1 = new invite(match[0], 
				flagl(locale2), skeyword, flagl(match[3]), match[2], match[7]+"s");}
					
				inviteList.add(invite1);
				
				}}}}

	private void init3(String invite3,int code){
		
		if(invite3.contains("@")){
			
			String[] info3=invite3.split("@");

			inviteList.clear();	
			
			for(int r=0;r<info3.length;r++){

			 if(!info3[r].equals("")){
				 
			String[] info30=info3[r].split(";");				
													
			// Field 9 is read only for the selected row once the game has ended, and field 10 only
			// when search1 is "yes". search1 must not be null here.
			if(info30.length>=7){	

			String city=info30[6];
			// On screens with density above 365 the non-empty field 5 is put in front of the city.
			if(!info30[5].isEmpty()&density>365){city=info30[5]+" "+city;}			
			if(search1.equals("yes")){city=info30[10];}	
			
			// ">" marks the selected row.
			if(r==code){city=city+">";}				
					
			invite invite1 = new invite(info30[0], flagl(info30[1]), info30[2],flagl(info30[3]),
			
			info30[4], city);
					
			inviteList.add(invite1);
			
				if(r==code&endgame){	
				
				// "0" in field 9 means a white win and "1" a black win. Duration 0 is
				// Toast.LENGTH_SHORT.
				if(info30[9].equals("0")){
				
					Toast.makeText(this, "White Win!", 0).show();
					
					}
					
				if(info30[9].equals("1")){

				Toast.makeText(this, "Black Win!", 0).show();
				
					}
				}								
			
			}}}}
		}
	

    private void copyto(int url, final String cp){  //dialog for a download link; Open passes it to http3

		String url2="";
	 
        // Codes 0 to 5 match the row order built in start1. Any other code gets the "Play URL"
        // title and no icon.
        if(url==5)  {url2="Travel. Other URL";}else
		if(url==4)  {url2="Travel. Play URL";}else
		if(url==3)  {url2="Solitaire. Other URL";}else
		if(url==2)  {url2="Solitaire. Play URL";}else
		if(url==1)  {url2="Other URL";}else{url2="Play URL";}
		
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String locale2=Locale.getDefault().getCountry();		
		String locale3="\u5df2\u62f7\u8d1d\u5230\u526a\u8d34\u677f";
		// The escaped text is shown only for CN and TW; every other country gets English.
		if(!locale2.equals("CN")&!locale2.equals("TW")){locale3="Copied To Clipboard";}
		builder.setTitle(url2+"\n"+locale3);
        if(url==0||url==1){builder.setIcon(R.drawable.icon);}
 		if(url==2||url==3){builder.setIcon(R.drawable.solitaire);}
        if(url==4||url==5){builder.setIcon(R.drawable.travel);}		 		

        builder.setPositiveButton( "Open", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
		
              http3(cp);

        }}).setNeutralButton(R.string.back, new DialogInterface.OnClickListener() { 
        public void onClick(DialogInterface dialog, int which) {}}).show();}
				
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
 	 					 
	// i runs to 6, but only 0 to 5 add a row, so the list has six entries.
	for (int i=0;i<size2;i++){if(i==0){list3 list0 = new list3(R.drawable.icon, start1,R.drawable.forward);list30.add(list0);
    }else if(i==1){list3 list0 = new list3(R.drawable.icon, start2,R.drawable.forward);list30.add(list0);
    }else if(i==2){list3 list0 = new list3(R.drawable.solitaire, start3,R.drawable.forward);list30.add(list0);
    }else if(i==3){list3 list0 = new list3(R.drawable.solitaire, start4,R.drawable.forward);list30.add(list0);
    }else if(i==4){list3 list0 = new list3(R.drawable.travel, start5,R.drawable.forward);list30.add(list0);
    }else if(i==5){list3 list0 = new list3(R.drawable.travel, start6,R.drawable.forward);list30.add(list0);
	
	}}}

}
