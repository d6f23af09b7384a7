/*
 * Tracks which activity was last paused, and when AppActivity resumes right after AppActivity
 * itself was paused, asks a shared app-open ad manager to show an ad. onCreate registers the
 * lifecycle callbacks and reads two boolean flags from the app's private preferences. The nested
 * manager loads an ad when it is built and loads again after the ad is hidden or fails to display,
 * or when it is asked to show before an ad is ready. All state is static and shared:
 * appOpenManager, activity and noAd are assigned elsewhere. activity must be set, and must
 * implement MaxAdRevenueListener, before a manager is constructed.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * A value of 2 or 3 suppresses the app-open ad on resume; the default is 0.
     */
    static int noAd;
    public static boolean isAdShowEvent;
    public static boolean isVideoAdShowEvent;
    public static String splashId = "YOUR_AD_UNIT_ID";
    /**
     * Stays null until assigned elsewhere; while null, resumes never show an ad.
     */
    public static ExampleAppOpenManager appOpenManager = null;
    public static boolean isFirst = true;
    public static String TAG = "jswrapper-application";
    public static boolean isPaused = false;
    /**
     * Local class name of the most recently paused activity, or null before any pause.
     */
    public static String activityName = null;
    public static Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        SharedPreferences prefs = getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE);
        // Both flags default to false when the key has never been stored.
        isAdShowEvent = prefs.getBoolean("AD_SHOW", false);
        isVideoAdShowEvent = prefs.getBoolean("VIDEO_AD_SHOW", false);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // An ad is shown only if the last paused activity was AppActivity. For example, returning
        // from another in-app activity leaves activityName set to that activity's name, so no ad
        // is shown.
        if (activityName!= null && activityName.equals("org.cocos2dx.javascript.AppActivity")) {
            if (activity.getLocalClassName().equals("org.cocos2dx.javascript.AppActivity")) {
                if (appOpenManager != null && (noAd != 2 && noAd != 3)) {
                    appOpenManager.showAdIfReady();
                }
            }
        }
        // The paused flag is cleared after the ad check, on every resume of AppActivity.
        if (activity.getLocalClassName().equals("org.cocos2dx.javascript.AppActivity")) {
            isPaused = false;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Recorded for every activity, so the next resume can tell which activity was in front
        // before it.
        activityName = activity.getLocalClassName();
        if (activity.getLocalClassName().equals("org.cocos2dx.javascript.AppActivity")) {
            isPaused = true;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Owns a single MaxAppOpenAd for splashId and keeps it loaded for showAdIfReady.
     */
    public static class ExampleAppOpenManager implements MaxAdListener {
        private MaxAppOpenAd appOpenAd;
        private Context context;

        public ExampleAppOpenManager(Context context) {
            Log.i(TAG, "ExampleAppOpenManager: splash" + " load");
            this.context = context;
            appOpenAd = new MaxAppOpenAd(splashId, context);
            // The cast throws if the static activity is null or does not implement
            // MaxAdRevenueListener.
            appOpenAd.setRevenueListener((MaxAdRevenueListener) activity);
            appOpenAd.setListener(this);
            appOpenAd.loadAd();
        }

        public boolean isSplashReady() {
            //ready only once the SDK is initialized and an ad is loaded
            return appOpenAd != null && AppLovinSdk.getInstance(context).isInitialized() && appOpenAd.isReady();
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            Log.i(TAG, "splash onAdLoaded: ");
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
            Log.i(TAG, "splash onAdLoadFailed: " + maxError.getCode() + maxError.getMessage());
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            // Loads again after a display failure so a later resume can show an ad.
            appOpenAd.loadAd();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            Log.i(TAG, "onAdDisplayed: ");
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // A shown ad is not reused, so a fresh one is requested as soon as it closes.
            appOpenAd.loadAd();
        }

        public void showAdIfReady() {
            //ensure SDK is initialized before ad can be shown
            if (AppActivity.splashFlag == 1) {
                return;
            }
            if (appOpenAd == null || !AppLovinSdk.getInstance(context).isInitialized()) {
                return;
            }
            Log.i(TAG, "splash showAdIfReady: 222222" + appOpenAd.isReady());
            if (appOpenAd.isReady()) {
                appOpenAd.showAd(splashId);
            } else {
                // When the ad is not ready, this only starts a load, so the earliest ad appears on
                // a later resume.
                appOpenAd.loadAd();
            }
        }
    }
}
