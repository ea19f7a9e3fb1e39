/*
 * Stand-in for appcompat's ToolbarActionBar (a toolbar acting as the action bar), built on
 * Android's own Toolbar: appcompat is not used, as its own resources do not compile with Debian's
 * aapt.
 */
package androidx.appcompat.app;

import android.content.res.TypedArray;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Toolbar;

/** A toolbar as the action bar: shows the title, the "up" icon and the activity's options menu. */
public final class ToolbarActionBar extends ActionBar {
    private final Toolbar toolbar;
    private final Window.Callback callback;
    /** Hands the toolbar's menu item clicks to the window callback, as the options menu would. */
    public final Toolbar.OnMenuItemClickListener mMenuCallback;
    private final Runnable menuFiller = this::fillMenu;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallbackHolder holder) {
        this.toolbar = toolbar;
        this.callback = holder.callback;
        this.mMenuCallback = item -> callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(mMenuCallback);
        toolbar.setTitle(title);
    }

    @Override
    public void onDestroy() {
        toolbar.removeCallbacks(menuFiller);
    }

    /** Shows the theme's "up" indicator as the navigation icon, or removes it. */
    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (!showHomeAsUp) {
            toolbar.setNavigationIcon(null);
            return;
        }
        // Uses the platform homeAsUpIndicator from the toolbar's theme; appcompat's toolbar bar
        // takes the indicator from its own action bar style.
        TypedArray attrs = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon(attrs.getDrawable(0));
        attrs.recycle();
    }

    @Override
    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /** Refills the toolbar's menu from the options menu, once the current pass is over. */
    void invalidateOptionsMenu() {
        toolbar.removeCallbacks(menuFiller);
        // Posts the refill plainly, where appcompat posts it for the next animation frame.
        toolbar.post(menuFiller);
    }

    private void fillMenu() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            menu.clear();
        }
    }
}
