// Stand-in for the ad service, which is not rebuilt here: only the members that Start_UI calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
