// Stand-in for Facebook Audience Network's AdChoicesView: a plain View, a solid grey block in place of its icon.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
        setBackgroundColor(Color.rgb(176, 190, 197));
    }
}
