// Stands for Glide's CustomTarget: see com.bumptech.glide.Glide for why Glide itself is not used.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/**
 * Lacks Glide's onLoadFailed, so failures reach no target.
 */
public abstract class CustomTarget {
    /** The loaded resource is no longer shown. */
    public abstract void onLoadCleared(Drawable placeholder);

    /** The loaded resource, on the main thread. */
    public abstract void onResourceReady(Object resource);
}
