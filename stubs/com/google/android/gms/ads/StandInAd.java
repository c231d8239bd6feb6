// Part of the stand-in for Google Mobile Ads: no ad network can be had here, so every load fills at
// once with this plain ad of the stand-in's own, and its callbacks come on the main thread as a
// network's would.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** What every stand-in ad shows, and the main thread its callbacks are posted to. */
public final class StandInAd {
    /** The label every stand-in ad carries. */
    public static final String LABEL = "Ad";
    /** Amber, so a stand-in ad is told apart from the app's own views at a glance. */
    public static final int COLOR = Color.rgb(0xFF, 0xC1, 0x07);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    /** Runs the callback on the main thread after the current work, as an ad network answers. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /** The plain ad's view: its label, dark on amber, centred. */
    public static TextView newView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(COLOR);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
