/*
 * Drives the main menu's buttons and checks the result in the info table and in the views. The
 * name dialog's title shows the stored name, the music button steps through its icons while saving
 * a number, and exit walks back one level at a time until it finishes the activity from the top
 * menu.
 */
package com.cynono.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The main menu's own jobs: the name dialog, the music button and exit. */
public class MenuTest extends AppTest {

    @Test
    public void nameDialogSavesANewNameAndKeepsTheOldOneForBlanks() {
        start();
        click(MainActivity.renju);
        // A new install's name is "0". After saving, the latest dialog carries the new name; blank
        // and all-space answers leave the stored name as it was.
        assertEquals("Name: 0", dialogTitle());
        answerDialog("Alice");
        assertEquals("Alice", value("SELECT uname FROM info"));
        assertEquals("Name: Alice", dialogTitle());
        answerDialog("   ");
        assertEquals("Alice", value("SELECT uname FROM info"));
        answerDialog("");
        assertEquals("Alice", value("SELECT uname FROM info"));

        click(MainActivity.host1);
        assertEquals("Name: Alice", dialogTitle());
        // Leading and trailing spaces, the ideographic space U+3000 included, are trimmed away.
        answerDialog(" Bob\u3000 ");
        assertEquals("Bob", value("SELECT uname FROM info"));
    }

    @Test
    public void musicCyclesThroughFourIconsAndTheNextStartShowsTheSavedOne() {
        start();
        // From music 0, the presses show icons 1, 2, 3, 0 and 1 again, while info stores 1, 2, 3,
        // 4 and 1 (i % 4 + 1); the fourth icon is music0 although 4 is stored.
        int[] icons = {R.drawable.music1, R.drawable.music2, R.drawable.music3, R.drawable.music0, R.drawable.music1};
        for (int i = 0; i < icons.length; i++) {
            click(MainActivity.music1);
            assertEquals(icons[i], drawable(MainActivity.music1));
            assertEquals("" + (i % 4 + 1), value("SELECT music FROM info"));
        }
        // Two more presses go from 1 to 3, which the next start reads back.
        click(MainActivity.music1);
        click(MainActivity.music1);
        assertEquals("3", value("SELECT music FROM info"));
        start();
        assertEquals(3, MainActivity.music);
        assertEquals(R.drawable.music3, drawable(MainActivity.music1));
    }

    @Test
    public void exitLeavesFromTheTopMenuAndGoesBackFromSubmenusAndGames() {
        start();
        // kay6 opens a submenu that renames tx1, and tx5 goes one level deeper; a single exit from
        // there returns straight to the top menu.
        click(MainActivity.kay6);
        assertEquals("World Championship\n世界錦標賽", MainActivity.tx1.getText().toString());
        click(MainActivity.tx5);
        assertEquals("Estonia\n愛沙尼亞", MainActivity.tx1.getText().toString());
        click(MainActivity.exit);
        assertEquals("Play Black", MainActivity.tx1.getText().toString());
        assertFalse(activity.isFinishing());

        click(MainActivity.kay6);
        click(MainActivity.exit);
        assertEquals("Play Black", MainActivity.tx1.getText().toString());

        // Exit from a game goes back to the menu, and only exit at the top menu finishes the
        // activity.
        click(MainActivity.tx1);
        assertFalse(MainActivity.menu);
        click(MainActivity.exit);
        assertTrue(MainActivity.menu);
        assertFalse(activity.isFinishing());

        click(MainActivity.exit);
        assertTrue(activity.isFinishing());
    }
}
