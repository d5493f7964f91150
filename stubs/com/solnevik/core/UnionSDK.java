/*
 * Stand-in for the Union channel SDK (com.solnevik.core), the channel's sign-in and billing
 * service, which cannot be had here. Billing always answers unpaid unless a test sets PAID.
 */
package com.solnevik.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.login.LoginResponse;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionSDK {
    private static final String TAG = "UnionSDK";
    private static final UnionSDK INSTANCE = new UnionSDK();
    /** Billing's answer: false (unpaid) unless a test sets it. */
    public static boolean PAID = false;
    private UnionCallBack<Object> logoutCallBack;
    private UnionUserInfo user;

    public static UnionSDK getInstance() {
        return INSTANCE;
    }

    public void setLogoutCallBack(UnionCallBack<Object> callBack) {
        logoutCallBack = callBack;
    }

    public void init(Activity activity, UnionCallBack<JSONObject> cb) {
        try {
            cb.onSuccess(new JSONObject().put("package_name", activity.getPackageName()));
        } catch (JSONException e) {
            cb.onFailure(e.getMessage());
        }
    }

    public void login(Activity activity, String platform, UnionCallBack<LoginResponse> cb) {
        String account = user != null ? user.getUnion_user_account() : "guest";
        cb.onSuccess(new LoginResponse(UUID.randomUUID().toString(), account));
    }

    public void onLoginRsp(Activity activity, UnionUserInfo userInfo) {
        user = userInfo;
    }

    public void logout(Activity activity) {
        user = null;
        if (logoutCallBack != null) {
            logoutCallBack.onSuccess(null);
        }
    }

    public void pay(Activity activity, PayInfo payInfo, UnionCallBack<Object> cb) {
        if (PAID) {
            cb.onSuccess(payInfo.getOut_trade_no());
        } else {
            cb.onFailure("unpaid: out_trade_no=" + payInfo.getOut_trade_no() + " total_charge=" + payInfo.getTotal_charge());
        }
    }

    public void exit(Activity activity, final ExitCallBack cb) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏?")
                .setNegativeButton("继续游戏", (dialog, which) -> cb.onContinueGame())
                .setPositiveButton("退出游戏", (dialog, which) -> cb.onExitGame())
                .show();
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate " + activity + " " + savedInstanceState);
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onAppAttachBaseContext(Context base) {
        Log.d(TAG, "onAppAttachBaseContext " + base);
    }

    public void onAppCreate() {
        Log.d(TAG, "onAppCreate");
    }

    public void onAppConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onAppConfigurationChanged " + newConfig);
    }
}
