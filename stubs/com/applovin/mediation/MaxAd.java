/*
 * Stand-in for AppLovin's MAX SDK, which no registry here serves: an ad that was loaded.
 */
package com.applovin.mediation;

public interface MaxAd {

    String getAdUnitId();
}
