package com.software.upgrade.coderstudio.appupdate;

import android.view.ViewGroup;
import android.widget.TextView;

import com.software.upgrade.coderstudio.appupdate.activities.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the host's part. Run with mvn -B test -Dtest=StartExample */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        DashboardActivity dashboard = Screens.launch();
        System.out.println("Started " + dashboard.getClass().getSimpleName() + ", cards:");
        ViewGroup cards = (ViewGroup) dashboard.binding.userAppsCardView.getParent();
        for (int i = 0; i < cards.getChildCount(); i++) {
            System.out.println("  " + ((TextView) ((ViewGroup) cards.getChildAt(i)).getChildAt(0)).getText());
        }
        System.out.println("ad banners: " + dashboard.binding.applovinAdLayout.getChildCount()
                + " + " + dashboard.binding.bannerAdLayout.getChildCount());
    }
}
