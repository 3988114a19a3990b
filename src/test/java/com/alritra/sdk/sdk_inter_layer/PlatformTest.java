/*
 * Robolectric tests of the TyPlatform singleton and the modules behind it. They cover how custom
 * keys are looked up, the real-name survey flow through the change listener, and init's parsing of
 * the cloud id. They also cover the fan-out of lifecycle calls to listeners and of API calls to
 * registered module objects, plus the push channel parameters. TyCommonParams is a process-wide
 * singleton, so a test that changes a value the others rely on puts it back before returning.
 */
package com.alritra.sdk.sdk_inter_layer;

import android.app.Activity;

import com.alritra.gamecenter.android.third.params.UpushParams;
import com.alritra.pushbase.params.PushEnum;
import com.alritra.sdk.sdk_inter_layer.interfaces.LoginPayInterface;
import com.alritra.sdk.sdk_inter_layer.interfaces.SurveyInterface;
import com.alritra.sdk.sdk_inter_layer.interfaces.TrackInterface;
import com.alritra.sdk.sdk_inter_layer.params.InitParams;
import com.alritra.sdk.sdk_inter_push_impl.PushChannelParamsFactoryImpl;
import com.alritra.sdk.sdk_inter_push_impl.PushUpushConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Every test's application registers the survey module once more in Robolectric's shared sandbox,
 * so a survey call is answered once per module: the first answer is the one the game would get.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private final TyPlatform platform = TyPlatform.getInstance();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> answers = new ArrayList<>();
    /**
     * Records each survey answer as "ok <info>" or "fail <reason>", in order.
     */
    private final SurveyInterface.Result result = new SurveyInterface.Result() {
        @Override
        public void onSuccess(String info) {
            answers.add("ok " + info);
        }

        @Override
        public void onFail(String reason) {
            answers.add("fail " + reason);
        }
    };

    @Test
    public void aSetValueWinsThenTheStringResourceThenTheDefault() {
        TyCommonParams params = TyCommonParams.getInstance();
        // ty_client_id has no set value, so the string resource answers and the default "unused"
        // is ignored.
        assertEquals("hhdc-android", platform.getCustomKeyValue("ty_client_id", "unused"));
        assertEquals("cn", platform.getCustomKeyValue("region", "cn"));
        // The value is set under ty_custom_region, yet the next lookup for region returns it, so a
        // region lookup reads that property.
        params.setProperties("ty_custom_region", "eu");
        assertEquals("eu", platform.getCustomKeyValue("region", "cn"));
        assertEquals("true", platform.isCertificationEnable());
        // The flag comes back as "false" even though it was set as "FALSE".
        params.setProperties("isNational", "FALSE");
        assertEquals("false", platform.isCertificationEnable());
        // Put back because later tests share the singleton.
        params.setProperties("isNational", "true");
    }

    @Test
    public void aValidCitizenIdPassesTheSurveyAndABadOneFails() {
        final List<String> changes = new ArrayList<>();
        platform.init(new InitParams(), activity);
        platform.setSurveyInfoChangedListener(changes::add);
        // The user id "42" comes back as the number 42 in the survey info below.
        platform.setUserInfo("42", "jwt");

        // The first ID fails its check character, and a failed survey does not notify the change
        // listener.
        platform.survey("110105194912310021", "Zhang San", result);
        assertEquals("fail the citizen id's check character is wrong", answers.get(0));
        assertTrue(changes.isEmpty());

        answers.clear();
        // A lowercase x check character passes; the success info, getSurveyInfo and the listener
        // all carry the same JSON.
        platform.survey("11010519491231002x", "Zhang San", result);
        String info = "{\"userId\":42,\"surveyed\":true,\"enableSurvey\":true}";
        assertEquals("ok " + info, answers.get(0));
        assertEquals(info, platform.getSurveyInfo());
        assertEquals(info, changes.get(0));

        answers.clear();
        // reSurvey needs the old ID and name to match the recorded survey before it accepts the
        // new pair.
        platform.reSurvey("110101199003074477", "Zhang San", "440301199001011234", "Li Si", result);
        assertEquals("fail the old citizen id and name are not the recorded ones", answers.get(0));
        answers.clear();
        platform.reSurvey("11010519491231002x", "Zhang San", "440301199001011234", "Li Si", result);
        assertTrue(answers.get(0).startsWith("ok "));

        changes.clear();
        // refreshSurveyInfo sends the unchanged info to the listener again.
        platform.refreshSurveyInfo();
        assertEquals(info, changes.get(0));
    }

    @Test
    public void initFailsOnANonNumericCloudId() {
        TyCommonParams.getInstance().setProperties("alritra_cloudId", "cloud-1");
        try {
            // Parsing the cloud id as a number throws NumberFormatException out of init; fail()
            // catches the case where it does not throw.
            platform.init(new InitParams(), activity);
            fail();
        } catch (NumberFormatException expected) {
        } finally {
            // Restored to a numeric id so that later tests' init calls succeed.
            TyCommonParams.getInstance().setProperties("alritra_cloudId", "1");
        }
    }

    @Test
    public void lifecycleCallsReachTheListenersAndApiCallsTheModulesThatImplementThem() {
        final List<String> changes = new ArrayList<>();
        platform.setSurveyInfoChangedListener(changes::add);
        // Resume reaches the survey module's lifecycle listener, whose refresh reports the survey
        // info.
        platform.onActivityResume(activity);
        assertTrue(changes.get(0).contains("\"surveyed\""));

        final List<String> calls = new ArrayList<>();
        // A proxy implementing both interfaces records each method name and returns a list only
        // for getBindTypes, and null for the rest.
        ServerManager.getIns().registerInterface(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginPayInterface.class, TrackInterface.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getName().equals("getBindTypes") ? Arrays.asList("guest") : null;
                }));
        platform.init(new InitParams(), activity);
        platform.login(null);
        // No call name is recorded for this one, as the expected list below shows.
        platform.requestNotificationPermission();
        platform.gaEventTrack("u1", "level_up", "{}");
        assertEquals(Arrays.asList("guest"), platform.getBindTypes());
        // gaEventTrack arrives as eventTrack, and init reaches the proxy once.
        assertEquals("[init, login, eventTrack, getBindTypes]", calls.toString());
    }

    @Test
    public void pushChannelParamsCarryTheVendorPairs() {
        TyCommonParams params = TyCommonParams.getInstance();
        params.setProperties(PushUpushConstant.MZ_APP_ID, "mz-id");
        params.setProperties(PushUpushConstant.MZ_APP_KEY, "mz-key");
        params.setProperties(PushUpushConstant.OPPO_PUSH_APP_KEY, "oppo-key");
        params.setProperties(PushUpushConstant.OPPO_PUSH_APP_SECRET, "oppo-secret");
        params.setProperties(PushUpushConstant.XIAOMI_PUSH_APP_ID, "mi-id");
        PushChannelParamsFactoryImpl factory = new PushChannelParamsFactoryImpl();

        UpushParams upush = (UpushParams) factory.createPushChannelParams();
        assertArrayEquals(new String[]{"mz-id", "mz-key"}, upush.getChannel(UpushParams.MEIZU));
        assertArrayEquals(new String[]{"oppo-key", "oppo-secret"}, upush.getChannel(UpushParams.OPPO));
        // XIAOMI's key was never set, so its pair ends with an empty string.
        assertArrayEquals(new String[]{"mi-id", ""}, upush.getChannel(UpushParams.XIAOMI));
        assertEquals(PushEnum.UPUSH, factory.createPushEnum());
    }
}
