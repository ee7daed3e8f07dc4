// Stand-in for the ad service's SDK, which is not served: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder zzd(boolean testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
