/*
 * Robolectric tests that play puzzle stages through Player, which opens the app from its title
 * screen and then taps, drags and types as a person does. Each test first brings a stage on
 * screen, usually with Player.playing, which also raises the saved record so the stage can be
 * opened and closes the task dialog. The test then traces cells, answers, or asks for a hint, and
 * checks what the 5×5 grid, the answer field and the dialogs show. Cells are numbered row by row,
 * so a step of 1 moves right and a step of 5 moves down. Tests that change the database lay it
 * before the Player is built, because the app reads the stage when it opens.
 */
package jp.elletor.keshimasu002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

/**
 * Cells are named by their views: mondai01 top left to mondai25 bottom right. See
 * Player.clearFirstStage for the shipped stage 1.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * A cell counts as selected when its background was loaded from moji0001, matched by drawable
     * constant state in Player.isFrom.
     */
    private static boolean selected(Player p, int cell) {
        return Player.isFrom(p.cell(cell).getBackground(), R.drawable.moji0001);
    }

    /**
     * Reads one column top to bottom by stepping 5 cells at a time, so a top of 1 reads cells 1,
     * 6, 11, 16 and 21, giving five characters for any top from 1 to 5.
     */
    private static String column(Player p, int top) {
        StringBuilder shown = new StringBuilder();
        for (int cell = top; cell <= 25; cell += 5) {
            // Empty cells show as ・, so a gap keeps its row and a result such as ・・こよみ shows where
            // the characters now sit.
            shown.append(p.cell(cell).getText().length() == 0 ? "・" : p.cell(cell).getText());
        }
        return shown.toString();
    }

    @Test
    public void playsTheFirstStageOfModeTwoToItsEnd() {
        // Mode 2 is answered in Latin letters, and the mixed case of Apple, arm and ANT is
        // accepted; the third right answer clears the stage and brings up the result screen.
        Player p = Player.playing(2, 1);
        assertEquals("「A」から始まる英語", p.text(R.id.title01));
        p.drag(21, 22, 23);
        p.answer("Apple");
        p.drag(19, 24);
        p.answer("arm");
        p.drag(20, 25);
        p.answer("ANT");

        assertTrue(p.activity.result001Fragment.isVisible());
        assertEquals("正解!!", p.text(R.id.text01));
    }

    @Test
    public void loadingAStageShowsItsGridCountsTitleAndTask() {
        // A record of 2 opens levels up to 3. open does not close the task dialog, so
        // dialogMessage still reads that dialog.
        Player.save("LEVEL01", 2);
        Player p = new Player();
        p.open(1, 3);

        assertEquals("英語に訳すと「カ」が先頭となる言葉を消しなさい", p.dialogMessage());
        assertEquals("「カ」から始まる英語", p.text(R.id.title01));
        assertEquals("よみくるま", column(p, 1));
        assertEquals("じゅうたん", column(p, 2));
        assertEquals("・・・・・", column(p, 3));
        assertEquals("残：1", p.text(R.id.remain01));
        assertEquals("残：0", p.text(R.id.remain02));
        // The answer field stays hidden until cells are traced.
        assertEquals(View.INVISIBLE, p.view(R.id.input01).getVisibility());
    }

    @Test
    public void answeringRemovesTheWordAndTheCharactersAboveFallIntoView() {
        Player p = Player.playing(1, 3);
        // Cells 11, 16 and 21 are the bottom three of column 1, so くるま goes. よみ drops to rows 4
        // and 5, and こ comes into row 3 from above the visible grid.
        p.drag(11, 16, 21);
        p.answer("カー");

        assertEquals("・・こよみ", column(p, 1));
        assertEquals("残：0", p.text(R.id.remain01));
        assertEquals("じゅうたん", column(p, 2));
    }

    @Test
    public void tracingJoinsCellsLeftToRightAndTopToBottomOnly() {
        Player p = Player.playing(1, 2);
        // A left-to-right trace along the bottom row selects all three cells, and the hint counts
        // them as three katakana left.
        p.drag(21, 22, 23);
        assertTrue(selected(p, 21) && selected(p, 22) && selected(p, 23));
        assertEquals(View.VISIBLE, p.view(R.id.input01).getVisibility());
        assertEquals(View.VISIBLE, p.view(R.id.enter01).getVisibility());
        assertEquals("カタカナ残3文字", ((EditText) p.view(R.id.input01)).getHint().toString());

        // Tracing right to left keeps only the cell where the finger went down, and the hint goes
        // blank.
        p.drag(23, 22);
        assertTrue(selected(p, 23));
        assertFalse(selected(p, 22));
        assertEquals("", ((EditText) p.view(R.id.input01)).getHint().toString());

        // 25 to 20 runs upward and 20 to 24 runs diagonally, so neither joins its second cell.
        p.drag(25, 20);
        assertFalse(selected(p, 20));
        p.drag(20, 24);
        assertFalse(selected(p, 24));
        p.drag(20, 25);
        assertTrue(selected(p, 20) && selected(p, 25));
        // The new downward trace from 20 to 25 replaces the earlier selection, so 21 is no longer
        // selected.
        assertFalse(selected(p, 21));
    }

    @Test
    public void theFirstColumnJoinsOnlyTopToBottom() {
        Player p = Player.playing(1, 2);
        // Dragging up column 1 from 21 joins nothing beyond the first cell.
        p.drag(21, 16, 11, 6);
        assertTrue(selected(p, 21));
        assertFalse(selected(p, 16) || selected(p, 11) || selected(p, 6));

        p.drag(6, 11, 16);
        assertTrue(selected(p, 6) && selected(p, 11) && selected(p, 16));
        p.answer("バッテリー");
        // After the three answered cells go, only the bottom character of column 1 is left.
        assertEquals("・・・・か", column(p, 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTouchNearACellsRightEdgeTakesThatCell() {
        // The qualifiers give a 360dp-wide xxhdpi screen, which the board fills at 1080 px. The
        // events are built by hand so that x can sit at 820 px instead of a cell's centre.
        Player p = Player.playing(1, 1);
        View board = p.activity.game001Fragment.getView();
        assertEquals(1080, board.getWidth());
        // The y of cell 19's centre in board coordinates is its top in its row, plus half its
        // height, plus that row's top in the board. Adding one cell height reaches cell 24's
        // centre.
        float top = p.cell(19).getTop() + p.cell(19).getHeight() / 2f + ((View) p.cell(19).getParent()).getTop();
        float bottom = top + p.cell(19).getHeight();
        for (float[] at : new float[][]{{MotionEvent.ACTION_DOWN, top}, {MotionEvent.ACTION_MOVE, bottom}, {MotionEvent.ACTION_UP, bottom}}) {
            // Each row packs an action and a y into a float array, so the action is cast back to
            // int. x stays at 820 for the down, move and up events.
            MotionEvent event = MotionEvent.obtain(0, 0, (int) at[0], 820, at[1], 0);
            board.dispatchTouchEvent(event);
        }
        // Work the board posts from its touch handling runs only when the main looper is idled.
        Player.idle();
        p.answer("アーム");

        // アーム takes the traced cells in column 4, which leaves that column empty while あり in
        // column 5 stays.
        assertEquals("・・・・・", column(p, 4));
        assertEquals("・・・あり", column(p, 5));
    }

    @Test
    public void touchesAreIgnoredWhileTheKeyboardIsOpen() {
        Player p = Player.playing(1, 1);
        // The keyboard takes half of the window's visible frame.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(p.activity.getWindow().getDecorView().getHeight() / 2);
        // With the visible frame at half the window, the drag is dropped.
        p.drag(21, 22, 23);

        assertFalse(selected(p, 21));
        assertEquals(View.INVISIBLE, p.view(R.id.input01).getVisibility());
    }

    @Test
    public void aRightAnswerShowsCircleAWrongOneCrossAndCancelKeepsAll() {
        // Enter asks for confirmation with the typed text and its length (3 for アーム), and cancel
        // leaves the grid and the selection as they were.
        Player p = Player.playing(1, 1);
        p.drag(19, 24);
        ((EditText) p.view(R.id.input01)).setText("アーム");
        p.tap(R.id.enter01);
        assertEquals("回答「アーム(3文字)」\nでよろしいですか？", p.dialogMessage());
        p.press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("うで", p.text(R.id.mondai19) + p.text(R.id.mondai24));

        p.answer("アー");
        // A wrong answer shows the mark but keeps the selection and the characters.
        assertEquals(View.VISIBLE, p.view(R.id.marubatsu).getVisibility());
        assertTrue(selected(p, 19) && selected(p, 24));
        assertEquals("うで", p.text(R.id.mondai19) + p.text(R.id.mondai24));
        // Advancing the main looper clock by 500 ms lets the delayed hide of the mark run.
        Player.wait(500);
        assertEquals(View.INVISIBLE, p.view(R.id.marubatsu).getVisibility());

        // Answered again without tracing: the traced word goes, and the hint's word stays.
        p.answer("アーム");
        assertEquals(View.VISIBLE, p.view(R.id.marubatsu).getVisibility());
        assertEquals("", p.text(R.id.mondai19) + p.text(R.id.mondai24));
        assertEquals("りんご", p.text(R.id.mondai21) + p.text(R.id.mondai22) + p.text(R.id.mondai23));
        assertEquals(View.INVISIBLE, p.view(R.id.input01).getVisibility());
    }

    @Test
    public void smallKanaAndTheLongMarkStandForTheirVowels() {
        // ァ and ー are matched as the vowel they stand for, so ァップル, アアム and ーント pass as アップル, アーム
        // and アント.
        Player p = Player.playing(1, 1);
        p.drag(21, 22, 23);
        p.answer("ァップル");
        assertEquals("", p.text(R.id.mondai21));
        p.drag(19, 24);
        p.answer("アアム");
        assertEquals("", p.text(R.id.mondai24));
        p.drag(20, 25);
        p.answer("ーント");
        assertTrue(p.activity.result001Fragment.isVisible());
    }

    @Test
    public void theHintSearchesAcrossAndDownInTheStagesOrder() {
        Player p = Player.playing(1, 1);
        p.drag(19, 24);
        // Even with うで traced, the hint offers りんご first, and OK only closes the dialog, hides the
        // field and leaves the grid as it was.
        p.tap(R.id.other02);
        assertEquals("りんご = アップル", p.dialogMessage());
        p.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.INVISIBLE, p.view(R.id.input01).getVisibility());
        assertEquals("りんご", p.text(R.id.mondai21) + p.text(R.id.mondai22) + p.text(R.id.mondai23));

        p.drag(21, 22, 23);
        p.answer("アップル");
        p.tap(R.id.other02);
        // Once りんご is gone, the next hint is うで.
        assertEquals("うで = アーム", p.dialogMessage());
    }

    @Test
    public void withDebugSetTheHintsOkAnswersItsWord() {
        Player p = Player.playing(1, 1);
        // As string debug = 1 sets it when the stage loads.
        p.activity.game001Fragment.debug = 1;
        // With debug set, OK on the hint removes the word it named, here りんご along the bottom row,
        // and leaves で in cell 24.
        p.tap(R.id.other02);
        p.press(AlertDialog.BUTTON_POSITIVE);

        assertEquals("", p.text(R.id.mondai21) + p.text(R.id.mondai22) + p.text(R.id.mondai23));
        assertEquals("で", p.text(R.id.mondai24));
    }

    @Test
    public void theHintSaysWhenNoWordCanBeFound() throws Exception {
        // Only the first STUCK_STAGE statement is passed, which scrambles the grid. The second
        // statement here makes りんご the only listed word, so the hint has nothing it can find.
        Player.layDatabase(Player.STUCK_STAGE[0], "update answer001 set word01 = 'りんご', word02 = null where number = 1");
        Player p = Player.playing(1, 1);
        p.tap(R.id.other02);

        assertEquals("消せる文字がありません。", p.dialogMessage());
    }

    @Test
    public void backToSelectAsksFirst() {
        Player p = Player.playing(1, 1);
        // Leaving the stage asks first, and the neutral button keeps the game on screen. OK goes
        // back to the select screen on the mode 1 page.
        p.tap(R.id.other01);
        assertEquals("選択画面に戻りますか？", p.dialogMessage());
        p.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(p.activity.game001Fragment.isVisible());

        p.tap(R.id.other01);
        p.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(p.activity.select001Fragment.isVisible());
        assertEquals("(1/2ページ)\n読み(カタカナ)", p.text(R.id.textselect01));
    }
}
