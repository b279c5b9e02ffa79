/*
 * Abstract ViewDataBinding parent that holds the main screen's seven navigation CardViews and two
 * ad FrameLayouts as public final fields. Each field is set once from the constructor arguments
 * that a subclass extracts from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main screen with its navigation cards and ad containers.
 */
public abstract class UpdateCardsBinding extends ViewDataBinding {

    public final CardView appSettingCardView;
    public final FrameLayout applovinAdLayout;
    public final FrameLayout bannerAdLayout;
    public final CardView deviceInfoCardView;
    public final CardView phoneUpdateCardView;
    public final CardView settingsCardView;
    public final CardView systemAppsCardView;
    public final CardView uninstallAppCardView;
    public final CardView userAppsCardView;

    /**
     * Subclasses must pass views in this parameter order. Seven parameters share the CardView
     * type, so swapping two of them still compiles but binds the wrong card.
     */
    public UpdateCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView appSettingCardView, FrameLayout applovinAdLayout, FrameLayout bannerAdLayout
        , CardView deviceInfoCardView, CardView phoneUpdateCardView, CardView settingsCardView
        , CardView systemAppsCardView, CardView uninstallAppCardView, CardView userAppsCardView
    ) {
        // ViewDataBinding receives the component, root and local field count before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appSettingCardView = appSettingCardView;
        this.applovinAdLayout = applovinAdLayout;
        this.bannerAdLayout = bannerAdLayout;
        this.deviceInfoCardView = deviceInfoCardView;
        this.phoneUpdateCardView = phoneUpdateCardView;
        this.settingsCardView = settingsCardView;
        this.systemAppsCardView = systemAppsCardView;
        this.uninstallAppCardView = uninstallAppCardView;
        this.userAppsCardView = userAppsCardView;
    }

}
