// Stands for Glide's executors: see com.bumptech.glide.Glide for why Glide itself is not used.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Executors {
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private Executors() {
    }

    /** Runs each task on the main thread. */
    public static Executor mainThreadExecutor() {
        return MAIN_THREAD;
    }
}
