/*
 * Runs the same lookup as StoreLookupClickListener, attached by AppUpdateAdapter to the whole row
 * layout; each click starts a new PlayStoreCheckTask for the bound position.
 */
package app.update.list;

import android.view.View;

public class StoreLookupSecondaryClickListener implements View.OnClickListener {
    public final AppUpdateAdapter adapter;
    public final int position;

    public StoreLookupSecondaryClickListener(AppUpdateAdapter appUpdateAdapter, int pos) {
        this.adapter = appUpdateAdapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        new PlayStoreCheckTask(adapter, adapter.apps.get(position).packageName).execute();
    }
}
