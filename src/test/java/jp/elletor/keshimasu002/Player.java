package jp.elletor.keshimasu002;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

/** Plays the app as a person does: from the title screen, by taps, drags and typing. */
class Player {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stage 1 of mode 1 with りんご scrambled, so that no listed word can be found after うで. */
    static final String[] STUCK_STAGE = {
            "update mondai001 set list01 = 'でう', list02 = 'り', list03 = 'ご', list04 = 'ん', list05 = '' where number = 1",
            "update answer001 set word01 = 'うで', word02 = 'りんご', word03 = null where number = 1"};

    final Base001Activity activity;

    /** Opens the app from its title screen and taps start. */
    Player() {
        MainActivity title = Robolectric.buildActivity(MainActivity.class).setup().get();
        title.findViewById(R.id.start01).performClick();
        Intent started = shadowOf(title).getNextStartedActivity();
        activity = Robolectric.buildActivity(Base001Activity.class, started).setup().get();
        idle();
    }

    /** Opens the app with the stage reachable, starts the stage and closes its task dialog. */
    static Player playing(int mode, int stage) {
        String record = mode == 1 ? "LEVEL01" : "LEVEL02";
        save(record, Math.max(saved(record), stage - 1));
        Player p = new Player();
        p.open(mode, stage);
        p.press(AlertDialog.BUTTON_POSITIVE);
        return p;
    }

    /**
     * Lays the shipped puzzle database at the app's database path, stamped with db_version, and
     * runs the given statements on it first.
     */
    static void layDatabase(String... sql) throws Exception {
        File file = context().getDatabasePath(context().getString(R.string.db_insert));
        file.getParentFile().mkdirs();
        try (InputStream in = context().getAssets().open(context().getString(R.string.db_asset));
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String statement : sql) {
            db.execSQL(statement);
        }
        db.setVersion(Integer.parseInt(context().getString(R.string.db_version)));
        db.close();
    }

    /** Sets a saved record, such as LEVEL01. */
    static void save(String key, int value) {
        context().getSharedPreferences("DataSave", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    static int saved(String key) {
        return context().getSharedPreferences("DataSave", Context.MODE_PRIVATE).getInt(key, 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the drawable was loaded from the given drawable resource. */
    static boolean isFrom(Drawable drawable, int resource) {
        return drawable.getConstantState().equals(context().getDrawable(resource).getConstantState());
    }

    static int id(String name) {
        return context().getResources().getIdentifier(name, "id", context().getPackageName());
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The level button at position 1 to 30 of the select screen. */
    View level(int position) {
        return view(id(String.format("start%02d", position)));
    }

    /** The grid cell mondai01 (top left) to mondai25 (bottom right). */
    TextView cell(int number) {
        return view(id(String.format("mondai%02d", number)));
    }

    void tap(int id) {
        view(id).performClick();
        idle();
    }

    /** Shows mode 1 or 2 on the select screen, then taps the button of the level. */
    void open(int mode, int levelNumber) {
        while (!text(R.id.textselect01).startsWith("(" + mode + "/")) {
            tap(R.id.right01);
        }
        int block = (levelNumber - 1) / 30 + 1;
        while (!(text(R.id.textselect01).matches("(?s).*\\(\\d+\\)")
                ? text(R.id.textselect01).endsWith("(" + block + ")") : block == 1)) {
            tap(R.id.subdown01);
        }
        level((levelNumber - 1) % 30 + 1).performClick();
        idle();
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the dialog on top, such as AlertDialog.BUTTON_POSITIVE. */
    void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    /** Touches the first cell and drags the finger through the others, then lets go. */
    void drag(int... cells) {
        View board = activity.game001Fragment.getView();
        for (int i = 0; i < cells.length; i++) {
            touch(board, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cell(cells[i]));
        }
        touch(board, MotionEvent.ACTION_UP, cell(cells[cells.length - 1]));
        idle();
    }

    private static void touch(View board, int action, View cell) {
        int[] origin = new int[2];
        int[] at = new int[2];
        board.getLocationInWindow(origin);
        cell.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                at[0] - origin[0] + cell.getWidth() / 2f, at[1] - origin[1] + cell.getHeight() / 2f, 0);
        board.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Types into the answer field, taps enter and confirms with OK. */
    void answer(String typed) {
        ((EditText) view(R.id.input01)).setText(typed);
        tap(R.id.enter01);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Clears a stage laid out as the shipped stage 1 of mode 1: りんご across the bottom row (21,
     * 22, 23), うで down the fourth column (19, 24) and あり down the fifth (20, 25).
     */
    void clearFirstStage() {
        drag(21, 22, 23);
        answer("アップル");
        drag(19, 24);
        answer("アーム");
        drag(20, 25);
        answer("アント");
    }
}
