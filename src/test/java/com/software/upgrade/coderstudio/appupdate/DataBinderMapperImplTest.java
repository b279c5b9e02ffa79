/*
 * Checks the app's DataBinderMapperImpl against inflated layouts: for each of three layouts, the
 * returned binding must be stored in the root's dataBinding tag, and its fields must be the same
 * objects findViewById returns. A second test covers three cases: a root tagged for another
 * layout, a root whose tag was cleared, and a layout the mapper has no binding for.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import app.databinding.MainScreenBinding;
import app.databinding.NativeAdBannerBinding;
import app.databinding.SettingsBinding;

import com.softwareupdate.phoneupdate.updateallapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Inflating with no parent returns the layout's own root view, which is what the mapper is
     * handed.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    @Test
    public void eachLayoutBindsItsViews() {
        View dashboard = inflate(R.layout.activity_dashboard_new);
        // The binding component is null throughout; the cast checks which binding class this
        // layout id selects.
        MainScreenBinding main = (MainScreenBinding) mapper.getDataBinder(null, dashboard, R.layout.activity_dashboard_new);
        assertSame(main, dashboard.getTag(R.id.dataBinding));
        // The root view itself must be the binding's root field, and each card field is compared
        // by identity, so a view mapped under the wrong id shows up as a different object.
        assertSame(dashboard, main.rootLayout);
        assertSame(dashboard.findViewById(R.id.app_setting_cardview), main.appSettingCardView);
        assertSame(dashboard.findViewById(R.id.applovin_ad_layout), main.applovinAdLayout);
        assertSame(dashboard.findViewById(R.id.banner_ad_layout), main.bannerAdLayout);
        assertSame(dashboard.findViewById(R.id.device_info_cardview), main.deviceInfoCardView);
        assertSame(dashboard.findViewById(R.id.phone_update_cardview), main.phoneUpdateCardView);
        assertSame(dashboard.findViewById(R.id.settings), main.settingsCardView);
        assertSame(dashboard.findViewById(R.id.system_apps_cardview), main.systemAppsCardView);
        assertSame(dashboard.findViewById(R.id.uninstall_app_cardview), main.uninstallAppCardView);
        assertSame(dashboard.findViewById(R.id.user_apps_cardview), main.userAppsCardView);

        View settings = inflate(R.layout.activity_settings);
        SettingsBinding share = (SettingsBinding) mapper.getDataBinder(null, settings, R.layout.activity_settings);
        assertSame(share, settings.getTag(R.id.dataBinding));
        assertSame(settings, share.scrollRoot);
        assertSame(settings.findViewById(R.id.applovin_ad_layout), share.applovinAdLayout);
        assertSame(settings.findViewById(R.id.banner_ad_layout), share.bannerAdLayout);

        View banner = inflate(R.layout.banner_ad_layout);
        NativeAdBannerBinding ad = (NativeAdBannerBinding) mapper.getDataBinder(null, banner, R.layout.banner_ad_layout);
        assertSame(ad, banner.getTag(R.id.dataBinding));
        assertSame(banner, ad.rootLayout);
        assertSame(banner.findViewById(R.id.ad_layout), ad.adLayout);
    }

    @Test
    public void aWrongOrMissingTagIsRefusedAndAnUnknownLayoutGivesNull() {
        View settings = inflate(R.layout.activity_settings);
        // The settings root carries the tag layout/activity_settings_0, so asking for the
        // dashboard's layout id must be refused with a message naming both.
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, settings, R.layout.activity_dashboard_new));
        assertEquals("The tag for activity_dashboard_new is invalid. Received: layout/activity_settings_0", wrong.getMessage());
        settings.setTag(null);
        // With the tag cleared, the mapper cannot match the layout and must throw; any
        // RuntimeException subclass passes here.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, settings, R.layout.activity_settings));
        // row_cpu_item has no binding in the mapper, so the call returns null rather than
        // throwing.
        assertNull(mapper.getDataBinder(null, inflate(R.layout.row_cpu_item), R.layout.row_cpu_item));
    }
}
