/*
 * Builds UnityPlayerActivity with Robolectric's setup, which runs create, start and resume on an
 * application Robolectric makes from the manifest. One test checks what the start hands to
 * ServerManager, the bridges and a lifecycle listener registered beforehand. The other advances
 * the main looper's clock in steps to time the splash.
 */
package com.zenbevio.csharp;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alritra.sdk.sdk_inter_layer.ServerManager;
import com.alritra.sdk.sdk_inter_layer.interfaces.AndroidLifecycleListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// FadeInOutMode's clock (System.currentTimeMillis) follows the main looper's only in instrumented code.
@Config(instrumentedPackages = "com.zenbevio.csharp")
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startHandsTheAppAndTheActivityToThePlatformAndTheBridges() {
        final List<String> heard = new ArrayList<>();
        // Registered before the activity is built so it hears onActivityCreate. Only create and
        // resume are overridden, so only those two are recorded.
        ServerManager.getIns().registerAndroidLifecycleListener(new AndroidLifecycleListener() {
            @Override
            public void onActivityCreate(Activity activity) {
                heard.add("create");
            }

            @Override
            public void onActivityResume(Activity activity) {
                heard.add("resume");
            }
        });
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertSame(RuntimeEnvironment.getApplication(), ServerManager.getIns().getApp());
        // The survey module already answers at this point, with info naming a userId.
        assertTrue(ServerManager.getIns().getSurveyInfo().contains("userId"));
        assertSame(activity, UnityPlayerActivity.app);
        assertSame(activity, AdsBridge.mContext);
        assertSame(activity, AnalyticsBridge.activity);
        assertEquals("[create, resume]", heard.toString());
    }

    @Test
    public void splashFadesThroughItsImagesAndHoldsTheLastUntilUnityHidesIt() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // android.R.id.content holds the activity's own frame layout, whose first child is the
        // splash overlay.
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup overlay = (ViewGroup) game.getChildAt(0);
        // Child 0 is the background, so the splash images sit at indexes 1 and 2.
        View first = overlay.getChildAt(1);
        View last = overlay.getChildAt(2);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // For a 720 px wide screen, this expects Math.round(540 * 720 / 1080f) = 360 px.
        assertEquals(Math.round(540 * width / 1080f), first.getLayoutParams().width);

        // After 1 s, the first image is fully shown and the last is still hidden; by 2.6 s they
        // have swapped.
        idle(1000);
        assertEquals(1f, first.getAlpha(), 0f);
        assertEquals(0f, last.getAlpha(), 0f);
        idle(1600);
        assertEquals(0f, first.getAlpha(), 0f);
        assertEquals(1f, last.getAlpha(), 0f);
        // At 7.6 s, the last image is still fully shown and the overlay is still attached: it
        // stays until hideSplash.
        idle(5000);
        assertEquals(1f, last.getAlpha(), 0f);
        assertSame(game, overlay.getParent());

        UnityPlayerActivity.hideSplash();
        // Within 1 s of hideSplash, the last image has faded out and the overlay has left the game
        // layout.
        idle(1000);
        assertEquals(0f, last.getAlpha(), 0f);
        assertEquals(0, game.getChildCount());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
