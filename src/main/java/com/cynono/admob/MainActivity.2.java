package com.cynono.admob;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.StrictMode;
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Main screen. Its views are kept in static fields, so each new onCreate points them at the latest
 * activity's views.
 */
public class MainActivity extends Activity implements OnStateListener {    
	private Chessboard gameView;
	private RelativeLayout backjava;
	protected int background ;
	protected boolean vibrator;
  	private boolean back123=false;
    long caozuo = 0L;  
    long caozuo1 = 0L;
	private AdView madView;
    private WebView webView; 
    private float density;
    private boolean midistop=true;  
	private VideoView videoView;
	private int video=0; 
	private int menu1=0;
	private int top89=0;
	private int pos=-1;	
	private boolean stop1=true;
	private int likes;
	private String chat1; 
	EditText edit4;
	private Button sub4;  	
  	static TextView tx1;
	static TextView tx2;
	static TextView tx3;
	static TextView tx4;
	static TextView tx5; 
	static TextView tx6;
	static boolean endgame=false;
	static boolean menu=false;
    static ImageButton like1;
    static ImageButton like2;
    static ImageButton exit;
    static ImageButton undo;
    static ImageButton right;
    static ImageButton left;
    static ImageButton rcn;
    static ImageButton kay6;
    static ImageButton lcn;
    static TextView musictext;
    static ImageButton music1;
    static TextView lcn2;
    static TextView rcn2;
    private TextView winlose;
    static TextView undotext;
    static TextView like1text;
    static TextView like2text; 
  	static TextView host1;
    static ImageButton renju;
	private ImageButton flag1;
	private ImageButton flag2;
	private ImageButton flag3; 
    private SharedPreferences mSettings;  
	private InterstitialAd interstitialAd;	 
    private String search1;
  	static int screenw;
	static int screenh; 
  	static int ds;
  	public static String top9;
  	public static String search;
  	private String search3="";  	
  	private String list0;
  	private String name3;
    public static ProgressBar progressBar; 
	MediaPlayer mplayer1; 	
	FruitAdapter adapter;
	list5Adapter adapt5;
	list5Adapter adapt6;
  	inviteAdapter adapt2;
  	list3Adapter adapt3;
  	t8Adapter adapt8;
  	searchAdapter search2;
  	static int music=0;
  	static boolean nettrue;
	private ListView listView0;
	private ListView listView;
	private ListView listView1;
	private ListView listView2;
	private ListView listView3;
	private ListView listView5;
	private ListView listView6;
	private ListView listView8;
	private List<invite> inviteList=new ArrayList<>();
	private List<list3> list30=new ArrayList<>();
	private List<t8> listt8=new ArrayList<>();
	private List<search> searchList=new ArrayList<>();
  	private List<list5> list50 = new ArrayList<>();
	private List<list5> list60 = new ArrayList<>();
	private List<Fruit> fruitList = new ArrayList<>(); 	

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
		DisplayMetrics metrics = new DisplayMetrics();		
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);   	      
	    int w = metrics.widthPixels;
	    int h = metrics.heightPixels;   
	     // Small portrait screens go fullscreen. The integer ratio check keeps only aspect ratios
	     // up to 1.5. For example, 320x480 gives 480*10/320 = 15, which qualifies, while 320x533
	     // gives 16, which does not.
	     if(h>w&w<=320&h*10/w<=15){
	    	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    			 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	     }  
	     
	     // Same test for small landscape screens. w and h are swapped first, so the code below
	     // sees portrait-style values.
	     if(h<w&h<=320&w*10/h<=15){
		     w = metrics.heightPixels;
		     h = metrics.widthPixels;
	    	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    			 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	     }  
	     
	     // After this step screenw is always the shorter side and screenh the longer one, whatever
	     // the orientation.
	     if(w>h){
	     screenw=h; screenh=w;
	     }else {
	     screenw=w; screenh=h; 	 
	     } 
	     
	     getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
	     // Width in dp, taken from the raw widthPixels rather than the swapped w. For example,
	     // 1080 px at density 3.0 gives 360.
	     density=metrics.widthPixels/metrics.density; 
	     ds=11;
	     isTablet(getBaseContext());
	     Log.i("widthPixels",metrics.widthPixels+"="+metrics.heightPixels+
	    		 "=="+metrics.widthPixels/metrics.density+"="+ds); 
	     // Text size step from the width in dp: 800 and up gives 18, 600 and up gives 16, and
	     // anything else keeps 11.
	     if(metrics.widthPixels/metrics.density>=800){  ds=18;		     
	     }
	     else if(metrics.widthPixels/metrics.density>=600){  ds=16;		     
	     } 
	     
	      // The layout is the first one whose threshold the width in dp reaches, so these
	      // thresholds must stay in descending order. For example, 411dp picks main410 and 303dp
	      // picks main304. Anything narrower than 303dp falls back to main410.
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
	     

 		// The ad request below is made without waiting for this initialization callback.
 		MobileAds.initialize(this,
	                new OnInitializationCompleteListener() {				
				@Override
				public void onInitializationComplete(InitializationStatus arg0) {
				}
			});
 		
 		menu1=0;	     
        nettrue=false;        
        adapt8 = new t8Adapter(MainActivity.this, R.layout.t8, listt8);        
        adapt3 = new list3Adapter(MainActivity.this, R.layout.list3, list30); 
        adapter = new FruitAdapter(MainActivity.this, R.layout.fruit_item, fruitList); 
        adapt2 = new inviteAdapter(MainActivity.this, R.layout.invite, inviteList);   
        search2 = new searchAdapter(MainActivity.this, R.layout.search, searchList);  
  
        
        listView0 = (ListView) findViewById(R.id.listview0);
        listView = (ListView) findViewById(R.id.listview);
        listView1 = (ListView) findViewById(R.id.listview1);
        listView2 = (ListView) findViewById(R.id.listview2);
        listView3 = (ListView) findViewById(R.id.listview3);
        listView8 = (ListView) findViewById(R.id.listview8);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);      
        listView5 = (ListView) findViewById(R.id.listview5);
         adapt5 = new list5Adapter(MainActivity.this, R.layout.listview5, list50); 
         listView6 = (ListView) findViewById(R.id.listview6);
         adapt6 = new list5Adapter(MainActivity.this, R.layout.listview5, list60); 
        listView.setAdapter(search2);
        listView1.setAdapter(adapter);
        listView2.setAdapter(adapter);
        listView3.setAdapter(adapt2);  
        listView0.setAdapter(adapt3); 
        listView8.setAdapter(adapt8); 
        listView5.setAdapter(adapt5);
        listView6.setAdapter(adapt6);
            
        listView8.setOnItemClickListener(new OnItemClickListener() { 
 			@Override
 			public void onItemClick(AdapterView<?> parent, View view,
 					int position, long id) {} }); 
	  
	  listView.setOnItemClickListener(new OnItemClickListener() { 
 			@Override
 			public void onItemClick(AdapterView<?> parent, View view,
 					int position, long id) {
 				
 				// list0 is '@'-separated, and the clicked position must be less than its entry
 				// count.
 				String[] w=gameView.info().split(";");  
 				String ico=w[0];
				String fid=w[1];
				String list0=MainActivity.this.list0;
				
 				String[]  fs=list0.split("@");  
 				listView.setVisibility(View.GONE);			
 				name3="";
 				search3=fs[position];
				search0(1);
			}		
 		});	
     
       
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
						// Mode 3 is written to both the "ones" and "onetwo" columns. With no where
						// clause, every row of "info" is updated.
						gameView.onetwo=3;
	 					values.put("ones", gameView.onetwo);
	 					values.put("onetwo", gameView.onetwo);
	 					db.update("info", values, null, null);
						dbHelper.getReadableDatabase().close();
	 
					    int sl=0;
			 					 
				        // top81 holds '#'-separated entries, each '@'-separated with at least 4
				        // fields. Field 1 is compared with the player's ico, and field 3 equal to
				        // "91" selects the black label.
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
	    		        		// sl keeps the index of the first entry matching ico. It stays 0
	    		        		// when nothing matches or top81 has no '#'.
	    		        		if(tf==false){sl=j;}
	    		        		tf=true;
	    		        	}  
	    		        	String type3="";	
	    		        	if(type2.equals("91")){type3=gettext(getBaseContext(), R.string.blackw);
	    		      		}else{ type3=gettext(getBaseContext(), R.string.whitew);}
	    					// The rank is j+1, so empty entries still take up a number.
	    					Fruit pear = new Fruit ((j+1)+"", flagl(top9s[0]), top9s[2], "", "",type3);
	    	 			    fruitList.add(pear);
	    		        	}        		  	
	    			      }
						
				        }
				        kay6.setVisibility(View.GONE);	
						gameView.onetwo8(sl);
	 					
	 					} else {
	 						 
	 				    	String[] w=gameView.info().split(";");  
	 						String ico1=w[0];
	 						String fid1=w[1]; 
	 				    	 
	 						String[] top9s=top9.split("#");
	 						// top9 entries are indexed by the clicked row. onetwo5 receives fields
	 						// 1, 2 and 0, and only when the entry is not the player's own.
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
 	  
  listView2.setOnItemClickListener(new OnItemClickListener() { 
 			@Override
 			public void onItemClick(AdapterView<?> parent, View view,
 					int position, long id) {
 				
 				if(top89==8){	
					gameView.onetwo8(position);
				} else {
					MySQLhelper dbHelper = new MySQLhelper(getBaseContext());
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					int rownumber = 1;
					// Only the first "info" row is read, and column 1 supplies the uid used to
					// mark the player's own entry.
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
	 				String[] vwb=gameView.menu1.split("#");        			
	 				String[] v1w=vwb[position].split("@"); 
	 				Log.i("online10==",v1w[1]+"="+v1w[2]+"="+v1w[0]);
				    
					for(int i=0;i<vwb.length;i++){
						if(!vwb[i].equals("")){
							String[] w1=vwb[i].split("@"); 
							String type2=w1[3];
							String name2=w1[4];
							String type3=getString(R.string.invite);
							String xys=w1[2];					
							String pos3=(i+1)+"";
							// Positions below 10 are zero-padded, so row 7 shows "07".
							if((i+1)<10){pos3="0"+(i+1);}
							if(w1[1].equals(uid+"")){type3="-> ME";}										
							if(position==i){xys=">"+xys; } 
							Fruit pear = new Fruit (pos3, flagl(w1[0]), type2, name2, xys,type3); fruitList.add(pear); 										
						}        		  	
						}
					// The single '&' evaluates both sides. The game is opened only for another
					// player's entry and only while secondsPassed is 0. Clicking your own entry
					// opens the name editor instead.
					if(ico.equals(v1w[1])==false&Chessboard.secondsPassed==0){   
					flag1.setVisibility(View.GONE);
		 			flag2.setVisibility(View.GONE);
		 			flag3.setVisibility(View.GONE);	
		 			gameView.setVisibility(View.VISIBLE);
		 			onetwo5(v1w[1],v1w[2],v1w[0]);
				    }
					
					if(ico.equals(v1w[1])){ editname(); }
							
				}
 			}		
 		});
 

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
						      // With exactly one search record, pos 0, and field 8 of that record
						      // longer than the current xy0, pos is reset to -1. This forces the
						      // reload branch below.
						      if(search.split("@").length==1){
						      if(pos==0){
						    	String mosql=search.split("@")[0].split(";")[8];
						      	if(mosql.length()>gameView.xy0.length()){ 
									pos=-1;
								  }}}
					    	kay6.setVisibility(View.GONE);	
 					    	Log.i("listView3==",pos+"="+position+"="+back123);
						    int back=mSettings.getInt("back123", 0);
						    // A click on a new row, or any click while back123 is false, reloads
						    // that row. A repeat click with back123 true instead calls onetwo7
						    // with 7 and adds one to the stored "back123" count. The "Click Again"
						    // toast is shown only while that count is below 3.
						    if(pos!=position|back123==false){    
							 
							inviteList.clear(); adapt2.clear();
							pos=position; 
							int flat=0;
							// flat is 1 only while the game has not ended.
							if(endgame==false){flat=1;} 
							init3(search,position); 
							  	  		  
		                    gameView.onetwo7(position,flat);
		                    likes=0; 
		                    if(back123==true&back<3){ Toast.makeText(MainActivity.this, 
		                    "Click Again To Back!", Toast.LENGTH_SHORT).show(); } 
		                    
						    }else {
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
								  if(Chessboard.secondsPassed==0){menu0();}}
						  }
				
					}		
  });  
 

    listView5.setOnItemClickListener(new OnItemClickListener() { 
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {	
			
			edit4.getText().clear();	
			// chat1 is '@'-separated messages with '#'-separated fields. If field 2 contains
			// either listed host, it is opened through http3(); any other row toggles the input
			// box.
			String[] list5=chat1.split("@")[position].split("#");
			if(list5[2].contains("203.0.113.10")|list5[2].contains("play.google.com")){ 
			http3(list5[2]); 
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
   
    // Every list starts hidden, and later actions reveal them one at a time.
    listView.setVisibility(View.GONE);	
 	listView1.setVisibility(View.GONE);	
 	listView2.setVisibility(View.GONE);
 	listView3.setVisibility(View.GONE);
 	listView8.setVisibility(View.GONE);  
      
 	AdView mAdView8 = new AdView(this);      	
 	mAdView8.setAdSize(AdSize.BANNER);        
 	mAdView8.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); 
    
    madView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest2 = new AdRequest.Builder().build();
    madView.loadAd(adRequest2); 
    madView.setVisibility(View.VISIBLE);	

		winlose = (TextView) findViewById(R.id.winlose);
		undotext = (TextView) findViewById(R.id.undotext);	
		musictext = (TextView) findViewById(R.id.musictext);
		like1text = (TextView) findViewById(R.id.like1text);
		like2text = (TextView) findViewById(R.id.like2text);

		like1 = (ImageButton) findViewById(R.id.like1);
		like1.setImageResource(R.drawable.like); 
		like2 = (ImageButton) findViewById(R.id.like2);
		like2.setImageResource(R.drawable.like2);
		host1 = (TextView) findViewById(R.id.host1);
		backjava = (RelativeLayout) findViewById(R.id.backjava);  
		lcn2 = (TextView) findViewById(R.id.lcn2);
		rcn2 = (TextView) findViewById(R.id.rcn2);
		tx1 = (TextView) findViewById(R.id.tx1);
		tx2 = (TextView) findViewById(R.id.tx2);
		tx3 = (TextView) findViewById(R.id.tx3);
		tx4 = (TextView) findViewById(R.id.tx4);
		tx5 = (TextView) findViewById(R.id.tx5);
		tx6 = (TextView) findViewById(R.id.tx6);
		tx1.setTextColor(Color.LTGRAY);
		tx2.setTextColor(Color.LTGRAY);
		tx3.setTextColor(Color.LTGRAY);
		tx4.setTextColor(Color.LTGRAY);
		tx5.setTextColor(Color.LTGRAY);
		tx6.setTextColor(Color.LTGRAY);
		left = (ImageButton) findViewById(R.id.left);
		left.setImageResource(R.drawable.left);
		exit = (ImageButton) findViewById(R.id.exit);
		exit.setImageResource(R.drawable.exit);

		right = (ImageButton) findViewById(R.id.right); 
		right.setImageResource(R.drawable.right);

		undo = (ImageButton) findViewById(R.id.undo);
		undo.setImageResource(R.drawable.icon_undo);

    	edit4 = (EditText) findViewById(R.id.edit4);
	    sub4 = (Button) findViewById(R.id.sub4);

	    kay6 = (ImageButton) findViewById(R.id.kay6); 
	    kay6.setImageResource(R.drawable.kay6);
	    rcn = (ImageButton) findViewById(R.id.rcn); 
		rcn.setImageResource(R.drawable.ai1);
		lcn = (ImageButton) findViewById(R.id.lcn); 
		lcn.setImageResource(R.drawable.us); 
		renju = (ImageButton) findViewById(R.id.renju); 
		renju.setImageResource(R.drawable.forward);
		music1 = (ImageButton) findViewById(R.id.music1); 
		music1.setImageResource(R.drawable.music1);
 
		flag1 = (ImageButton)findViewById(R.id.f1); 
 		flag2 = (ImageButton)findViewById(R.id.f2); 
 		flag3 = (ImageButton)findViewById(R.id.f3); 

		gameView = (Chessboard) findViewById(R.id.snake); 
		gameView.setOnStateListener(this);  
        
		menu = false;
		gameView.caozuo2 = 0L; 
	    String i2 = Locale.getDefault().getCountry().toLowerCase(); 
	    // The flag drawable is looked up by the lowercase country code. getIdentifier returns 0
	    // when no drawable has that name.
	    int imageresid = getResources().getIdentifier(i2, "drawable", getPackageName()); 
	    lcn.setImageResource(imageresid);  
	    
	    // This lets the main thread do network and disk work without a StrictMode penalty, which
	    // later calls rely on.
	    StrictMode.ThreadPolicy  policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    StrictMode.setThreadPolicy(policy);

		
	    winlose.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Every button shares the caozuo timestamp. A tap within 400 ms of the last
				// accepted tap on any of them is dropped.
				if(System.currentTimeMillis() - caozuo>400){
     				caozuo = System.currentTimeMillis();
     			
				slide();

                if (gameView.onetwo==1||gameView.onetwo==2){
     			    	menu0();     			
     			}

				}
				}
			});	
	    
	    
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
        
        musictext.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// This handler checks the 400 ms window but never updates caozuo, so its own taps
				// do not block other buttons.
				if(System.currentTimeMillis() - caozuo>400){
					
		             if (Chessboard.secondsPassed==0){ menu0(); }					    
		             
			        
				}}		});
		
		like1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(System.currentTimeMillis() - caozuo>400){
					caozuo = System.currentTimeMillis();
					 
					slide();
				}}		});
        
		like2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(System.currentTimeMillis() - caozuo>400){
					caozuo =System.currentTimeMillis();
					
					slide(); 
	            }
				}
 		});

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
                   // xy0 is a comma-separated move list, and its parity together with the mode
                   // decides how many moves are taken back. With 4 entries and mode 1, or an odd
                   // count and mode 2, undo3() runs twice; otherwise it runs once. An empty xy0
                   // still splits into one entry.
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

    lcn.setOnClickListener(new OnClickListener() { 		
		@Override
		public void onClick(View arg0) {
			if(System.currentTimeMillis() - caozuo>400){
 				caozuo = System.currentTimeMillis();
 			
			if (Chessboard.secondsPassed==0){ menu0(); }		
				 
			}
		}
	});
    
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
   
			gameView.name2="";gameView.top8="";
			// The board stays hidden until a mode is chosen.
			gameView.setVisibility(View.GONE); 
        
         host1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {			
				if (menu1==0&System.currentTimeMillis() - caozuo>400){
     				caozuo = System.currentTimeMillis();
     			
   	             if (menu) {editname();}
  				}
			}
		});
 
		exit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (System.currentTimeMillis() - caozuo > 400) {
					caozuo = System.currentTimeMillis();
					slide();

					// Inside a menu, exit closes the app only from the top level (menu1 0); from a
					// submenu it returns to menu0(). Outside a menu it goes back to the menu.
					if (menu) {
						if (menu1 == 0) {
							finish();						
						} else { menu0(); }
					} else {
						
						           menu0();
							
				            // The interstitial is shown at most once every 10 seconds, tracked by
				            // caozuo1, and only when an ad object exists.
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
       
  		  videoView  = (VideoView) findViewById(R.id.v_player); 
  		  video=0;
		  videoView.setOnClickListener(new OnClickListener() {			
 			@Override
			public void onClick(View arg0) {
				if (System.currentTimeMillis() - caozuo > 400) {
					caozuo = System.currentTimeMillis();
					// Taps count only once video is above 0. Each counted tap pauses playback, and
					// the third one ends the video. For example, starting from 1, the counter goes
					// to 2 and then to 3, which calls videoEnd().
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

		 
		music1.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
 				if (System.currentTimeMillis() - caozuo > 400) {
					caozuo = System.currentTimeMillis();
					 slide();
					 
				// Music cycles through 1 to 4 and is saved to "info". Values 1 and 2 play a track,
				// while 3 and 4 stop playback.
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
						// mplayer1 is null until the first track is created, so the pause is
						// wrapped to absorb that case.
						if (mplayer1.isPlaying()) {
							mplayer1.pause();
						}} catch (Exception m) {}
		            	 // speaker() runs only when switching from a stopped state, which stop1
		            	 // marks as true.
		            	 if (stop1 == true) {gameView.speaker();}
						     stop1 = false;
				             vibrator = false; 
				             midistop=false; 
            		      mplayer1=MediaPlayer.create(getBaseContext(), R.raw.yzcw); 
            		      mplayer1.setLooping(false); 
            		      mplayer1.start();       
                      music1.setImageResource(R.drawable.music1);	 

				} else if (music == 2) {

					try {							
						if (mplayer1.isPlaying()) {
							mplayer1.pause();
						}} catch (Exception m) {}
		            	 	if (stop1 == true) {gameView.speaker();}
						     stop1 = false;
				             vibrator = false; 
				             midistop=false; 
          		      mplayer1=MediaPlayer.create(getBaseContext(), R.raw.pipa); 
          		      mplayer1.setLooping(false); 
          		      mplayer1.start();  
          	
                      music1.setImageResource(R.drawable.music2);
                    
				} else if (music == 3) {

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
			@Override
			public void onClick(View v) {

				if ((System.currentTimeMillis() - caozuo) > 400) {
					caozuo = System.currentTimeMillis();
					slide();

					// The row buttons act according to the menu level in menu1. Level 2 does
					// nothing.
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
					 
				 // Sending uses a shorter 200 ms window than the other buttons.
				 if (System.currentTimeMillis() - caozuo > 200) {
						caozuo = System.currentTimeMillis();

						String messg = edit4.getText().toString();
						String messgv= removeAllSpace3(messg);
						Log.i("1111", messgv+"11");	
						// While chat1 is null, the text is not sent and the move list is shown
						// instead. An id2 other than "0" sends to that id; otherwise initFruits5
						// is used.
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

		udlr(Chessboard.menuxy); 		
		search1="no";
		webView = (WebView) findViewById(R.id.webView);  
		webView.setVisibility(View.VISIBLE); 
		webView.setBackgroundColor(0); 
		 
		top89=0;     
		 mSettings = getSharedPreferences("turn8",0); 
 	     videoView.setVisibility(View.GONE);
 	   	 videoView.setVisibility(View.GONE);	
         video = mSettings.getInt("video", 0);	  	
	     int backid1 = mSettings.getInt("mysql16", 0);
	    // One-time database copy. While the stored "mysql16" flag is below 11, the bundled
	    // database is copied. The flag is then set to 11 even if the copy threw, because the
	    // IOException is only logged. Raising the 11 threshold forces one more copy on the next
	    // launch.
	    if(backid1<11){  
	    MyDatabaseHelper dbHelper = new MyDatabaseHelper(MainActivity.this);
        try {dbHelper.CopyDBile();
		Log.e("CopyDBile==", "CopyDBile");
	    } catch (IOException e2) {
		e2.printStackTrace();
	    }
	SharedPreferences.Editor editor = GetSettings().edit();	    	 
	editor.putInt("mysql16",11);
	editor.apply();
	 }
	 // apply() updates the in-memory preferences at once, so this re-read already sees 11 and the
	 // block below runs on the first launch too.
	 backid1 = mSettings.getInt("mysql16", 0);
	 if( backid1>10){   
	    Net40();      
		MySQLhelper dbHelper3 = new MySQLhelper(getBaseContext());
	    SQLiteDatabase db3 = dbHelper3.getReadableDatabase();
		int rownumber = 1;
		boolean fa=false;
		// The limit of "1" means only the first row of "info" is read, so the loop runs at most
		// once. Column 9 holds the game mode and column 10 the music setting. fa becomes true only
		// if that row exists.
		Cursor cursor3 = db3.query("info", null, null, null, null, null, null, rownumber + "");
		cursor3.moveToFirst();
 	    background=3;
		for (int i = 0; i < cursor3.getCount(); i++) { 
		gameView.onetwo = cursor3.getInt(9);
		music = cursor3.getInt(10);
		 cursor3.moveToNext(); fa=true;
		 }
		
	    cursor3.close();	    
	    // With no stored row, a default row is inserted (mode 1, music 0) and the board starts
	    // through onetwo0(). Otherwise the saved music choice is applied.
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
	    

         upinfo();
       
		tx1.setBackgroundResource(R.drawable.t3);
		tx2.setBackgroundResource(R.drawable.t3);
		tx3.setBackgroundResource(R.drawable.t3);
		tx4.setBackgroundResource(R.drawable.t3); 
		tx5.setBackgroundResource(R.drawable.t3); 
		tx6.setBackgroundResource(R.drawable.t3);
		
		backjava.setBackgroundColor(0xff336666);
		listView.setBackgroundColor(0xff336666);
		listView1.setBackgroundColor(0xff336666);
		listView2.setBackgroundColor(0xff336666);
		
		dbHelper3.getReadableDatabase().close();		
		 }
		
     
    }



}
