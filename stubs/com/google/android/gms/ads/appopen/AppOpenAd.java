// Stand-in for the ad service's SDK, which is not served: every load answers with an ad, and
// show puts a plain placeholder over the activity, which the user closes.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AppOpenAd {
    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        callback.onAdLoaded(new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("Stand-in ad " + adUnitId)
                .setPositiveButton("Close", null)
                .show();
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);
    }
}
