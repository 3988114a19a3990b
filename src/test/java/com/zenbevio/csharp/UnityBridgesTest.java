/*
 * Robolectric tests that call AnalyticsBridge and AdsBridge and check what they do through the
 * Android log that ShadowLog captures. Messages sent to Unity show as lines tagged UnityPlayer,
 * and analytics events as lines tagged AnalyticsControl. Each test gets new temporary folders that
 * act as the live and test analytics servers. serve writes a file under one of them so that a
 * later request finds it, and deleting the file makes that request fail. The bridges answer on
 * other threads, so the checks go through awaitLog, which polls the captured log instead of
 * reading it once.
 */
package com.zenbevio.csharp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgesTest {
    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    @Before
    public void pointTheAnalyticsAtTestServers() throws Exception {
        // File.toURI of an existing directory ends in a slash, so a relative path such as
        // config/app1 can be appended straight to this base.
        System.setProperty("analytics.server", server.newFolder("live").toURI().toString());
        System.setProperty("analytics.testServer", server.newFolder("test").toURI().toString());
        // s_useTest is static and outlives a test, so it is cleared before each one; the start
        // test expects the live folder to be used until useCNServer is called.
        AnalyticsBridge.s_useTest = false;
    }

    @Test
    public void adsAreNeverReadyAndGetAdsStateNamesTheSuperclass() {
        // None of the three ad kinds may report ready in this setup.
        assertFalse(AdsBridge.isRewardVideoReady() || AdsBridge.isInterstitialReady() || AdsBridge.isBannerReady());
        // By this assertion, GetAdsState takes a class name and answers with the name of that
        // class's superclass.
        assertEquals("android.app.Activity", AdsBridge.GetAdsState(UnityPlayerActivity.class.getName()));
        // An unknown class name must come out as a RuntimeException that wraps the
        // ClassNotFoundException; a null result would reach fail() and end the test.
        try {
            AdsBridge.GetAdsState("no.such.Ad");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }

    @Test
    public void startSendsTheConfigOfTheServerInUse() throws Exception {
        // Nothing is served yet, so the config read fails, and start must still send
        // SetServerConfig with an empty message and mark the ads side as started.
        AnalyticsBridge.start("app1");
        assertEquals("SDKMessenger.SetServerConfig:", awaitLog("UnityPlayer", "SetServerConfig"));
        assertTrue(AdsBridge.s_isStart);

        // Once live/config/app1 exists, a second start forwards its body unchanged; the earlier
        // empty message does not contain this text, so awaitLog cannot match it by mistake.
        serve("live/config/app1", "{\"level\":3}");
        AnalyticsBridge.start("app1");
        awaitLog("UnityPlayer", "SDKMessenger.SetServerConfig:{\"level\":3}");

        // After useCNServer the same app id must be read from the test folder, which holds a
        // different level so that an answer from the live folder cannot pass.
        serve("test/config/app1", "{\"level\":9}");
        AnalyticsBridge.useCNServer();
        AnalyticsBridge.start("app1");
        awaitLog("UnityPlayer", "SDKMessenger.SetServerConfig:{\"level\":9}");
    }

    @Test
    public void tagMessageTellsUnitySuccessOrFailureAndKeepsTheDetails() throws Exception {
        // A served tag must make requestTagMessage report success to Unity and keep the body for
        // getTagConversionData.
        serve("live/tag", "channel-7");
        AnalyticsBridge.requestTagMessage();
        awaitLog("UnityPlayer", "SDKMessenger.OnTagCallback:success");
        assertEquals("channel-7", AnalyticsBridge.getTagConversionData());

        // Deleting the file makes the read fail; the analytics class passes code -1 and the
        // exception text, and the bridge is expected to keep them as Des:[-1] followed by that
        // text.
        new File(server.getRoot(), "live/tag").delete();
        AnalyticsBridge.requestTagMessage();
        awaitLog("UnityPlayer", "SDKMessenger.OnTagCallback:failure");
        assertTrue(AnalyticsBridge.GetTagConversionDataError().startsWith("Des:[-1]java.io.FileNotFoundException"));
    }

    @Test
    public void theUserAndItsPropertiesShowInLaterEvents() {
        // setup takes the activity through create, start, resume and visible before any bridge
        // call is made.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        AnalyticsBridge.setAccount("player-1");
        AnalyticsBridge.setUserProperty("vip", "gold");
        // first_login is set twice, so the event must still show the first value, monday.
        AnalyticsBridge.setOnceProperty("first_login", "monday");
        AnalyticsBridge.setOnceProperty("first_login", "tuesday");
        // The added property accumulates from 0: 0 + 5 + 7 = 12, which is what the event check
        // looks for.
        AnalyticsBridge.setAddedProperty("coins", 5);
        AnalyticsBridge.setAddedProperty("coins", 7);
        AnalyticsBridge.setPublicEventProperties("{\"server\":\"s1\"}");
        // Malformed JSON must be logged as a JSONException under the AnalyticsBridge tag and leave
        // the properties set earlier as they are.
        AnalyticsBridge.setUserProperties("{not json");
        awaitLog("AnalyticsBridge", "setUserProperties JSONException");
        assertEquals("player-1", AnalyticsBridge.getAccount());
        // Two calls must give the same distinct id, so it is created once and then kept.
        assertEquals(AnalyticsBridge.getUserDistinctId(), AnalyticsBridge.getUserDistinctId());

        AnalyticsBridge.onEvent("level_up", "{\"level\":2}");
        String event = awaitLog("AnalyticsControl", "level_up");
        // Every fragment must appear in the single event line. The event data shows escaped quotes
        // because it is put into the event as a string, not as a JSON object.
        for (String part : new String[]{"\"account\":\"player-1\"", "\"distinctId\":\"" + AnalyticsBridge.getUserDistinctId(),
                "\"vip\":\"gold\"", "\"first_login\":\"monday\"", "\"coins\":12", "\"public\":{\"server\":\"s1\"}", "{\\\"level\\\":2}"}) {
            assertTrue(part + " in " + event, event.contains(part));
        }
    }

    @Test
    public void onEventRunsOnTheActivitysBackgroundThread() throws Exception {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // The latch keeps the activity's background thread busy. An onEvent queued behind it
        // therefore cannot have logged after 100 ms, which shows that it does not run on the
        // calling thread.
        final CountDownLatch release = new CountDownLatch(1);
        UnityPlayerActivity.app.runAsyncThread(new Runnable() {
            @Override
            public void run() {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        AnalyticsBridge.onEvent("queued_event", "{}");
        Thread.sleep(100);
        assertTrue(ShadowLog.getLogsForTag("AnalyticsControl").isEmpty());
        // Releasing the latch lets the queued event run, and its line must then appear.
        release.countDown();
        awaitLog("AnalyticsControl", "queued_event");
    }

    /**
     * Writes the body as UTF-8 to the path under the temporary root, creating parent folders and
     * overwriting any existing file, so a later request for that relative path reads exactly this
     * body.
     */
    private void serve(String path, String body) throws Exception {
        File file = new File(server.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Waits up to 5 s for a log line of the tag that contains the text, and returns it. */
    static String awaitLog(String tag, String text) {
        // Up to 500 rounds with a 10 ms sleep between them. Each round rescans the whole log for
        // the tag, so the oldest matching line is returned, even one logged before the call.
        for (int i = 0; i < 500; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                if (item.msg.contains(text)) {
                    return item.msg;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of going on polling.
                throw new AssertionError(e);
            }
        }
        // The failure message lists every line logged under the tag so far, to show what did
        // arrive.
        throw new AssertionError("no log " + tag + ": " + text + " in " + ShadowLog.getLogsForTag(tag));
    }
}
