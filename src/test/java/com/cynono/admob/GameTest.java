/*
 * Plays games through MainActivity's menu and board taps, using the AppTest helpers, then checks
 * the board's move string xy0, the dialog titles, the move list and rows of online6. Other tests
 * skip the views and build player objects on the live board to check five-in-a-row detection and
 * the computer's choice of move. Every test calls start() first, because the board and
 * MainActivity's static views come from that start.
 */
package com.cynono.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.cynono.admob.player.AiFactory;
import com.cynono.admob.player.base.BaseComputerAi;
import com.cynono.admob.player.concrete.HumanPlayer;
import com.cynono.admob.player.interfaces.IPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Games against the computer and the free board, played by taps from the menu. */
public class GameTest extends AppTest {

    /**
     * Splits on single spaces; each tap already idles 500 ms, and a further 500 ms of main-looper
     * time follows before the next tap.
     */
    private void play(String moves) {
        for (String m : moves.split(" ")) {
            tap(m);
            idle(500);
        }
    }

    /**
     * "".split(",") gives one empty element, so the empty board is checked first; for example,
     * "H8,I9" counts as 2.
     */
    private int moves() {
        return board().xy0.isEmpty() ? 0 : board().xy0.split(",").length;
    }

    @Test
    public void blackFiveShowsTheResultAndThenTheMoveList() {
        start();
        click(MainActivity.tx1);
        // Sixteen black taps, each answered by the computer, end with black's five.
        play("H8 H10 I10 G9 J7 E12 F9 D10 E11 F13 D8 I13 D9 D11 C10 B9");
        assertEquals("Black wins", dialogTitle());
        ListView list = activity.findViewById(R.id.listview8);
        assertEquals(View.VISIBLE, list.getVisibility());
        // 31 entries are 16 black stones and 15 white replies.
        assertEquals(31, list.getAdapter().getCount());
        assertEquals("31. B9 >>", ((t8) list.getAdapter().getItem(30)).getN8());
        // online6 stores 32 for a game whose list holds 31 moves, and heibai 1 marks black's win.
        assertEquals("32", value("SELECT on1 FROM online6"));
        assertEquals("1", value("SELECT heibai FROM online6"));
        // Once the game has ended, a tap adds no stone.
        tap("A1");
        assertEquals(31, moves());
    }

    @Test
    public void undoTakesBackYourStoneAndTheComputersAnswer() {
        start();
        click(MainActivity.tx1);
        tap("H8");
        // Two moves: your stone and the computer's answer. One undo takes back both, so the board
        // is empty again.
        assertEquals(2, moves());
        click(MainActivity.undo);
        assertEquals("", board().xy0);
        tap("C3");
        assertTrue(board().xy0.startsWith("C3,"));
        tap("C4");
        assertEquals(4, moves());
        // From 4 moves (C3, reply, C4, reply), undo goes back to 2 and keeps the opening C3.
        click(MainActivity.undo);
        assertEquals(2, moves());
        assertTrue(board().xy0.startsWith("C3,"));
    }

    @Test
    public void playWhiteTheComputerOpensAtH8AndAnswers() {
        start();
        click(MainActivity.tx2);
        // With tx2 the computer is black and places H8 by itself; undo does not remove that lone
        // opening stone.
        assertEquals("H8", board().xy0);
        click(MainActivity.undo);
        assertEquals("H8", board().xy0);
        tap("I9");
        assertEquals(3, moves());
        assertTrue(board().xy0.startsWith("H8,I9,"));
        // H8 is already taken, so this tap changes nothing.
        tap("H8");
        assertEquals(3, moves());
    }

    @Test
    public void everyStoneSoundIsReleasedOncePlayedOrMuted() {
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // The create listener records the shadow of every MediaPlayer made from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        start();
        click(MainActivity.tx1);
        tap("H8");
        click(MainActivity.exit);
        // Three presses of the music button come between the two games.
        for (int i = 0; i < 3; i++) {
            click(MainActivity.music1);
        }
        click(MainActivity.tx1);
        tap("C3");
        idle(500);
        int slides = 0;
        for (ShadowMediaPlayer sound : sounds) {
            if (sound.getSourceResId() == R.raw.slide) {
                slides++;
                // END is the state a MediaPlayer reaches after release(); the test expects ten
                // slide players across both games, each released.
                assertEquals(ShadowMediaPlayer.State.END, sound.getState());
            }
        }
        assertEquals(10, slides);
    }

    @Test
    public void aLostGameIsListedWithTheComputerAsBlack() {
        start();
        click(MainActivity.tx2);
        // The A-file stones never threaten, so the computer (black) reaches five.
        play("A1 A3 A5 A7 A9 A11 A13 A15");
        assertEquals("Black wins", dialogTitle());
        assertEquals(1, Integer.parseInt(value("SELECT on1 FROM online6")) % 2);
        click(MainActivity.exit);
        click(MainActivity.tx5);
        // search holds rows split by "@" with fields split by ";"; the first row names the
        // computer as black and holds the game's moves in field 8.
        String[] row = MainActivity.search.split("@")[0].split(";");
        assertEquals("ai7", row[1]);
        assertEquals("AI", row[2]);
        assertEquals("me", row[4]);
        assertEquals(board().xy0, row[8]);
        assertEquals("AI", MainActivity.lcn2.getText().toString());
        assertEquals("me", MainActivity.rcn2.getText().toString());
    }

    @Test
    public void aFullBoardWithoutFiveShowsTheDrawDialog() {
        start();
        click(MainActivity.tx1);
        // retainAll leaves O15 as the only free point, so this one tap fills the board without a
        // five; heibai stores 0.5 for the draw.
        board().getFreePoints().retainAll(java.util.Collections.singletonList(Chessboard.parse("O15")));
        tap("O15");
        assertEquals("Draw", dialogTitle());
        assertEquals("0.5", value("SELECT heibai FROM online6"));
    }

    @Test
    public void freeBoardAlternatesUndoesTurnsAndComesBackAtTheNextStart() {
        start();
        click(MainActivity.tx3);
        // The free board starts with H8 placed, and undotext shows the number of stones.
        assertEquals("H8", board().xy0);
        assertEquals(View.VISIBLE, MainActivity.undotext.getVisibility());
        assertEquals("1", MainActivity.undotext.getText().toString());
        tap("I9");
        tap("J10");
        assertEquals("H8,I9,J10", board().xy0);
        assertEquals("3", MainActivity.undotext.getText().toString());
        click(MainActivity.undo);
        assertEquals("H8,I9", board().xy0);
        assertEquals("2", board().step0);
        assertEquals("2", MainActivity.undotext.getText().toString());
        tap("G7");
        assertEquals("H8,I9,G7", board().xy0);
        // Pressing undotext turns the board once (turn8 becomes 1); tap() turns its coordinates
        // the same way, so "H9" still lands on H9.
        click(MainActivity.undotext);
        assertEquals(1, board().turn8);
        tap("H9");
        assertEquals("H8,I9,G7,H9", board().xy0);
        click(MainActivity.undo);
        assertEquals("3", MainActivity.undotext.getText().toString());

        // After undoing H9, the next start restores "H8,I9,G7" with the turn kept and the menu
        // shown.
        start();
        assertEquals("H8,I9,G7", board().xy0);
        assertEquals(1, board().turn8);
        assertTrue(MainActivity.menu);
    }

    @Test
    public void fiveCountsOnEachAxisAndFourDoesNot() {
        start();
        int[][] axes = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        for (int[] d : axes) {
            IPlayer player = new HumanPlayer();
            player.setChessboard(board());
            for (int i = 0; i < 4; i++) {
                // For each direction, four stones from (5,7) plus a stray one at (0,0); for
                // example, with {1,1}: (5,7), (6,8), (7,9), (8,10), which either end, (9,11) or
                // (4,6), makes five. Two stones at (0,0) and (0,1) are no win.
                player.getMyPoints().add(new Point(5 + d[0] * i, 7 + d[1] * i));
            }
            player.getMyPoints().add(new Point(0, 0));
            assertFalse(player.hasWin(new Point(0, 1)));
            assertTrue(player.hasWin(new Point(5 + d[0] * 4, 7 + d[1] * 4)));
            assertTrue(player.hasWin(new Point(5 - d[0], 7 - d[1])));
        }
    }

    private IPlayer[] players(String ai, String you) {
        Chessboard board = board();
        // The board is given an empty move string before the stones are set by hand. Each stone is
        // also taken out of the free points so that nextMove cannot pick an occupied cell.
        board.onetwo3(false, "");
        BaseComputerAi computer = (BaseComputerAi) AiFactory.getInstance(2);
        IPlayer human = new HumanPlayer();
        computer.setChessboard(board);
        human.setChessboard(board);
        for (String m : ai.split(" ")) {
            computer.getMyPoints().add(Chessboard.parse(m));
            board.getFreePoints().remove(Chessboard.parse(m));
        }
        for (String m : you.split(" ")) {
            human.getMyPoints().add(Chessboard.parse(m));
            board.getFreePoints().remove(Chessboard.parse(m));
        }
        return new IPlayer[]{computer, human};
    }

    private String answer(String ai, String you) {
        IPlayer[] p = players(ai, you);
        return Chessboard.name(((BaseComputerAi) p[0]).nextMove(p[1]));
    }

    @Test
    public void computerWinsFirstThenBlocksFoursAndNeverPlaysOnAStone() {
        start();
        // E3 completes the computer's own four, which comes before blocking yours.
        assertEquals("E3", answer("A3 B3 C3 D3", "H8 I8 J8 K8"));
        // Your open four H8-K8 is blocked at L8 (G8 is already the computer's); next, the broken
        // four H8 I8 _ K8 L8 is filled at J8.
        assertEquals("L8", answer("A1 G8 C5", "H8 I8 J8 K8"));
        assertEquals("J8", answer("A1 C9 C5", "H8 I8 K8 L8"));
        // The computer's D5-D8 is closed at D4, yet D9 wins before your H9-H12 is blocked; at 424
        // its own H8 leaves H13 as the only block.
        assertEquals("D9", answer("D5 D6 D7 D8 C1", "D4 H9 H10 H11 H12"));
        assertEquals("H13", answer("A1 H8 C5", "H9 H10 H11 H12"));
        String center = answer("A1", "B2");
        assertNotEquals("A1", center);
        assertNotEquals("B2", center);
    }
}
