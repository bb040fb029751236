package com.cynono.admob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;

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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends Activity implements OnStateListener {
    private SharedPreferences mSettings;
    private Chessboard gameView;
    private ListView listView0,listView3,listView5,listView6,listView8;
    public static String search;
    private String search1;
    private List<invite> inviteList = new ArrayList<>();
    private List<list5> list50 = new ArrayList<>();
    private List<list5> list60 = new ArrayList<>();
    list5Adapter adapt5, adapt6;
    inviteAdapter adapt2;
    private String record7, chat0, chat1;
    private Button sub4;
    EditText edit4;
    private AdView madView;
    long caozuo = 0L;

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
    private void initFruits5(String string, String renjin) {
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
            String[] strarray = chat1.split("@");
            menu = false;
            adapt5.clear();
            list50.clear();
            for (int i = 0; i < strarray.length; i++) {
                if (!strarray[i].equals("")) {
                    String[] replace = strarray[i].split("#");
                    if (replace[5].equals("0")|replace[5].equals("1")) {
                        String name10 = replace[1];
                        String xy11 = replace[2];
                        if (name10.equals("null")) {
                            name10 = replace[0]+replace[4];
                        }
                        String time12 = replace[3];
                        if (replace[4].equals("tra")) {
                            time12=tra;
                        }
                        else if (replace[4].equals("sol")) {
                            time12=sol;
                        }
                        else if (replace[4].equals("ren")) {
                            time12=ren;
                        }
                        String replace13 = xy11.replace("203.0.113.10","8.8.8.8");
                        list5 fruit = new list5(flagl(replace[4]), name10, replace13, time12, "-");
                        list50.add(fruit);
                    }
                }
            }
            if (!string.equals("")) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                Date nowDate = new Date();
                String format = dateFormat.format(nowDate);
                String country = java.util.Locale.getDefault().getCountry();
                ContentValues values = new ContentValues();
                values.put("up3", 0);
                values.put("content", string);
                SQLiteDatabase readableDatabase = lhelper.getReadableDatabase();
                readableDatabase.insert("chat", null, values);
                list5 fruit = new list5(flagl(country), uname, string, format, "-");
                list50.add(fruit);
            }
            menu2();
            edit4.setVisibility(View.VISIBLE);
            sub4.setVisibility(View.VISIBLE);
            listView5.setVisibility(View.VISIBLE);
            listView5.setSelection(strarray.length - 1);
        }
        SQLiteDatabase readableDatabase = lhelper.getReadableDatabase();
        readableDatabase.close();
    }
    private void http3(String url) {
        Intent i1 = new Intent(Intent.ACTION_VIEW);
        i1.setData(Uri.parse(url));
        i1.addFlags(65536);
        if (i1.resolveActivity(getPackageManager()) != null)
            startActivity(i1);
    }
    private void initFruits6(String string, String renjin) {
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
            String[] strarray = chat1.split("@");
            menu = false;
            adapt6.clear();
            list60.clear();
            for (int i = 0; i < strarray.length; i++) {
                if (!strarray[i].equals("")) {
                    String[] replace = strarray[i].split("#");
                    if (!replace[5].equals("0")&!replace[5].equals("1")) {
                        String name10 = replace[1];
                        String xy11 = replace[2];
                        if (name10.equals("null")) {
                            name10 = replace[0]+replace[4];
                        }
                        String time12 = replace[3];
                        if (replace[4].equals("tra")) {
                            time12=tra;
                        }
                        else if (replace[4].equals("sol")) {
                            time12=sol;
                        }
                        else if (replace[4].equals("ren")) {
                            time12=ren;
                        }
                        String replace13 = xy11.replace("203.0.113.10","8.8.8.8");
                        list5 fruit = new list5(flagl(replace[4]), name10, replace13, time12, "-");
                        list60.add(fruit);
                    }
                }
            }
            if (!string.equals("")) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                Date nowDate = new Date();
                String format = dateFormat.format(nowDate);
                String country = java.util.Locale.getDefault().getCountry();
                ContentValues values = new ContentValues();
                values.put("up3", renjin);
                values.put("content", string);
                SQLiteDatabase readableDatabase = lhelper.getReadableDatabase();
                readableDatabase.insert("chat", null, values);
                list5 fruit = new list5(flagl(country), uname, string, format, "-");
                list60.add(fruit);
            }
            edit4.setVisibility(View.VISIBLE);
            sub4.setVisibility(View.VISIBLE);
            listView8.setVisibility(View.GONE);
            listView6.setVisibility(View.VISIBLE);
            listView6.setSelection(strarray.length - 1);
        }
        SQLiteDatabase readableDatabase = lhelper.getReadableDatabase();
        readableDatabase.close();
    }
    static ImageButton exit, music1,renju,kay6;
    static TextView tx1, tx2, tx3, tx4,tx5,tx6;
    static TextView lcn2, rcn2;
    static boolean nettrue, menu;
    private int menu1 = 0;
    private String gettext(Context context, int resId) {
        if (resId == 10) {
            return context.getString(R.string.white);
        } else if (resId == 9) {
            return context.getString(R.string.black);
        }
        return context.getString(resId);
    }
    public String netTrue() {
        String info = gameView.info();
        String[] strarrayInfo = info.split(";");
        String xy1 = strarrayInfo[1];
        String xy2 = strarrayInfo[0];
        MySQLhelper lhelper=new MySQLhelper(getBaseContext());
        SQLiteDatabase db=lhelper.getReadableDatabase();
        Cursor cursor=db.query("chat",null,"up3!=1",null,null,null,null,null);
        cursor.moveToFirst();
        String lang=java.util.Locale.getDefault().getCountry();
        String up1="";
        for(int i=0;i<cursor.getCount();i++){
            String string1=cursor.getString(1);
            String string2=cursor.getString(2);
            up1=up1+string1+"9999"+string2+"@";
            cursor.moveToNext();
        }
        cursor.close();
        SQLiteDatabase db3=lhelper.getReadableDatabase();
        db3.close();
        String url = "http://203.0.113.10/ai/renju1600/mp3.php?uid=" + xy2 + "&chat4=" + up1 + "&name4=" + xy1 + "&cn1=" + lang;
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
                        obj.getString("one");
                        chat1 = obj.getString("chat1");
                        gameView.menu1 = obj.getString("menu1");
                        record7 = obj.getString("record7");
                        if (mSettings.getInt("uid", 0) > 0 & xy2.equals("0")) {
                            nettrue = false;
                        } else {
                            nettrue = true;
                        }
                        MySQLhelper lhelper = new MySQLhelper(getBaseContext());
                        ContentValues values = new ContentValues();
                        values.put("up3", 1);
                        lhelper.getWritableDatabase().update("chat", values, null, null);
                        if (!record7.equals("")) {
                            String[] strarray7 = record7.split("#");
                            Calendar cal = Calendar.getInstance();
                            Date d1 = new Date();
                            cal.setTime(d1);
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
                            String str3 = cal.get(Calendar.DAY_OF_MONTH) + " " + shr + ":" + smin;
                            SQLiteDatabase db1 = lhelper.getReadableDatabase();
                            SQLiteDatabase db2 = lhelper.getWritableDatabase();
                            String whereClause7 = "_id>? and id1=? and heibai=? and time2<?";
                            String[] whereArgs7 = {"0", "0", "0", time1};
                            db2.delete("online6", whereClause7, whereArgs7);
                            for (int i = 0; i < strarray7.length; i++) {
                                if (!strarray7[i].equals("")) {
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
                                        if (cursor1.getCount() == 0) {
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
                        SQLiteDatabase db1 = lhelper.getReadableDatabase();
                        db1.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return "";
    }
    public String chat() {
        String[] strarrayInfo = gameView.info().split(";");
        String xy1 = strarrayInfo[1];
        String xy2 = strarrayInfo[0];
        String url = "http://203.0.113.10/ai/renju2401/chat.php?uid=" + xy2 + "&name="+xy1 +"&_id=" + gameView.onid + "&chat=" + chat0 + "&name2=" + gameView.name2;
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
                        chat0 = obj.getString("chat");
			Log.i("chat0",chat0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return "";
    }
	public String insert_endgame(String end) {
        String[] strarrayInfo = gameView.info().split(";");
        String xy1 = strarrayInfo[1];
        String xy2 = strarrayInfo[0];
        String url = "http://203.0.113.10/ai/renju1600/insert_endgame.php?uid=" + xy2 + "&onend1=" + end;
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
                }
            }
        });
        return "";
    }
    private void record(int onetwo7) {
        String[] strarrayInfo = gameView.info().split(";");
        String xy1 = strarrayInfo[1];
        String xy2 = strarrayInfo[0];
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
            if (cursor.getCount() > 4) {
                madView.setVisibility(View.GONE);
            }
            listView0.setVisibility(View.GONE);
            inviteList.clear();
            adapt2.clear();
            listView3.setVisibility(View.VISIBLE);
            search = "";
            listView3.setSelection(0);
            String xy5 = "delxy2";
            String name5 = "delxy2";
            int data9 = 0;
            String lang=java.util.Locale.getDefault().getCountry();
            Log.i("record10", cursor.getCount() + "--" + onetwo7);
            for (int i = 0; i < cursor.getCount(); i++) {
                String user1 = cursor.getString(2);
                String lang1 = cursor.getString(3);
                String xy3 = cursor.getString(4);
                String name3 = cursor.getString(7);
                String mp3cn = cursor.getString(8);
                data9 = cursor.getInt(13);
                String mp31 = cursor.getString(12);
                String shang = cursor.getString(0);
                String lang2 = cursor.getString(5);
                int id2 = cursor.getInt(1);
                String id7 = cursor.getString(14);
                if (id7 == null) {
                    id7 = "" + shang;
                }
                if (id7.equals("0")) {
                    id7 = "" + shang;
                }
                if (id2 > 0) {
                    id7 = "" + shang;
                }
                if (lang2 == null) {
                    lang2 = lang;
                }
                if (i == 0) {
                    cursor.getInt(0);
                    name5 = cursor.getString(9);
                    xy5 = shang;
                }
                String add1 = "AI";
                // Records without a country in column 3 are games against the AI
                if (lang1 == null) {
                    name3 = "me";
                    if (data9 % 2 == 0) {
                        name3 = "AI";
                        add1 = "me";
                        mp3cn = "ai8";
                        lang1 = lang;
                    } else {
                        lang1 = "ai7";
                        mp3cn = lang;
                    }
                } else {
                    if ((user1.equals("AI")&name3.equals("0"))) {
                        add1 = user1;
                        name3 = "Me";
                    } else if ((name3.equals("AI")&user1.equals("0"))) {
                        add1 = "Me";
                    } else {
                        add1 = user1;
                    }
                }
                if (mp31 == null) {
                    mp31 = "90";
                }
                if (id2 > 0 & mp31.equals("0")) {
                    mp31 = "90";
                }
                if (id2 > 0) {
                    lang2 = " ";
                }
                search += id7 + ";" + lang1 + ";" + add1 + ";" + mp3cn + ";" + name3 + ";" + add1 + ";" + (data9 + " ") + ";" + lang2 + ";" + cursor.getString(9) + ";" + mp31 + ";" + xy3  + ";-@";
                cursor.moveToNext();
            }
            cursor.close();
            whereClause1 = "_id<? and xy2=?";
            whereArgs1 = new String[]{xy5, name5};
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
		    search = search.replace(".","");
                init3(search, 0);
                lcn2.setVisibility(View.VISIBLE);
                rcn2.setVisibility(View.VISIBLE);
                ContentValues values3 = new ContentValues();
                gameView.onetwo = 3;
                values3.put("ones", 3);
                values3.put("onetwo", 3);
                db4.update("info", values3, null, null);
                gameView.onetwo7(0,2);
                SQLiteDatabase readableDatabase101 = lhelper.getReadableDatabase();
                readableDatabase101.close();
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
        SQLiteDatabase readableDatabase10 = lhelper.getReadableDatabase();
        readableDatabase10.close();
    }
}
