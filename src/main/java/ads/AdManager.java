/*
 * Shared ad-network settings and helpers used by the banner classes. It starts the Google Mobile
 * Ads SDK and keeps a list of AdMob test device ids without duplicates, which buildAdRequest
 * copies into every request. It also holds the banner size that BannerLoader applies to its AdMob
 * views and turns AdMob error codes into text for callbacks. Everything is static, so one process
 * shares a single configuration. Test devices and the size must be set before the requests or
 * views that should use them are built.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import ads.util.PackageUtil;

import java.util.Random;
import java.util.Vector;

public class AdManager {
    public static final String logTag = "a";

    private static Vector<String> testDeviceIds = new Vector<>();

    // When true, Facebook ads are skipped on devices without the Facebook app installed
    private static boolean skipFacebookWithoutApp = false;
    /**
     * Read by BannerLoader.loadAdMob for each new AdMob view; BannerAd does not read it and always
     * uses a medium rectangle.
     */
    protected static AdSize adSize = AdSize.BANNER;

    public static void setAdSize(AdSize adSize) {
        AdManager.adSize = adSize;
    }

    public static AdSize getAdSize() {
        return adSize;
    }

    public static void initialize(Context context, String appId) {
        // TextUtils.isEmpty is true for both null and "", so either one starts the SDK without an
        // app id.
        if (TextUtils.isEmpty(appId)) {
            MobileAds.initialize(context);
        } else {
            MobileAds.initialize(context, appId);
        }
    }

    public static void addFacebookTestDevice(String testDeviceId) {
        AdSettings.addTestDevice(testDeviceId);
    }

    public static void addTestDevice(String testDeviceId) {
        if (testDeviceIds == null)
            testDeviceIds = new Vector<String>();
        // The contains check means registering the same id twice adds it only once.
        if (!testDeviceIds.contains(testDeviceId))
            testDeviceIds.add(testDeviceId);
    }

    public static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (testDeviceIds != null) {
            for (int i = 0; i < testDeviceIds.size(); ++i)
                builder.addTestDevice(testDeviceIds.get(i));
        }
        return builder.build();
    }

    public static boolean shouldSkipFacebookAds(Context context) {
        // Because of the short-circuit &&, the package lookup runs only when the flag is set.
        return skipFacebookWithoutApp && !PackageUtil.isPackageInstalled(context, "com.facebook.katana");
    }

    // True with a 40 in 50 chance when the flag is set, never otherwise
    public static boolean rollRandomChance(boolean adsFirst) {
        // The draw picks a random character from a digit string. With adsFirst the string is forty
        // '4's followed by ten '0's (length 50), and the switch maps a '4' to true. Without it the
        // string holds only ten '0's, so every pick maps to false.
        StringBuilder sb = new StringBuilder();

        int fours = adsFirst ? 40 : 0;

        for (int i = 0; i < fours; i++)
            sb.append("4");
        for (int i = 0; i < 10; i++)
            sb.append("0");

        boolean shouldShowAd = false;

        String temp;
        if (sb.length() > 0) {
            temp = sb.toString();
            int n = Integer.parseInt(String.valueOf(temp
                    .charAt(new Random().nextInt(temp.length()))));
            switch (n) {
                case 0:
                    break;
                case 4:
                    shouldShowAd = true;
                    break;
                default:
                    break;
            }
        }
        return shouldShowAd;
    }

    public static String describeErrorCode(int errorCode) {
        // Codes not matched below return the empty string, and callers pass that on unchanged as
        // the failure reason.
        String errorDescription = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorDescription = "an invalid response was received from the ad server";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorDescription = "ad unit ID was incorrect";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorDescription = "The ad request was unsuccessful due to network connectivity";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorDescription = "The ad request was successful, but no ad was returned due to lack of ad inventory";
                break;
        }
        return errorDescription;
    }
}
