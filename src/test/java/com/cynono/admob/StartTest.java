/*
 * Launches the app against a local HTTP server on port 8080 and saves a screenshot. It then checks
 * MainActivity's static fields: the six menu entries must carry the expected labels, the menu flag
 * must be set, and the music1, renju, kay6 and exit views and the board must be visible.
 */
package com.cynono.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: the game server stand-in and the app together, leaving target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void startShowsTheMenuOverTheBoard() throws Exception {
        HttpServer server = GameServer.start(8080);
        try {
            start();
            Thread.sleep(500);
            idle(500);
            screen("target/screen.png");
        } finally {
            // Runs even when start or screen throws, so port 8080 is freed for the next test; a
            // delay of 0 closes the server without waiting for open exchanges.
            server.stop(0);
        }
        android.widget.TextView[] menu = {MainActivity.tx1, MainActivity.tx2, MainActivity.tx3, MainActivity.tx4, MainActivity.tx5, MainActivity.tx6};
        String[] words = {"Play Black", "Play White", "Free Board", "End Games", "Game List", "Tournaments"};
        for (int i = 0; i < 6; i++) {
            assertEquals(words[i], menu[i].getText().toString());
            assertEquals(View.VISIBLE, menu[i].getVisibility());
        }
        assertTrue(MainActivity.menu);
        assertEquals(View.VISIBLE, MainActivity.music1.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.renju.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.kay6.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.exit.getVisibility());
        assertEquals(View.VISIBLE, board().getVisibility());
    }
}
