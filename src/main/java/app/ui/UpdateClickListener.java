/*
 * Click handler for AppUpdateFragment's dialog buttons, with type choosing the action. Type 0
 * dismisses the progress dialog. Type 1 posts a download-started event, swaps the update info for
 * the download panel, hides the close button and launches the APK download on the main dispatcher.
 * Any other type hands the downloaded file's URI to the system package installer and routes
 * failures to the downloader's onError.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import databinding.DialogAppUpdateBinding;
import download.ApkDownloader;
import download.DownloadTask;
import viewmodel.UpdateViewModel;

public final class UpdateClickListener implements View.OnClickListener {
    public final int type;
    public final AppUpdateFragment fragment;

    public UpdateClickListener(AppUpdateFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AppUpdateFragment fragment = this.fragment;

        switch (type) {
            case 0:
                checks.NullChecks.checkParameter("this$0", fragment);
                FullWidthDialog dialog = fragment.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                checks.NullChecks.checkParameter("this$0", fragment);
                ((UpdateViewModel) fragment.updateViewModel.getValue()).dialogEvent.setValue(new events.DownloadStartedEvent(1, fragment));

                DialogAppUpdateBinding binding = fragment.binding;
                ImageView imageView = null;
                if (binding != null) {
                    imageView = binding.btnClose;
                }
                if (imageView != null) {
                    // With the close button hidden, the non-cancelable dialog can no longer be
                    // dismissed by the user while downloading.
                    imageView.setVisibility(View.GONE);
                }

                DialogAppUpdateBinding binding2 = fragment.binding;
                View updateInfo = null;
                if (binding2 != null) {
                    updateInfo = binding2.updateInfo;
                }
                if (updateInfo != null) {
                    updateInfo.setVisibility(View.GONE);
                }

                DialogAppUpdateBinding binding3 = fragment.binding;
                View downloadInfo = null;
                if (binding3 != null) {
                    downloadInfo = binding3.downloadInfo;
                }
                if (downloadInfo != null) {
                    downloadInfo.setVisibility(View.VISIBLE);
                }

                ApkDownloader downloader = fragment.downloader;
                if (downloader != null) {
                    String apkUrl = fragment.apkUrl;
                    // UpdateCallback sets apkUrl before this button gets its listener, so this
                    // only throws if a later config cleared the URL.
                    checks.NullChecks.checkNotNull(apkUrl);
                    // The scope is created here and not kept, so nothing in this class can cancel
                    // the running download.
                    BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadTask(downloader, apkUrl));
                }
                return;
            default:
                checks.NullChecks.checkParameter("this$0", fragment);
                ApkDownloader installer = fragment.downloader;
                if (installer != null) {
                    try {
                        int sdkInt = Build.VERSION.SDK_INT;
                        Uri uri = installer.apkUri;
                        // From API 29 the URI is sent with INSTALL_PACKAGE plus a read grant so
                        // the installer can open it; earlier versions use VIEW with the APK MIME
                        // type so the package installer is the one chosen.
                        Intent intent = sdkInt >= Build.VERSION_CODES.Q ? new Intent("android.intent.action.INSTALL_PACKAGE") : new Intent("android.intent.action.VIEW");
                        if (sdkInt >= Build.VERSION_CODES.Q) {
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        }
                        installer.context.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        // Any exception from building or starting the intent goes through the same
                        // onError callback, which AppUpdateFragment routes to the error text.
                        callbacks.Callback1 onError = installer.onError;
                        if (onError != null) {
                            onError.invoke(e);
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
