// Stands for Glide's RequestBuilder: loads a URL's bitmap off the main thread and hands it to the
// target on the callback executor. See Glide for why Glide itself is not used.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

public final class RequestBuilder {
    public final Glide glide;
    public BitmapFactory.Options options;
    public String url;

    public RequestBuilder(Glide glide, RequestManager manager, Class<Bitmap> type, Context context) {
        // Only glide is kept; manager, type and context are ignored.
        this.glide = glide;
    }

    public RequestBuilder apply(BitmapFactory.Options options) {
        this.options = options;
        return this;
    }

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    /** Loads the request's URL and delivers the bitmap to the target through the executor. */
    public CustomTarget into(CustomTarget target, Object listener, RequestBuilder request, Executor executor) {
        // No cache, no cancelling, listener unused; a failure never reaches the target, where
        // Glide would call its onLoadFailed.
        glide.loader.execute(() -> {
            try (InputStream in = new URL(request.url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, request.options);
                if (bitmap != null) {
                    executor.execute(() -> target.onResourceReady(bitmap));
                }
            } catch (Exception e) {
                Log.e("image", "load failed: " + request.url, e);
            }
        });
        return target;
    }
}
