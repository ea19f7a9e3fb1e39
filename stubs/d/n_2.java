/*
 * Stand-in for appcompat's AppCompatActivity, with the members the app calls (m(), n()), built on
 * Android's own Activity: the served androidx artifacts do not have these members, renaming every
 * call would change more than a tenth of the first commit's lines, and appcompat's own resources do
 * not compile with Debian's aapt.
 */
package d;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bumptech.glide.e_2;

/** An activity that is a lifecycle owner and can take a toolbar as its action bar. */
public class n_2 extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private j0_2 delegate;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The delegate that holds the action bar state. */
    public final j0_2 m() {
        if (delegate == null) {
            delegate = new j0_2(this);
        }
        return delegate;
    }

    /** The action bar, or null. */
    public final e_2 n() {
        return m().F;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (delegate != null && delegate.F != null) {
            delegate.F.u();
        }
        super.onDestroy();
    }
}
