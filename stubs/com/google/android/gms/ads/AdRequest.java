// Stand-in for the ad service's AdRequest: the app builds one and hands it to AdView. No network.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
