/*
 * Stand-in for appcompat's AppCompatActivity, built on Android's own Activity: appcompat is not
 * used, as its own resources do not compile with Debian's aapt.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** An activity that is a lifecycle owner and can take a toolbar as its action bar. */
public class AppCompatActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private AppCompatDelegateImpl delegate;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The delegate that holds the action bar state. */
    public final AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    /** The action bar, or null. */
    public final ActionBar getSupportActionBar() {
        // Returns the field as it stands, so it stays null until something sets it; appcompat's
        // getSupportActionBar first runs initWindowDecorActionBar.
        return getDelegate().mActionBar;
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
        if (delegate != null && delegate.mActionBar != null) {
            delegate.mActionBar.onDestroy();
        }
        super.onDestroy();
    }
}
