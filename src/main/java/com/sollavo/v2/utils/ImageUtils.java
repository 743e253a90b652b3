package com.sollavo.v2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class ImageUtils {

    public ImageUtils(Context context) {
    }

    /** Blurs by shrinking the bitmap to an eighth, then filtering it up to width x height */
    public Bitmap getBlurredBackground(Bitmap bitmap, int width, int height) {
        // Math.max keeps each side at least 1, since createScaledBitmap rejects 0; 160x90 shrinks
        // to 20x11.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    public static void setBackground(View view, Bitmap bitmap) {
        // Uses the view's resources so the drawable gets their display density.
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
