package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (ad service, not served here): lets the ad code run. */
public interface InitializationStatus {
}
