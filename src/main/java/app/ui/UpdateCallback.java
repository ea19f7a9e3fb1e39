/*
 * One callback class whose type selects a job for AppUpdateFragment. Type 0 takes the config list
 * and pulls an x.y.z version from the last non-empty path segment of APP_UPDATE_URL. If that
 * version differs from the installed versionName, it stores the URL in the fragment, wires the
 * update and install buttons and shows the dialog. Type 1 renders a download percentage, type 2
 * shows an exception message and type 3 a byte count; types 1 and 3 share updateProgress, which
 * branches on the same type. Every UI write is skipped when the binding or view is null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AppConfigList;
import databinding.DialogAppUpdateBinding;

public final class UpdateCallback extends runtime.LambdaBase implements callbacks.Callback1 {
    /**
     * AppUpdateFragment assigns 0 to the config check, 1 to progress, 2 to errors and 3 to the
     * downloaded byte count.
     */
    public final int type;
    public final AppUpdateFragment fragment;

    public UpdateCallback(AppUpdateFragment fragment, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        base.UnitValue unit = base.UnitValue.INSTANCE;
        AppUpdateFragment fragment = this.fragment;
        // Stays null unless a differing version is found, and is written to apkUrl either way, so
        // a later config without a newer version clears a URL found earlier.
        String newUrl = null;
        TextView textView = null;
        switch (type) {
            case 0:
                AppConfigList configList = (AppConfigList) obj;
                checks.NullChecks.checkParameter("list", configList);
                // A null value skips the version parsing and leaves newUrl null.
                String updateUrl = (String) configList.find("APP_UPDATE_URL").value;
                // Version (x.y.z) taken from the last path segment of the update URL
                String remoteVersion = null;
                if (updateUrl != null) {
                    List parts = kotlin.text.StringsKt.split(updateUrl, new String[]{"/"}, false, 0);
                    // Drop trailing empty segments
                    Collection segments = kotlin.collections.CollectionsKt.emptyList();
                    if (!parts.isEmpty()) {
                        // Walking back from the end finds the last non-empty segment and keeps
                        // everything up to it; in the example above only the final "" is dropped,
                        // leaving four segments.
                        ListIterator iterator = parts.listIterator(parts.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                segments = kotlin.collections.CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    String[] strArr = (String[]) segments.toArray(new String[0]);
                    // A URL with no slash yields a single segment and is treated as carrying no
                    // version.
                    if (strArr.length >= 2) {
                        if (!(strArr.length == 0)) {
                            String lastSegment = strArr[kotlin.collections.ArraysKt.getLastIndex(strArr)];
                            try {
                                // Takes the first digits.digits.digits run anywhere in the
                                // segment: "app-1.2.3.apk" gives "1.2.3", while "app-1.2.apk" does
                                // not match, so no update is offered.
                                Matcher matcher = Pattern.compile("(\\d+\\.\\d+\\.\\d+)").matcher(lastSegment);
                                if (matcher.find()) {
                                    remoteVersion = matcher.group(1);
                                }
                            } catch (Exception unused) {}
                        } else {
                            throw new NoSuchElementException("Array is empty.");
                        }
                    }
                }

                if (remoteVersion != null) {
                    Context context = fragment.requireContext();
                    String installedVersion;
                    try {
                        installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        checks.NullChecks.checkExpression("{\n            context.pa\u2026 0).versionName\n        }", installedVersion);
                    } catch (Exception unused2) {
                        // If the package lookup fails, a fixed fallback version string is compared
                        // instead.
                        installedVersion = "4.2.5";
                    }
                    // Any difference counts, not only a higher remote version: a remote "1.2.3"
                    // against an installed "1.10.0" is still offered as an update.
                    if (!checks.NullChecks.areEqual(remoteVersion, installedVersion)) {
                        newUrl = updateUrl;
                    }
                }

                fragment.apkUrl = newUrl;
                if (newUrl != null) {
                    DialogAppUpdateBinding binding = fragment.binding;
                    View updateButton;
                    if (binding != null && (updateButton = binding.btnUpdate) != null) {
                        // The buttons get listeners only once an update URL exists, which is what
                        // the download click's non-null check on apkUrl relies on.
                        updateButton.setOnClickListener(new UpdateClickListener(fragment, 1));
                    }

                    DialogAppUpdateBinding binding2 = fragment.binding;
                    View installButton;
                    if (binding2 != null && (installButton = binding2.btnInstall) != null) {
                        installButton.setOnClickListener(new UpdateClickListener(fragment, 2));
                    }

                    FullWidthDialog dialog = fragment.progressDialog;
                    if (dialog != null) {
                        // Shown only when an update is offered; each qualifying config emission
                        // calls show again.
                        dialog.show();
                    }
                }
                return unit;
            case 1:
                // The value comes from the downloader's onProgress and is treated as a percentage.
                updateProgress(((Number) obj).intValue());
                return unit;
            case 2:
                Exception exc = (Exception) obj;
                checks.NullChecks.checkParameter("e", exc);
                DialogAppUpdateBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    textView = binding3.errorText;
                }
                if (textView != null) {
                    // A null message from getMessage leaves the error text empty.
                    textView.setText(exc.getMessage());
                }
                return unit;
            default:
                // Only type 3 reaches here, since 0, 1 and 2 are handled above.
                updateProgress(((Number) obj).intValue());
                return unit;
        }
    }

    /**
     * Type 1 shows the value as a zero-padded percentage and sets the progress bar; any other type
     * shows it as a byte size.
     */
    public final void updateProgress(int value) {
        String unit;
        int type = this.type;
        TextView textView = null;
        ProgressBar progressBar = null;
        AppUpdateFragment fragment = this.fragment;
        switch (type) {
            case 1:
                DialogAppUpdateBinding binding = fragment.binding;
                if (binding != null) {
                    textView = binding.downloadPercent;
                }
                if (textView != null) {
                    // "%02d" pads to at least two digits, so 5 shows "05%" and 100 shows "100%".
                    String format = String.format(Locale.ENGLISH, "%02d%s", value, "%");
                    checks.NullChecks.checkExpression("format(locale, format, *args)", format);
                    textView.setText(format);
                }
                DialogAppUpdateBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    progressBar = binding2.downloadProgress;
                }
                if (progressBar != null) {
                    // The value goes to the ProgressBar unchanged, so it is expected in the bar's
                    // range.
                    progressBar.setProgress(value);
                }
                return;
            default:
                double size = value;
                // Each step divides by 1024 only when the value is strictly above 1024: 1536 gives
                // "1.50 KB", 3145728 gives "3.00 MB", and exactly 1024 stays "1024.00 B".
                if (size > 1024.0d) {
                    size /= 1024.0d;
                    unit = "KB";
                } else {
                    unit = "B";
                }
                if (size > 1024.0d) {
                    size /= 1024.0d;
                    unit = "MB";
                }
                if (size > 1024.0d) {
                    size /= 1024.0d;
                    unit = "GB";
                }
                DialogAppUpdateBinding binding3 = fragment.binding;
                TextView textView2 = null;
                if (binding3 != null) {
                    textView2 = binding3.downloadSize;
                }
                if (textView2 != null) {
                    String format2 = String.format(Locale.ENGLISH, "%.2f %s", size, unit);
                    checks.NullChecks.checkExpression("format(locale, format, *args)", format2);
                    textView2.setText(format2);
                }
                return;
        }
    }
}
