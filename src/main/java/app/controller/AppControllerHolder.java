/*
 * Pairs a Context with the AppController returned by AppController.getInstance(), which is fetched
 * once when the holder is constructed.
 */
package app.controller;

import android.content.Context;

import com.software.upgrade.coderstudio.appupdate.AppController;

public class AppControllerHolder {
    public Context context;
    public AppController appController;

    public AppControllerHolder(Context context) {
        this.context = context;
        this.appController = AppController.getInstance();
    }
}
