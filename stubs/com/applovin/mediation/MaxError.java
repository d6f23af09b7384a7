/*
 * Stand-in for AppLovin's MAX SDK, which no registry here serves: why a load or display failed.
 */
package com.applovin.mediation;

public interface MaxError {

    int getCode();

    String getMessage();
}
