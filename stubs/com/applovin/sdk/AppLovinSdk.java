package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK (ad service, not served here): initialisation completes at once. */
public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration() {
        });
    }
}
