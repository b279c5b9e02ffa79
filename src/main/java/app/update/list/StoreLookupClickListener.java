/*
 * Starts a store lookup for the package at the row position captured when the row was bound;
 * AppUpdateAdapter attaches it to the arrow icon.
 */
package app.update.list;

import android.view.View;

public class StoreLookupClickListener implements View.OnClickListener {
    public final AppUpdateAdapter adapter;
    public final int position;

    public StoreLookupClickListener(AppUpdateAdapter appUpdateAdapter, int pos) {
        this.adapter = appUpdateAdapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        new PlayStoreCheckTask(adapter, adapter.apps.get(position).packageName).execute();
    }
}
