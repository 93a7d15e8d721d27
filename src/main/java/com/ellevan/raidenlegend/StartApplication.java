/*
 * At process start, initializes the Ellevan SDK with IDs from BuildConfig. It then enables
 * Firebase Analytics collection and keeps the analytics instance in a static field other classes
 * can reach.
 */
package com.ellevan.raidenlegend;

import android.support.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ellevan.sdk.main.EllevanData;
import com.yeekoogame.adincube.BuildConfig;

public class StartApplication extends MultiDexApplication {

    public static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        initEllevanSDK();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    // 初始化Yeekoo SDK
    private void initEllevanSDK() {
        // BuildConfig here is the one from the imported com.yeekoogame.adincube package, not this
        // app's package.
        EllevanData.initSdk(this, BuildConfig.Ellevan_AppID, BuildConfig.Ellevan_ChannelID,
                BuildConfig.Yekoo_AppKey);
    }

}
