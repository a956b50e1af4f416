// Stand-in for Google Mobile Ads' MediaView: a plain View, a solid teal block in place of the video.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0, 150, 136));
    }
}
