// Stand-in for vivo's ad SDK: plays the ad network's part with a placeholder ad, no network calls.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private static final long SHOW_MILLIS = 5000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOver;

    /**
     * The params are ignored in this stub, unlike vivo's SDK, which loads the ad for the position
     * id and settings they carry.
     */
    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        timeOver = listener::onAdTimeOver;
    }

    public void loadAd() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(-1, "no network")));
            return;
        }
        handler.post(() -> {
            listener.onAdReady(makeAdView());
            listener.onAdShow();
            handler.postDelayed(timeOver, SHOW_MILLIS);
        });
    }

    private FrameLayout makeAdView() {
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        ad.setOnClickListener(v -> listener.onAdClick());
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(48);
        ad.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setTextColor(Color.BLACK);
        skip.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        ad.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return ad;
    }
}
