/*
 * Contract for an image animation: set up by initialize, advanced by update, ended via
 * markStopCalled and cleanup.
 */
package com.zenbevio.csharp;

import android.os.Handler;
import android.widget.ImageView;

import java.util.List;

// 动画模式接口
interface AnimationMode {
    void initialize(List<ImageView> images, ImageView background, Handler handler);
    boolean update(float deltaTime);
    void cleanup();
    boolean isFinished();
    void markStopCalled();
}
