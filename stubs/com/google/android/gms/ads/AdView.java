// Stand-in for the ads SDK's banner, which is not served here: a view that keeps the request it
// was asked to load and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** The request of the last loadAd, or null before it. */
    public AdRequest getAdRequest() {
        return request;
    }
}
