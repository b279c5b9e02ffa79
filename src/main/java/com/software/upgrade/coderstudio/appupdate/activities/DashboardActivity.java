/*
 * Sets up the launcher screen. It inflates and binds the dashboard layout, starts both ad SDKs
 * with their listeners, loads an AppLovin interstitial and the banners, then wires each card to
 * its screen through openOnClick. The three list cards also store a mode on appController before
 * AppListActivity starts, so that screen's mode depends on the click going through this path.
 */
package com.software.upgrade.coderstudio.appupdate.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdsInitListener;
import app.ads.AppLovinAdListener;
import app.ads.AppLovinAdManager;
import app.ads.AppLovinInitListener;
import app.ads.InterstitialManager;
import app.databinding.MainScreenBinding;
import app.memory.LocaleActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.software.upgrade.coderstudio.appupdate.DataBinderMapperImpl;
import com.softwareupdate.phoneupdate.updateallapps.R;

/**
 * Launcher screen: the dashboard's cards open the app's screens, and the ads are set going here.
 */
public class DashboardActivity extends LocaleActivity {

    public MainScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_dashboard_new, null);
        setContentView(root);
        // The binding is looked up by layout id for the inflated root, so the cast holds only
        // while activity_dashboard_new maps to MainScreenBinding.
        binding = (MainScreenBinding) new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_dashboard_new);

        // The interstitial manager keeps this activity as its context, which showAd needs.
        MobileAds.initialize(this, new AdsInitListener(InterstitialManager.getInstance(this)));
        AppLovinAdManager appLovinAdManager = AppLovinAdManager.getInstance(this);
        AppLovinSdk.initializeSdk(this, new AppLovinInitListener(appLovinAdManager));
        appLovinAdManager.interstitialAd = new MaxInterstitialAd(getString(R.string.applovin_interstitial_id), this);
        // The listener is attached before loadAd so the load callbacks reach the shared manager.
        appLovinAdManager.interstitialAd.setListener(new AppLovinAdListener(appLovinAdManager));
        appLovinAdManager.interstitialAd.loadAd();
        loadBanners(binding.applovinAdLayout, binding.bannerAdLayout);

        // The list screens read their mode from the selected activity: 1 user, 2 system, 3 uninstall.
        openOnClick(binding.userAppsCardView, AppListActivity.class, 1);
        // For the cards passed 0 below, openOnClick leaves appController's selected activity as it
        // was.
        openOnClick(binding.systemAppsCardView, AppListActivity.class, 2);
        openOnClick(binding.uninstallAppCardView, AppListActivity.class, 3);
        openOnClick(binding.phoneUpdateCardView, StartScanActivity.class, 0);
        openOnClick(binding.appSettingCardView, AppSetting.class, 0);
        openOnClick(binding.deviceInfoCardView, CpuDetails.class, 0);
        openOnClick(binding.settingsCardView, SettingsActivity.class, 0);
    }

    /**
     * Binds a click that starts the given screen from this activity. A positive selectedActivity
     * is written to appController first, so it is already set when the new activity is launched.
     */
    private void openOnClick(View card, final Class<?> screen, final int selectedActivity) {
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedActivity > 0) {
                    appController.setSelectedActivity(selectedActivity);
                }
                startActivity(new Intent(DashboardActivity.this, screen));
            }
        });
    }
}
