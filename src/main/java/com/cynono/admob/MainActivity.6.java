package com.cynono.admob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import com.google.android.gms.ads.AdView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends Activity implements OnStateListener{

	private Chessboard gameView;
	private boolean back123 = false;
	static TextView host1;
	public static String search;
	private List<invite> inviteList = new ArrayList<invite>();
	private ListView listView2;
	private ListView listView3;
	public static ProgressBar progressBar;

	static TextView tx1;
	static TextView tx2;
	static TextView tx3;
	static TextView tx4;
	static TextView tx5;
	static TextView tx6;
	static ImageButton music1;
	static ImageButton undo;	
	static TextView undotext;
	static ImageButton rcn;
	static ImageButton renju;
	static ImageButton kay6;
	static ImageButton exit;
	private String search1;
	static boolean menu;
	static boolean nettrue;
	private VideoView videoView;
	inviteAdapter adapt2;

	private AdView madView;

	/**
	 * State n from 1 to 13 posts empty message n-1, so state 1 posts 0 and state 13 posts 12. Any
	 * other state posts nothing.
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
	 * timeStamp is epoch milliseconds as decimal text. Null, empty or the literal "null" gives "".
	 * Non-numeric text makes Long.valueOf throw NumberFormatException. The pattern defaults to
	 * yyyy-MM-dd, formatted in the default time zone.
	 */
	public static String getDate(String timeStamp, String type){
		if(timeStamp==null || timeStamp.isEmpty() || timeStamp.equals("null")){return "";}
		if(type==null || type.isEmpty()){type="yyyy-MM-dd";}
		SimpleDateFormat sdfDate = new SimpleDateFormat(type);
		Date date = new Date(Long.valueOf(timeStamp));
		String dDate = sdfDate.format(date);
		return dDate;
	}

	private void editname()
	{	
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		ContentValues values = new ContentValues();
		int onetwo=3;
		gameView.onetwo=onetwo;
		values.put("ones", onetwo);
		values.put("onetwo", onetwo);
		// A null where clause updates every row of info, so all rows get mode 3.
		mySQLhelper.getWritableDatabase().update("info", values, null, null);	   	
		Cursor cursor = mySQLhelper.getReadableDatabase().query("info", null, null, null, null, null, null, null);
		cursor.moveToFirst();
		String string1="";
		// Only the last row's column 2 survives the loop. An empty table leaves the name "".
		for(int i = 0;i <cursor.getCount();i++) 
		{
			string1=cursor.getString(2);
			cursor.getString(1);
			cursor.moveToNext();}
		cursor.close();
		mySQLhelper.getReadableDatabase().close();	
		String string88=Locale.getDefault().getCountry().toLowerCase();
		Log.i("xyz g",string88);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		// 设置Title的图标  
		final String title=getString(R.string.nname)+": "+string1;
		// A name set to "Deleted" by del() is shown alone, without the name label.
		if(string1.equals("Deleted")){builder.setTitle(string1);}else{builder.setTitle(title);}
		// The icon is a drawable named after the lowercased country code. getIdentifier returns 0
		// when no such drawable exists.
		builder.setIcon(getResources().getIdentifier(string88, "drawable", getPackageName() )); 
		final EditText input = new EditText(this);  
		String language = Locale.getDefault().getLanguage();
		boolean string_zf = false;
		boolean zh = language.equals("zh") ;
		boolean ja = language.equals("ja") ;
		boolean ko = language.equals("ko") ;

		// Chinese, Japanese and Korean names are limited to 10 characters. All other languages
		// allow 20.
		if(zh|ja)  {string_zf = true;}
		if(ko|string_zf)  {input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});}else{input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});}
		builder.setView(input);  
		input.setHint(string1);
		input.getText().toString();
		String buildstrr = "Save";
		builder.setPositiveButton(buildstrr, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				String string88xs = input.getText().toString();  
				string88xs=removeAllSpace2(string88xs);
				// Input that is empty after removeAllSpace2 leaves the stored name unchanged. The
				// dialog reopens either way to show the current value.
				if(!string88xs.equals(""))
				{
					MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
					ContentValues values = new ContentValues();
					values.put("uname", string88xs);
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

	private void email()
	{	
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		Cursor cursor = mySQLhelper.getReadableDatabase().query("info", null, null, null, null, null, null, null);
		cursor.moveToFirst();
		String string1="",string7="0",string2="";
		for(int i = 0;i <cursor.getCount();i++) 
		{
			string1=cursor.getString(2);
			string7=cursor.getString(1);
			string2=cursor.getString(8);
			cursor.moveToNext();}
		cursor.close();
		mySQLhelper.getReadableDatabase().close();	
		String string88=Locale.getDefault().getCountry().toLowerCase();
		Log.i("xyz g",string88);
		// With no stored email, the hint falls back to "@" plus the user id from column 1.
		if(string2==null)
		{string2="@"+string7;}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		final EditText input = new EditText(this);  
		final String title=getString(R.string.userid)+": "+string7+"\n"+getString(R.string.nname)+": "+string1;			  	
		// 设置Title的图标  
		builder.setTitle(title);
		builder.setIcon(getResources().getIdentifier(string88, "drawable", getPackageName() )); 
		String language = Locale.getDefault().getLanguage();
		boolean string_zf = false;
		boolean zh = language.equals("zh") ;
		boolean ja = language.equals("ja") ;
		if(zh|ja)  {string_zf = true;}
		// Both branches set the same 50-character limit.
		if(string_zf)  {input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});}else{input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});}
		builder.setView(input);  
		input.setHint(string2);
		String buildstrr = "email";
		builder.setPositiveButton(buildstrr, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				String string88xs = input.getText().toString();  
				string88xs=removeAllSpace2(string88xs);
				if(!string88xs.equals(""))
				{
					MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
					ContentValues values = new ContentValues();
					values.put("email", string88xs);
					mySQLhelper.getWritableDatabase().update("info", values, null, null);
					mySQLhelper.getReadableDatabase().close();
				}
				email();
			}});  

		buildstrr = getString(R.string.nname);
		// This button switches to the name dialog instead of saving anything.
		builder.setNegativeButton(buildstrr, new DialogInterface.OnClickListener() {  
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
	private void del()
	{	
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		Cursor cursor = mySQLhelper.getReadableDatabase().query("info", null, null, null, null, null, null, null);
		cursor.moveToFirst();
		String string1="";
		for(int i = 0;i <cursor.getCount();i++) 
		{
			string1=cursor.getString(2);
			cursor.getString(1);
			cursor.moveToNext();}
		cursor.close();
		mySQLhelper.getReadableDatabase().close();	
		Locale.getDefault().getCountry().toLowerCase();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		final String title="Delete: "+string1;			  	
		builder.setTitle(title);  
		// 设置一个PositiveButton  
		String buildstrr = "OK";
		builder.setPositiveButton(buildstrr, new DialogInterface.OnClickListener() {  
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
				Log.i("Del","==");

				ContentValues values = new ContentValues();
				// The account is marked by setting uname to "Deleted" in every info row. No row is
				// removed.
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
	public void Net43(){ 
		progressBar.setVisibility(View.VISIBLE);
		net43 net43s=new net43();
		net43s.start();
	}
	private final Handler handler43 = new Handler(Looper.getMainLooper());
	private void handler43() { 
		handler43.post(new Runnable() { 
			@Override 
			public void run() { 
				progressBar.setVisibility(View.GONE); 
			} 
		}); 
	}

	class net43 extends Thread 
	{ 
		@Override 
		public void run() { 
			try { 
				chat();
			} 
			catch (Exception e) { 
				e.printStackTrace(); 
			} 
			// This runs even when chat() throws, so the progress bar shown by Net43 is always
			// hidden. The post moves the UI change onto the main thread.
			handler43(); 
		} 
	}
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
	public void Net40(){ 
		net40 net40s=new net40();
		net40s.start();
	}
	class net40 extends Thread 
	{ 
		@Override 
		public void run() { 
			try { 
				netTrue();
			} 
			catch (Exception e) { 
				e.printStackTrace(); 
			} 
			// This runs whether or not netTrue() threw, with delay 1800.
			refreshHandler0.computerRunAfter(1800);
		} 
	}

	public void Net41(){ 
		net4 net4s=new net4();
		net4s.start();
	}
	class net4 extends Thread 
	{ 
		@Override 
		public void run() { 
			// like23 runs off the main thread with argument 2. Net42 passes 3.
			try { gameView.like23(2);} 
			catch (Exception e) { 
				e.printStackTrace();}} 
	}
	public void Net42(){ 
		net5 net4s=new net5();
		net4s.start();
	}
	class net5 extends Thread 
	{ 
		@Override 
		public void run(){ 
			try { gameView.like23(3);} 
			catch (Exception e) { 
				e.printStackTrace();}} 
	}
	private void onetwo3(String string5)//设置界面
	{back123=true;
	int Twoo=3;
	// The online list stays visible only when nettrue is set.
	if(!nettrue)
	{
		listView2.setVisibility(View.GONE);
	}
	host1.setText("");//游戏后变无名
	MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
	ContentValues values = new ContentValues();
	// Mode 3 is kept both in memory and in every info row, so the two stay in step.
	gameView.onetwo=Twoo;
	values.put("ones", Twoo);
	values.put("onetwo", Twoo);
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
	private final Handler handler46 = new Handler(Looper.getMainLooper());
	private void handler46() { 
		handler46.post(new Runnable() { 
			@Override 
			public void run() { 
				progressBar.setVisibility(View.GONE); 
				// search is the static result written by searchx. Only a result containing at
				// least one '@' record is shown.
				if(search.contains("@"))
				{search6(search);}
			} 
		}); 
	}

	public void Net46(){ 
		progressBar.setVisibility(View.VISIBLE);
		net6 net6s=new net6();
		net6s.start();
	}
	class net6 extends Thread 
	{ 
		@Override 
		public void run() { 
			try { 
				place_search();
			} 
			catch (Exception e) { 
				e.printStackTrace(); 
			} 
			handler46(); 
		} 
	}
	private final Handler handler47 = new Handler(Looper.getMainLooper());
	private void handler47() { 
		handler47.post(new Runnable() { 
			@Override 
			public void run() { 
				progressBar.setVisibility(View.GONE); 
				if(search.contains("@")){			search7(search);}

			} 
		}); 
	}

	public void Net47(){ 
		progressBar.setVisibility(View.VISIBLE);
		// The list is hidden before the search starts and is not restored here.
		listView2.setVisibility(View.GONE);
		net7 net7s=new net7();
		net7s.start();
	}
	class net7 extends Thread 
	{ 
		@Override 
		public void run() { 
			try { search0(0);} 
			catch (Exception e) { e.printStackTrace();  } 
			handler47(); 
		} 
	}
	public String player(int id)
	{
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		Locale.getDefault().getLanguage();
		String whereClause3 = "pid=?";
		String[] whereArgs3 = {id+""};
		// At most one player row is read. An unknown pid returns "".
		Cursor cursor22 = mySQLhelper.getReadableDatabase().query("player", null, whereClause3, whereArgs3, null, null, null, "1");
		cursor22.moveToFirst();
		Log.i("player()1",cursor22.getCount()+"=="+id);
		String search=""; 
		for(int j = 0;j <cursor22.getCount();j++)
			{				String string2=cursor22.getString(6);
			if(string2==null){string2="";}
			if(string2.equals(null)){string2="";}
			String string3=gameView.country(cursor22.getInt(3),5);

			// Column 6 is used when it is longer than one character. Otherwise the name is columns
			// 1 and 2 joined by a space. The result is "country;name;".
			if(string2.length()>1){search=string3+";"+string2+";";}else{
				search=string3+";"+cursor22.getString(1)+" "+cursor22.getString(2)+";";
			}
			cursor22.moveToNext();}
		cursor22.close();
		mySQLhelper.getReadableDatabase().close();
		return search;
	}
	private String tournament(String string6)
	{
		MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
		String string88=Locale.getDefault().getLanguage();
		String whereClause = "tid=?";
		String[] whereArgs = {string6+""};
		Cursor cursor33 = mySQLhelper.getReadableDatabase().query("tournament", null, whereClause, whereArgs, null, null, null, "1");
		cursor33.moveToFirst();
		String tournament="";
		for(int j = 0;j <cursor33.getCount();j++)
			{			String	string6x=cursor33.getString(1);
			// For Chinese, column 3 is preferred and column 1 is the fallback when column 3 is
			// empty.
			if(string88.equals("zh")){string6x=cursor33.getString(3);if(string6x.isEmpty()){string6x=cursor33.getString(1);}}
			String date=cursor33.getString(8);//date
			String id=gameView.city(cursor33.getInt(5));
			// Result shape is "name;date;city;#", or "" when no row matches.
			tournament=string6x+";"+date+";"+id+";#";
			cursor33.moveToNext();}
		cursor33.close();
		mySQLhelper.getReadableDatabase().close();
		return tournament;
	}
	/**
	 * Anything Double.parseDouble accepts counts, including "1e3", "NaN", "Infinity" and text with
	 * surrounding whitespace.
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
	public boolean check_zf0(String sstr)
	{
		// True if any character lies in U+0391 to U+FFE5. This spans Greek through the full-width
		// forms.
		String regex="[\u0391-\uFFE5]";
		Pattern p=Pattern.compile(regex);
		Matcher m=p.matcher(sstr);
		if(m.find())
		{return true;}
		return false;
	}
	public boolean check_zf2(String sstr)
	{
		// True if any character lies in U+0800 to U+9FA5 or U+AC00 to U+D7FF. The second range
		// covers the Hangul syllables.
		String regex="[\u4E00-\u9FA5\u0800-\u4E00\uAC00-\uD7FF]";
		Pattern p=Pattern.compile(regex);
		Matcher m=p.matcher(sstr);
		if(m.find())
		{return true;}
		return false;
	}

	// Each ';'-separated entry is gid@canGohist@func; func selects the board transform.
	public String searchx(String entries)
	{	MySQLhelper mySQLhelper = new MySQLhelper(getBaseContext());
	search="";
	String[] instructions = entries.split(";");
	// Earlier results and both lists are cleared before the new records are built.
	inviteList.clear();adapt2.clear();menu=false;

	int layer = 0;
	String winner="";
	for (int ii = 0; ii < instructions.length; ii++) 
	{if(!instructions[ii].isEmpty()){
		String string6="0";
		String canGohist="0", func="0";
		String instruction=instructions[ii];
		String[] instruction2 = instruction.split("@");
		// Entries with fewer than three '@' parts are skipped. Parts after the third are ignored.
		if(instruction2.length>=3){
			string6=instruction2[0];
			canGohist=instruction2[1];
			func=instruction2[2];
			String whereClause4 = "gid=?";
			String[] whereArgs4 = {string6+""};
			Cursor cursor44 = mySQLhelper.getReadableDatabase().query("games", null, whereClause4, whereArgs4, null, null, null, null);
			cursor44.moveToFirst();
			String tname=""; String date="";
			for(int j = 0;j <cursor44.getCount();j++)
				{ winner=cursor44.getString(7);
				String string6x=cursor44.getString(2);//tid
				String string1x=cursor44.getString(3);
				String string2x=cursor44.getString(4);
				String string55=cursor44.getString(5);//pid
				String string77=cursor44.getString(6);//pid
				String string88x=cursor44.getString(13);
				// A game row is listed only when column 13 holds more than six characters, so rows
				// with a short or empty move string add no record and no layer.
				if(string88x.length()>6){
					String whereClause2 = "pid="+string55;
					Cursor cursor22 = mySQLhelper.getReadableDatabase().query("player", null, whereClause2, null, null, null, null, "1");
					cursor22.moveToFirst();String name1="",country1="";
					for(int j1 = 0;j1 <cursor22.getCount();j1++)
						{				name1=cursor22.getString(1)+" "+cursor22.getString(2);
						country1=gameView.country(cursor22.getInt(3),5);
						String string2=cursor22.getString(6);
						if(string2!=null && !string2.isEmpty()){name1=string2;}
						cursor22.moveToNext();}
					cursor22.close();


					Cursor cursor222 = mySQLhelper.getReadableDatabase().query("player", null, "pid="+string77, null, null, null, null, "1");
					cursor222.moveToFirst();String name2="",country2="";
					for(int j2 = 0;j2 <cursor222.getCount();j2++)
						{				String name3=cursor222.getString(1)+" "+cursor222.getString(2);
						country2=gameView.country(cursor222.getInt(3),5);
						name2=cursor222.getString(6);
						if(name2==null || name2.isEmpty()){name2=name3;}
						cursor222.moveToNext();}
					cursor222.close();
					Cursor cursor222t = mySQLhelper.getReadableDatabase().query("tournament", null, "tid="+string6x, null, null, null, null, "1");
					cursor222t.moveToFirst();
					for(int j3 = 0;j3 <cursor222t.getCount();j3++)
						{				tname=cursor222t.getString(1);
						date=cursor222t.getString(8);//date
						cursor222t.moveToNext();}
					cursor222t.close();
					// func picks the board transform. 5, 6 and 7 apply turn03, turn02 or turn01
					// first and turn04 second, in that order. Any other value, including "0",
					// keeps the moves as stored.
					if(func.equals("1")){string88x=turn03(string88x);}
					else if(func.equals("2")){string88x=turn02(string88x);}
					else if(func.equals("3")){string88x=turn01(string88x);}
					else if(func.equals("4")){string88x=turn04(string88x);}
					else if(func.equals("5")){string88x=turn03(string88x); string88x=turn04(string88x);}
					else if(func.equals("6")){string88x=turn02(string88x); string88x=turn04(string88x);}
					else if(func.equals("7")){string88x=turn01(string88x); string88x=turn04(string88x);}

					layer++;
					// Each record is 15 fields joined by ';' and ended by '@': gid, both countries
					// and names, canGohist, date, tournament name, moves, raw winner, columns 3
					// and 4, both pids and tid. Consumers split on these separators, so field
					// order and separators must not change.
					search+=string6+";"+country1+";"+name1+";"+country2+";"+name2+";"+canGohist+";"+date+";"+tname+";"+string88x+";"+winner+";"+string1x+";"+string2x+";"+string55+";"+string77+";"+string6x+"@";
					// Only the first listed game sets the header. Its winner code becomes a label:
					// "1" black, "0" white, "0.5" draw. Any other code is shown as stored.
					if(layer==1)
					{
						if(winner.equals("1")){winner=gettext(getBaseContext(),R.string.blackw);}else if(winner.equals("0")){winner=gettext(getBaseContext(),R.string.whitew);}else if(winner.equals("0.5")){winner=gettext(getBaseContext(),R.string.heqi2);}
						host1.setText(tname+"("+winner+")");					}
				}
				cursor44.moveToNext();}
			cursor44.close();
		}
	}}
	// search1 is set before init3 reads the new records.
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
	// split drops the trailing empty piece, so the length equals the record count. For example,
	// six games give length 6 and hide the ad, while five keep it.
	if(instructions2.length>5){	madView.setVisibility(View.GONE);}else{madView.setVisibility(View.VISIBLE);}
	listView3.setVisibility(View.VISIBLE);listView3.setSelection(0);
	back123=true;
	kay6.setVisibility(View.GONE);
	mySQLhelper.getReadableDatabase().close();
	// The result is left in the static search field. The return value is always empty.
	return "";}
}
