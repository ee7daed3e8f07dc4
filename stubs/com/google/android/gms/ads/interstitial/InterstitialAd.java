// Stand-in for the ad service's SDK, which is not served: only named, never loaded or shown.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
