/*
 * Robolectric tests that drive the channel held in AnyChannelInterface and check each answer
 * through a recording callback and the UnionSDK stub's log. The channel is read from that static
 * field when the test object is built, so it must already be set by then;
 * startCreatesListenerAndChannel checks this. Each test builds a fresh Activity to pass in. Tests
 * that change a static flag or callback restore it in a finally block so later tests see the
 * defaults.
 */
package com.solnevik.anycommon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;

import com.solnevik.anycommon.union.UnionChannelAPI;
import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.bean.LoginResponse;
import com.solnevik.anycore.bean.RoleInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.core.UnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnyCommonTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A channelImp of another SingleSDK subclass makes this cast throw; a null one passes the cast
     * and fails only at first use.
     */
    private final UnionChannelAPI channel = (UnionChannelAPI) AnyChannelInterface.channelImp;

    /**
     * Records the last outcome of a call; a field left null means that outcome never fired, which
     * is how tests check that a callback was skipped.
     */
    static class Result implements AnyCallBack {
        Object success;
        String failure;

        public void onSuccess(Object result) {
            success = result;
        }

        public void onFailure(String reason) {
            failure = reason;
        }
    }

    /**
     * Joins every message logged under the stub's tag, one per line, so a test can see by
     * substring which UnionSDK methods were reached.
     */
    private static String sdkLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnionSDK")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    /**
     * Reads result.success right after the call, so it returns null if login failed or answered
     * later than synchronously.
     */
    private LoginResponse login() {
        Result result = new Result();
        channel.login(activity, result, null);
        return (LoginResponse) result.success;
    }

    @Test
    public void startCreatesListenerAndChannel() {
        // RuntimeEnvironment gives the application Robolectric built from the manifest, so this
        // cast holds only while AnyApplication is the declared application class.
        AnyApplication app = (AnyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AnyApplication.getContext());
        assertTrue(sdkLog().contains("onAppAttachBaseContext"));
        assertTrue(sdkLog().contains("onAppCreate"));
        assertNotNull(channel);
        // Calling the application's handler directly must reach the stub's
        // onAppConfigurationChanged, which the log line proves.
        app.onConfigurationChanged(new Configuration());
        assertTrue(sdkLog().contains("onAppConfigurationChanged"));
    }

    @Test
    public void initAnswersSdkJson() throws Exception {
        Result result = new Result();
        channel.init(activity, result);
        // init answers with a JSONObject whose package_name is the activity's package, here the
        // test app's own.
        assertEquals("com.solnevik.anycommon", ((JSONObject) result.success).getString("package_name"));
    }

    @Test
    public void loginAnswersAccountFromOnLoginRspUntilLogout() {
        UserInfo user = new UserInfo();
        user.setUid("7");
        user.setToken("t");
        user.setUserAccount("alice");
        // onLoginRsp returns false yet still records the user, as the next login answers with that
        // account.
        assertFalse(channel.onLoginRsp(activity, user));
        LoginResponse first = login();
        assertEquals("alice", first.getUnionUserAccount());
        // Every login gets a fresh authorize code, because the stub draws a random UUID per call.
        assertNotEquals(first.getAuthorizeCode(), login().getAuthorizeCode());
        channel.logout(activity);
        // Logout clears the recorded user, so login falls back to the stub's default account name.
        assertEquals("guest", login().getUnionUserAccount());
    }

    @Test
    public void uploadsReportSuccess() {
        Result user = new Result();
        Result prop = new Result();
        channel.uploadUserData(activity, new RoleInfo(), user);
        channel.uploadPropData(activity, new RoleInfo(), prop);
        // Uploads report success with an empty string, not null.
        assertEquals("", user.success);
        assertEquals("", prop.success);
    }

    @Test
    public void logoutGoesToChannelCallbackElseGlobal() {
        channel.init(activity, new Result());
        Result own = new Result();
        Result global = new Result();
        AnyChannelInterface.logoutCallBack = global;
        try {
            // A callback set on the channel takes precedence: logout answers it with an empty
            // string and leaves the global one untouched.
            channel.setLogoutCallBack(own);
            channel.logout(activity);
            assertEquals("", own.success);
            assertNull(global.success);
            // Clearing it with null makes logout fall back to AnyChannelInterface.logoutCallBack.
            channel.setLogoutCallBack(null);
            channel.logout(activity);
            assertEquals("", global.success);
        } finally {
            // Reset so other tests that log out don't answer this test's callback.
            AnyChannelInterface.logoutCallBack = null;
        }
    }

    /**
     * Pays for order-1 with the given charge string; the other arguments are fixed placeholders
     * and the recording callback is returned for inspection.
     */
    private Result pay(String charge) {
        Result result = new Result();
        channel.pay(activity, "order-1", charge, "t", "p", 1, "gems", "r", "role", "s", "x", null, null, result);
        return result;
    }

    @Test
    public void payIsUnpaidUnlessBillingSaysPaid() {
        Result unpaid = pay("600");
        assertNull(unpaid.success);
        // The unpaid failure reason carries both the order id and the charge, built by the stub
        // from the PayInfo it received.
        assertTrue(unpaid.failure.contains("order-1") && unpaid.failure.contains("600"));
        UnionSDK.PAID = true;
        try {
            // With PAID set, success is the order id that was passed in.
            assertEquals("order-1", pay("600").success);
        } finally {
            UnionSDK.PAID = false;
        }
        // The charge string is parsed to an int, so a non-numeric value throws
        // NumberFormatException out of pay instead of reaching the callback.
        assertThrows(NumberFormatException.class, () -> pay("abc"));
    }

    /**
     * Relies on exit showing its dialog synchronously, so the latest dialog is the one just
     * opened.
     */
    private AlertDialog exitDialog(Result result) {
        channel.exit(activity, result);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void exitButtonsContinueOrExit() {
        Result keepPlaying = new Result();
        exitDialog(keepPlaying).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Result leave = new Result();
        exitDialog(leave).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach their listeners through the main looper's message queue, so
        // it is idled before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing to continue answers onFailure with the negative button's label as the reason,
        // and never onSuccess.
        assertEquals("继续游戏", keepPlaying.failure);
        assertNull(keepPlaying.success);
        // Choosing to exit answers success with an empty string.
        assertEquals("", leave.success);
    }

    @Test
    public void lifecycleReachesUnionSdk() {
        channel.onCreate(activity, null);
        channel.onResume(activity);
        channel.onPause(activity);
        channel.onStop(activity);
        channel.onDestroy(activity);
        // Codes 3 and 4 are arbitrary; the log check shows both reach the stub's onActivityResult,
        // which takes no activity argument.
        channel.onActivityResult(activity, 3, 4, null);
        String log = sdkLog();
        for (String call : new String[] {"onCreate", "onResume", "onPause", "onStop", "onDestroy", "onActivityResult 3 4"}) {
            // The call name is the assertion message, so a failure names the lifecycle step that
            // never reached the stub.
            assertTrue(call, log.contains(call));
        }
    }
}
