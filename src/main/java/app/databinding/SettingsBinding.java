/*
 * Binds the settings layout, whose root is a ScrollView, to fields: two ad FrameLayouts, a
 * communication card and its title, and the share, rate, privacy policy and terms rows.
 * mapBindings fills a nine-slot array. The private constructor passes slots 1 to 8 to
 * ShareBaseBinding in that class's parameter order, keeps slot 0 as scrollRoot, then marks itself
 * dirty and requests a rebind. No variables are bound, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.softwareupdate.phoneupdate.updateallapps.R;

public class SettingsBinding extends ShareBaseBinding {

    /**
     * Id-to-slot table for mapBindings; slot 0 is left for the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final ScrollView scrollRoot;

    static {
        sViewsWithIds.put(R.id.banner_ad_layout, 1);
        sViewsWithIds.put(R.id.tvCommunication, 2);
        sViewsWithIds.put(R.id.cardViewCommunication1, 3);
        sViewsWithIds.put(R.id.linearShare, 4);
        sViewsWithIds.put(R.id.linearRateUs, 5);
        sViewsWithIds.put(R.id.linearPrivacyPolicy, 6);
        sViewsWithIds.put(R.id.linearTerms, 7);
        sViewsWithIds.put(R.id.applovin_ad_layout, 8);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ShareBaseBinding's parameters: applovinAdLayout comes first and takes
        // bindings[8], where applovin_ad_layout was mapped, while bannerAdLayout takes
        // bindings[1].
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[1]
                , (CardView) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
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
