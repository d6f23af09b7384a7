/*
 * Stand-in for AppLovin's MAX SDK, which no registry here serves: an app-open ad that fetches
 * nothing. A load succeeds once the SDK is initialised; a shown ad closes at once and must be
 * loaded again.
 */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {

    private final String adUnitId;
    private final Context context;
    private final MaxAd ad;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        if (!AppLovinSdk.getInstance(context).isInitialized()) {
            listener.onAdLoadFailed(adUnitId, error(-1, "SDK not initialized"));
            return;
        }
        ready = true;
        // Calls back synchronously with no fetch, while the real SDK loads over the network and
        // reports later.
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        if (!ready) {
            listener.onAdDisplayFailed(ad, error(-2, "Ad not ready"));
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        // Hidden fires at once here, while a real ad stays on screen until the user closes it.
        listener.onAdHidden(ad);
    }

    private static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }
}
