package com.cynono.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts MainActivity as a device would and drives it through its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;

    @Before
    public void registerSounds() {
        for (int raw : new int[]{R.raw.slide, R.raw.yzcw, R.raw.pipa}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.cynono.admob/" + raw),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /** A new start of the app; the menu shows once the start-up refresh has run. */
    protected MainActivity start() {
        MainActivity.music = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the refresh is posted by the start-up network thread, so it comes after a real-time wait
        waitFor(() -> MainActivity.menu);
        return activity;
    }

    protected void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private long last;

    // the app drops a tap within 400 ms (real time) of the one before
    private void pause() {
        long wait = 420 - (System.currentTimeMillis() - last);
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        last = System.currentTimeMillis();
    }

    protected void click(View view) {
        pause();
        view.performClick();
        last = System.currentTimeMillis();
        idle(500);
    }

    /** Runs the main looper until the check holds (work done on the app's own threads), at most 30 s. */
    protected void waitFor(java.util.function.BooleanSupplier check) {
        for (int i = 0; i < 600 && !check.getAsBoolean(); i++) {
            idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle(100);
    }

    protected void pick(int list, int position) {
        ((android.widget.ListView) activity.findViewById(list)).performItemClick(null, position, 0);
        idle(500);
    }

    protected Chessboard board() {
        return activity.findViewById(R.id.snake);
    }

    /** Taps the cell of a move such as "H8" where the board, turned turn8 times, draws it. */
    protected void tap(String move) {
        pause();
        Chessboard board = board();
        Point p = Chessboard.parse(move);
        for (int i = 0; i < board.turn8; i++) {
            p = new Point(p.getY(), 14 - p.getX());
        }
        float cell = board.getWidth() / 15f;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (p.getX() + 0.5f) * cell, (14 - p.getY() + 0.5f) * cell, 0);
        board.dispatchTouchEvent(event);
        last = System.currentTimeMillis();
        idle(500);
    }

    protected AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types the text into the latest dialog's field and presses its positive button. */
    protected void answerDialog(String text) {
        AlertDialog dialog = dialog();
        ((android.widget.EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** The drawable resource an image button shows. */
    protected int drawable(android.widget.ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** The screen as drawn now (with GraphicsMode NATIVE), also written to the PNG file when one is named. */
    protected Bitmap screen(String png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (png != null) {
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return bitmap;
    }

    protected String dialogTitle() {
        return shadowOf(dialog()).getTitle().toString();
    }

    /** The first column of the first row of a query on the app's database, or null. */
    protected String value(String sql, String... args) {
        Cursor c = new MySQLhelper(activity).getReadableDatabase().rawQuery(sql, args);
        String v = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return v;
    }

    protected void sql(String sql, Object... args) {
        new MySQLhelper(activity).getWritableDatabase().execSQL(sql, args);
    }
}
