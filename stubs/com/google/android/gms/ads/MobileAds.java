// Stand-in for the ad service's SDK, which is not served: it loads and shows no real ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    /** Calls the listener once, with this stand-in as the only adapter, which takes no time to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus status = new AdapterStatus("Stand-in ad SDK: shows plain boxes, loads no ads", 0);
        listener.onInitializationComplete(new InitializationStatus(
                Collections.singletonMap(MobileAds.class.getName(), status)));
    }
}
