// Stand-in for the ad SDK's AdRequest: a request that is never sent, as there is no ad network here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
