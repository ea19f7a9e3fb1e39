/*
 * Stand-in for appcompat's ActionBar, under the package and member names the app calls: the served
 * androidx artifacts do not have these members, renaming every call would change more than a tenth
 * of the first commit's lines, and appcompat's own resources do not compile with Debian's aapt.
 */
package com.bumptech.glide;

/** The action bar of a d.n_2 activity: a toolbar (d.v0_2) or the window decor's (d.a1_2). */
public abstract class e_2 {
    /** The bar is being replaced or its activity is going (onDestroy). */
    public void u() {
    }

    /** Shows or hides the "up" affordance (setDisplayHomeAsUpEnabled). */
    public abstract void F(boolean showHomeAsUp);

    /** Shows the bar (show). */
    public abstract void G();
}
