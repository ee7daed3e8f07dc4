/*
 * Sets up process-wide state when the app starts. The Mobile Ads SDK is initialised and, once it
 * is ready, each adapter's name, description and latency is logged. An AppOpenManager and the
 * application context are then kept in static fields. getAppContext returns that context, or null
 * if it is called before onCreate has stored it.
 */
package com.norsaRo.TextOnPicture;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

/** Application class that initializes the Mobile Ads SDK and logs the adapter statuses. */
public class MyApplication extends Application {

  private static AppOpenManager appOpenManager;
  private  static Context context;


   @Override
  public void onCreate() {
      // Initialisation starts before super.onCreate. The listener runs later, when initialisation
      // completes.
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
              Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
              for (String adapterClass : statusMap.keySet()) {
                  AdapterStatus status = statusMap.get(adapterClass);
                  Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
              }
          }
      });
      super.onCreate();
      // The static reference keeps the manager reachable for the life of the process.
      appOpenManager = new AppOpenManager(this);
      context = getApplicationContext();
      }

  public static Context getAppContext() {
      return MyApplication.context;
  }
}
