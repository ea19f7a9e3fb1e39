/*
 * Dialog base class that, whenever content is set, makes the window background transparent,
 * stretches the window to full screen width with its height wrapped to the content, and applies
 * the platform dialog animation.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FullWidthDialog extends Dialog {
    public FullWidthDialog(Context context) {
        super(context);
    }

    @Override
    public final void setContentView(View view) {
        checks.NullChecks.checkParameter("view", view);
        super.setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // A transparent background lets the content layout's own shape and corners show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        Window window3 = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window3 != null) {
            layoutParams = window3.getAttributes();
        }
        if (layoutParams != null) {
            // Set on the window's attribute object so showing and hiding use the standard platform
            // dialog transition.
            layoutParams.windowAnimations = android.R.style.Animation_Dialog;
        }
    }
}
