/*
 * The activity makes an empty frame layout its content and gives itself to the ads and analytics
 * bridges. It then starts the splash over that layout, and only after that tells TyPlatform it was
 * created. Every other lifecycle call and activity result is forwarded too: on the way up after
 * super, on the way down before it, so listeners still see a live activity. A static reference to
 * the latest created instance lets Unity's static hideSplash reach its splash.
 */
package com.zenbevio.csharp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alritra.sdk.sdk_inter_layer.TyPlatform;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 游戏启动Activity: holds the Unity view's place, shows the splash over it and hands each
 * lifecycle call to TyPlatform.
 */
public class UnityPlayerActivity extends Activity {

    public static UnityPlayerActivity app;

    /**
     * One static worker is shared by every instance: runnables given to runAsyncThread run one at
     * a time, in the order they were submitted.
     */
    private static final ExecutorService sAsyncThread = Executors.newSingleThreadExecutor();

    private SplashScreen splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        AdsBridge.init(this);
        AnalyticsBridge.init(this);
        splash = new SplashScreen(this, content);
        TyPlatform.getInstance().onActivityCreate(this);
    }

    public void runAsyncThread(Runnable runnable) {
        sAsyncThread.execute(runnable);
    }

    /**
     * Unity calls this once the game is ready.
     */
    public static void hideSplash() {
        app.splash.hide();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TyPlatform.getInstance().onActivityStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TyPlatform.getInstance().onActivityRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TyPlatform.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        TyPlatform.getInstance().onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        TyPlatform.getInstance().onActivityStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the splash's pending frames before the platform and the framework tear the
        // activity down.
        splash.cleanup();
        TyPlatform.getInstance().onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TyPlatform.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TyPlatform.getInstance().onResult(this, requestCode, resultCode, data);
    }
}
