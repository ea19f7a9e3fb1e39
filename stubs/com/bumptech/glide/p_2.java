// Stands for Glide's RequestBuilder: loads a URL's bitmap off the main thread and hands it to the
// target on the callback executor. See b_2 for why Glide itself is not used.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

public final class p_2 {
    public final Executor loader;
    public BitmapFactory.Options options;
    public String url;

    public p_2(Executor loader, r_2 manager, Class<Bitmap> type, Context context) {
        this.loader = loader;
    }

    public p_2 r(BitmapFactory.Options options) {
        this.options = options;
        return this;
    }

    public p_2 w(String url) {
        this.url = url;
        return this;
    }

    /** Loads the request's URL and delivers the bitmap to the target through the executor. */
    public f2.c_2 v(f2.c_2 target, Object listener, p_2 request, Executor executor) {
        loader.execute(() -> {
            try (InputStream in = new URL(request.url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, request.options);
                if (bitmap != null) {
                    executor.execute(() -> target.h(bitmap));
                }
            } catch (Exception e) {
                Log.e("image", "load failed: " + request.url, e);
            }
        });
        return target;
    }
}
