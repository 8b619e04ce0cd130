/*
 * Title screen. It starts the ads SDK, loads a banner and locks portrait, then installs the
 * bundled database through DBHelper before wiring its buttons. The database version, asset name
 * and target file name are read from string resources. start01 opens Base001Activity with request
 * code 1000, and start02 opens url in whatever app handles it.
 */
package jp.elletor.keshimasu002;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private int DBversion;
    String DBasset;
    String DBinsert;
    private DBHelper helper;

    private com.google.android.gms.ads.AdView mAdView;

    ImageView image00;
    ImageView title01;
    Button start01, start02;
    Intent intent;

    String url = "https://forms.example/contact";

    ArrayList<String> updateData = new ArrayList<>();
    SharedPreferences.Editor editor;
    SharedPreferences data;
    ArrayList<String[]> list;
    ArrayList<String[]> listitem;
    int userpoint = 0;
    int userid = 0;
    String mailaddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        image00 = findViewById(R.id.image00);

        title01 = findViewById(R.id.title01);
        start01 = findViewById(R.id.start01);
        start02 = findViewById(R.id.start02);

        // "DataSave" is the same preferences file that Result001Fragment uses for the per-level
        // progress and the HYOKA flag.
        data = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
        editor = data.edit();

        // db_version must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException and onCreate fails.
        DBversion = Integer.parseInt(getString(R.string.db_version));
        DBasset = getString(R.string.db_asset);
        DBinsert = getString(R.string.db_insert);

        helper = new DBHelper(getApplicationContext(), DBversion, DBasset, DBinsert);

        // アンドロイド内にデータべースを作成する
        try {
            // The copy runs on the main thread inside onCreate, so the screen waits for it. An
            // IOException only shows a toast, but the Error thrown after a failed retry is not
            // caught here.
            helper.createEmptyDataBase();
        } catch (IOException ioe) {
            Toast.makeText(this, "データベースが作成できませんでした。", Toast.LENGTH_SHORT).show();
        } catch (SQLException sqle) {
            // SQLException is passed on unchanged.
            throw sqle;
        }

        start01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplication(), Base001Activity.class);
                // onActivityResult below only calls super, so the result of code 1000 is not acted
                // on.
                startActivityForResult(intent, 1000);
            }
        });
        start02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplication(), Base001Activity.class);

                // If no installed app can handle this ACTION_VIEW intent, startActivity throws
                // ActivityNotFoundException.
                Uri uri = Uri.parse(url);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(viewIntent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void releaseImageView() {
    }

}
