/*
 * Fills a ListView with AppInfo rows. Each row's single button is labelled by the controller's
 * selected-activity value. Each button press goes through an interstitial ad before the row's
 * AppInfo is handed to an OnAppSelectedListener. A press first bumps the shared
 * InterstitialManager counter. When an ad is loaded, the ad is shown and the row action waits for
 * AdDismissCallback; otherwise a new ad load starts and the action runs at once. The nested
 * listeners read the adapter's context, items and listener through their adapter reference, so
 * listener must be set before a press can have any effect.
 */
package app.update.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.InterstitialManager;
import app.model.AppInfo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.software.upgrade.coderstudio.appupdate.AppController;
import com.softwareupdate.phoneupdate.updateallapps.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppListAdapter extends ArrayAdapter {

    /**
     * A fresh AppController per adapter; getView asks it for the selected-activity value on every
     * row bind.
     */
    public AppController appController = new AppController();
    public Context context;
    public List<AppInfo> items;
    /**
     * Overwritten on every getView call, so it holds the row bound most recently, not the row a
     * click came from; clicks look items up by their stored position instead.
     */
    public AppInfo currentItem;
    /**
     * Null until a caller assigns it; both click paths return without doing anything while it is
     * null.
     */
    public OnAppSelectedListener listener;

    public AppListAdapter(final Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        context.getPackageManager();
    }

    @Override
    public Object getItem(int position) {
        return (items != null) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so ListView never calls getView and getItem's null branch
        // is not reached from the list.
        return (items != null) ? items.size() : 0;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when ListView passes one; only a null convertView inflates a new
        // layout, with no parent attached.
        View rowItem = convertView;

        if (rowItem == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowItem = inflater.inflate(R.layout.row_app_list_new, null);
        }

        currentItem = items.get(position);

        try {
            context.getPackageManager().getPackageInfo(currentItem.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        Date resultDate = new Date();
        resultDate.setTime(currentItem.installedDate);
        String dateString = sdf.format(resultDate);
        resultDate.setTime(currentItem.updateDate);
        String updatedDate = sdf.format(resultDate);

        if (currentItem != null) {

            Button btnInstall = rowItem.findViewById(R.id.rowBtn);
            TextView tvRowTitle = rowItem.findViewById(R.id.tvRowTitle);
            ImageView ivRowIcon = rowItem.findViewById(R.id.ivRowIcon);
            TextView tvRowVersion = rowItem.findViewById(R.id.tvRowVersion);

            tvRowTitle.setText(currentItem.appName);
            ivRowIcon.setImageDrawable(currentItem.icon);
            tvRowVersion.setText(currentItem.version);

            // Only the values 1, 3 and 7 change the button; any other value keeps whatever label
            // and style the reused row already had, or the layout's own for a fresh one.
            if (appController.getSelectedActivity() == 1) {
                btnInstall.setText(R.string.checkUpdate);
                btnInstall.setTextAppearance(context, R.style.PrimaryButton);
            }
            if (appController.getSelectedActivity() == 3) {
                btnInstall.setText(R.string.unInstallApp);
                btnInstall.setTextColor(context.getResources().getColor(R.color.RedPrimary));
            }
            if (appController.getSelectedActivity() == 7) {
                btnInstall.setText(R.string.tvNewUpdateAvailable);
                btnInstall.setTextColor(context.getResources().getColor(R.color.greenPrimary));
            }
            // A new listener on each bind captures this row's position, so a recycled view always
            // clicks through to the item it now shows.
            btnInstall.setOnClickListener(new AppRowClickListener(this, position));
        }
        return rowItem;
    }

    public class AppRowClickListener implements View.OnClickListener {
        public final AppListAdapter adapter;
        public final int position;

        public AppRowClickListener(AppListAdapter adapter, int pos) {
            this.adapter = adapter;
            position = pos;
        }

        @Override
        public void onClick(View v) {

            // The counter is static, so presses on every row and adapter share it; it returns to
            // zero only when a shown ad is dismissed.
            InterstitialManager.requestCount = InterstitialManager.requestCount + 1;

            if (InterstitialManager.requestCount >= 1) {

                // With an ad ready, the row action is not run here; it waits for the ad's dismiss
                // callback, which reads the stored position.
                if (InterstitialManager.getInstance(adapter.context).isLoaded()) {
                    InterstitialManager.getInstance(adapter.context).showAd();
                    InterstitialManager.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
                    return;
                }
                // No ad is ready, so a load starts for a later press and this press falls through
                // to run the row action now.
                InterstitialManager.getInstance(adapter.context).loadAd();
            }
            AppInfo application = adapter.items.get(position);
            if (adapter.listener == null) return;
            adapter.listener.onAppButtonClick(application);
        }

        /**
         * Tied to the one row press that showed the ad, so dismissal can finish that press.
         */
        public class AdDismissCallback extends  FullScreenContentCallback {
            public final AppRowClickListener rowListener;

            public AdDismissCallback(AppRowClickListener appRowClickListener) {
                super();
                this.rowListener = appRowClickListener;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("TAG", "The ad was shown.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("TAG", "The ad failed to show.");
                // A failed show drops the ad and requests a new one. The row action is not run for
                // that click.
                InterstitialManager.interstitialAd = null;
                InterstitialManager.getInstance(rowListener.adapter.context).loadAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("TAG", "The ad was dismissed.");
                // Drops the shown ad, reloads for the next click and restarts the counter, then
                // runs the deferred action for the stored position.
                InterstitialManager.interstitialAd = null;
                InterstitialManager.getInstance(rowListener.adapter.context).loadAd();
                InterstitialManager.requestCount = 0;
                AppInfo application = rowListener.adapter.items.get(rowListener.position);
                if (this.rowListener.adapter.listener == null) return;
                this.rowListener.adapter.listener.onAppButtonClick(application);
            }
        }
    }

    public interface OnAppSelectedListener {
        void onAppButtonClick(AppInfo app);
    }
}
