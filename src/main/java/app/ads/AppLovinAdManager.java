/*
 * Gives out one lazily created AppLovin manager and adds MAX banners to layouts. getInstance
 * builds the instance on its first call and returns the same one afterwards; the Context it is
 * given is not kept. loadBanner creates a banner view for the configured unit, sizes it full width
 * at the banner_height dimension, attaches it, and only then starts its load.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.softwareupdate.phoneupdate.updateallapps.R;

public class AppLovinAdManager {
    /**
     * Never assigned here; AppLovinAdListener sets it to null when a load fails.
     */
    public MaxInterstitialAd interstitialAd;
    public static AppLovinAdManager instance;

    public AppLovinAdManager(Context context) {
    }

    public static AppLovinAdManager getInstance(Context context) {
        if (instance == null)
            instance = new AppLovinAdManager(context);
        return instance;
    }

    public void loadBanner(Context context, FrameLayout container) {
        MaxAdView adView = new MaxAdView(context.getResources().getString(R.string.applovin_banner_id), context);

        int heightPx = context.getResources().getDimensionPixelSize(R.dimen.banner_height);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx
        );

        adView.setLayoutParams(layoutParams);

        container.addView(adView);

        adView.loadAd();
    }
}
