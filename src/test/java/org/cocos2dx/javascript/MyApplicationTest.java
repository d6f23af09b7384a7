/*
 * Robolectric tests of MyApplication's app-open ad flow, driven through AppActivity's lifecycle.
 * Here ad loads and shows finish inside the calling method, so log counts can be checked right
 * after each lifecycle step. Each assertion counts messages logged under MyApplication.TAG.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Static fields outlive each test in the same JVM. Without this reset, a flag such as noAd or
     * splashFlag set by one test would change the outcome of another.
     */
    @Before
    public void resetStatics() {
        MyApplication.noAd = 0;
        MyApplication.activityName = null;
        MyApplication.appOpenManager = null;
        MyApplication.isPaused = false;
        AppActivity.splashFlag = 0;
    }

    /**
     * Counts exact matches only, so a message that carries an extra suffix is not counted.
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag(MyApplication.TAG).stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void startsAndShowsAdOnReturnThenLoadsNext() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(game.get(), MyApplication.activity);
        assertNotNull(MyApplication.appOpenManager);
        // One load at startup, which comes when SDK initialisation in AppActivity.onCreate creates
        // the app-open manager.
        assertEquals(1, logged("splash onAdLoaded: "));

        game.pause();
        assertTrue(MyApplication.isPaused);
        game.resume();

        assertFalse(MyApplication.isPaused);
        assertEquals(1, logged("onAdDisplayed: "));
        assertEquals(1, logged("onAdRevenuePaid: " + MyApplication.splashId));
        // A second load follows the shown ad, so the count goes from 1 to 2 after a single pause
        // and resume.
        assertEquals(2, logged("splash onAdLoaded: "));
    }

    @Test
    public void flagsAreReadFromPreferencesOnStart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(MyApplication.isAdShowEvent);
        assertFalse(MyApplication.isVideoAdShowEvent);

        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("AD_SHOW", true).putBoolean("VIDEO_AD_SHOW", true).commit();
        // onCreate is called again by hand because the application was created before these
        // preferences were committed.
        app.onCreate();

        assertTrue(MyApplication.isAdShowEvent);
        assertTrue(MyApplication.isVideoAdShowEvent);
    }

    @Test
    public void noAdWhenSuppressed() {
        // Resuming the game after a plain Activity was shown covers a return from another
        // activity. Then noAd 2, noAd 3 and splashFlag 1 each cover a suppression case, and none
        // may display an ad.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup().pause();
        Robolectric.buildActivity(Activity.class).setup().pause();
        game.resume();

        for (int noAd : new int[]{2, 3}) {
            MyApplication.noAd = noAd;
            Robolectric.buildActivity(AppActivity.class).setup().pause().resume();
        }
        MyApplication.noAd = 0;
        // noAd is back at 0 first, so this resume tests splashFlag alone.
        AppActivity.splashFlag = 1;
        Robolectric.buildActivity(AppActivity.class).setup().pause().resume();

        assertEquals(0, logged("onAdDisplayed: "));
    }
}
