/*
 * Runs a gomoku-style game on a square 15 x 15 view: it keeps the stones, draws them, takes
 * touches, asks a computer player for answers, trades moves with a game server, and reads and
 * writes a local database through MySQLhelper for player info, kept games, replays and likes.
 * Every stone goes through place, which moves the cell from allFreePoints into moves and into the
 * mover's point list and extends xy0, so these four stay in step; undo3 reverses the same steps.
 * stone adds sound, end-of-game checks and listener states, and onTouchEvent, aiMove and follow
 * all call it. Server replies are posted to the main-thread handler before they touch the board.
 */
package com.cynono.admob;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cynono.admob.player.AiFactory;
import com.cynono.admob.player.base.BaseComputerAi;
import com.cynono.admob.player.concrete.HumanPlayer;
import com.cynono.admob.player.interfaces.IPlayer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The 15 x 15 board. A move is written "H8" (column letter, row number 1..15) and a game is its
 * moves joined by commas, black first. It talks to MainActivity through OnStateListener (state n
 * posts handler message n-1) and through MainActivity's static views and fields.
 */
public class Chessboard extends View implements IChessboard {

    /** 1 you black, 2 you white, 3 free board or replay, 4 step review */
    int onetwo = 1;
    /**
     * xy0 is the game as comma-joined move names such as "H8,I9", extended by place and trimmed by
     * undo3, and step0 is the move count as text. menu1, invite6 and gids hold '#'- or
     * ';'-separated records that the methods below split into fields.
     */
    String xy0 = "", step0 = "", menu1 = "", invite6 = "", gids = "", top8 = "", top81 = "";
    /**
     * id2 is the opponent's uid sent to move.php, "0" when there is none.
     */
    String id2 = "0", name2 = "";
    /**
     * turn8 counts quarter turns of the drawn board, kept in 0..3 by turn360. An onid above 0
     * means an online game is open, which sends stones to the server instead of asking the
     * computer.
     */
    int turn8 = 0, onid = 0;
    /**
     * Time in ms of the last accepted touch; touches within 400 ms of it are ignored.
     */
    long caozuo2 = 0L;
    /**
     * Seconds shown by the online clock, set back to 1 on each stone so it counts from the last
     * move.
     */
    static int secondsPassed = 0;
    /**
     * True while a searched game is replayed; touches are ignored then.
     */
    static boolean fupan = false;
    static int menuxy;

    private static final int MAX = 15;
    /**
     * Every empty cell; newGame fills it with all 225 and getFreePoints hands out this same list.
     */
    private final List<Point> allFreePoints = new ArrayList<>(MAX * MAX);
    /**
     * Stones in play order: even indexes are black, odd ones white, which drawing, undo and the
     * win check rely on.
     */
    private final List<Point> moves = new ArrayList<>();
    /**
     * human and computer are set only by vsComputer; a non-null computer marks a game against the
     * computer.
     */
    private IPlayer black, white, human, computer;
    private OnStateListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OkHttpClient client = new OkHttpClient();
    /**
     * over is set by a win or a full board, thinking while a computer answer is pending, and
     * asking while a test request is in flight so two never overlap.
     */
    private boolean sound = true, over, thinking, asking;
    /**
     * ones and touch are refreshed from the info row by info(); step4 is how many moves the step
     * review shows.
     */
    private int ones, touch, step4;
    /**
     * line4 is the game under step review, kept is the board saved by auto3 so onetwo7 with flag 7
     * can restore it, and gid is the id of the replayed game used by the like rows.
     */
    private String line4 = "", kept = "", gid = "";

    private final Runnable aiMove = new Runnable() {
        @Override
        public void run() {
            // Cleared before the stone is placed, so myTurn lets the human touch again once the
            // answer is on the board.
            thinking = false;
            // nextMove returns null only when no free cell is left.
            Point p = ((BaseComputerAi) computer).nextMove(human);
            if (p != null) {
                stone(p);
            }
        }
    };

    // the online clock: one tick a second, a poll of the server every third
    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            secondsPassed++;
            MainActivity.musictext.setVisibility(VISIBLE);
            MainActivity.musictext.setText(secondsPassed + "s");
            // A poll runs on ticks 3, 6, 9 and so on.
            if (secondsPassed % 3 == 0) {
                poll();
            }
            // Reschedules itself; only stopTimer ends the loop.
            handler.postDelayed(this, 1000);
        }
    };

    public Chessboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuxy = MainActivity.screenw;
        // Starts empty with two human players so black and white are never null before a mode
        // method runs.
        newGame(new HumanPlayer(), new HumanPlayer());
    }

    public void setOnStateListener(OnStateListener l) {
        listener = l;
    }

    /**
     * States are ignored while no listener is set.
     */
    private void state(int n) {
        if (listener != null) {
            listener.OnStateChanged(n);
        }
    }

    @Override
    public int getMaxX() {
        return MAX;
    }

    @Override
    public int getMaxY() {
        return MAX;
    }

    @Override
    public List<Point> getFreePoints() {
        // The live list is returned, so callers see each place and undo3.
        return allFreePoints;
    }

    @Override
    public int ones() {
        return ones;
    }

    @Override
    public int tip() {
        return touch;
    }

    /** "uid;uname;" of the first info row; the name falls back to the uid. */
    public String info() {
        // Reads the first info row by column index (1 uid, 2 name, 6 ones, 11 touch) and stores
        // ones and touch as a side effect. A row with uid "42" and an empty name gives "42;42;",
        // and no row gives "0;0;".
        MySQLhelper helper = new MySQLhelper(getContext());
        Cursor cursor = helper.getReadableDatabase().query("info", null, null, null, null, null, null, "1");
        String uid = "0", uname = null;
        if (cursor.moveToFirst()) {
            uid = cursor.getString(1) == null ? "0" : cursor.getString(1);
            uname = cursor.getString(2);
            ones = cursor.getInt(6);
            touch = cursor.getInt(11);
        }
        cursor.close();
        helper.close();
        if (uname == null || uname.isEmpty()) {
            uname = uid;
        }
        return uid + ";" + uname + ";";
    }

    // ---------------------------------------------------------------- board

    private void newGame(IPlayer b, IPlayer w) {
        // A pending computer answer is dropped first so it cannot land on the new board.
        demos();
        moves.clear();
        allFreePoints.clear();
        for (int x = 0; x < MAX; x++) {
            for (int y = 0; y < MAX; y++) {
                allFreePoints.add(new Point(x, y));
            }
        }
        black = b;
        white = w;
        black.setChessboard(this);
        white.setChessboard(this);
        // Cleared here; vsComputer sets both again after calling newGame.
        human = null;
        computer = null;
        xy0 = "";
        step0 = "0";
        over = false;
        invalidate();
    }

    /**
     * "H8" gives 'H'-'A' = 7 and 8-1 = 7, so (7,7). "P1" gives column 15 and null, lowercase "h8"
     * gives 39 and null, and "A" is too short.
     */
    static Point parse(String move) {
        if (move == null || move.length() < 2) {
            return null;
        }
        int x = move.charAt(0) - 'A';
        int y;
        try {
            y = Integer.parseInt(move.substring(1)) - 1;
        } catch (NumberFormatException e) {
            return null;
        }
        return x >= 0 && x < MAX && y >= 0 && y < MAX ? new Point(x, y) : null;
    }

    /**
     * The inverse of parse: (7,7) gives "H8".
     */
    static String name(Point p) {
        return (char) ('A' + p.getX()) + "" + (p.getY() + 1);
    }

    /**
     * p must be free, or indexOf gives -1 and remove throws; every caller checks this or places on
     * an empty board.
     */
    private void place(Point p) {
        // The list's own cell object is kept, not p.
        Point cell = allFreePoints.remove(allFreePoints.indexOf(p));
        moves.add(cell);
        (moves.size() % 2 == 1 ? black : white).getMyPoints().add(cell);
        // Appends with a comma unless this is the first stone.
        xy0 = xy0.isEmpty() ? name(cell) : xy0 + "," + name(cell);
        step0 = String.valueOf(moves.size());
        invalidate();
    }

    // the moves of the list that are on the board and free, black first
    private void setMoves(String list) {
        // Starts over with two human players and skips names that are unreadable, off the board or
        // already taken. "H8,H8,Z3,I9" places H8 as black and I9 as white.
        newGame(new HumanPlayer(), new HumanPlayer());
        for (String m : list.split(",")) {
            Point p = parse(m.trim());
            if (p != null && allFreePoints.contains(p)) {
                place(p);
            }
        }
    }

    // a stone of the game in play: sound, move list, then the end of the game or the next turn
    private void stone(Point p) {
        place(p);
        // An online stone restarts the clock's count.
        if (onid > 0) {
            secondsPassed = 1;
        }
        try {
            // Released when playback completes, or at once when sound is off; any failure here is
            // swallowed so the stone still counts.
            MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.slide);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            if (sound) mp.start(); else mp.release();
        } catch (Exception e) {
        }
        // The free board has no win check: it only updates the counter and reports state 3.
        if (onetwo == 3) {
            count3();
            state(3);
            return;
        }
        state(5);
        // After placing, an odd count means black just moved, so the mover's points are checked
        // for a win.
        if ((moves.size() % 2 == 1 ? black : white).hasWin(null)) {
            over = true;
            // Kept as "1" for a black win and "0" for a white one; a full board keeps "0.5".
            keep(moves.size() % 2 == 1 ? "1" : "0");
            state(1);
            // An online win stops the clock and reports state 7; other wins report 6.
            if (onid > 0) {
                stopTimer();
                state(7);
            } else {
                state(6);
            }
        } else if (allFreePoints.isEmpty()) {
            over = true;
            keep("0.5");
            state(2);
            state(6);
        }
    }

    /**
     * Outside the free board, a stone is allowed only while the game runs, no answer is pending,
     * and there is a computer or an online game.
     */
    private boolean myTurn() {
        if (onetwo == 3) {
            return true;
        }
        if (over || thinking || (computer == null && onid == 0)) {
            return false;
        }
        // With onetwo 1 (black) it is your turn on an even count: 0 stones yes, 1 no; with onetwo
        // 2 it is the reverse.
        return (moves.size() % 2 == 0) == (onetwo == 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Always square, as wide as the space given.
        setMeasuredDimension(w, w);
    }

    // the board as drawn: turned by a quarter turn8 times
    private Point turned(Point p, int times) {
        // Each quarter turn maps (x,y) to (y,14-x): (0,0) goes to (0,14), then (14,14). Four turns
        // return to the start, so (4 - n) % 4 undoes n turns.
        int x = p.getX(), y = p.getY();
        for (int i = 0; i < times; i++) {
            int t = x;
            x = y;
            y = MAX - 1 - t;
        }
        return new Point(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is width/15 wide, and lines run through cell centres, half a cell from the
        // edges.
        float cell = getWidth() / (float) MAX, half = cell / 2;
        canvas.drawColor(0xffd8a85a);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(Math.max(1, cell / 20));
        for (int i = 0; i < MAX; i++) {
            canvas.drawLine(half, half + i * cell, getWidth() - half, half + i * cell, paint);
            canvas.drawLine(half + i * cell, half, half + i * cell, getWidth() - half, paint);
        }
        // Star points as x,y pairs: (3,3), (11,3), (7,7), (3,11), (11,11); the set looks the same
        // under any quarter turn.
        int[] stars = {3, 3, 11, 3, 7, 7, 3, 11, 11, 11};
        for (int i = 0; i < stars.length; i += 2) {
            canvas.drawCircle(half + stars[i] * cell, half + stars[i + 1] * cell, cell / 8, paint);
        }
        for (int i = 0; i < moves.size(); i++) {
            Point s = turned(moves.get(i), turn8);
            // Screen y is flipped so row 1 (y 0) is drawn at the bottom.
            float cx = half + s.getX() * cell, cy = half + (MAX - 1 - s.getY()) * cell;
            paint.setColor(i % 2 == 0 ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(cx, cy, cell * 0.45f, paint);
            // A small red dot marks the last stone.
            if (i == moves.size() - 1) {
                paint.setColor(Color.RED);
                canvas.drawCircle(cx, cy, cell / 8, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first touch-down counts; an open menu, a replay or step review block the board.
        if (event.getAction() != MotionEvent.ACTION_DOWN || MainActivity.menu || fupan || onetwo == 4) {
            return true;
        }
        long now = System.currentTimeMillis();
        if (now - caozuo2 < 400 || !myTurn()) {
            return true;
        }
        float cell = getWidth() / (float) MAX;
        // On a 450 px view the cell is 30 px, so a touch at (215, 20) gives column 7 and row 14 -
        // 0 = 14, in drawn coordinates.
        int x = (int) (event.getX() / cell), y = MAX - 1 - (int) (event.getY() / cell);
        if (x < 0 || x >= MAX || y < 0 || y >= MAX) {
            return true;
        }
        // Undoes the display rotation so the stone lands on the cell that was drawn there.
        Point p = turned(new Point(x, y), (4 - turn8) % 4);
        if (!allFreePoints.contains(p)) {
            return true;
        }
        // Only accepted touches start the 400 ms gap.
        caozuo2 = now;
        stone(p);
        if (onid > 0) {
            send();
        } else if (!over && computer != null) {
            // Blocks touches until aiMove runs.
            thinking = true;
            handler.postDelayed(aiMove, 300);
        }
        return true;
    }

    // ---------------------------------------------------------------- games

    public void onetwo0() {
        newGame(new HumanPlayer(), new HumanPlayer());
        onetwo = 1;
    }

    public void onetwo1(boolean net, int n) {
        // You play black and the computer white; the board starts empty.
        vsComputer(1);
        state(13);
    }

    public void onetwo2(String s1, String s2, String s3) {
        vsComputer(2);
        // The computer's first black stone goes to H8 through place, so it makes no sound or
        // state; then it is white's, your, turn.
        place(new Point(7, 7));
        state(13);
    }

    private void vsComputer(int mode) {
        stopTimer();
        IPlayer me = new HumanPlayer(), ai = AiFactory.getInstance(2);
        // Mode 1 makes you black; mode 2 makes you white.
        newGame(mode == 1 ? me : ai, mode == 1 ? ai : me);
        human = me;
        computer = ai;
        onetwo = mode;
        onid = 0;
        id2 = "0";
        fupan = false;
        info(); // reloads ones and touch for the players' checks
        MainActivity.lcn.setVisibility(VISIBLE);
        MainActivity.rcn.setVisibility(VISIBLE);
    }

    public void onetwo3(boolean net, String s) {
        onetwo = 3;
        onid = 0;
        // "H0" restores a saved board and its rotation from the "turn8" preferences; anything else
        // is taken as a move list.
        if (s.equals("H0")) {
            SharedPreferences settings = getContext().getSharedPreferences("turn8", Context.MODE_PRIVATE);
            setMoves(settings.getString("xy8", ""));
            turn8 = settings.getInt("turn8", 0);
        } else {
            setMoves(s);
            state(13);
        }
        count3();
    }

    // the free board shows its move count in undotext
    private void count3() {
        MainActivity.undotext.setText(step0);
    }

    /**
     * Reviews the current game, or the last reviewed one when the board is empty, starting at n
     * moves.
     */
    public void onetwo4(boolean net, int n) {
        onetwo = 4;
        if (!xy0.isEmpty()) {
            line4 = xy0;
        }
        step4 = n;
        show4();
    }

    private void show4() {
        String[] all = line4.isEmpty() ? new String[0] : line4.split(",");
        // Clamped into 0..length: with 10 moves, -1 gives 0 and 12 gives 10, so go4 and next4 can
        // step freely.
        step4 = Math.max(0, Math.min(step4, all.length));
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < step4; i++) {
            b.append(i == 0 ? "" : ",").append(all[i]);
        }
        setMoves(b.toString());
        // Shown as "3/10".
        MainActivity.undotext.setText(step4 + "/" + all.length);
    }

    public void go4() {
        step4--;
        show4();
    }

    public void next4() {
        step4++;
        show4();
    }

    /** Takes the last stone back; the computer's opening H8 when you play white stays. */
    public void undo3() {
        // Nothing to take back on an empty board, and the computer's opening H8 stays when you are
        // white.
        if (moves.isEmpty() || (onetwo == 2 && computer != null && moves.size() == 1)) {
            return;
        }
        // The removed stone was black when the remaining count is even: with 3 stones, index 2 is
        // removed, 2 remain, black.
        Point p = moves.remove(moves.size() - 1);
        (moves.size() % 2 == 0 ? black : white).getMyPoints().remove(p);
        allFreePoints.add(p);
        step0 = String.valueOf(moves.size());
        // Drops the last name, or empties the list when only one was there.
        xy0 = xy0.contains(",") ? xy0.substring(0, xy0.lastIndexOf(',')) : "";
        // Play can go on after taking back a winning stone.
        over = false;
        invalidate();
        if (onetwo == 3) {
            count3();
        }
        state(onetwo == 3 ? 3 : 5);
    }

    public void turn360() {
        turn8 = (turn8 + 1) % 4;
        // The rotation is saved, so onetwo3 with "H0" can restore it.
        getContext().getSharedPreferences("turn8", Context.MODE_PRIVATE).edit().putInt("turn8", turn8).apply();
        invalidate();
    }

    /** Drops a computer answer still pending. */
    public void demos() {
        handler.removeCallbacks(aiMove);
        thinking = false;
    }

    public void speaker() {
        // A music setting of 3 mutes the stones.
        sound = MainActivity.music != 3;
    }

    public void textview8() {
        MainActivity activity = (MainActivity) getContext();
        activity.adapt8.clear();
        for (int i = 0; i < moves.size(); i++) {
            // Lines read "1. H8", and the last one is marked " >>".
            activity.adapt8.add(new t8((i + 1) + ". " + name(moves.get(i)) + (i == moves.size() - 1 ? " >>" : "")));
        }
    }

    public void proDialog1() {
        // An odd count means black placed the last stone, so the black title is shown.
        dialog(moves.size() % 2 == 1 ? R.string.blackw : R.string.whitew);
    }

    public void proDialog2() {
        dialog(R.string.heqi2);
    }

    private void dialog(int title) {
        new AlertDialog.Builder(getContext()).setTitle(title).setIcon(R.drawable.icon)
                .setNeutralButton(R.string.back, null).show();
    }

    public void flagl(String country) {
        // The activity's flagl maps a country code to a drawable; flagr uses the same mapping.
        MainActivity.lcn.setImageResource(((MainActivity) getContext()).flagl(country));
        MainActivity.lcn.setVisibility(VISIBLE);
    }

    public void flagr(String country) {
        MainActivity.rcn.setImageResource(((MainActivity) getContext()).flagl(country));
        MainActivity.rcn.setVisibility(VISIBLE);
    }

    // a finished game against the computer, kept in online6 for the list
    private void keep(String heibai) {
        // Only games against the computer are kept.
        if (computer == null) {
            return;
        }
        int on1 = moves.size();
        // The count is rounded to even when you play black and to odd when you play white: 9
        // becomes 10 for black, 10 becomes 11 for white.
        if (on1 % 2 != (onetwo == 1 ? 0 : 1)) {
            on1++;
        }
        ContentValues values = new ContentValues();
        values.put("id1", 0);
        // info() also reloads ones and touch here.
        values.put("name1", info().split(";")[1]);
        values.put("xy2", xy0);
        values.put("time1", new SimpleDateFormat("d HH:mm", Locale.getDefault()).format(new Date()));
        // time1 is day and hh:mm; time2 is epoch milliseconds.
        values.put("time2", "" + System.currentTimeMillis());
        values.put("heibai", heibai);
        values.put("on1", on1);
        MySQLhelper helper = new MySQLhelper(getContext());
        helper.getWritableDatabase().insert("online6", null, values);
        helper.close();
    }

    // ---------------------------------------------------------------- replays and searches

    /** Replays record pos of MainActivity.search; flag 0 shows the likes, 7 restores the searched board. */
    public void onetwo7(int pos, int flag) {
        // Flag 7 restores the board saved by auto3; any other flag replays a search record.
        demos();
        boolean likes = flag == 0;
        if (flag == 7) {
            setMoves(kept);
            fupan = false;
        } else {
            // Records are '@'-separated, fields ';'-separated: 0 gid, 1 and 3 the two countries, 2
            // and 4 the names, 8 the moves. pos must be a valid record index.
            String[] f = MainActivity.search.split("@")[pos].split(";");
            setMoves(f[8]);
            gid = f[0];
            flagl(f[1]);
            flagr(f[3]);
            MainActivity.lcn2.setText(f[2]);
            MainActivity.rcn2.setText(f[4]);
            MainActivity.lcn2.setVisibility(VISIBLE);
            MainActivity.rcn2.setVisibility(VISIBLE);
            fupan = true;
        }
        // Likes are shown only for flag 0 and hidden otherwise.
        int show = likes ? VISIBLE : GONE;
        MainActivity.like1.setVisibility(show);
        MainActivity.like2.setVisibility(show);
        MainActivity.like1text.setVisibility(show);
        MainActivity.like2text.setVisibility(show);
        if (likes) {
            like4();
        }
    }

    public void onetwo8(int pos) {
        // Replays without the likes.
        onetwo7(pos, 1);
    }

    // the 8 symmetries in searchx's numbering (turn_, turn twice, turn, turn180 and their mixes)
    static Point symmetry(Point p, int func) {
        // func 0 is the identity, 1 to 3 quarter turns and 4 to 7 mirrors; A1 (0,0) under 1
        // becomes (14,0), O1, and the centre H8 stays under all of them.
        int x = p.getX(), y = p.getY(), e = MAX - 1;
        switch (func) {
            case 1: return new Point(e - y, x);
            case 2: return new Point(e - x, e - y);
            case 3: return new Point(y, e - x);
            case 4: return new Point(x, e - y);
            case 5: return new Point(e - y, e - x);
            case 6: return new Point(e - x, y);
            case 7: return new Point(y, x);
            default: return new Point(x, y);
        }
    }

    /** Lists in gids the games whose first moves make this position under one of the symmetries. */
    public void auto3() {
        // Saved so onetwo7 with flag 7 can come back to this position.
        kept = xy0;
        int k = moves.size();
        StringBuilder found = new StringBuilder();
        MySQLhelper helper = new MySQLhelper(getContext());
        // Newest gid first.
        Cursor cursor = helper.getReadableDatabase().query("games", new String[]{"gid", "xy1"}, null, null, null, null, "gid desc");
        while (cursor.moveToNext()) {
            String[] game = cursor.getString(1) == null ? new String[0] : cursor.getString(1).split(",");
            // Games shorter than the board are skipped; symmetries are tried in order and the
            // first match ends the search, so each game is listed at most once.
            for (int func = 0; func < 8 && game.length >= k; func++) {
                boolean same = true;
                for (int i = 0; i < k && same; i++) {
                    Point p = parse(game[i].trim());
                    // Each of the game's first k moves, mapped by func, must be a stone of the
                    // same colour; order within a colour does not matter. Board H8,I9 matches a
                    // game opening "H8,G7" under func 2, since G7 (6,6) maps to (8,8), I9.
                    same = p != null && (i % 2 == 0 ? black : white).getMyPoints().contains(symmetry(p, func));
                }
                if (same) {
                    // Each hit is written "gid@k@func;".
                    found.append(cursor.getString(0)).append("@").append(k).append("@").append(func).append(";");
                    break;
                }
            }
        }
        cursor.close();
        helper.close();
        gids = found.toString();
        state(8);
    }

    public String city(int cid) {
        MySQLhelper helper = new MySQLhelper(getContext());
        Cursor cursor = helper.getReadableDatabase().query("city", null, "cid=?", new String[]{"" + cid}, null, null, null, "1");
        String name = "";
        if (cursor.moveToFirst()) {
            name = cursor.getString(1);
            String ncn = cursor.getString(2);
            // The second name column replaces the first only for a Chinese locale and only when it
            // is not empty.
            if (Locale.getDefault().getLanguage().equals("zh") && ncn != null && !ncn.isEmpty()) {
                name = ncn;
            }
        }
        cursor.close();
        helper.close();
        return name == null ? "" : name;
    }

    public String country(int cid, int column) {
        MySQLhelper helper = new MySQLhelper(getContext());
        Cursor cursor = helper.getReadableDatabase().query("country", null, "cid=?", new String[]{"" + cid}, null, null, null, "1");
        // The caller picks the column; no row gives "".
        String value = cursor.moveToFirst() ? cursor.getString(column) : "";
        cursor.close();
        helper.close();
        return value == null ? "" : value;
    }

    /** Shows the like and dislike sums of the replayed game. */
    public void like4() {
        MySQLhelper helper = new MySQLhelper(getContext());
        // Sums all votes on the replayed game.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT sum(like1), sum(nolike1) FROM like1 WHERE gid=?", new String[]{gid});
        cursor.moveToFirst();
        MainActivity.like1text.setText("" + cursor.getInt(0));
        MainActivity.like2text.setText("" + cursor.getInt(1));
        cursor.close();
        helper.close();
    }

    /** Off the main thread: 2 likes the replayed game, 3 dislikes it. */
    public void like23(int n) {
        // One row per vote: n 2 sets like1, n 3 sets nolike1, and other values set neither.
        ContentValues values = new ContentValues();
        values.put("uid", uid());
        values.put("gid", gid);
        values.put("like1", n == 2 ? 1 : 0);
        values.put("nolike1", n == 3 ? 1 : 0);
        MySQLhelper helper = new MySQLhelper(getContext());
        helper.getWritableDatabase().insert("like1", null, values);
        helper.close();
        // The counts and the state are updated on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                like4();
                state(4);
            }
        });
    }

    // ---------------------------------------------------------------- online

    interface Reply {
        void on(JSONObject answer);
    }

    // one request to the game server; the answer (null when none) comes back on the main thread
    private void get(String path, final Reply reply) {
        // The server base comes from a string resource, with path appended.
        Request request = new Request.Builder().url(getContext().getString(R.string.server) + path).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call answers null.
                answer(reply, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject o = null;
                try {
                    // A body that is not JSON also answers null.
                    o = new JSONObject(response.body().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                answer(reply, o);
            }
        });
    }

    private void answer(final Reply reply, final JSONObject o) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                reply.on(o);
            }
        });
    }

    private String uid() {
        // Reads the info row on each call.
        return info().split(";")[0];
    }

    // move.php for the open game with the board's moves: a new stone, or else the server's moves;
    // with _id 0 it opens a game against id2
    private String movePath() {
        // The whole move list goes with each call, for example "&xy0=H8,I9".
        return "/ai/renju1600/move.php?uid=" + uid() + "&_id=" + onid + "&id2=" + id2 + "&xy0=" + xy0;
    }

    private String me() {
        String[] w = info().split(";");
        // The country comes from the default locale.
        return "uid=" + w[0] + "&name=" + w[1] + "&cn=" + Locale.getDefault().getCountry();
    }

    /** Registers with the server and fetches this player's open games. */
    public void test() {
        // Runs only while the network is up and no test request is pending.
        if (!MainActivity.nettrue || asking) {
            return;
        }
        asking = true;
        final String uid = uid();
        get("/ai/renju1600/test.php?" + me(), new Reply() {
            @Override
            public void on(JSONObject o) {
                asking = false;
                if (o == null) {
                    return;
                }
                // When the server gives a different uid, it is written to every info row, since
                // the update has no where clause, and state 11 follows.
                String given = o.optString("uid", uid);
                if (!given.equals(uid)) {
                    ContentValues values = new ContentValues();
                    values.put("uid", given);
                    MySQLhelper helper = new MySQLhelper(getContext());
                    helper.getWritableDatabase().update("info", values, null, null);
                    helper.close();
                    state(11);
                }
                invite6 = o.optString("invite6", "");
                if (!invite6.isEmpty()) {
                    // State 9 reports invitations; state 10 follows every answer.
                    state(9);
                }
                state(10);
            }
        });
    }

    private void online(int mode, String uid, String name, String country, String moves) {
        // Stops any running clock first so only one runs.
        stopTimer();
        onetwo = mode;
        id2 = uid;
        name2 = name;
        setMoves(moves);
        String mine = Locale.getDefault().getCountry();
        // The left side is black: in mode 1 you are black on the left.
        flagl(mode == 1 ? mine : country);
        flagr(mode == 1 ? country : mine);
        MainActivity.lcn2.setText(mode == 1 ? "" : name);
        MainActivity.rcn2.setText(mode == 1 ? name : "");
        MainActivity.lcn2.setVisibility(VISIBLE);
        MainActivity.rcn2.setVisibility(VISIBLE);
        fupan = false;
        secondsPassed = 1;
        handler.postDelayed(clock, 1000);
    }

    /** Challenges that player: you play white and wait for black's first stone. */
    public void onetwo5(String uid, String minute, String country) {
        String name = uid;
        // menu1 records are '#'-separated with '@' fields; field 1 is a uid and field 3 its name.
        // The last match wins, and the uid is the fallback.
        for (String r : menu1.split("#")) {
            String[] f = r.split("@");
            if (f.length > 3 && f[1].equals(uid)) {
                name = f[3];
            }
        }
        // With _id 0, movePath opens a new game; the answer's _id then becomes onid, or 0 when
        // missing.
        onid = 0;
        online(2, uid, name, country, "");
        get(movePath(), new Reply() {
            @Override
            public void on(JSONObject o) {
                if (o != null) {
                    onid = o.optInt("_id");
                    state(12);
                }
            }
        });
    }

    /** Opens record code of invite6. */
    public void onetwo6(int code) {
        // invite6 fields: 0 game id, 1 to 3 the opponent's uid, name and country, 4 the moves when
        // present; you play black when field 5 is your uid.
        String[] f = invite6.split("#")[code].split("@");
        onid = Integer.parseInt(f[0]);
        online(f[5].equals(uid()) ? 1 : 2, f[1], f[2], f[3], f.length > 4 ? f[4] : "");
        state(12);
    }

    // my stone to the server
    private void send() {
        get(movePath(), new Reply() {
            @Override
            public void on(JSONObject o) {
            }
        });
    }

    // the opponent's stones: from invite6 while the game is open, else from move.php once it ended
    private void poll() {
        // Kept so an answer that arrives after the game changed or closed is dropped.
        final int game = onid;
        get("/ai/renju1600/test.php?" + me(), new Reply() {
            @Override
            public void on(JSONObject o) {
                if (o == null || game != onid || onid == 0) {
                    return;
                }
                for (String r : o.optString("invite6", "").split("#")) {
                    String[] f = r.split("@");
                    // Follows the moves of the invite6 record with this game id.
                    if (f.length > 4 && f[0].equals("" + onid)) {
                        follow(f[4]);
                        return;
                    }
                }
                get(movePath(), new Reply() {
                    @Override
                    public void on(JSONObject o) {
                        if (o != null && game == onid) {
                            follow(o.optString("xy0", ""));
                        }
                    }
                });
            }
        });
    }

    private void follow(String line) {
        // Only a longer line that starts with the board's own moves is followed: xy0 "H8,I9" and
        // line "H8,I9,J10" leave ",J10", whose empty first piece parses to null and is skipped.
        if (over || line.length() <= xy0.length() || !line.startsWith(xy0)) {
            return;
        }
        for (String m : line.substring(xy0.length()).split(",")) {
            Point p = parse(m.trim());
            // Stops placing once a stone ends the game.
            if (p != null && allFreePoints.contains(p) && !over) {
                stone(p);
            }
        }
    }

    /** Stops the online clock and polling. */
    public void stopTimer() {
        handler.removeCallbacks(clock);
        // The counter goes back to 0.
        secondsPassed = 0;
    }
}
