/*
 * Sizes centred FrameLayout views against a 1080 px reference width, scaling by the screen width
 * divided by 1080.
 */
package com.zenbevio.csharp;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

class ImageScaleCalculator {
    private static final float BASE_WIDTH = 1080f;

    public FrameLayout.LayoutParams calculateImageSize(DisplayMetrics metrics, int originalWidth, int originalHeight) {
        float scale = metrics.widthPixels / BASE_WIDTH;

        // Example: on a 720 px wide screen the scale is 0.667, so a 600 x 300 image becomes 400 x
        // 200.
        int scaledImageWidth = Math.round(originalWidth * scale);
        int scaledImageHeight = Math.round(originalHeight * scale);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(scaledImageWidth, scaledImageHeight);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public FrameLayout.LayoutParams calculateScreenBasedSize(DisplayMetrics metrics) {
        float scale = metrics.widthPixels / BASE_WIDTH;
        // The width is multiplied by the scale once more, giving a square of width²/1080; a 720 px
        // screen gives 480 x 480.
        int screenBasedSize = Math.round(metrics.widthPixels * scale);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenBasedSize, screenBasedSize);
        params.gravity = Gravity.CENTER;
        return params;
    }
}
