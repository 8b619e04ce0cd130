/*
 * Robolectric tests of the level select screen. The screen's header shows the mode page, and a
 * block number once a mode has more than 30 levels. Below it sit up to thirty level buttons, and
 * their state follows the saved record in SharedPreferences. Each test sets LEVEL01 or LEVEL02,
 * and lays a larger database where it needs one, before building the Player, since the screen
 * reads both when it opens. Buttons are read through shown, which tells a numbered button, a blank
 * one that is locked, and a hidden one apart.
 */
package jp.elletor.keshimasu002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {

    /** A mode 1 table of 65 levels: the shipped first stage again from level 9 on. */
    private static final String SIXTY_FIVE_LEVELS = "insert into mondai001 select n, list01, list02, list03, list04, list05"
            + " from mondai001, (with recursive c(n) as (select 9 union all select n + 1 from c where n < 65) select n from c)"
            + " where number = 1";

    /**
     * Returns the text of a visible button, so locked levels come back as an empty string, and
     * returns hidden for buttons that are not shown.
     */
    private static String shown(Player p, int position) {
        View button = p.level(position);
        return button.getVisibility() == View.VISIBLE ? p.text(button.getId()) : "hidden";
    }

    @Test
    public void theRecordOpensLevelsUpToTheNextOneAndRowsEndTheButtons() {
        Player.save("LEVEL01", 2);
        Player p = new Player();

        assertEquals("(1/2ページ)\n読み(カタカナ)", p.text(R.id.textselect01));
        assertEquals("1", shown(p, 1));
        assertEquals("3", shown(p, 3));
        assertEquals("", shown(p, 4));
        assertEquals("", shown(p, 8));
        assertEquals("hidden", shown(p, 9));
        assertEquals("hidden", shown(p, 30));
        // With a single block of levels, both block arrows stay hidden.
        assertEquals(View.INVISIBLE, p.view(R.id.subup01).getVisibility());
        assertEquals(View.INVISIBLE, p.view(R.id.subdown01).getVisibility());
    }

    @Test
    public void leftAndRightSwitchModesAndWrapRound() {
        Player.save("LEVEL02", 1);
        Player p = new Player();

        p.tap(R.id.right01);
        assertEquals("(2/2ページ)\n綴りを記載", p.text(R.id.textselect01));
        assertEquals("2", shown(p, 2));
        assertEquals("", shown(p, 3));
        p.tap(R.id.right01);
        assertEquals("(1/2ページ)\n読み(カタカナ)", p.text(R.id.textselect01));
        assertEquals("", shown(p, 2));
        p.tap(R.id.left01);
        assertEquals("(2/2ページ)\n綴りを記載", p.text(R.id.textselect01));
    }

    @Test
    public void blocksOfThirtyPageUpAndDownAndAModeOpensOnItsRecordsBlock() throws Exception {
        Player.layDatabase(SIXTY_FIVE_LEVELS);
        Player.save("LEVEL01", 40);
        Player p = new Player();

        assertEquals("(1/2ページ)\n読み(カタカナ)(2)", p.text(R.id.textselect01));
        assertEquals("31", shown(p, 1));
        assertEquals("41", shown(p, 11));
        assertEquals("", shown(p, 12));
        assertEquals(View.VISIBLE, p.view(R.id.subup01).getVisibility());
        p.tap(R.id.subdown01);
        // Block 3 holds levels 61 to 65, so button 5 is blank, button 6 is hidden and the down
        // arrow goes away on the last block.
        assertEquals("(1/2ページ)\n読み(カタカナ)(3)", p.text(R.id.textselect01));
        assertEquals("", shown(p, 5));
        assertEquals("hidden", shown(p, 6));
        assertEquals(View.INVISIBLE, p.view(R.id.subdown01).getVisibility());
        p.tap(R.id.subup01);
        p.tap(R.id.subup01);
        // Two steps up reach block 1, where button 30 is level 30 and the up arrow is hidden. The
        // mode 2 header carries no block number.
        assertEquals("(1/2ページ)\n読み(カタカナ)(1)", p.text(R.id.textselect01));
        assertEquals("30", shown(p, 30));
        assertEquals(View.INVISIBLE, p.view(R.id.subup01).getVisibility());
        p.tap(R.id.right01);
        assertEquals("(2/2ページ)\n綴りを記載", p.text(R.id.textselect01));
    }

    @Test
    public void howToPlayShowsTheRules() {
        Player p = new Player();
        p.tap(R.id.howtoplay);

        assertEquals("遊び方", ((android.widget.TextView) p.dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(p.dialogMessage().startsWith("【クリア条件】"));
    }

    @Test
    public void returnLeavesTheSelectScreen() {
        Player p = new Player();
        p.tap(R.id.return01);

        assertTrue(p.activity.isFinishing());
    }

    @Test
    public void anOpenLevelStartsItsGameAndALockedOneDoesNothing() {
        Player.save("LEVEL02", 1);
        Player p = new Player();
        p.tap(R.id.right01);
        p.level(3).performClick();
        Player.idle();
        assertTrue(p.activity.select001Fragment.isVisible());

        p.level(2).performClick();
        Player.idle();
        assertTrue(p.activity.game001Fragment.isVisible());
        assertEquals("「B」から始まる英語", p.text(R.id.title01));
        assertFalse(p.activity.select001Fragment.isVisible());
    }
}
