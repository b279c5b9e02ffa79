package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (ad service, not served here): lets the ad code run. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
