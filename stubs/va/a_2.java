// Stands for Glide's main-thread executor: see com.bumptech.glide.b_2 for why Glide itself is not used.
package va;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class a_2 {
    /** Runs each task on the main thread. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private a_2() {
    }
}
