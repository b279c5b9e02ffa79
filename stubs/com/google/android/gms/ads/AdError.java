package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (ad service, not served here): lets the ad code run. */
public class AdError {
}
