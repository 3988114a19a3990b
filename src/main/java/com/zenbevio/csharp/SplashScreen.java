/*
 * The constructor builds an overlay: a full-size background, then every splash image starting
 * invisible. It attaches the overlay to the given content layout, hands the images and background
 * to the mode, and posts the first frame to the main looper. Each run gives the mode the real time
 * since the previous frame and reposts itself until the mode reports no more frames and is
 * finished; then it detaches the overlay. cleanup must run before the activity goes, so that no
 * frame fires afterwards.
 */
package com.zenbevio.csharp;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.merge.hhdc.cn.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪屏: lays a background and the splash images over the game's view and plays them with the
 * FADE_IN_OUT mode, one frame about every 16 ms, until the mode has finished; then the overlay goes.
 */
class SplashScreen implements Runnable {
    /**
     * This order fixes the overlay's child order: the background is at index 0, then these images
     * follow at 1, 2 and so on.
     */
    private static final int[] SPLASH_IMAGES = {R.drawable.splash_1, R.drawable.splash_2};
    private static final long FRAME_MILLIS = 16;

    private final FrameLayout overlay;
    private final AnimationMode mode = AnimationModeFactory.createMode(ModeType.FADE_IN_OUT);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set at construction, so the first frame's delta covers the time from here to the first run.
     */
    private long lastFrame = SystemClock.uptimeMillis();

    SplashScreen(Activity activity, FrameLayout content) {
        overlay = new FrameLayout(activity);
        ImageView background = new ImageView(activity);
        overlay.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ImageScaleCalculator calculator = new ImageScaleCalculator();
        List<ImageView> images = new ArrayList<>();
        for (int id : SPLASH_IMAGES) {
            Drawable drawable = activity.getResources().getDrawable(id, null);
            ImageView image = new ImageView(activity);
            image.setImageDrawable(drawable);
            // Hidden until the mode fades it in.
            image.setAlpha(0f);
            // Drawables that report no positive intrinsic width get a size from the screen alone
            // instead of from their own dimensions.
            overlay.addView(image, drawable.getIntrinsicWidth() > 0
                    ? calculator.calculateImageSize(metrics, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                    : calculator.calculateScreenBasedSize(metrics));
            images.add(image);
        }
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mode.initialize(images, background, handler);
        handler.post(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        // Elapsed milliseconds become seconds as a float, so the animation follows real time even
        // when frames run late. For example, 16 ms since the last frame gives 0.016f.
        boolean moreFrames = mode.update((now - lastFrame) / 1000f);
        lastFrame = now;
        if (moreFrames || !mode.isFinished()) {
            handler.postDelayed(this, FRAME_MILLIS);
        } else {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /**
     * The last image fades out once it has shown.
     */
    void hide() {
        mode.markStopCalled();
    }

    void cleanup() {
        // Drops any queued frame first, so run cannot touch the mode after its cleanup.
        handler.removeCallbacks(this);
        mode.cleanup();
    }
}
