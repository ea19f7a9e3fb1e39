/*
 * Stand-in for appcompat's ActionBar: appcompat is not used, as its own resources do not compile
 * with Debian's aapt.
 */
package androidx.appcompat.app;

/** The action bar of an AppCompatActivity: a toolbar (ToolbarActionBar) or the window decor's. */
public abstract class ActionBar {
    /** The bar is being replaced or its activity is going. */
    public void onDestroy() {
    }

    /** Shows or hides the "up" affordance. */
    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void show();
}
