// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// AdRequest is an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
