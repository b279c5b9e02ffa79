package com.applovin.mediation;

/** Stand-in for AppLovin MAX (ad service, not served here): lets the ad code run. */
public interface MaxAd {
}
