/*
 * Binds the main screen layout to fields: a RelativeLayout root plus nine views looked up by id,
 * namely seven CardViews and two ad FrameLayouts. The public constructor asks mapBindings to fill
 * a ten-slot array. The private constructor casts each slot into UpdateCardsBinding's fields,
 * keeps slot 0 as the root, marks the binding dirty and requests a rebind. No variables are bound,
 * so executeBindings only clears the dirty flag, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.softwareupdate.phoneupdate.updateallapps.R;

public class MainScreenBinding extends UpdateCardsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means bindings are pending; executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.applovin_ad_layout, 1);
        sViewsWithIds.put(R.id.user_apps_cardview, 2);
        sViewsWithIds.put(R.id.system_apps_cardview, 3);
        sViewsWithIds.put(R.id.phone_update_cardview, 4);
        sViewsWithIds.put(R.id.uninstall_app_cardview, 5);
        sViewsWithIds.put(R.id.app_setting_cardview, 6);
        sViewsWithIds.put(R.id.device_info_cardview, 7);
        sViewsWithIds.put(R.id.settings, 8);
        sViewsWithIds.put(R.id.banner_ad_layout, 9);
    }

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Size 10 covers the root at index 0 plus the nine ids in sViewsWithIds at indices 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order:
        // appSettingCardView comes first, so it takes bindings[6], the slot given to
        // app_setting_cardview.
        super(bindingComponent, root, 0
                , (CardView) bindings[6]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[9]
                , (CardView) bindings[7]
                , (CardView) bindings[4]
                , (CardView) bindings[8]
                , (CardView) bindings[3]
                , (CardView) bindings[5]
                , (CardView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view under R.id.dataBinding so it can be retrieved
        // from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 before requestRebind() so the first pass treats the binding as changed.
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
