package com.cynono.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

public class MainActivity extends Activity implements OnStateListener {


    static boolean nettrue = false;
    public static ProgressBar progressBar;
    private Chessboard gameView;

    private ListView listView2;

    private int menu1=0;

    private final Handler handler43 = new Handler(Looper.getMainLooper());
    private RefreshHandler0 refreshHandler0=new RefreshHandler0();
    private final Handler handler46 = new Handler(Looper.getMainLooper());
    private final Handler handler47 = new Handler(Looper.getMainLooper());



    class RefreshHandler0 extends Handler {
        public void computerRunAfter(long delayMillis) {
            // Only one refresh stays queued, and each call restarts the delay from now.
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }

        /**
         * This runs on the looper this handler was bound to when the activity was constructed, and
         * it touches views directly.
         */
        public void handleMessage(Message msg) {
            progressBar.setVisibility(View.GONE);
            // A non-empty menu text refills the list and scrolls it back to the top.
            if(!gameView.menu1.equals(""))
            {initFruits(gameView.menu1,2);listView2.setVisibility(View.VISIBLE);listView2.setSelection(0);}
            menu0();

            if(nettrue)gameView.test();

            if(gameView.invite6.isEmpty())
                gameView.onetwo3(nettrue,"H0");
        }
    }

    // Swaps the column letter and the row number of a board coordinate, mirroring the row.
    private String turn_(String place) {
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
        // Worked example: "B3" gives column 2 and mirrored row 13, so the result is "M2". An
        // unrecognised row drops the letter, and an unrecognised column letter yields the digit 0.
        return  (y1==0?"":String.valueOf((char) (y1+64)))+x1;

    }

    private String turn01(String place)
    {    if(place==null )return "A0";

        String[] placeq=place.split(",");
        String place1="";
        for (int i = 0; i < placeq.length; i++) {
            place1=i==placeq.length-1?place1+turn(placeq[i]):place1+turn(placeq[i])+",";
        }

        return place1;
    }
    private String turn02(String place)
    {    if(place==null )return "A0";

        String[] placeq=place.split(",");
        String place1="";
        for (int i = 0; i < placeq.length; i++) {
            // Each entry passes through turn twice before being rejoined.
            place1=i==placeq.length-1?place1+turn(turn(placeq[i])):place1+turn(turn(placeq[i]))+",";
        }

        return place1;
    }
    private String turn03(String place)
    {    if(place==null )return "A0";

        String[] placeq=place.split(",");
        String place1="";
        for (int i = 0; i < placeq.length; i++) {
            place1=i==placeq.length-1?place1+turn_(placeq[i]):place1+turn_(placeq[i])+",";
        }

        return place1;
    }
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
        // The row 1..15 maps to 15..1, so "C4" becomes "C12". A non-numeric row throws
        // NumberFormatException.
        int y1=16-Integer.parseInt(place.substring(1));
        return  place.substring(0,1)+y1;

    }

    private void sleep(int time){
        try{Thread.sleep(time);}
        catch(InterruptedException ie){}
    }

    public int flagl(String country){
        String ucflag="";
        ucflag=country.toLowerCase();

        // getIdentifier returns 0 when no drawable matches the lowercased name, and that case
        // falls back to the us flag.
        final int id = getResources().getIdentifier(ucflag ,"drawable", getPackageName());
        if(id>0)
            return id;
        else
            return R.drawable.us;
    }


    private  int midid(String ucdi){
        String ucid="";

        ucid=ucdi.toLowerCase();

        // This returns 0 when no raw resource matches, so callers must check for 0 before using
        // it.
        final int id = getResources().getIdentifier(ucid ,"raw", getPackageName());
        if(id>0)
            return id;
        else
            return 0;
    }
    protected void slectx(int ccc){}

    public static class Item {
        public final String text;
        public final int icon;
        /**
         * The icon is unboxed here, so a null Integer throws NullPointerException.
         */
        public Item(String text, Integer icon) {
            this.text = text;
            this.icon = icon;
        }
        @Override
        public String toString() {
            return text;
        }
    }
    class net4 extends Thread {
        public void run() {
            try{
                gameView.like23(2);
            }catch(Exception e){e.printStackTrace();}
        }
    }
    class net40 extends Thread {
        public void run() {
            try{
               netTrue();
            }catch(Exception e){e.printStackTrace();}
            // This is outside the try, so the delayed refresh is scheduled even when netTrue
            // throws.
            refreshHandler0.computerRunAfter(1800);
        }
    }
    class net5 extends Thread {
        public void run() {
            try{
                gameView.like23(3);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    class net6 extends Thread {
        public void run() {
            try{
                place_search();
            }catch(Exception e){
                e.printStackTrace();
            }
            // This runs whether or not the search failed.
            handler46();

        }


    }
    class net43 extends Thread {
        public void run(){
            try{
                chat();
            }catch(Exception e){
                e.printStackTrace();
            }
            // This runs whether or not chat failed.
            handler43();

        }

    }
    class net7 extends Thread {
        public void run() {
            try{
                search0(0);
            }catch(Exception e){
                e.printStackTrace();
            }
            // This runs whether or not search0 failed.
            handler47();

        }
    }


}
