/*
 * Writes ConfigFragment's current scroll offsets to private preferences on every scroll event.
 */
package listeners;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

import app.ui.ConfigFragment;

/** Type 1 keeps ConfigFragment's scroll position in the "scroll_position" preferences. */
public final class ScrollPositionListener implements NestedScrollView.OnScrollChangeListener {
    public final int type;
    public final Object owner;

    public ScrollPositionListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // requireActivity throws if the fragment is detached when a scroll event arrives.
        ConfigFragment fragment = (ConfigFragment) this.owner;
        // apply writes in the background without blocking scrolling. Each event overwrites both
        // keys, so only the latest position is kept.
        fragment.requireActivity().getSharedPreferences("scroll_position", Context.MODE_PRIVATE).edit()
                .putInt("scroll_position_x", scrollX)
                .putInt("scroll_position_y", scrollY)
                .apply();
    }
}
