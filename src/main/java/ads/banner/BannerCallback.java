/*
 * Events the banner classes report to the app; placement tells which network produced them.
 */
package ads.banner;

import com.facebook.ads.AdView;

// placement: 1 = Facebook, 2 = AdMob
public interface BannerCallback {

    void onAdLoaded(int placement);

    void onAdViewCreated(AdView adView);

    void onAdClicked(int placement);

    void onAdFailed(String reason);
}
