/*
 * Binds the native banner ad layout: a RelativeLayout root, a FrameLayout ad_layout and a
 * NativeAdLayout container from the Facebook Audience Network library. mapBindings fills a
 * three-slot array. The private constructor passes slots 1 and 2 to NativeAdBaseBinding, keeps
 * slot 0 as the root, then flags a rebind. With no bound variables, executeBindings only clears
 * mDirtyFlags, and hasPendingBindings stays true until that runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.facebook.ads.NativeAdLayout;
import com.softwareupdate.phoneupdate.updateallapps.R;

public class NativeAdBannerBinding extends NativeAdBaseBinding {

    /**
     * Id-to-slot table for mapBindings; slot 0 is reserved for the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ad_layout, 1);
        sViewsWithIds.put(R.id.native_banner_ad_container, 2);
    }

    public NativeAdBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, ad_layout at 1 and native_banner_ad_container at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding
    private NativeAdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (NativeAdLayout) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding changed before requestRebind() runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

   
}
