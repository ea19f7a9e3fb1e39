/*
 * Full-width dialog wrapped around a DialogBinding already inflated by InfoDialogFragment. The
 * constructor wires the header close button to dismiss, drops the title bar and sets the binding
 * root as content. It also makes the dialog cancelable by back press and outside touch and hides
 * both action buttons. Callers then fill in the title, message and image and opt into the success
 * button. setCancelable is overridden so the header close icon's visibility always follows
 * cancelability.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Executors;

import bindings.DialogBinding;
import helpers.UiHelpers;

public final class UpdateDialog extends FullWidthDialog {
    public final DialogBinding binding;

    public UpdateDialog(Context context, DialogBinding dialogBinding) {
        super(context);
        this.binding = dialogBinding;
        DismissClickListener closeListener = new DismissClickListener(this, 0);
        dialogBinding.headerBtnClose.setOnClickListener(closeListener);
        // requestWindowFeature must come before setContentView, or the platform throws because
        // content was already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = dialogBinding.mRoot;
        checks.NullChecks.checkExpression("binding.root", view);
        setContentView(view);
        // Goes through the override below, so the header close icon is shown as well.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        AppCompatButton appCompatButton = dialogBinding.btnSuccess;
        checks.NullChecks.checkExpression("binding.btnSuccess", appCompatButton);
        // Both buttons start hidden; setSuccessClickListener shows only the success button again.
        UiHelpers.setShown(appCompatButton, false);
        AppCompatButton appCompatButton2 = dialogBinding.btnCancel;
        checks.NullChecks.checkExpression("binding.btnCancel", appCompatButton2);
        UiHelpers.setShown(appCompatButton2, false);
    }

    public final void setMessage(CharSequence charSequence) {
        // Plain Strings pass through UiHelpers.toText first, while other CharSequences such as
        // spanned text are set as they are.
        this.binding.contentText.setText(charSequence instanceof String ? UiHelpers.toText((String) charSequence) : charSequence);
    }

    public final void setSuccessClickListener(View.OnClickListener onClickListener) {
        DialogBinding dialogBinding = this.binding;
        AppCompatButton appCompatButton = dialogBinding.btnSuccess;
        checks.NullChecks.checkExpression("binding.btnSuccess", appCompatButton);
        UiHelpers.setShown(appCompatButton, true);
        dialogBinding.btnSuccess.setOnClickListener(onClickListener);
    }

    public final void showContentText() {
        DialogBinding dialogBinding = this.binding;
        TextView textView = dialogBinding.contentText;
        checks.NullChecks.checkExpression("binding.contentText", textView);
        UiHelpers.setShown(textView, true);
        // Swaps the loading indicator for the text, so it belongs after the message is ready.
        dialogBinding.contentLoading.setVisibility(View.GONE);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.binding.headerTitle.setText(charSequence instanceof String ? UiHelpers.toText((String) charSequence) : charSequence);
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        ImageView imageView = this.binding.headerBtnClose;
        checks.NullChecks.checkExpression("binding.headerBtnClose", imageView);
        // The close icon tracks cancelability, so a non-cancelable dialog shows no close control.
        UiHelpers.setShown(imageView, cancelable);
        super.setCancelable(cancelable);
    }

    public final void loadImage(String str) {
        ImageView imageView = this.binding.contentImage;
        checks.NullChecks.checkExpression("binding.contentImage", imageView);
        // A null or empty URL hides the image view and skips the load.
        boolean isEmpty = str == null || str.length() == 0;
        UiHelpers.setShown(imageView, !isEmpty);
        if (isEmpty) {
            return;
        }
        RequestManager requestManager = Glide.with(getContext());
        // Built to decode a Bitmap because RoundedBitmapTarget casts what it receives to one; the
        // target runs on the main-thread executor, which lets it touch the view.
        RequestBuilder request = new RequestBuilder(requestManager.glide, requestManager, Bitmap.class, requestManager.context).apply(RequestManager.DECODE_TYPE_BITMAP).load(str);
        request.into(new RoundedBitmapTarget(this), null, request, Executors.mainThreadExecutor());
    }
}
