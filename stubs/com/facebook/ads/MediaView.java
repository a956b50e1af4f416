// Stand-in for Facebook Audience Network's MediaView: a plain View, a solid purple block in place of the media.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(142, 68, 173));
    }
}
