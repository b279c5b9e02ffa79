/*
 * Holds the ad FrameLayout handed in by a subclass as a public final field. The binding component,
 * root view and local field count go to ViewDataBinding before the field is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

/**
 * Base binding for the native banner ad layout.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {

    public final FrameLayout adLayout;

    public NativeAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adLayout, NativeAdLayout nativeBannerAdContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
    }

}
