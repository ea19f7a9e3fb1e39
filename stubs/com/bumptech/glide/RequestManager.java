// Stands for Glide's RequestManager: see Glide for why Glide itself is not used.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class RequestManager {
    /** The decode options of a bitmap request. */
    public static final BitmapFactory.Options DECODE_TYPE_BITMAP = new BitmapFactory.Options();

    static {
        // Glide's own field is a locked RequestOptions that decodes to Bitmap; here it is decode
        // options set to ARGB_8888.
        DECODE_TYPE_BITMAP.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
