// Stand-in for Google Mobile Ads' VideoOptions: no options are kept.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
