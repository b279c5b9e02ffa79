/*
 * Checks whether the store lists a package by requesting its details page off the main thread. It
 * then either opens that page or shows a not-found toast. The adapter's shared ProgressDialog is
 * shown, not cancelable, before the request and dismissed after the result is handled.
 */
package app.update.list;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.softwareupdate.phoneupdate.updateallapps.R;

import java.net.HttpURLConnection;
import java.net.URL;

public class PlayStoreCheckTask extends AsyncTask<Void, Void, Boolean> {

    public final AppUpdateAdapter adapter;
    public final String packageName;

    public PlayStoreCheckTask(AppUpdateAdapter appUpdateAdapter, String packageName) {
        adapter = appUpdateAdapter;
        this.packageName = packageName;

    }

    /**
     * The store's details address, to which a package name is appended. The system property
     * store.details.url points it elsewhere, such as a local stand-in.
     */
    public static String storeUrl() {
        return System.getProperty("store.details.url", "https://play.google.com/store/apps/details?id=");
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        adapter.progressDialog.setMessage("Loading..");
        adapter.progressDialog.setCancelable(false);
        adapter.progressDialog.show();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        boolean listed = false;
        try {
            // The package name is appended unencoded; for example, the default base plus
            // com.example.app gives the details page for that id.
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(storeUrl() + packageName).openConnection();
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            httpURLConnection.disconnect();
            // Only status 200 counts as listed; any other code, and any exception while
            // connecting, leaves false.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                listed = true;
            }
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
        return listed;
    }


    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl() + packageName)));
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.sorry_no_app_in_play_store), Toast.LENGTH_SHORT).show();
        }

        // The dialog is shared with other lookups, so one that finished first may already have
        // dismissed it.
        if (adapter.progressDialog.isShowing()) {
            adapter.progressDialog.dismiss();
        }
    }

}
