/*
 * Shows a full-screen splash ad before moving on to LoadSconedActivity. onCreate sets up the union
 * SDK and the ad manager, then builds ad parameters and starts loading the splash ad. The listener
 * puts the ready ad view into the container. A failed load moves on at once, while a skip or
 * time-over moves on through next(). The canJump flag, together with onPause and onResume, means
 * the move happens only while the screen is in the foreground, whichever of the two events comes
 * last.
 */
package com.zennovik.apk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {

    private static final String TAG = "zzz";
    protected AdParams.Builder builder;
    /**
     * Set false by onPause and true by each onResume or by a next() call that could not move on
     * yet, so a true value means one of the two conditions for moving on has already been met.
     */
    public boolean canJump = false;
    long start;
    protected UnifiedVivoSplashAd vivoSplashAd;
    private View adView;
    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    private int mStartedCount = 0;

    /**
     * The ad SDK calls these methods back, and they are the only path by which the splash ad's end
     * leads to leaving this screen.
     */
    private UnifiedVivoSplashAdListener mSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed");
            // A failed load skips the canJump check and moves on even if the activity is paused.
            toNextActivity();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            // The view is kept in a field so showAd can add it to the container.
            adView = view;
            showAd();
        }


        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            next();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            next();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        mContainerView = findViewById(R.id.container_splash_ad_view);
        // The ad manager setup below only logs its result, and doInit then starts loading without
        // waiting for the init callbacks.
        VivoUnionSDK.initSdk(this, "YOUR_APP_ID", false);

        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_MEDIA_ID")
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return true;  // true，允许该条件；false禁止该条件
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;  // getLocation()中可以返回自己的Location信息
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;    // true，允许该条件；false禁止该条件
                    }

                    @Override
                    public String getImei() {
                        return null;  // getImei()中可以返回自己获取的Imei信息
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;    // true，允许该条件；false禁止该条件
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;    // true，允许该条件；false禁止该条件
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;    // true，允许该条件；false禁止该条件
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;    // true，允许该条件；false禁止该条件
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                })
                .build();
        VivoAdManager.getInstance().init(this.getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });

        doInit();
    }

    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showAd() {
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            // Clearing the container first means a second ready callback replaces the old view
            // instead of stacking a new one on top of it.
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    protected void doInit() {
        fetchSplashAd(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd(Activity activity) {
        String posId = "YOUR_SPLASH_POS_ID";

        // The builder must be assigned before loadAd, because loadAd reads this field to build the
        // parameters. The value 4000 is passed as the fetch timeout.
        builder = new AdParams.Builder(posId);
        builder.setFetchTimeout(4000);
        builder.setSplashOrientation(1);

        loadAd(this, mSplashAdListener);
    }

    protected void loadAd(Activity activity, UnifiedVivoSplashAdListener listener) {
        // A new ad object is created on each call, and the field keeps only the most recent one.
        vivoSplashAd = new UnifiedVivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
        start = System.currentTimeMillis();
    }

    // 界面处于前台时才跳转，否则等 onResume 时再跳转
    private void next() {

        // For example, if the ad ends while the app is in the background, onPause has set canJump
        // false, so this call only sets it true. The next onResume then sees true and calls next()
        // again, which now moves on.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        // finish() after startActivity removes the splash screen from the back stack, so returning
        // from the next screen does not show it again.
        Intent intent = new Intent(this, LoadSconedActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes a later ad end wait for onResume instead of starting an activity
        // while this one is not in the foreground.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true value here means the ad ended while the screen was paused, so the delayed move is
        // made now.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true marks the key as handled, so the default handling in super is not
            // reached.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
