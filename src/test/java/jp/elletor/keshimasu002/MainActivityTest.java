/*
 * Robolectric tests of the title screen: launching it from the manifest's launcher intent, copying
 * the puzzle database into the app's database path, and where its two buttons lead. The copy is
 * checked by reading SQLite's user version and the tables in the file, and one test leaves a stale
 * file there first to check that a second copy is made. The start button is followed into
 * Base001Activity, which is then built from the started intent and idled until its select screen
 * shows.
 */
package jp.elletor.keshimasu002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Application context, used to find the launcher intent, strings and the database path.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Starts the activity the way a home screen does, through the package's launch intent, after
     * checking that this intent names MainActivity. setup runs create, start and resume.
     */
    private MainActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Returns the SQLite user version stamped on the file. It opens the file read-only and closes
     * it in finally, even if reading fails.
     */
    private static int version(File file) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return db.getVersion();
        } finally {
            db.close();
        }
    }

    @Test
    public void openingTheAppShowsTheTitleAndCopiesTheDatabase() {
        MainActivity activity = launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.start01).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start02).getVisibility());
        // The copied file sits at the db_insert name under the database path, stamped with
        // db_version, and its mondai001 table holds eight stages.
        File db = context.getDatabasePath(context.getString(R.string.db_insert));
        assertEquals(Integer.parseInt(context.getString(R.string.db_version)), version(db));
        assertEquals(8, new DBHelper(context, 1, "mondai.db", "mondai.db").executeSQL("select * from mondai001;").size());
    }

    @Test
    public void aCopyStampedWithAnotherVersionIsCopiedAgain() {
        // A file already at the path with version 99 and an extra table old stands for an outdated
        // copy.
        File db = context.getDatabasePath(context.getString(R.string.db_insert));
        db.getParentFile().mkdirs();
        SQLiteDatabase stale = SQLiteDatabase.openOrCreateDatabase(db, null);
        stale.execSQL("create table old (x);");
        stale.setVersion(99);
        stale.close();

        launch();

        // After launch the file is version 1, old is gone and word is present, so the whole file
        // was replaced and not kept.
        assertEquals(1, version(db));
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(0, copy.rawQuery("select * from sqlite_master where name = 'old'", null).getCount());
        assertEquals(1, copy.rawQuery("select * from sqlite_master where name = 'word'", null).getCount());
        copy.close();
    }

    @Test
    public void startOpensTheSelectScreen() {
        MainActivity activity = launch();
        activity.findViewById(R.id.start01).performClick();
        ShadowActivity title = shadowOf(activity);

        ShadowActivity.IntentForResult started = title.getNextStartedActivityForResult();
        assertEquals(Base001Activity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);
        Base001Activity base = Robolectric.buildActivity(Base001Activity.class, started.intent).setup().get();
        shadowOf(base.getMainLooper()).idle();
        assertTrue(base.select001Fragment.isVisible());
        assertEquals("(1/2ページ)\n読み(カタカナ)", ((TextView) base.findViewById(R.id.textselect01)).getText().toString());
    }

    @Test
    public void contactOpensTheFormAddress() {
        MainActivity activity = launch();
        activity.findViewById(R.id.start02).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://forms.example/contact", view.getDataString());
    }

    @Test
    public void theBackKeyLeavesTheGameOpen() {
        Base001Activity base = new Player().activity;
        base.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        base.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(base.getMainLooper()).idle();

        assertFalse(base.isFinishing());
        assertTrue(base.select001Fragment.isVisible());
    }
}
