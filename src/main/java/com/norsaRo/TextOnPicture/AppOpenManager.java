/*
 * Keeps one loaded app-open ad and the most recently started activity. Both the process lifecycle
 * and the activity callbacks feed it. The activity callbacks track which activity was started
 * last, and forget it when it is destroyed. Each time the process comes to the foreground, onStart
 * shows the held ad over that activity, drops it so it is shown only once, and asks for another.
 * The constructor registers both callbacks and starts the first load.
 */
package com.norsaRo.TextOnPicture;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad, and shows it over the current activity each time the app comes to the
 * foreground; then it loads the next one.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final MyApplication myApplication;
    /**
     * Stays null until a load succeeds. A failed load leaves it as it was.
     */
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAd.load(myApplication, myApplication.getString(R.string.Test_ID_APP_OPEN), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    /** Called through AppOpenManager_LifecycleAdapter when the app comes to the foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // A shown ad can't be shown again, so it is cleared here. fetchAd runs on every start,
            // whether an ad was shown or not.
            appOpenAd = null;
        }
        fetchAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This is the activity that onStart shows the ad over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The activity is cleared only if it is still the current one, so the destruction of an
        // older activity leaves a newer one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
