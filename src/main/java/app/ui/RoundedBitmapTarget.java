/*
 * Glide target that receives the decoded bitmap from UpdateDialog.loadImage. It redraws the bitmap
 * through a clamped bitmap shader as a rounded rectangle on a new bitmap of the same size and sets
 * the result on the dialog's image view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Draws the loaded bitmap with rounded corners into the dialog's content image.
 */
public final class RoundedBitmapTarget extends CustomTarget {
    public final UpdateDialog dialog;

    public RoundedBitmapTarget(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Nothing is released here; the image view keeps the last bitmap it was given.
     */
    @Override public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        UpdateDialog dialog = this.dialog;
        // ARGB_8888 keeps an alpha channel, so the corners cut off by the round rect stay
        // transparent.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        checks.NullChecks.checkExpression("createBitmap(bitmap.widt\u2026 Bitmap.Config.ARGB_8888)", createBitmap);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius is in bitmap pixels, so a large bitmap shown scaled down ends up with visibly
        // smaller corners.
        canvas.drawRoundRect(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), 45.0f, 45.0f, paint);
        dialog.binding.contentImage.setImageBitmap(createBitmap);
    }
}
