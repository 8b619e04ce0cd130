/*
 * Installs a prebuilt SQLite database from the app's assets into the app's database folder and
 * runs raw SQL against that file. createEmptyDataBase copies the asset when no file with the
 * expected version exists, then stamps the version on the copy so later checks accept it. If the
 * copy fails, it deletes the result and retries once with a second copy routine. The version,
 * asset name and file name come from the constructor but live in static fields, so every instance
 * sees the values of the latest construction. onCreate and onUpgrade only log, so the tables come
 * entirely from the asset file.
 */
package jp.elletor.keshimasu002;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    private static int DATABASE_VERSION = 2;
    private static String DB_NAME_ASSET;
    private static String DATABASE_NAME;
    private final File mDatabasePath;
    private final Context mContext;

    DBHelper(Context context, int dbversion, String dbasset, String dbinsert) {
        super(context, DATABASE_NAME, null, dbversion);
        DATABASE_VERSION = dbversion;
        DB_NAME_ASSET = dbasset;
        DATABASE_NAME = dbinsert;
        mContext = context;
        // Every check, copy, delete and query below works on this path, which is resolved from the
        // file name just stored.
        mDatabasePath = context.getDatabasePath(DATABASE_NAME);
        Log.d(">>>", mDatabasePath + ">>");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("debug", "onCreate(SQLiteDatabase db)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("debug", "onUpgrade(SQLiteDatabase db)");
    }

    /**
     * Routing to onUpgrade, which only logs, replaces SQLiteOpenHelper's default downgrade
     * behaviour, which throws. A lower version number therefore passes without error.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Does nothing when checkDataBaseExists accepts the current file. Otherwise it copies the
     * asset, reopens the copy read-write and sets its user version to DATABASE_VERSION. On an
     * IOException it deletes the file and tries once more with copyDataBaseFromAsset2.
     */
    public void createEmptyDataBase() throws IOException {
        boolean dbExist = checkDataBaseExists();
        Log.d(">>>", "createEmptyDataBase start");
        if (dbExist) {
            Log.d("データーベース", "：既に作成済み");
        } else {
            Log.d("データーベース", "：今から作成する");
            this.getReadableDatabase();

            SQLiteDatabase checkDb = null;
            try {
                copyDataBaseFromAsset();

                // copy したデーターベースをチェックする
                String myPath = mDatabasePath.getAbsolutePath();
                try {
                    checkDb = SQLiteDatabase.openDatabase(myPath, null,
                            SQLiteDatabase.OPEN_READWRITE);
                } catch (SQLiteException e) {
                }

                if (checkDb != null) {
                    // Without this stamp the copy would keep the asset's own version, and the next
                    // checkDataBaseExists would delete it whenever the two differ.
                    checkDb.setVersion(DATABASE_VERSION);
                    Log.d("DATABASE_VERSION(新規設定)", "" + checkDb.getVersion());
                    checkDb.close();
                }
            } catch (IOException e) {
                // copy失敗した場合、データベースを削除
                this.deleteDataBase();

                // １回目IOExceptionでもう一度チャレンジする
                getReadableDatabase();
                try {
                    Log.d(">>>>", "IOException");
                    // The second attempt differs in creating the databases directory before
                    // writing.
                    copyDataBaseFromAsset2();

                    // copy したデーターベースをチェックする
                    String myPath = mDatabasePath.getAbsolutePath();

                    try {
                        checkDb = SQLiteDatabase.openDatabase(myPath, null,
                                SQLiteDatabase.OPEN_READWRITE);
                    } catch (SQLiteException e1) {
                    }

                    if (checkDb != null) {
                        checkDb.setVersion(DATABASE_VERSION);
                        Log.d("DATABASE_VERSION(新規設定)", "" + checkDb.getVersion());
                        checkDb.close();
                    }
                } catch (IOException eio) {
                    // A second copy failure becomes an Error, which is not an IOException, so
                    // callers that catch only IOException do not stop it.
                    throw new Error("Error copying database");
                }
            }
        }
        Log.d(">>>", "createEmptyDataBase end");
    }

    /**
     * Returns true only when the file opens read-only and its version equals DATABASE_VERSION. On
     * a mismatch it closes and deletes the file and returns false: a stored version 1 against
     * DATABASE_VERSION 2 is removed and later recopied by createEmptyDataBase. A file that cannot
     * be opened, or is absent, gives false and is left in place.
     */
    private boolean checkDataBaseExists() {
        String myPath = mDatabasePath.getAbsolutePath();
        SQLiteDatabase checkDb = null;

        try {
            checkDb = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDb == null) {
            return false;
        } else {
            if (checkDb.getVersion() == DATABASE_VERSION) {
                checkDb.close();
                return true;
            } else {
                checkDb.close();
                File f = new File(myPath);
                f.delete();
                return false;
            }
        }
    }

    /**
     * Deletes only a file that passes checkDataBaseExists. A file with a different version has
     * already been deleted inside that check, and one that cannot be opened is left alone.
     */
    public void deleteDataBase() {
        boolean dbExist = checkDataBaseExists();
        Log.d(">>>", "deleteDataBase start:" + dbExist);

        if (dbExist) {
            String myPath = mDatabasePath.getAbsolutePath();

            Log.d(">>>", "deleteDataBase start" + myPath);

            File f = new File(myPath);
            f.delete();

            Log.d(">>>", "deleteDataBase end");
        }
    }

    /**
     * Streams the asset in 1024-byte chunks straight over mDatabasePath, replacing whatever the
     * file held.
     */
    private void copyDataBaseFromAsset() throws IOException {
        Log.d(">>>", "copyDataBaseFromAsset start");

        // Both streams are closed even when the output cannot be opened or a write fails.
        try (InputStream myInput = mContext.getAssets().open(DB_NAME_ASSET);
             OutputStream myOutput = new FileOutputStream(mDatabasePath)) {

            byte[] buffer = new byte[1024];
            int length;

            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }

        Log.d(">>>", "copyDataBaseFromAsset end");
    }

    private void copyDataBaseFromAsset2() throws IOException {
        Log.d(">>>", "copyDataBaseFromAsset2 start");

        File apkFilePath = mContext.getDatabasePath(DATABASE_NAME);
        File apkFileDirectory = new File(apkFilePath.getParent());

        // The result of mkdirs is not checked; if the directory still cannot be written, opening
        // the output stream throws and the Error path above follows.
        apkFileDirectory.mkdirs();
        try (InputStream apkStream = mContext.getAssets().open(DB_NAME_ASSET);
             OutputStream outStream = new FileOutputStream(apkFilePath)) {

            byte[] buf = new byte[1024];
            int len;
            while ((len = apkStream.read(buf)) >= 0) {
                    /* ファイル保存処理 */
                outStream.write(buf, 0, len);
            }
            outStream.flush();
        }

        Log.d(">>>", "copyDataBaseFromAsset2 end");
    }

    /**
     * Returns one String[] per row, in cursor order, with null column values stored as "". For
     * example, a row (1, NULL) becomes {"1", ""}. The list is empty when the file is missing or
     * has another version (which also deletes it), or when the query throws SQLiteException, which
     * is only logged.
     */
    public ArrayList<String[]> executeSQL(String sql) {
        String myPath;
        SQLiteDatabase mydb = null;
        ArrayList<String[]> list = new ArrayList<>();

        if (checkDataBaseExists()) {
            myPath = mDatabasePath.getAbsolutePath();
            try {
                mydb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
                // The SQL text runs as given, with no bound arguments.
                Cursor cursor = mydb.rawQuery(sql, null);
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    String[] result = new String[cursor.getColumnCount()];
                    for (int j = 0; j < cursor.getColumnCount(); j++) {
                        if (cursor.getString(j) != null) {
                            result[j] = cursor.getString(j);
                        } else {
                            result[j] = "";
                        }
                    }
                    // The loop count comes from getCount rather than from moveToNext, so the
                    // cursor is advanced before the row just read is added.
                    cursor.moveToNext();
                    list.add(result.clone());
                }
                cursor.close();
            } catch (SQLiteException e) {
                Log.d("executeSQL", "SQLiteException:" + e);
            }
            // The database is closed whether or not the query failed.
            if (mydb != null) {
                mydb.close();
            }
        }
        return list;
    }
}
