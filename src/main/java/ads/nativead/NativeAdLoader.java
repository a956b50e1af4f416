/*
 * Loads a native ad from AdMob and/or Facebook Audience Network and draws it into a container at
 * absolute pixel positions taken from a parsed layout string. create sets the context, container,
 * ids and listener, then calls initialize, which makes an empty LayoutConfig and starts loading.
 * parseConfig must therefore run before either render method, because both look elements up by
 * type code. loadAds passes this loader to the listener objects it builds. renderAdmobAd and
 * renderFacebookAd each clear the container and rebuild every view as a child placed with
 * FrameLayout.LayoutParams margins.
 */
package ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {

    private Context context;
    /**
     * Both renderers call removeAllViews on this, so it must be set before rendering and should
     * hold nothing else.
     */
    private ViewGroup container;

    private String admobUnitId;
    private String facebookPlacementId;

    /**
     * Stored by create or setListener; no method in this class calls it.
     */
    NativeAdListener2 listener;

    /**
     * Null until initialize runs; parseConfig and both render methods dereference it.
     */
    private LayoutConfig elements;

    /**
     * Cleared at the start of each AdMob load, and renderAdmobAd does nothing while it is null.
     */
    UnifiedNativeAd admobAd;
    NativeAd facebookAd;
    boolean loading;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    public String getFacebookPlacementId() {
        return facebookPlacementId;
    }

    /**
     * Replaces any parsed layout with an empty one, so parseConfig has to be called after this,
     * not before.
     */
    public void initialize() {
        elements = new LayoutConfig();
        loadAds();
    }

    public boolean hasAdmobAd() {
        return admobAd != null;
    }

    public boolean hasFacebookAd() {
        // A non-null Facebook ad only counts once the SDK reports it as loaded.
        return facebookAd != null && facebookAd.isAdLoaded();
    }

    public void loadAds() {
        // Re-entry guard: calls made while loading is true do nothing, and this method never
        // clears the flag.
        if (loading) return;
        loading = true;
        // Each network is skipped when its id is null or empty, so one call can start both loads
        // at once.
        if (!TextUtils.isEmpty(getAdmobUnitId())) {
            // Dropping the old ad makes hasAdmobAd report false until a new one arrives.
            admobAd = null;
            AdLoader.Builder builder = new AdLoader.Builder(context, getAdmobUnitId());
            builder.forUnifiedNativeAd(new UnifiedNativeAdListener(this));
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);
            builder.withAdListener(new AdMobNativeListener(this));
            AdLoader adLoader = builder.build();
            // The request comes from the shared AdManager helper, so every load uses the same
            // request settings.
            AdRequest request = AdManager.buildAdRequest();
            adLoader.loadAd(request);
        }
        if (!TextUtils.isEmpty(getFacebookPlacementId())) {
            NativeAdBase nativeAd = new NativeAd(context, getFacebookPlacementId());
            nativeAd.setAdListener(new FacebookNativeListener(this));
            nativeAd.loadAd();
        }
    }

    /**
     * Needs layout elements of types 256, 16, 4, 8, 0, 1 and 2: findElement returns null for a
     * missing one, and the field access then throws NullPointerException.
     */
    public void renderAdmobAd() {
        if (admobAd == null) return;
        container.removeAllViews();
        VideoController vc = admobAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
        LayoutConfig.Element eContainer = elements.findElement(256);
        LayoutConfig.Element eMargin = elements.findElement(16);
        // the ad view is inset on both sides by the gap between the container's and the marker's right edges
        int margin = (eContainer.x + eContainer.width) - (eMargin.x + eMargin.width);
        // Example: container at x 0, y 0, width 300 and marker at x 270, y 5, width 20 give margin
        // 10 and marginTop 5, so adView is 280 wide, container height minus 5 tall, placed at left
        // 10, top 5.
        int marginTop = eMargin.y - eContainer.y;
        int height = eContainer.height - marginTop;
        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(eContainer.width - margin * 2, height);
        adViewParams.leftMargin = eContainer.x + margin;
        adViewParams.topMargin = eMargin.y;
        container.addView(adView, adViewParams);

        MediaView mediaContent = new MediaView(context);
        ImageView mediaImage = new ImageView(context);
        mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutConfig.Element eMedia = elements.findElement(4);
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(eMedia.width, eMedia.height);
        // Layout coordinates are in container space, so each child subtracts adView's own margins;
        // a media element at x 10, y 40 lands at 0, 35 in the example above.
        mediaParams.leftMargin = eMedia.x - adViewParams.leftMargin;
        mediaParams.topMargin = eMedia.y - adViewParams.topMargin;
        adView.addView(mediaContent, mediaParams);
        // Both media views share one set of params and one of them is hidden below, so they never
        // show together.
        adView.addView(mediaImage, mediaParams);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaContent);
            mediaImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(mediaImage);
            mediaContent.setVisibility(View.GONE);
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = admobAd.getImages();
            // Only the first image is shown, and with no images the image view stays empty.
            if (images.size() > 0) {
                com.google.android.gms.ads.formats.NativeAd.Image image = images.get(0);
                mediaImage.setImageDrawable(image.getDrawable());
            }
        }

        LayoutConfig.Element eCTA = elements.findElement(8);
        FrameLayout.LayoutParams paramsCTA = new FrameLayout.LayoutParams(eCTA.width, eCTA.height);
        paramsCTA.leftMargin = eCTA.x - adViewParams.leftMargin;
        paramsCTA.topMargin = eCTA.y - adViewParams.topMargin;
        Button btnCTA = new Button(context);
        btnCTA.setBackgroundColor(Color.TRANSPARENT);
        btnCTA.setGravity(Gravity.CENTER);
        btnCTA.setPadding(1, 1, 1, 1);
        btnCTA.setTextColor(eCTA.color);
        // textSize is applied as raw pixels, not scaled sp.
        btnCTA.setTextSize(TypedValue.COMPLEX_UNIT_PX, eCTA.textSize);
        adView.addView(btnCTA, paramsCTA);
        // Registering the button as the call-to-action view lets the SDK handle clicks on it.
        adView.setCallToActionView(btnCTA);
        ((Button)adView.getCallToActionView()).setText(admobAd.getCallToAction());

        ImageView appIcon = new ImageView(context);
        LayoutConfig.Element eIcon = elements.findElement(0);
        FrameLayout.LayoutParams imgIconParams = new FrameLayout.LayoutParams(eIcon.width, eIcon.height);
        imgIconParams.leftMargin = eIcon.x - adViewParams.leftMargin;
        imgIconParams.topMargin = eIcon.y - adViewParams.topMargin;
        adView.addView(appIcon, imgIconParams);
        adView.setIconView(appIcon);
        int adjustX = 0;
        if (admobAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            // With no icon, title and body shift left by the icon width: icon width 40 and title x
            // 60 give left margin 60 - 40 - 10 = 10 in the example.
            adjustX = eIcon.width;
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(admobAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        LayoutConfig.Element eTitle = elements.findElement(1);
        TextView tTitle = new TextView(context);
        // Title height wraps its content, so the element's height is ignored here.
        FrameLayout.LayoutParams paramsT = new FrameLayout.LayoutParams(eTitle.width, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramsT.leftMargin = eTitle.x - adjustX - adViewParams.leftMargin;
        paramsT.topMargin = eTitle.y - adViewParams.topMargin;
        tTitle.setTextColor(eTitle.color);
        tTitle.setSingleLine();
        tTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, eTitle.textSize);
        adView.addView(tTitle, paramsT);
        adView.setHeadlineView(tTitle);
        ((TextView)adView.getHeadlineView()).setText(admobAd.getHeadline());

        LayoutConfig.Element eBody = elements.findElement(2);
        TextView tBody = new TextView(context);
        FrameLayout.LayoutParams paramsB = new FrameLayout.LayoutParams(eBody.width, eBody.height);
        paramsB.leftMargin = eBody.x - adjustX - adViewParams.leftMargin;
        paramsB.topMargin = eBody.y - adViewParams.topMargin;
        tBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, eBody.textSize);
        tBody.setTextColor(eBody.color);
        // Body text is capped at two lines inside the element's fixed height.
        tBody.setMaxLines(2);
        adView.addView(tBody, paramsB);
        adView.setBodyView(tBody);
        ((TextView)adView.getBodyView()).setText(admobAd.getBody());
        // This is called after all asset views are set on adView, so the SDK sees them when it
        // binds the ad.
        adView.setNativeAd(admobAd);
    }

    /**
     * Does nothing unless the Facebook ad exists and is loaded; unlike the AdMob path, positions
     * are used directly in container coordinates with no inset.
     */
    public void renderFacebookAd() {
        if (facebookAd == null)
            return;
        if (facebookAd.isAdLoaded()) {
            // Releases the previous view registration before the container is rebuilt.
            facebookAd.unregisterView();
            container.removeAllViews();
            // Here the type 16 element places the AdChoices view.
            AdChoicesView adChoicesView = new AdChoicesView(context, facebookAd, true);
            LayoutConfig.Element eAdChoices = elements.findElement(16);
            FrameLayout.LayoutParams paramsAdChoices = new FrameLayout.LayoutParams(eAdChoices.width, eAdChoices.height);
            paramsAdChoices.leftMargin = eAdChoices.x;
            paramsAdChoices.topMargin = eAdChoices.y;
            container.addView(adChoicesView, paramsAdChoices);
            com.facebook.ads.MediaView fbAdMedia = new com.facebook.ads.MediaView(context);
            LayoutConfig.Element eMedia = elements.findElement(4);
            FrameLayout.LayoutParams fbParamsMedia = new FrameLayout.LayoutParams(eMedia.width, eMedia.height);
            fbParamsMedia.leftMargin = eMedia.x;
            fbParamsMedia.topMargin = eMedia.y ;
            container.addView(fbAdMedia, fbParamsMedia);

            LayoutConfig.Element eCTA = elements.findElement(8);
            FrameLayout.LayoutParams paramsCTA = new FrameLayout.LayoutParams(eCTA.width, eCTA.height);
            paramsCTA.leftMargin = eCTA.x;
            paramsCTA.topMargin = eCTA.y;
            Button btnCTA = new Button(context);
            btnCTA.setBackgroundColor(Color.TRANSPARENT);
            btnCTA.setGravity(Gravity.CENTER);
            btnCTA.setPadding(1, 1, 1, 1);
            btnCTA.setTextColor(eCTA.color);
            btnCTA.setTextSize(TypedValue.COMPLEX_UNIT_PX, eCTA.textSize);
            container.addView(btnCTA, paramsCTA);

            // INVISIBLE, not GONE, keeps the button's space when the ad has no call to action.
            btnCTA.setVisibility(facebookAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            btnCTA.setText(facebookAd.getAdCallToAction());

            LayoutConfig.Element eTitle = elements.findElement(1);
            TextView tTitle = new TextView(context);
            FrameLayout.LayoutParams paramsT = new FrameLayout.LayoutParams(eTitle.width, FrameLayout.LayoutParams.WRAP_CONTENT);
            paramsT.leftMargin = eTitle.x;
            paramsT.topMargin = eTitle.y;
            tTitle.setTextColor(eTitle.color);
            tTitle.setSingleLine();
            tTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, eTitle.textSize);
            container.addView(tTitle, paramsT);
            // The title slot shows the advertiser name.
            tTitle.setText(facebookAd.getAdvertiserName());

            LayoutConfig.Element eBody = elements.findElement(2);
            TextView tBody = new TextView(context);
            FrameLayout.LayoutParams paramsB = new FrameLayout.LayoutParams(eBody.width, eBody.height);
            paramsB.leftMargin = eBody.x;
            paramsB.topMargin = eBody.y;
            tBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, eBody.textSize);
            tBody.setTextColor(eBody.color);
            tBody.setMaxLines(2);
            container.addView(tBody, paramsB);
            tBody.setText(facebookAd.getAdBodyText());

            ImageView appIcon = new ImageView(context);
            LayoutConfig.Element eIcon = elements.findElement(0);
            FrameLayout.LayoutParams imgIconParams = new FrameLayout.LayoutParams(eIcon.width, eIcon.height);
            imgIconParams.leftMargin = eIcon.x;
            imgIconParams.topMargin = eIcon.y;
            // No drawable is set here; the view is passed as the icon view to
            // registerViewForInteraction, which fills it.
            container.addView(appIcon, imgIconParams);

            // Only the title and the button are registered as clickable.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(tTitle);
            clickableViews.add(btnCTA);

            facebookAd.registerViewForInteraction(container, fbAdMedia, appIcon, clickableViews);
        }
    }

    public void setFacebookPlacementId(String facebookPlacementId) {
        this.facebookPlacementId = facebookPlacementId;
    }

    // entries are separated by '|', each one "type,x,y,w,h,color,size[,fontName]"
    public void parseConfig(String configStr) {
        // Replaces every element: the list is cleared first, so a failed parse leaves only the
        // entries read before the failure.
        elements.clear();
        String[] parts = configStr.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            // Empty entries from a leading or doubled '|' are skipped; split already drops
            // trailing ones.
            if (TextUtils.isEmpty(parts[i])) continue;
            String[] attrs = parts[i].split(",");
            LayoutConfig.Element element = new LayoutConfig.Element();
            // A non-numeric field throws NumberFormatException, and fewer than seven fields throws
            // ArrayIndexOutOfBoundsException; for example "0,10,20,40,40,0,14" gives type 0 at
            // 10,20, 40 by 40, color 0, size 14.
            element.type = Integer.parseInt(attrs[0]);
            element.x = Integer.parseInt(attrs[1]);
            element.y = Integer.parseInt(attrs[2]);
            element.width = Integer.parseInt(attrs[3]);
            element.height = Integer.parseInt(attrs[4]);
            element.color = Integer.parseInt(attrs[5]);
            element.textSize = Integer.parseInt(attrs[6]);
            // The font name is optional and stays null when absent.
            if (attrs.length >= 8)
                element.fontName = attrs[7];
            elements.addElement(element);
        }
    }

    /**
     * The setters run before initialize because initialize starts the loads and reads the ids.
     */
    public static NativeAdLoader create(Context context, ViewGroup container, String admobUnitId, String facebookPlacementId, NativeAdListener2 listener) {
        NativeAdLoader loader = new NativeAdLoader(context);
        loader.setContainer(container);
        loader.setAdmobUnitId(admobUnitId);
        loader.setFacebookPlacementId(facebookPlacementId);
        loader.setListener(listener);
        loader.initialize();
        return loader;
    }

    public void setListener(NativeAdListener2 listener) {
        this.listener = listener;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public String getAdmobUnitId() {
        return admobUnitId;
    }

    public void setAdmobUnitId(String admobUnitId) {
        this.admobUnitId = admobUnitId;
    }
}
