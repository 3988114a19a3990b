/*
 * Robolectric tests for the QuickLoginSDK, AliPayWebSDK, NewPayUISDK and BuglySDK plug-ins. Before
 * each test, a fresh activity is set up, recording login and pay listeners are installed,
 * LoginManager is set to refuse logins and new plug-in instances are made. Tests then call
 * onApplicationCreate, usually followed by onActivityCreate. They check the managers' registries,
 * the intents and dialogs that result, the cached token in the quick_login preferences, and the
 * pay item views that NewPayUISDK's logic builds.
 */
package com.alritra.gamecenter.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alritra.gamecenter.android.activity.QuickLoginActivity;
import com.alritra.gamecenter.android.third.view.NewPayUIItemLandscapeView;
import com.alritra.gamecenter.android.third.view.NewPayUIItemPortraitView;
import com.alritra.gamecenter.android.third.view.NewPayUIItemView;
import com.alritra.gamecenter.android.thirdSDK.AliPayWebSDK;
import com.alritra.gamecenter.android.thirdSDK.BuglySDK;
import com.alritra.gamecenter.android.thirdSDK.NewPayUISDK;
import com.alritra.gamecenter.android.thirdSDK.QuickLoginSDK;
import com.alritra.gamecenter.android.thirdSDK.SDKBase;
import com.alritra.gamecenter.android.thirdSDK.SDKPayImpl;
import com.alritra.gamecenter.android.thirdSDK.manager.ExtendSDKs;
import com.alritra.gamecenter.android.thirdSDK.manager.LifeSDKs;
import com.alritra.gamecenter.android.thirdSDK.manager.LoginSDKs;
import com.alritra.gamecenter.android.thirdSDK.manager.LogoutSDKs;
import com.alritra.gamecenter.android.thirdSDK.manager.PaySDKs;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.api.SDKCallBacks;
import com.alritra.gamesdk.api.SDKWrapper;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.login.LoginManager;
import com.alritra.gamesdk.pay.model.PayType;
import com.alritra.gamesdk.pay.ui.PayUIManager;
import com.alritra.gamesdk.util.ResourceUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the plug-ins as the game SDK does: it hands them the app and the game's activity, and
 * keeps the game's login listener and pay callback.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {
    /**
     * Each callback is recorded as "login <code> <result>" or "pay <code> <result>" in arrival
     * order, so assertions compare exact text and position.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity game;
    private QuickLoginSDK quickLogin;
    private AliPayWebSDK aliPay;
    private NewPayUISDK newPayUI;
    private BuglySDK bugly;
    /**
     * The quick_login preferences (mode 0, private) whose token key the quick login plug-in reads,
     * replaces and removes, as the tests below assert.
     */
    private SharedPreferences tokens;

    @Before
    public void startThePlugins() {
        game = Robolectric.setupActivity(Activity.class);
        SDKWrapper.getInstance().init(game);
        SDKCallBacks.getIns().setLoginListener(new SDKCallBack.Login() {
            @Override
            public void callback(int resultCode, String loginResult) {
                heard.add("login " + resultCode + " " + loginResult);
            }
        });
        SDKCallBacks.getIns().setPayCallBack(new SDKCallBack.Pay() {
            @Override
            public void callback(int resultCode, String payResult) {
                heard.add("pay " + resultCode + " " + payResult);
            }
        });
        // Logins are refused until a test switches this on; while they are refused, the tests show
        // the cached token dropped and the login screen opened.
        LoginManager.getInstance().setAccepting(false);
        quickLogin = new QuickLoginSDK();
        aliPay = new AliPayWebSDK();
        newPayUI = new NewPayUISDK();
        bugly = new BuglySDK();
        tokens = game.getSharedPreferences("quick_login", 0);
    }

    /**
     * The application callback comes first, then the activity one, in the order the app's start
     * calls them.
     */
    private void create(SDKBase plugin) {
        plugin.onApplicationCreate(RuntimeEnvironment.getApplication());
        plugin.onActivityCreate(game);
    }

    @Test
    public void eachPluginRegistersUnderItsKeys() {
        // onApplicationCreate alone is enough to register each plug-in with its managers.
        for (SDKBase plugin : new SDKBase[]{quickLogin, aliPay, newPayUI, bugly}) {
            plugin.onApplicationCreate(RuntimeEnvironment.getApplication());
        }
        assertSame(quickLogin, LoginSDKs.get().getSDK("quickLogin"));
        assertSame(quickLogin, LogoutSDKs.get().getSDK("quickLogin"));
        // One plug-in instance serves all four pay type keys.
        for (String payType : new String[]{"alipaywap", "pingxiang.aliwap", "shediao.aliwap", "teyoutu.aliwap"}) {
            assertSame(aliPay, PaySDKs.get().getSDK(payType));
        }
        assertSame(bugly, ExtendSDKs.get().getSDK("bugly"));
        assertTrue(LifeSDKs.get().getSDKs().contains(newPayUI));
        // The id, real version and business version are joined with spaces: new_pay_ui, 1 and 2.
        assertEquals("new_pay_ui 1 2", newPayUI.getSdkID() + " " + newPayUI.getSdkRealVersion() + " " + newPayUI.getSdkBusinessVersion());
    }

    @Test
    public void quickLoginTriesTheCachedTokenAndElseOpensTheLoginScreen() {
        create(quickLogin);
        // There is no cached token yet, so the login goes to QuickLoginActivity instead of the
        // listener.
        LoginSDKs.get().getSDK("quickLogin").login(new LoginEventData.Login());
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so the plug-in's next read sees the token.
        tokens.edit().putString("token", "old").commit();
        LoginManager.getInstance().setAccepting(true);
        LoginSDKs.get().getSDK("quickLogin").login(new LoginEventData.Login());
        // With a cached token and logins accepted, the listener gets code 1 and a JSON result
        // beginning with the token field. The next check shows that the cached old value has been
        // replaced.
        assertTrue(heard.get(0).startsWith("login 1 {\"token\""));
        assertFalse(tokens.getString("token", "old").equals("old"));

        LoginManager.getInstance().setAccepting(false);
        // A refused login with a cached token removes the token and falls back to the login
        // screen.
        LoginSDKs.get().getSDK("quickLogin").login(new LoginEventData.Login());
        assertFalse(tokens.contains("token"));
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        tokens.edit().putString("token", "t").commit();
        // Logout clears a cached token too.
        LogoutSDKs.get().getSDK("quickLogin").logout();
        assertFalse(tokens.contains("token"));
    }

    @Test
    public void theLoginScreensButtonLogsInAndCachesTheToken() {
        QuickLoginActivity screen = Robolectric.setupActivity(QuickLoginActivity.class);
        View button = screen.findViewById(ResourceUtil.getId(screen, "btn_sdk_quick_login"));
        // Logins are still refused here, so the click leaves the screen open and reaches no
        // listener.
        button.performClick();
        assertFalse(screen.isFinishing());
        assertTrue(heard.isEmpty());

        LoginManager.getInstance().setAccepting(true);
        button.performClick();
        assertTrue(screen.isFinishing());
        // Code 1, and the result carries exactly the token just cached, as {"token":"<cached
        // value>"}.
        assertEquals("login 1 {\"token\":\"" + tokens.getString("token", "") + "\"}", heard.get(0));
    }

    @Test
    public void anOrderAnswerOpensItsPayPageOrReportsTheFailure() {
        create(aliPay);
        PayEventData.PayData order = order("{\"code\":0,\"orderInfo\":\"https://pay.example/order/1\"}");
        // Code 0: the plug-in starts an ACTION_VIEW intent whose data is the orderInfo value.
        aliPay.orderBack(order);
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://pay.example/order/1", page.getAction() + " " + page.getDataString());

        order = order("{\"code\":5,\"info\":\"sold out\"}");
        // Failure reporting is checked with newPayInterface set; the next test shows that the old
        // interface reports nothing.
        order.newPayInterface = true;
        aliPay.orderBack(order);
        // A failure code shows an AlertDialog with the answer's info text and sends ORDER_FAILED
        // with that text to the pay callback.
        assertEquals("sold out", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertEquals("pay " + SDKPayImpl.ORDER_FAILED + " sold out", heard.get(0));

        // An answer that is not JSON still fails the order: the dialog message is empty, and the
        // callback's result is null, printed as "null".
        order = order("Bad Gateway");
        order.newPayInterface = true;
        aliPay.orderBack(order);
        assertEquals("", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertEquals("pay " + SDKPayImpl.ORDER_FAILED + " null", heard.get(1));
    }

    @Test
    public void aRiskCodeShowsNoDialogAndTheOldPayInterfaceNoCallback() {
        create(aliPay);
        // Code 1001 is handled apart from other failure codes.
        PayEventData.PayData order = order("{\"code\":1001,\"info\":\"risk\"}");
        order.newPayInterface = true;
        aliPay.orderBack(order);
        // This relies on Robolectric clearing the latest dialog between tests.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals("pay " + SDKPayImpl.ORDER_RISK + " risk", heard.get(0));

        // Without newPayInterface, a failing order adds nothing to heard, so its size stays at the
        // single risk entry.
        aliPay.orderBack(order("{\"code\":5,\"info\":\"sold out\"}"));
        assertEquals(1, heard.size());
    }

    @Test
    public void buglyStartsOnActivityCreate() {
        create(bugly);
        // Once onActivityCreate has run, CrashReport's app id equals the bugly_app_id string
        // resource.
        assertEquals(game.getString(ResourceUtil.getStringId(game, "bugly_app_id")), CrashReport.getAppID());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void portraitPayItemsShowNameIconTipsSelectionAndDividers() {
        create(newPayUI);
        // The arguments after the pay type are the item's index, the item count and whether it is
        // selected: here, the first of two items, selected.
        NewPayUIItemView first = PayUIManager.getInstance().getNewPayUILogic().createItemView(game, payType("alipaywap", "Alipay", "-10%"), 0, 2, true);
        // An unrecognised pay type with empty tips, last of two and not selected, so that every
        // fallback shows.
        NewPayUIItemView last = PayUIManager.getInstance().getNewPayUILogic().createItemView(game, payType("unknown.pay", "Other", ""), 1, 2, false);
        assertTrue(first instanceof NewPayUIItemPortraitView);

        TextView name = (TextView) find(first, "tv_sdk_new_pay_ui_item_view_pay_name");
        assertEquals("Alipay", name.getText().toString());
        // Boldness is checked on the name's paint flag.
        assertTrue(name.getPaint().isFakeBoldText());
        // A known type gets its own sdk_pay_type_icon_new_ icon with no left padding; the unknown
        // type gets the default icon padded by 7 dp.
        assertEquals(ResourceUtil.getDrawableId(game, "sdk_pay_type_icon_new_alipaywap"), iconOf(first));
        assertEquals(0, find(first, "iv_sdk_new_pay_ui_item_view_pay_icon").getPaddingLeft());
        assertEquals(ResourceUtil.getDrawableId(game, "sdk_pay_type_item_default"), iconOf(last));
        assertEquals(ResourceUtil.dpToPx(game, 7), find(last, "iv_sdk_new_pay_ui_item_view_pay_icon").getPaddingLeft());

        // Non-empty tips make the favor label visible; empty tips make it INVISIBLE, keeping its
        // space, rather than GONE.
        assertEquals(View.VISIBLE, find(first, "tv_ty_sdk_new_pay_ui_item_favor").getVisibility());
        assertEquals(View.INVISIBLE, find(last, "tv_ty_sdk_new_pay_ui_item_favor").getVisibility());
        assertTrue(find(first, "iv_sdk_new_pay_ui_item_view_pay_selected_icon").isSelected());
        assertFalse(find(last, "iv_sdk_new_pay_ui_item_view_pay_selected_icon").isSelected());
        // The first item shows the partial divider and hides the complete one; the last item shows
        // the complete divider.
        assertEquals(View.VISIBLE, find(first, "v_sdk_new_pay_ui_item_view_partial_dividing_line").getVisibility());
        assertEquals(View.GONE, find(first, "v_sdk_new_pay_ui_item_view_complete_dividing_line").getVisibility());
        assertEquals(View.VISIBLE, find(last, "v_sdk_new_pay_ui_item_view_complete_dividing_line").getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePayItemsShowSelectionOnTheirContainer() {
        create(newPayUI);
        // Both items use the same known pay type; the second is unselected and has null tips.
        NewPayUIItemView chosen = PayUIManager.getInstance().getNewPayUILogic().createItemView(game, payType("alipaywap", "Alipay", "-10%"), 0, 2, true);
        NewPayUIItemView other = PayUIManager.getInstance().getNewPayUILogic().createItemView(game, payType("alipaywap", "Alipay", null), 1, 2, false);
        assertTrue(chosen instanceof NewPayUIItemLandscapeView);
        assertEquals("-10%", ((TextView) find(chosen, "tv_ty_sdk_new_pay_ui_item_favor")).getText().toString());
        assertEquals(View.VISIBLE, find(chosen, "v_ty_sdk_new_pay_ui_item_favor_right_bg").getVisibility());
        assertEquals(View.INVISIBLE, find(other, "v_ty_sdk_new_pay_ui_item_favor_right_bg").getVisibility());
        // In landscape, the selection is set on the item's container, and the selected icon
        // switches between VISIBLE and GONE rather than a selected state.
        assertTrue(find(chosen, "vg_sdk_new_pay_ui_item_view_container").isSelected());
        assertEquals(View.VISIBLE, find(chosen, "iv_sdk_new_pay_ui_item_view_pay_selected_icon").getVisibility());
        assertFalse(find(other, "vg_sdk_new_pay_ui_item_view_container").isSelected());
        assertEquals(View.GONE, find(other, "iv_sdk_new_pay_ui_item_view_pay_selected_icon").getVisibility());
    }

    @Test
    public void theAdbTestBroadcastReportsLoginFailure() {
        create(quickLogin);
        // The receiver runs on the main looper, so idling it delivers the broadcast before the
        // check.
        game.sendBroadcast(new Intent(QuickLoginSDK.ACTION_TEST));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry: code 4 with the result "test".
        assertEquals("[login 4 test]", heard.toString());
    }

    /**
     * Builds a pay order for the alipaywap type whose obj is the server answer under test.
     */
    private static PayEventData.PayData order(String answer) {
        PayEventData.PayData order = new PayEventData.PayData();
        order.payType = payType("alipaywap", "Alipay", null);
        order.obj = answer;
        return order;
    }

    private static PayType payType(String paytype, String name, String tips) {
        PayType payType = new PayType();
        payType.paytype = paytype;
        payType.name = name;
        payType.tips = tips;
        return payType;
    }

    /**
     * Looks an id up by resource name in the item's own context.
     */
    private static View find(ViewGroup item, String id) {
        return item.findViewById(ResourceUtil.getId(item.getContext(), id));
    }

    private static int iconOf(ViewGroup item) {
        // Returns the resource id that the icon drawable was created from, taken from its
        // Robolectric shadow.
        return shadowOf(((ImageView) find(item, "iv_sdk_new_pay_ui_item_view_pay_icon")).getDrawable()).getCreatedFromResId();
    }
}
