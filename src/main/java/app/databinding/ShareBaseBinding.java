/*
 * Abstract ViewDataBinding parent that receives the settings screen's mapped views from a subclass
 * constructor. It exposes the two ad containers, applovinAdLayout and bannerAdLayout, as public
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the screen with the share, rate, privacy policy and terms entries.
 */
public abstract class ShareBaseBinding extends ViewDataBinding {

    public final FrameLayout applovinAdLayout;
    public final FrameLayout bannerAdLayout;

    public ShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout applovinAdLayout, FrameLayout bannerAdLayout, CardView cardViewCommunication1, LinearLayout linearPrivacyPolicy, LinearLayout linearRateUs, LinearLayout linearShare, LinearLayout linearTerms, TextView tvCommunication
    ) {
        // The binding component, root view and local field count go straight to ViewDataBinding
        // before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.applovinAdLayout = applovinAdLayout;
        this.bannerAdLayout = bannerAdLayout;
    }

}
