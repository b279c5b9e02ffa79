/*
 * Binds ScanResultItem entries into RecyclerView rows that show name, installed version, store
 * version and icon. Both the arrow and the whole row start a PlayStoreCheckTask for that row's
 * package. One ProgressDialog is built with the adapter's context and shared by every task the
 * rows start; each task shows and dismisses it.
 */
package app.update.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.memory.ScanResultItem;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.softwareupdate.phoneupdate.updateallapps.R;

import icons.AppIcons;

import java.util.List;

public class AppUpdateAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ScanResultItem> apps;
    public final ProgressDialog progressDialog;

    public AppUpdateAdapter(Context ctx, List<ScanResultItem> list) {
        context = ctx;
        apps = list;
        progressDialog = new ProgressDialog(ctx);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_show_layout,
                parent, false);
        return new AppUpdateAdapter.AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindApp((AppViewHolder) holder, position);
    }

    private void bindApp(final AppViewHolder holder, final int position) {
        holder.nameView.setText(apps.get(position).appName);
        holder.installedVersionView.setText("Ver." + apps.get(position).installedVersion);
        holder.versionView.setText("New Ver." + apps.get(position).storeVersion);
        // Marking the three text views selected is what lets a marquee ellipsize scroll, when the
        // layout sets one.
        holder.nameView.setSelected(true);
        holder.installedVersionView.setSelected(true);
        holder.versionView.setSelected(true);


        // Glide loads into the icon view asynchronously and clears any earlier request on the same
        // view, so a rebound holder does not show a stale icon.
        Glide.with(context).load(AppIcons.iconFor(apps.get(position).packageName, R.mipmap.ic_launcher)).into(holder.iconView);

        // Each target gets its own listener holding the bind-time position; the two listener
        // classes run the same lookup.
        holder.arrowView.setOnClickListener(new StoreLookupClickListener(this, position));
        holder.mainLayout.setOnClickListener(new StoreLookupSecondaryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Finds each child view once, when the holder is created, so binding only sets values;
     * installedVersionView is the view with the appSize id.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView nameView;
        public MaterialTextView installedVersionView;
        public MaterialTextView versionView;
        public ImageView iconView;
        public RelativeLayout mainLayout;
        public ImageView arrowView;

        public AppViewHolder(View v) {
            super(v);

            nameView = v.findViewById(R.id.appName);
            installedVersionView = v.findViewById(R.id.appSize);
            versionView = v.findViewById(R.id.appVersion);
            iconView = v.findViewById(R.id.imagePreview);
            mainLayout = v.findViewById(R.id.mainLayout);
            arrowView = v.findViewById(R.id.nextArrow);

        }
    }
}
