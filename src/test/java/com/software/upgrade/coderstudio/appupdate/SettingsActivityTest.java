/*
 * Opens settings from the dashboard card and checks that both ad slots hold one view and that each
 * of four rows starts the expected intent. Share goes through a chooser wrapping a SEND intent
 * with the store page link, rate opens the store page, and the last two open URLs taken from
 * string resources.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.software.upgrade.coderstudio.appupdate.activities.SettingsActivity;
import com.softwareupdate.phoneupdate.updateallapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Returns the intent the click queued and removes it from the queue, so each row's check sees
     * only its own intent; the result is null if the row started nothing.
     */
    private static Intent click(SettingsActivity screen, int rowId) {
        screen.findViewById(rowId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachRowStartsItsIntent() {
        SettingsActivity screen = Screens.open(Screens.launch(), R.id.settings, SettingsActivity.class);
        assertEquals(1, screen.binding.applovinAdLayout.getChildCount());
        assertEquals(1, screen.binding.bannerAdLayout.getChildCount());
        // The link is built from the running package name, so the expected value follows whatever
        // package the build produces.
        String storePage = "https://play.google.com/store/apps/details?id=" + screen.getPackageName();

        Intent chooser = click(screen, R.id.linearShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(storePage, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(storePage, click(screen, R.id.linearRateUs).getDataString());
        assertEquals(screen.getString(R.string.privacy_policy_url), click(screen, R.id.linearPrivacyPolicy).getDataString());
        assertEquals(screen.getString(R.string.terms_url), click(screen, R.id.linearTerms).getDataString());
    }
}
