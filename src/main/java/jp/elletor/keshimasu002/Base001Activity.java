/*
 * Hosts the three screens of a round (selection, game, result) in one container and swaps them by
 * name through setfragment, which the screens also call back into: Result001Fragment, for example,
 * asks for "Game001" with the next level and stage. Each fragment instance is created once and
 * reused on every switch, receiving its data as an int array in a fresh argument bundle. The
 * activity also loads a banner ad, locks portrait orientation and ignores the back key.
 */
package jp.elletor.keshimasu002;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;

public class Base001Activity extends AppCompatActivity {

    /**
     * Each fragment is built once per activity, so each switch to a screen reuses the same
     * instance and replaces the bundle it was given before.
     */
    Select001Fragment select001Fragment = new Select001Fragment();
    Game001Fragment game001Fragment = new Game001Fragment();
    Result001Fragment result001Fragment = new Result001Fragment();
    FragmentTransaction transaction;
    Bundle bundle;

    private com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base001);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Select001 ignores values, so the 1 passed here is not stored anywhere.
        setfragment("Select001", 1);
    }

    /**
     * Scrolls the screen to its end, so that the answer field stays in view above the keyboard.
     * The focus stays where it is.
     */
    public void scrolldown() {
        ScrollView scroll = findViewById(R.id.scroll01);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }

    /**
     * Picks the screen by name; an unknown name does nothing. For "Game001" the values go under
     * "game" together with the screen size under "size", and for "Result001" they go under
     * "result". For example, {2, 5} from the result screen becomes game = {2, 5}.
     */
    public void setfragment(String select, int ... values) {
        switch (select) {
            case "Select001":
                transaction = getSupportFragmentManager().beginTransaction();
                // Every switch pushes a back-stack entry, but onBackPressed below swallows the
                // back key, so those entries are never popped by it.
                transaction.addToBackStack(null);
                transaction.replace(R.id.fragment001, select001Fragment, "select001Fragment");
                transaction.commit();
                break;
            case "Game001":
                bundle = new Bundle();
                bundle.putIntArray("game", values);
                bundle.putIntArray("size", getScreenSize());
                game001Fragment.setArguments(bundle);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.fragment001, game001Fragment, "game001Fragment");
                transaction.commit();
                break;
            case "Result001":
                bundle = new Bundle();
                bundle.putIntArray("result", values);
                result001Fragment.setArguments(bundle);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.fragment001, result001Fragment, "result001Fragment");
                transaction.commit();
                break;
        }
    }

    /**
     * Returns {width, 85% of height} of the default display in pixels, with the cast truncating
     * the height. For example, 1080x1920 gives {1080, 1632}.
     */
    public int[] getScreenSize() {
        int[] size = new int[2];
        Point windowSize;
        Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        windowSize = new Point();
        disp.getSize(windowSize);

        size[0] = windowSize.x;
        size[1] = (int)(windowSize.y*0.85);

        return size;
    }

    /**
     * Overridden without calling super, so the back key neither pops fragments nor closes this
     * activity.
     */
    @Override
    public void onBackPressed() {
        //キャンセル
    }
}
