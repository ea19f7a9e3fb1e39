// Stands for Glide's RequestManager: see b_2 for why Glide itself is not used.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Executor;

public final class r_2 {
    /** The decode options of a bitmap request. */
    public static final BitmapFactory.Options B = new BitmapFactory.Options();

    static {
        B.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    /** Runs each load on a thread of its own, off the main thread. */
    public final Executor r = command -> new Thread(command, "image-load").start();
    public final Context s;

    public r_2(Context context) {
        this.s = context;
    }
}
