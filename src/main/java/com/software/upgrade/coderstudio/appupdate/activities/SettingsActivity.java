/*
 * Builds the settings screen from its data-bound layout, loads the banners, and gives four rows
 * click handlers that each start a prebuilt Intent. The store link is built once from
 * PlayStoreCheckTask.storeUrl() plus this app's package name, and both the share text and the rate
 * row use it.
 */
package com.software.upgrade.coderstudio.appupdate.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.databinding.SettingsBinding;
import app.memory.LocaleActivity;
import app.update.list.PlayStoreCheckTask;

import com.software.upgrade.coderstudio.appupdate.DataBinderMapperImpl;
import com.softwareupdate.phoneupdate.updateallapps.R;

/**
 * Share, rate us, privacy policy and terms.
 */
public class SettingsActivity extends LocaleActivity {

    public SettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null);
        setContentView(root);
        binding = (SettingsBinding) new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_settings);
        loadBanners(binding.applovinAdLayout, binding.bannerAdLayout);

        // The package name is appended with no separator, so storeUrl() has to end with the prefix
        // the package name follows.
        String storePage = PlayStoreCheckTask.storeUrl() + getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage);
        // A chooser makes the system ask for a target each time instead of using a default share
        // app.
        openOnClick(R.id.linearShare, Intent.createChooser(share, getString(R.string.share_via)));
        openOnClick(R.id.linearRateUs, new Intent(Intent.ACTION_VIEW, Uri.parse(storePage)));
        openOnClick(R.id.linearPrivacyPolicy, new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
        openOnClick(R.id.linearTerms, new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_url))));
    }

    /**
     * Each Intent is built once in onCreate and reused for every click. rowId must exist in
     * activity_settings, or findViewById returns null and setOnClickListener throws.
     */
    private void openOnClick(int rowId, final Intent intent) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(intent);
            }
        });
    }
}
