/*
 * Click listener that finishes the activity on every click.
 */
package ui;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's navigation button (type 0 and every other type): leaves the screen, closing the
 * activity as back does once there is no page history left.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public NavigationClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // type is never read, and no page history is consulted before finishing.
        this.activity.finish();
    }
}
