/*
 * Robolectric tests of what happens when a stage ends: the result screen, the saved record, where
 * return leads, the rating request and the scrolling of the answer field. Stages are cleared by
 * Player.clearFirstStage, so a stage tested here must be laid out as the shipped stage 1. Tests
 * that need a changed database call Player.layDatabase before the Player is built, because the app
 * reads the stage when it opens. Delayed work, such as showing the return button after 3000 ms, is
 * reached by advancing the main looper clock with Player.wait.
 */
package jp.elletor.keshimasu002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /** Stage 7 of mode 1 laid out as the shipped stage 1, so that the rating request comes quickly. */
    private static final String[] STAGE_SEVEN_AS_ONE = {
            "update mondai001 set (list01, list02, list03, list04, list05) = (select list01, list02, list03, list04, list05 from mondai001 where number = 1) where number = 7",
            "update answer001 set (start, word01, word02, word03, word04, word05) = (select start, word01, word02, word03, word04, word05 from answer001 where number = 1) where number = 7"};

    @Test
    public void clearingTheShippedFirstStageSavesItAndReturnLeadsToTheNextOne() {
        // A clear shows 正解!! with the correct image and saves 1 as the mode 1 record. The return
        // button stays hidden until 3000 ms have passed, then opens stage 2 with its task dialog.
        Player p = Player.playing(1, 1);
        p.clearFirstStage();

        assertEquals("正解!!", p.text(R.id.text01));
        assertTrue(Player.isFrom(((ImageView) p.view(R.id.result02)).getDrawable(), R.drawable.correct));
        assertEquals(1, Player.saved("LEVEL01"));
        assertEquals(View.INVISIBLE, p.view(R.id.return01).getVisibility());
        Player.wait(3000);
        assertEquals(View.VISIBLE, p.view(R.id.return01).getVisibility());
        p.tap(R.id.return01);
        assertEquals("英語に訳すと「バ」が先頭となる言葉を消しなさい", p.dialogMessage());
        p.press(AlertDialog.BUTTON_POSITIVE);

        p.tap(R.id.other01);
        p.press(AlertDialog.BUTTON_POSITIVE);
        // Back on the select screen, record 1 opens level 2, so button 2 shows its number and
        // button 3 is blank.
        assertEquals("2", p.text(R.id.start02));
        assertEquals("", p.text(R.id.start03));
    }

    @Test
    public void aClearBelowTheRecordKeepsTheRecord() {
        // The record only rises: a clear of stage 1 with a record of 3 leaves it at 3.
        Player.save("LEVEL01", 3);
        Player.playing(1, 1).clearFirstStage();

        assertEquals(3, Player.saved("LEVEL01"));
    }

    @Test
    public void whenNoListedWordIsLeftTheStageEndsStuckAndReturnPlaysItAgain() throws Exception {
        Player.layDatabase(Player.STUCK_STAGE);
        Player p = Player.playing(1, 1);
        p.drag(16, 21);
        p.answer("アーム");

        assertEquals("間違い！！詰みました！！", p.text(R.id.text01));
        assertTrue(Player.isFrom(((ImageView) p.view(R.id.result02)).getDrawable(), R.drawable.wrong));
        assertEquals(0, Player.saved("LEVEL01"));
        Player.wait(3000);
        p.tap(R.id.return01);
        assertTrue(p.activity.game001Fragment.isVisible());
        // Return replays the same stage from its start, with うで back in cells 16 and 21.
        assertEquals("うで", p.text(R.id.mondai16) + p.text(R.id.mondai21));
    }

    @Test
    public void afterTheLastStageTheNextLeadsToTheSelectScreen() throws Exception {
        // With every stage after 1 deleted, stage 1 is the last one, so return after the clear
        // leads to the select screen.
        Player.layDatabase("delete from mondai001 where number > 1");
        Player p = Player.playing(1, 1);
        p.clearFirstStage();
        Player.wait(3000);
        p.tap(R.id.return01);

        assertTrue(p.activity.select001Fragment.isVisible());
        assertEquals("(1/2ページ)\n読み(カタカナ)", p.text(R.id.textselect01));
    }

    /**
     * Copies stage 1 into stage 7 and sets a record of 6 so level 7 opens. Clearing it brings up
     * the rating dialog, where the test sets the stars on its rating bar and presses OK.
     */
    private static Player rate(int stars) throws Exception {
        Player.layDatabase(STAGE_SEVEN_AS_ONE);
        Player.save("LEVEL01", 6);
        Player p = Player.playing(1, 7);
        p.clearFirstStage();
        ((RatingBar) p.dialog().findViewById(R.id.dialog_ratingbar)).setRating(stars);
        p.press(AlertDialog.BUTTON_POSITIVE);
        return p;
    }

    @Test
    public void fourOrFiveStarsThankAndOpenTheStorePage() throws Exception {
        Player p = rate(5);

        assertEquals("サイトへの評価もお願いします", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Player.saved("HYOKA"));
        Intent store = shadowOf(p.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=jp.elletor.keshimasu002", store.getDataString());
    }

    @Test
    public void oneToThreeStarsThankOnly() throws Exception {
        Player p = rate(3);

        assertEquals("ありがとうございました。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Player.saved("HYOKA"));
        assertNull(shadowOf(p.activity).getNextStartedActivity());
    }

    @Test
    public void noStarsAskAgainNextTime() throws Exception {
        rate(0);

        assertEquals("次回評価をお願いします。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Player.saved("HYOKA"));
    }

    @Test
    public void theAnswerFieldIsScrolledIntoViewOnFocusAndWhenTyping() {
        Player p = Player.playing(1, 1);
        p.drag(21, 22, 23);
        // The keyboard opens and the screen's part shrinks to a third.
        ScrollView scroll = p.view(R.id.scroll01);
        // Shrinking the scroll view to a third of its height stands in for the keyboard opening.
        // Waiting 400 ms lets the delayed scroll run.
        scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scroll.getHeight() / 3));
        Player.wait(400);
        // The largest scrollY is the child's height minus the viewport height, and the field is
        // expected to be scrolled all the way there.
        int end = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        assertTrue(end > 0);
        assertEquals(end, scroll.getScrollY());

        // The player scrolls up to look at the grid, then types.
        scroll.scrollTo(0, 0);
        ((EditText) p.view(R.id.input01)).append("ア");
        // After the append and an idle, the view is back at the end, and the field keeps its
        // focus.
        Player.idle();
        assertEquals(end, scroll.getScrollY());
        assertTrue(p.view(R.id.input01).hasFocus());
    }
}
