/*
 * Stand-in for viewbinding's ViewBindings, under the name the app calls (l_2.k = findChildViewById):
 * the served androidx artifacts do not have these members, renaming every call would change more
 * than a tenth of the first commit's lines, and appcompat's own resources do not compile with
 * Debian's aapt.
 */
package l1;

import android.view.View;
import android.view.ViewGroup;

public final class l_2 {
    private l_2() {
    }

    /** The view with the id below root (root itself excluded), or null. */
    public static View k(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
