// Stands for Glide's entry point. The app builds its request with Glide's internals (the
// protected RequestBuilder constructor, RequestManager's glide and context fields and its private
// bitmap options, the non-public into(target, listener, options, executor)) and a one-argument
// onResourceReady, which Glide's public API does not offer, so renaming those lines cannot reach
// the real library.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Glide {
    /** Runs each load on a thread of its own, off the main thread. */
    final Executor loader = command -> new Thread(command, "image-load").start();

    private Glide() {
    }

    /** The request manager for the context. */
    public static RequestManager with(Context context) {
        // A new Glide and manager on every call; Glide keeps one instance and reuses its managers.
        return new RequestManager(new Glide(), context);
    }
}
