/*
 * Stand-in for AppLovin's MAX SDK, which no registry here serves: told when a shown ad is paid.
 */
package com.applovin.mediation;

public interface MaxAdRevenueListener {

    void onAdRevenuePaid(MaxAd ad);
}
