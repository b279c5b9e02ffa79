/*
 * Loads and shows one AdMob interstitial through a lazily created shared instance. loadAd requests
 * an ad for the configured unit, and its callback stores the ad in a static field or clears it on
 * failure. isLoaded and showAd read that field. showAd casts the stored context to Activity, so
 * that context must be an Activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.softwareupdate.phoneupdate.updateallapps.R;

public class InterstitialManager {
    public static InterstitialManager instance;
    public Context context;
    /**
     * Static, so every instance reads and writes the same ad.
     */
    public static InterstitialAd interstitialAd;
    public static int requestCount = 1;

    public InterstitialManager(Context context) {
        this.context = context;
    }

    public static InterstitialManager getInstance(Context context) {
        if (instance == null) {
            // The first caller's context is kept for all later loads and shows; contexts passed on
            // later calls are ignored.
            instance = new InterstitialManager(context);
        }
        return instance;
    }

    /**
     * True after a successful load. A failed load, or the shown ad's dismissal or failed show,
     * clears the ad, so this goes back to false.
     */
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    public void showAd() {
        // Does nothing when no ad is stored, so callers need not check isLoaded first.
        if (interstitialAd != null)
        interstitialAd.show((Activity) context);
    }
}
