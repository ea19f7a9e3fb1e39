/*
 * One helper: checkParameter gets name and value before the parse, and checkExpression gets
 * expression together with the parsed Spanned after it.
 */
package text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import checks.NullChecks;

public final class HtmlText {
    private HtmlText() {
    }

    /** HtmlCompat.fromHtml(html) in legacy mode, with the checks compiled Kotlin makes on its argument and result. */
    public static Spanned fromHtml(String name, String value, String html, String expression) {
        NullChecks.checkParameter(name, value);
        Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        NullChecks.checkExpression(expression, spanned);
        return spanned;
    }
}
