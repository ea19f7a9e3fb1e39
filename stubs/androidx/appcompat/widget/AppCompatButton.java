/*
 * Stand-in for appcompat's AppCompatButton, built on Android's own Button: the served androidx
 * artifacts do not have this class, renaming every use would change more than a tenth of the first
 * commit's lines, and appcompat's own resources do not compile with Debian's aapt.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppCompatButton extends Button {
    public AppCompatButton(Context context) {
        super(context);
    }

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
