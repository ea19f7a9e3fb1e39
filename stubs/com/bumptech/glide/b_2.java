// Stands for Glide's entry point (Glide.with). The first commit calls Glide's internals (the
// protected RequestBuilder constructor and fields, the private bitmap options, the non-public
// into(target, listener, options, executor)) and a one-argument onResourceReady, which the public
// Glide API does not offer, so renaming those lines cannot reach the real library.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    /** The request manager for the context. */
    public static r_2 e(Context context) {
        return new r_2(context);
    }
}
