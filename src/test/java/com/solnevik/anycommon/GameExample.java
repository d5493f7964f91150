/*
 * Runs one game session against the loaded channel in order: init, set a logout callback, log in
 * as guest, report a signed-in user, log in again, upload role data, pay, log out, then exit
 * twice. Every answer goes to a callback that prints the job name and outcome, so the run is read
 * from standard output rather than checked by assertions. Each exit opens a fresh dialog, clicks
 * one button and idles the main looper so the choice is printed before the next step.
 */
package com.solnevik.anycommon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.solnevik.anycommon.union.UnionChannelAPI;
import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.bean.LoginResponse;
import com.solnevik.anycore.bean.RoleInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: plays a game's part against the channel that AnyApplication loaded, printing each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * A LoginResponse has no toString of its own, so it is rewritten to its account and code
     * before printing; other results print as they are.
     */
    private static AnyCallBack printing(final String job) {
        return new AnyCallBack() {
            public void onSuccess(Object result) {
                if (result instanceof LoginResponse) {
                    LoginResponse response = (LoginResponse) result;
                    result = "account " + response.getUnionUserAccount() + ", code " + response.getAuthorizeCode();
                }
                System.out.println(job + " success: " + result);
            }

            public void onFailure(String reason) {
                System.out.println(job + " failure: " + reason);
            }
        };
    }

    /**
     * Shows the exit dialog, clicks the given button, then idles the main looper so the click's
     * listener runs and prints before this returns.
     */
    private static void exit(UnionChannelAPI channel, Activity activity, int button) {
        channel.exit(activity, printing("exit"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnionChannelAPI channel = (UnionChannelAPI) AnyChannelInterface.channelImp;
        channel.init(activity, printing("init"));
        channel.setLogoutCallBack(printing("logout"));
        // No user has been reported yet, so this login prints the stub's default account; the
        // login after onLoginRsp prints the reported account.
        channel.login(activity, printing("login"), null);
        UserInfo user = new UserInfo();
        user.setUid("10001");
        user.setToken("token-10001");
        user.setUserAccount("player10001");
        System.out.println("onLoginRsp returns " + channel.onLoginRsp(activity, user));
        channel.login(activity, printing("login again"), null);
        channel.uploadUserData(activity, new RoleInfo(), printing("uploadUserData"));
        // The charge "600" must parse as an int; pay prints a failure here unless UnionSDK.PAID is
        // set.
        channel.pay(activity, "order-42", "600", user.getToken(), "gems-60", 1, "60 gems", "r1", "Hero", "s1", "",
                null, null, printing("pay"));
        channel.logout(activity);
        // Negative then positive button: continuing prints a failure with the button label,
        // exiting prints success.
        exit(channel, activity, DialogInterface.BUTTON_NEGATIVE);
        exit(channel, activity, DialogInterface.BUTTON_POSITIVE);
    }
}
