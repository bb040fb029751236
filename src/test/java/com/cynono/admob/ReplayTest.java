/*
 * Fills the app's database with countries, cities, tournaments, players and games, then drives the
 * menu's lists and searches and checks the loaded moves in xy0 and the name labels. One test runs
 * GameServer and compares rendered screens to show a list opened online covering the online list.
 * answered() reads the board's private asking field through reflection to wait for the server's
 * reply.
 */
package com.cynono.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The kept games, the end games and the tournament, region, player and position searches. */
public class ReplayTest extends AppTest {

    /**
     * Move strings for games 11, 12 and 13; GAME2 is the only one that the position H8,I7,H6
     * matches, and only when turned.
     */
    static final String GAME1 = "H8,I9,J10,G7,K11,L12,H9,H10,I10";
    static final String GAME2 = "H8,G9,H10,J10,K11,L12,M13";
    static final String GAME3 = "A1,B2,C3,D4,E5,F6,G7";

    private void fill() {
        // Values follow the column order of each table: tournaments 1 and 3 lie in Japan and 2 in
        // Estonia; games 11 and 12 belong to tournament 1 and game 13 to tournament 2, while
        // Meijin-sen has none. Ann (player 1) plays in games 11 and 12 only.
        sql("INSERT INTO country VALUES (4, 'Japan', '', '', 'JP', 'jp'), (1, 'Estonia', '', '', 'EE', 'ee')");
        sql("INSERT INTO city VALUES (1, 'Tokyo', '', '', 4), (2, 'Tallinn', '', '', 1)");
        sql("INSERT INTO tournament VALUES (1, 'World Championship 2023', '', '', 4, 1, 2023, 8, '2023-08-01', '', 0, 0),"
                + " (2, 'Estonian Open', '', '', 1, 2, 2022, 5, '2022-05-01', '', 0, 0),"
                + " (3, 'Meijin-sen', '', '', 4, 1, 2021, 3, '2021-03-01', '', 0, 0)");
        sql("INSERT INTO player VALUES (1, 'Ann', 'Lee', 4, 1, 0, '', 0, 1, ''), (2, 'Bo', 'Kim', 1, 2, 0, '', 0, 1, ''),"
                + " (3, 'Cid', 'Moe', 1, 2, 0, '', 0, 1, '')");
        sql("INSERT INTO games (gid, tournament, round, black, white, bresult, xy1) VALUES"
                + " (11, 1, '1', 1, 2, '1', ?), (12, 1, '2', 2, 1, '0', ?), (13, 2, '1', 3, 2, '1', ?)", GAME1, GAME2, GAME3);
    }

    private ListView list(int id) {
        return activity.findViewById(id);
    }

    // the list shown covers the online list: the screen is the same with the online list hidden
    private void showsAloneOverTheOnlineList(int id, String png) throws Exception {
        assertEquals(View.VISIBLE, list(id).getVisibility());
        assertEquals(View.VISIBLE, list(R.id.listview2).getVisibility());
        // The screen is drawn once with the online list shown and once with it hidden; sameAs
        // proves nothing of the online list shows through.
        android.graphics.Bitmap seen = screen(png);
        list(R.id.listview2).setVisibility(View.INVISIBLE);
        assertTrue(seen.sameAs(screen(null)));
        list(R.id.listview2).setVisibility(View.VISIBLE);
    }

    // the answer to the menu's test.php request refreshes the online list and closes the lists
    private void answered() throws Exception {
        // asking is private, so it is read with setAccessible; the wait ends once it is false.
        java.lang.reflect.Field asking = Chessboard.class.getDeclaredField("asking");
        asking.setAccessible(true);
        waitFor(() -> {
            try {
                return !asking.getBoolean(board());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void listsOpenedWhileOnlineCoverTheOnlineListWhichComesBackOnTheMenu() throws Exception {
        HttpServer server = GameServer.start(8080);
        try {
            start();
            // The first start gets a uid from the server; the second one starts online with that
            // uid.
            waitFor(() -> !value("SELECT uid FROM info").equals("0"));
            start();
            fill();
            sql("INSERT INTO online6 (id1, name1, xy2, time1, time2, heibai, on1) VALUES (0, 'me', ?, '1 10:00', '1000', 1, 10)", GAME1);
            answered();
            click(MainActivity.kay6);
            // kay6 then tx5 reaches the region submenu, and tx1 there lists its tournaments.
            click(MainActivity.tx5);
            click(MainActivity.tx1);
            waitFor(() -> list(R.id.listview).getVisibility() == View.VISIBLE);
            showsAloneOverTheOnlineList(R.id.listview, "target/tournaments.png");
            click(MainActivity.exit);
            answered();
            click(MainActivity.tx5);
            showsAloneOverTheOnlineList(R.id.listview3, "target/gamelist.png");
            click(MainActivity.exit);
            assertTrue(MainActivity.menu);
            assertEquals(View.VISIBLE, list(R.id.listview2).getVisibility());
            // Back at the menu, the online list is shown again and has rows.
            assertTrue(list(R.id.listview2).getAdapter().getCount() > 0);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void keptGamesAreListedNewestFirstAndReplayed() {
        start();
        click(MainActivity.tx5);
        // An empty kept-games table shows "DATA 0"; rows inserted later appear only after leaving
        // and opening again.
        assertEquals("DATA 0", dialogTitle());
        sql("INSERT INTO online6 (id1, name1, xy2, time1, time2, heibai, on1) VALUES"
                + " (0, 'me', ?, '1 10:00', '1000', 1, 10), (0, 'me', ?, '2 10:00', '2000', 0, 7)", GAME1, GAME2);
        click(MainActivity.exit);
        click(MainActivity.tx5);
        assertEquals(2, list(R.id.listview3).getAdapter().getCount());
        // The row with the later time2 (GAME2) is listed first and loaded at once.
        assertEquals(GAME2, board().xy0);
        pick(R.id.listview3, 1);
        assertEquals(GAME1, board().xy0);
        assertTrue(Chessboard.fupan);
        assertEquals("me", MainActivity.lcn2.getText().toString());
        assertEquals("AI", MainActivity.rcn2.getText().toString());
        // The kept game has heibai 1 and is shown with me as black on the left and the computer on
        // the right.
        assertEquals(R.drawable.us, drawable(MainActivity.lcn));
        assertEquals(R.drawable.ai8, drawable(MainActivity.rcn));
        // During a replay a tap adds no stone.
        tap("A1");
        assertEquals(GAME1, board().xy0);
    }

    @Test
    public void endGamesReplayWithLikesThatCount() {
        start();
        sql("INSERT INTO onend1 (pid1, name1, cn1, pid2, name2, cn2, xy1, bresult, gid, tournament, time1, yesno)"
                + " VALUES (1, 'Ann', 'jp', 2, 'Bo', 'ee', ?, '1', 11, '1', '2023-08', 0)", GAME1);
        click(MainActivity.tx4);
        assertEquals(GAME1, board().xy0);
        assertEquals(View.VISIBLE, MainActivity.like1.getVisibility());
        assertEquals("0", MainActivity.like1text.getText().toString());
        click(MainActivity.like1);
        waitFor(() -> MainActivity.like1text.getText().toString().equals("1"));
        assertEquals("1", MainActivity.like1text.getText().toString());
        click(MainActivity.like2);
        waitFor(() -> MainActivity.like2text.getText().toString().equals("1"));
        assertEquals("1", MainActivity.like2text.getText().toString());
        // Each like press adds a row to like1, so game 11 ends with two.
        assertEquals("2", value("SELECT count(*) FROM like1 WHERE gid=11"));
    }

    @Test
    public void tournamentMenuListsTournamentsWithGamesAndReplaysOne() {
        start();
        fill();
        click(MainActivity.tx6);
        click(MainActivity.tx1);
        waitFor(() -> list(R.id.listview).getVisibility() == View.VISIBLE);
        // Only World Championship 2023 is listed; the date shows year and month from the year and
        // month columns, 2023 and 8.
        assertEquals(1, list(R.id.listview).getAdapter().getCount());
        search row = (search) list(R.id.listview).getAdapter().getItem(0);
        assertEquals("World Championship 2023", row.getN2());
        assertEquals("Tokyo", row.getN3());
        assertEquals("2023-8", row.getN4());
        pick(R.id.listview, 0);
        assertEquals(2, list(R.id.listview3).getAdapter().getCount());
        pick(R.id.listview3, 1);
        assertEquals(GAME2, board().xy0);
        // Row 1 is GAME2, whose black is player 2, Bo Kim.
        assertEquals("Bo Kim", MainActivity.lcn2.getText().toString());

        click(MainActivity.exit);
        click(MainActivity.kay6);
        click(MainActivity.tx3);
        waitFor(() -> MainActivity.progressBar.getVisibility() != View.VISIBLE);
        // The tx3 entry of the kay6 submenu shows no tournament list with this data.
        assertEquals(View.GONE, list(R.id.listview).getVisibility());
    }

    @Test
    public void regionMenuListsThatRegionsTournaments() {
        start();
        fill();
        click(MainActivity.kay6);
        click(MainActivity.tx5);
        click(MainActivity.tx1);
        waitFor(() -> list(R.id.listview).getVisibility() == View.VISIBLE);
        assertEquals(1, list(R.id.listview).getAdapter().getCount());
        assertEquals("Estonian Open", ((search) list(R.id.listview).getAdapter().getItem(0)).getN2());
        // A tournament with a single game loads that game directly, with no game list to pick
        // from.
        pick(R.id.listview, 0);
        assertEquals(GAME3, board().xy0);
        assertEquals("Cid Moe", MainActivity.lcn2.getText().toString());
    }

    private void playerSearch(String text) {
        click(MainActivity.kay6);
        click(MainActivity.tx6);
        answerDialog(text);
        waitFor(() -> MainActivity.progressBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void playerSearchFindsByPartOfANameOrAGameNumber() {
        start();
        fill();
        // "nn" matches part of "Ann", so her two games are listed and the first row is loaded.
        playerSearch("nn");
        assertEquals(2, list(R.id.listview3).getAdapter().getCount());
        assertEquals(GAME2, board().xy0);
        pick(R.id.listview3, 1);
        assertEquals(GAME1, board().xy0);

        click(MainActivity.exit);
        // A number finds the game of that id, here 13.
        playerSearch("13");
        assertEquals(GAME3, board().xy0);

        click(MainActivity.exit);
        playerSearch("Zed");
        assertEquals(View.GONE, list(R.id.listview3).getVisibility());
        // Without a match the list stays hidden, and search holds no "@" that would separate rows.
        assertFalse(MainActivity.search.contains("@"));
    }

    @Test
    public void positionSearchFindsTurnedGamesAndComesBack() {
        start();
        fill();
        click(MainActivity.tx3);
        // The free board opens at H8, so two taps give H8,I7,H6.
        tap("I7");
        tap("H6");
        assertEquals("H8,I7,H6", board().xy0);
        click(MainActivity.rcn);
        assertEquals(1, list(R.id.listview3).getAdapter().getCount());
        pick(R.id.listview3, 0);
        assertTrue(board().xy0.startsWith("H8,I7,H6,"));
        // The loaded game begins with the searched position as drawn on the board and has as many
        // moves as GAME2.
        assertEquals(GAME2.split(",").length, board().xy0.split(",").length);
        // Picking the same row again returns to the searched position and leaves replay mode.
        pick(R.id.listview3, 0);
        assertEquals("H8,I7,H6", board().xy0);
        assertFalse(Chessboard.fupan);
    }

    @Test
    public void positionSearchMatchesEachOfTheEightSymmetriesAndNotAnotherStone() {
        start();
        fill();
        String[] game = {"H8", "I10", "K9", "G5"};
        // Game 21 starts with the four searched stones and then continues with A1,A2,A3.
        sql("INSERT INTO games (gid, tournament, black, white, bresult, xy1) VALUES (21, 1, 1, 2, '1', ?)",
                String.join(",", game) + ",A1,A2,A3");
        for (int func = 0; func < 8; func++) {
            StringBuilder position = new StringBuilder();
            for (String m : game) {
                // The position is the game's first four stones under symmetry func.
                position.append(position.length() == 0 ? "" : ",").append(Chessboard.name(Chessboard.symmetry(Chessboard.parse(m), func)));
            }
            board().onetwo3(false, position.toString());
            idle(100);
            click(MainActivity.rcn);
            // gids holds game 21 and the symmetry index that matched it.
            assertEquals("21@4@" + func + ";", board().gids);
            // Field 8 of search holds the found game's moves, which start with the searched
            // position.
            assertTrue(MainActivity.search.split(";")[8].startsWith(position + ","));
        }
        // One stone moved from G5 to G6 and nothing matches.
        board().onetwo3(false, "H8,I10,K9,G6");
        click(MainActivity.rcn);
        assertEquals("", board().gids);
    }
}
