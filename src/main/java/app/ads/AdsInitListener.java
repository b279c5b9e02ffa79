/*
 * Asks the held InterstitialManager to load an ad as soon as the Mobile Ads SDK reports that
 * initialization finished, whatever status it reports.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitListener implements OnInitializationCompleteListener {
    public final InterstitialManager manager;

    public AdsInitListener(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        manager.loadAd();
    }
}
