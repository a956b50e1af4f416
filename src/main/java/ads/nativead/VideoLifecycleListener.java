/*
 * Video lifecycle callbacks for a NativeAdLoader's AdMob ad, where the end of a video only runs
 * the base handler.
 */
package ads.nativead;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    final NativeAdLoader owner;

    VideoLifecycleListener(NativeAdLoader loader) {
        owner = loader;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
