/*
 * Chooses which AnimationMode AnimationModeFactory builds; SplashScreen always asks for
 * FADE_IN_OUT.
 */
package com.zenbevio.csharp;

// 闪屏动画模式
enum ModeType {
    FADE_IN_OUT,
    SEQUENCE_FRAME,
    STATIC_DISPLAY
}
