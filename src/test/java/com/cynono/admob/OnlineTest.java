/*
 * Runs GameServer on port 8080 around each test and registers a rival through test.php and
 * mp3.php. call() lets the test play that rival over plain HTTP against the same server the app
 * uses. startOnline waits until the info table holds a uid other than "0". Moves go to the server
 * as the game's full comma-separated move string xy0, and the checks compare that string on the
 * server and on the board.
 */
package com.cynono.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Online play against a second player who speaks the same URLs through plain HTTP calls. */
public class OnlineTest extends AppTest {
    private HttpServer server;
    private String rival;

    @Before
    public void startServer() throws Exception {
        server = GameServer.start(8080);
        // test.php with uid=0 hands out a new uid; the app's uid is expected to be this one plus
        // 1.
        rival = call("/ai/renju1600/test.php?uid=0&name=Rival&cn=JP").getString("uid");
        call("/ai/renju1600/mp3.php?uid=" + rival + "&name4=Rival&cn1=JP");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static JSONObject call(String path) throws Exception {
        // The whole reply body is read as UTF-8 and parsed as one JSON object.
        try (InputStream in = new URL("http://127.0.0.1:8080" + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A start that waits, as a device does, for the server's answer before the menu shows. */
    private void startOnline() {
        start();
        waitFor(() -> !uid().equals("0"));
    }

    private String uid() {
        return value("SELECT uid FROM info");
    }

    private ListView players() {
        return activity.findViewById(R.id.listview2);
    }

    private Fruit row(int i) {
        return (Fruit) players().getAdapter().getItem(i);
    }

    /**
     * Sends xy0 as the rival's move string for the game and returns the server's xy0, so it also
     * serves to read back what the server holds.
     */
    private String rivalMove(int game, String xy0) throws Exception {
        return call("/ai/renju1600/move.php?uid=" + rival + "&_id=" + game + "&id2=0&xy0=" + xy0).getString("xy0");
    }

    /**
     * Resends the expected string until the server echoes it back; a failed call counts as not
     * yet.
     */
    private void waitForServer(int game, String xy0) {
        waitFor(() -> {
            try {
                return rivalMove(game, xy0).equals(xy0);
            } catch (Exception e) {
                return false;
            }
        });
    }

    private void waitForBoard(String xy0) {
        // waitFor gives up silently after about 30 s, so the board is asserted here.
        waitFor(() -> board().xy0.equals(xy0));
        assertEquals(xy0, board().xy0);
    }

    @Test
    public void firstStartIsGivenAUidAndAsksForAName() throws Exception {
        startOnline();
        String uid = uid();
        assertEquals(Integer.parseInt(rival) + 1, Integer.parseInt(uid));
        assertEquals("Name: 0", dialogTitle());
        // A second start keeps the uid already stored.
        startOnline();
        assertEquals(uid, uid());
    }

    @Test
    public void startListsThePlayersSeenAndTheFinishedOnlineGames() throws Exception {
        startOnline();
        answerDialog("Mia");
        String me = uid();
        // _id=0 with id2 set opens a new game and returns its id. Even moves go as the rival
        // (black) and odd ones as Mia, and H8-H12 makes a vertical five.
        int game = call("/ai/renju1600/move.php?uid=" + me + "&_id=0&id2=" + rival + "&xy0=").getInt("_id");
        String[] moves = {"H8", "A1", "H9", "A3", "H10", "A5", "H11", "A7", "H12"};
        String xy0 = "";
        for (int i = 0; i < moves.length; i++) {
            xy0 += (i == 0 ? "" : ",") + moves[i];
            call("/ai/renju1600/move.php?uid=" + (i % 2 == 0 ? rival : me) + "&_id=" + game + "&id2=0&xy0=" + xy0);
        }
        startOnline();
        assertEquals(View.VISIBLE, players().getVisibility());
        assertEquals(2, players().getAdapter().getCount());
        assertEquals("Rival", row(0).getName1());
        assertEquals("Mia", row(1).getName1());
        // Both seen players are listed, and the app's own row is marked "-> ME".
        assertEquals("-> ME", row(1).getName4());
        assertEquals(xy0, value("SELECT xy2 FROM online6 WHERE _id=?", "" + game));

        click(MainActivity.tx5);
        assertEquals(xy0, board().xy0);
        assertEquals("Rival", MainActivity.lcn2.getText().toString());
        assertEquals("Mia", MainActivity.rcn2.getText().toString());
    }

    @Test
    public void tappingYourOwnRowOpensTheNameDialogAndAnotherRowChallenges() throws Exception {
        startOnline();
        // The first start obtains the uid and the second lists the players, with the rival in row
        // 0 and this app in row 1.
        startOnline();
        pick(R.id.listview2, 1);
        assertTrue(dialogTitle().startsWith("Name: "));
        pick(R.id.listview2, 0);
        waitFor(() -> board().onid > 0);
        // onetwo 2 here: the app's tap on H8 places nothing until the rival has moved.
        assertEquals(2, board().onetwo);
        assertEquals(rival, board().id2);
        JSONObject invites = call("/ai/renju1600/test.php?uid=" + rival + "&name=Rival&cn=JP");
        // invite6 holds games split by "#" and fields split by "@": field 0 is the game id, 5 the
        // challenger and 6 the challenged.
        String[] game = invites.getString("invite6").split("#")[0].split("@");
        assertEquals(board().onid, Integer.parseInt(game[0]));
        assertEquals(rival, game[5]);
        assertEquals(uid(), game[6]);
        tap("H8");
        assertEquals("", board().xy0);

        rivalMove(board().onid, "H8");
        waitForBoard("H8");
        tap("I9");
        // Sending only "H8" returns the server's full string, which shows I9 has arrived.
        assertEquals("H8,I9", rivalMove(board().onid, "H8"));
    }

    @Test
    public void aChallengeOpensAtTheNextTestAndIsPlayedToFiveOnBothBoards() throws Exception {
        startOnline();
        // The rival challenges the app; going into a submenu and back to the menu makes the app
        // ask the server again, and the challenge opens as a game with onetwo 1.
        int game = call("/ai/renju1600/move.php?uid=" + rival + "&_id=0&id2=" + uid() + "&xy0=").getInt("_id");
        click(MainActivity.kay6);
        click(MainActivity.exit);
        waitFor(() -> board().onid == game);
        assertEquals(1, board().onetwo);
        assertEquals(1, ((ListView) activity.findViewById(R.id.listview3)).getAdapter().getCount());
        assertFalse(MainActivity.menu);

        String[] black = {"H8", "H9", "H10", "H11", "H12"};
        String[] white = {"I9", "I10", "I11", "I12"};
        String xy0 = "";
        for (int i = 0; i < black.length; i++) {
            tap(black[i]);
            xy0 += (i == 0 ? "" : ",") + black[i];
            waitForServer(game, xy0);
            if (i < white.length) {
                xy0 += "," + white[i];
                rivalMove(game, xy0);
                waitForBoard(xy0);
                // The move timer runs while the game is on and is 0 once it has ended.
                assertTrue(Chessboard.secondsPassed > 0);
            }
        }
        assertEquals("Black wins", dialogTitle());
        assertEquals(0, Chessboard.secondsPassed);
        assertEquals(View.VISIBLE, players().getVisibility());
        // A finished game is no longer in the rival's invites.
        assertFalse(call("/ai/renju1600/test.php?uid=" + rival).getString("invite6").contains(game + "@"));
    }

    @Test
    public void theOpponentsFiveEndsTheGameOnThisBoard() throws Exception {
        startOnline();
        startOnline();
        // The app challenges the rival, who plays black: H8-H12 against A1-A7.
        pick(R.id.listview2, 0);
        waitFor(() -> board().onid > 0);
        int game = board().onid;
        String xy0 = "H8";
        rivalMove(game, xy0);
        String[] mine = {"A1", "A3", "A5", "A7"};
        String[] theirs = {"H9", "H10", "H11", "H12"};
        for (int i = 0; i < 4; i++) {
            waitForBoard(xy0);
            idle(1000);
            // After a second of waiting on the app's turn, musictext is expected to show text.
            assertNotEquals("", MainActivity.musictext.getText().toString());
            tap(mine[i]);
            xy0 += "," + mine[i];
            waitForServer(game, xy0);
            xy0 += "," + theirs[i];
            rivalMove(game, xy0);
        }
        waitForBoard(xy0);
        assertEquals("Black wins", dialogTitle());
        assertEquals(View.VISIBLE, players().getVisibility());
        assertEquals(0, Chessboard.secondsPassed);
    }
}
