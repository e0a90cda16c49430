package com.zennovik.apk;

import android.app.Activity;

/**
 * The screen that SplashActivity opens once its ad ends or fails.
 */
public class LoadSconedActivity extends Activity {
}
