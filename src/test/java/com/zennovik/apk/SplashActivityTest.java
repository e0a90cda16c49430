/*
 * Drives SplashActivity with Robolectric against the ad SDK stubs, which post their callbacks to
 * the main looper rather than use a network. Each test launches through launch(), then idles the
 * looper, pauses or resumes the controller, or cuts connectivity. Most tests then check the screen
 * change with assertOpensNextScreen.
 */
package com.zennovik.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> controller;

    private SplashActivity launch() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The stub loadAd only posts its callbacks, so until the main looper idles neither
        // onAdReady nor onAdFailed has run.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void assertOpensNextScreen(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadSconedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // getNextStartedActivity consumes the intent it returns, so null here shows no second
        // screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchShowsTheReadyAdInTheContainerOnce() {
        SplashActivity activity = launch();
        // The stub VivoAdManager.init always calls suceess, so this tag's first log should name
        // it.
        assertTrue(ShadowLog.getLogsForTag("SDKInit").get(0).msg.contains("suceess"));
        ViewGroup container = activity.findViewById(R.id.container_splash_ad_view);
        assertEquals(View.VISIBLE, container.getVisibility());
        // A second call after the ad is shown must not add another view to the container.
        activity.showAd();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void adClickShowsToast() {
        launch().<ViewGroup>findViewById(R.id.container_splash_ad_view).getChildAt(0).performClick();
        assertEquals("onAdClick", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adTimeOverInForegroundOpensNextScreenAndFinishes() {
        SplashActivity activity = launch();
        // The stub posts onAdTimeOver 5000 ms after showing, so 5 seconds of idling reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // peek leaves the intent queued, so assertOpensNextScreen can still consume it below.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        assertOpensNextScreen(activity);
        assertFalse(Robolectric.buildActivity(LoadSconedActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void adEndingWhilePausedWaitsForResume() {
        SplashActivity activity = launch();
        controller.pause();
        // The 5000 ms timer fires while paused, yet nothing may start until resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.resume();
        assertOpensNextScreen(activity);
    }

    @Test
    public void adFailureWithNoNetworkOpensNextScreenAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the stub posts onAdFailed, so no ad view is ever added.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity activity = launch();
        assertEquals(0, activity.<ViewGroup>findViewById(R.id.container_splash_ad_view).getChildCount());
        assertOpensNextScreen(activity);
    }

    @Test
    public void backIsConsumed() {
        SplashActivity activity = launch();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertFalse(activity.isFinishing());
    }
}
