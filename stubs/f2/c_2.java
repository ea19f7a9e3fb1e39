// Stands for Glide's CustomTarget: see com.bumptech.glide.b_2 for why Glide itself is not used.
package f2;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    /** The loaded resource is no longer shown. */
    public abstract void g(Drawable placeholder);

    /** The loaded resource, on the main thread. */
    public abstract void h(Object resource);
}
