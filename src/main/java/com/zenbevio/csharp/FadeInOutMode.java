/*
 * Plays a list of ImageViews one after another on a white background. Each image fades in over 0.5
 * s, holds until 1.5 s and fades out by 2.0 s, timed by the system clock from animationStartTime.
 * update drives a state machine through handleImageSequence and handleImageStates, returning true
 * while more frames are wanted. The last image waits in WAITING_FOR_STOP until markStopCalled,
 * unless the stop came earlier. It then fades out, EXITING waits 0.2 s, and finally every view is
 * hidden and isFinished is set.
 */
package com.zenbevio.csharp;

import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageView;

import java.util.List;

class FadeInOutMode implements AnimationMode {

    private static final float SHOW_DURATION = 1.0f;
    private static final float FADE_IN_DURATION = 0.5f;
    private static final float FADE_OUT_DURATION = 0.5f;
    private static final float EXIT_DURATION = 0.2f;
    private static final float BACKGROUND_FADE_DURATION = 0.0f;

    private List<ImageView> images;
    private ImageView background;
    private Handler handler;

    /**
     * Position in images of the image being animated. It reaches images.size() once the last image
     * has faded out.
     */
    private int currentImageIndex = 0;
    private AnimationState currentState = AnimationState.FADE_IN;

    private boolean isSequenceRunning = false;
    private boolean isFinished = false;
    private boolean isStopCalled = false;
    /**
     * Reset at each image's fade-in and at exit start, so every per-image threshold is counted
     * from that image's fade-in.
     */
    private long animationStartTime = 0L;

    private enum AnimationState {
        BACKGROUND_FADE_IN,
        FADE_IN,
        SHOWING,
        FADE_OUT,
        NEXT_IMAGE,
        FINISHED,
        EXITING,
        WAITING_FOR_STOP
    }

    @Override
    public void initialize(List<ImageView> images, ImageView background, Handler handler) {
        this.images = images;
        this.background = background;
        this.handler = handler;
        this.currentState = AnimationState.FADE_IN;
        this.currentImageIndex = 0;
        this.isSequenceRunning = true;
        this.isFinished = false;
        background.setBackgroundColor(Color.WHITE);
        background.setAlpha(1f);
        animationStartTime = System.currentTimeMillis();
    }

    @Override
    public boolean update(float deltaTime) {
        // Before initialize, or after cleanup or the exit, nothing runs and false is returned.
        if (!isSequenceRunning || isFinished) {
            return false;
        }

        // 没有图片可播放时直接结束
        if (images == null || images.isEmpty()) {
            // Ending here skips the exit pass, so the background stays white and opaque as
            // initialize left it.
            isFinished = true;
            return false;
        }

        // Checked first because by now currentImageIndex equals images.size(), and
        // handleImageSequence would just return false.
        if (currentState == AnimationState.EXITING) {
            handleExitAnimation(deltaTime);
            return !isFinished;
        }

        boolean hasMoreFrames = handleImageSequence(deltaTime);

        // 序列播放完毕，进入退出状态
        if (!hasMoreFrames && currentState == AnimationState.FINISHED) {
            currentState = AnimationState.EXITING;
            animationStartTime = System.currentTimeMillis();
            // Returns true so the caller keeps updating through the 0.2 s exit delay.
            return true;
        }

        return hasMoreFrames;
    }

    private boolean handleImageSequence(float deltaTime) {
        if (currentImageIndex >= images.size()) {
            return false;
        }
        long elapsedTime = System.currentTimeMillis() - animationStartTime;
        float sinceStart = elapsedTime / 1000.0f;

        switch (currentState) {
            case BACKGROUND_FADE_IN:
                if (sinceStart <= BACKGROUND_FADE_DURATION) {
                    float backgroundProgress = sinceStart / BACKGROUND_FADE_DURATION;
                    float backgroundAlpha = inOutSine.ease(backgroundProgress);
                    background.setAlpha(backgroundAlpha);
                } else {
                    background.setAlpha(1f);
                    currentState = AnimationState.FADE_IN;
                    animationStartTime = System.currentTimeMillis();
                }
                break;

            case FADE_IN:
            case SHOWING:
            case FADE_OUT:
            case NEXT_IMAGE:
            case WAITING_FOR_STOP:
                return handleImageStates(sinceStart, images.get(currentImageIndex));

            case FINISHED:
                return false;
        }
        return true;
    }

    private boolean handleImageStates(float sinceStart, ImageView currentImage) {
        switch (currentState) {
            case FADE_IN:
                // Example: at 0.25 s the progress is 0.5 and inOutSine gives alpha 0.5. The switch
                // to SHOWING happens on the first update after 0.5 s.
                if (sinceStart <= FADE_IN_DURATION) {
                    float fadeInProgress = sinceStart / FADE_IN_DURATION;
                    float alpha = inOutSine.ease(fadeInProgress);
                    currentImage.setAlpha(alpha);
                } else {
                    currentImage.setAlpha(1f);
                    currentState = AnimationState.SHOWING;
                }
                break;

            case SHOWING:
                if (sinceStart > FADE_IN_DURATION + SHOW_DURATION) {
                    // Only the last image can wait for a stop; earlier ones fade out once 1.5 s
                    // have passed since their fade-in began.
                    if (currentImageIndex != images.size()-1) {
                        currentState = AnimationState.FADE_OUT;
                    }else if(isStopCalled){
                        currentState = AnimationState.FADE_OUT;
                    }else {
                         currentState = AnimationState.WAITING_FOR_STOP;
                    }
                   
                }
                break;

            case FADE_OUT:
                // Example: at 1.75 s fadeOutTime is 0.25 and the progress is 0.5, so alpha is 1 -
                // 0.5 = 0.5. Past 2.0 s the image is forced to 0.
                if (sinceStart <= FADE_IN_DURATION + SHOW_DURATION + FADE_OUT_DURATION) {
                    float fadeOutTime = sinceStart - (FADE_IN_DURATION + SHOW_DURATION);
                    float fadeOutProgress = fadeOutTime / FADE_OUT_DURATION;
                    float alpha = 1f - inOutSine.ease(fadeOutProgress);
                    currentImage.setAlpha(alpha);
                } else {
                    currentImage.setAlpha(0f);
                    currentState = AnimationState.NEXT_IMAGE;
                }
                break;

            case NEXT_IMAGE:
                // Advancing past the last image yields FINISHED and false, which update turns into
                // the exit state.
                currentImageIndex++;
                if (currentImageIndex < images.size()) {
                    currentState = AnimationState.FADE_IN;
                    animationStartTime = System.currentTimeMillis();
                    return true;
                } else {
                    currentState = AnimationState.FINISHED;
                    return false;
                }

            // Backdating the start by 1500 ms makes the next FADE_OUT pass see sinceStart near
            // 1.5. The fade therefore starts at alpha 1 and lasts the full 0.5 s.
            case WAITING_FOR_STOP:
                // 检查是否已经被要求停止
                if (isStopCalled) {
                    // 直接跳转到淡出状态，跳过等待时间
                    currentState = AnimationState.FADE_OUT;
                    // 重置开始时间，从淡出状态开始计时
                    animationStartTime = System.currentTimeMillis() - (long)((FADE_IN_DURATION + SHOW_DURATION) * 1000);
                }
                break;

            case FINISHED:
                return false;
        }
        return true;
    }

    private void handleExitAnimation(float deltaTime) {
        long elapsedTime = System.currentTimeMillis() - animationStartTime;
        float sinceStart = elapsedTime / 1000.0f;

        // For the first 0.2 s the views are left as they are. After that, every image and the
        // background go to alpha 0 together.
        if (sinceStart <= EXIT_DURATION) {
        } else {
            for (ImageView image : images) {
                image.setAlpha(0f);
            }
            background.setAlpha(0f);
            isFinished = true;
        }
    }

    @Override
    public void cleanup() {
        // From now on update returns false, and view alphas are left unchanged.
        isSequenceRunning = false;
        isFinished = true;
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void markStopCalled() {
        this.isStopCalled = true;
    }

    private EasingFunction inOutSine = new EasingFunction() {
        @Override
        public float ease(float t) {
            // Computes -0.5*(cos(πt)-1): t=0 gives 0, t=0.5 gives 0.5 and t=1 gives 1, changing
            // slowly near both ends.
            return -0.5f * ((float) Math.cos(Math.PI * t) - 1f);
        }
    };

    private interface EasingFunction {
        float ease(float t);
    }
}
