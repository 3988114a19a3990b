/*
 * Maps a ModeType to a new AnimationMode. Each case and the default return a FadeInOutMode, and a
 * null type throws NullPointerException.
 */
package com.zenbevio.csharp;

class AnimationModeFactory {
    public static AnimationMode createMode(ModeType type) {
        switch (type) {
            case FADE_IN_OUT:
                return new FadeInOutMode();
            case SEQUENCE_FRAME:
                return new FadeInOutMode(); // 实现类需要新建
            case STATIC_DISPLAY:
                return new FadeInOutMode(); // 实现类需要新建
            default:
                return new FadeInOutMode();
        }
    }
}
