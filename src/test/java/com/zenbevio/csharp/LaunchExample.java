/*
 * A single test that prints a walk through the app's start. It first makes a temporary directory
 * that acts as the analytics server, holding a config file, and points the analytics.server system
 * property at it. Then it builds the launcher activity, initialises the game SDK with printing
 * listeners, creates every plug-in, and triggers a quick login and an order answer. Finally, it
 * sends analytics calls, initialises TyPlatform, runs a survey and times the splash against
 * hideSplash.
 */
package com.zenbevio.csharp;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.alritra.gamecenter.android.thirdSDK.AliPayWebSDK;
import com.alritra.gamecenter.android.thirdSDK.BuglySDK;
import com.alritra.gamecenter.android.thirdSDK.NewPayUISDK;
import com.alritra.gamecenter.android.thirdSDK.QuickLoginSDK;
import com.alritra.gamecenter.android.thirdSDK.SDKBase;
import com.alritra.gamecenter.android.thirdSDK.manager.LoginSDKs;
import com.alritra.gamecenter.android.thirdSDK.manager.PaySDKs;
import com.alritra.gamesdk.api.SDKCallBacks;
import com.alritra.gamesdk.api.SDKWrapper;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.pay.model.PayType;
import com.alritra.sdk.sdk_inter_layer.TyPlatform;
import com.alritra.sdk.sdk_inter_layer.interfaces.SurveyInterface;
import com.alritra.sdk.sdk_inter_layer.params.InitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): Robolectric plays Android, and this example plays Unity and the game
 * SDK, calling only what they would call, and prints what comes back.
 * Run: mvn -q -Dtest=LaunchExample test
 */
@Config(instrumentedPackages = "com.zenbevio.csharp")
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        // Sends Android log output to standard output so it shows among the printed lines.
        ShadowLog.stream = System.out;
        File server = Files.createTempDirectory("analytics").toFile();
        new File(server, "config").mkdir();
        // The file is named after the id later passed to AnalyticsBridge.start.
        Files.write(new File(server, "config/hhdc").toPath(), "{\"dailyReward\":100}".getBytes(StandardCharsets.UTF_8));
        // A file URI to the temporary directory, set before the activity is built.
        System.setProperty("analytics.server", server.toURI().toString());

        System.out.println("== Android: the application, then the launcher activity");
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        System.out.println("== The game SDK: init, listeners, plug-ins");
        SDKWrapper.getInstance().init(activity);
        SDKCallBacks.getIns().setLoginListener((code, result) -> System.out.println("login listener: " + code + " " + result));
        SDKCallBacks.getIns().setPayCallBack((code, result) -> System.out.println("pay callback: " + code + " " + result));
        // Each plug-in gets the application callback, then the activity one, as in
        // GameCenterTest's create.
        for (SDKBase plugin : new SDKBase[]{new QuickLoginSDK(), new AliPayWebSDK(), new NewPayUISDK(), new BuglySDK()}) {
            plugin.onApplicationCreate(activity.getApplication());
            plugin.onActivityCreate(activity);
        }
        LoginSDKs.get().getSDK("quickLogin").login(new LoginEventData.Login());
        // getNextStartedActivity removes the intent it returns, so the next call sees the pay page
        // rather than this screen.
        System.out.println("quick login opened: " + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PayEventData.PayData order = new PayEventData.PayData();
        order.payType = new PayType();
        order.payType.paytype = "alipaywap";
        // Code 0 with an orderInfo URL, so the plug-in opens that URL with ACTION_VIEW.
        order.obj = "{\"code\":0,\"orderInfo\":\"https://pay.example/order/1\"}";
        PaySDKs.get().getSDK("alipaywap").orderBack(order);
        Intent page = shadowOf(activity).getNextStartedActivity();
        System.out.println("Alipay web pay opened: " + page.getAction() + " " + page.getDataString());

        System.out.println("== Unity: analytics, real-name survey, splash");
        AnalyticsBridge.start("hhdc");
        AnalyticsBridge.setAccount("player-1");
        AnalyticsBridge.onEvent("game_start", "{\"level\":1}");
        TyPlatform platform = TyPlatform.getInstance();
        platform.init(new InitParams(), activity);
        // Sets the user before the survey, as PlatformTest does; this id appears as userId in the
        // survey info.
        platform.setUserInfo("1", "jwt");
        platform.survey("11010519491231002X", "Zhang San", new SurveyInterface.Result() {
            @Override
            public void onSuccess(String result) {
                System.out.println("survey passed: " + result);
            }

            @Override
            public void onFail(String reason) {
                System.out.println("survey failed: " + reason);
            }
        });
        // Unity has not called hideSplash yet, so the splash should still be showing after 3 s.
        idle(3000);
        System.out.println("splash after 3 s: " + (game.getChildCount() > 0 ? "showing" : "gone"));
        UnityPlayerActivity.hideSplash();
        // AppStartTest shows that one second after hideSplash is enough for the overlay to leave.
        idle(2000);
        System.out.println("splash 2 s after hideSplash: " + (game.getChildCount() > 0 ? "showing" : "gone"));
        // A real sleep, unlike idle, gives threads other than the main looper half a second before
        // the test returns.
        Thread.sleep(500);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
