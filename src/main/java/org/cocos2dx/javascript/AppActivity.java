/*
 * The launcher activity and the app's start: sets MyApplication.activity, brings the ad SDK up and,
 * once it is initialised, creates the shared app-open ad manager, which loads an ad.
 * splashFlag 1 keeps the app-open ad from showing.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class AppActivity extends Activity implements MaxAdRevenueListener {

    public static int splashFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.activity = this;
        AppLovinSdk.getInstance(this).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized() {
                MyApplication.appOpenManager = new MyApplication.ExampleAppOpenManager(AppActivity.this);
            }
        });
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.i(MyApplication.TAG, "onAdRevenuePaid: " + ad.getAdUnitId());
    }
}
