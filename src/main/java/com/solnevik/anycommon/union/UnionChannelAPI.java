/*
 * Adapts the anycore channel API to UnionSDK. It turns init, login, post-login reporting, payment,
 * logout, exit and activity lifecycle calls into UnionSDK calls. Each UnionSDK result comes back
 * through an AnyCallBack: init and pay results are passed on unchanged, login results are
 * converted to the anycore LoginResponse, and the exit dialog's two choices become failure or
 * success. Logout results arrive only through the listener that init registers, not through logout
 * itself. Role and prop uploads report success at once without calling the SDK.
 */
package com.solnevik.anycommon.union;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.SingleSDKChannelAPI;
import com.solnevik.anycore.bean.RoleInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.login.LoginResponse;

import org.json.JSONObject;

public class UnionChannelAPI extends SingleSDKChannelAPI.SingleSDK {
    /**
     * Holds the callback from the most recent login call.
     */
    AnyCallBack loginCallBack;
    /**
     * When set, takes precedence over the global AnyChannelInterface.logoutCallBack for logout
     * notifications.
     */
    public AnyCallBack logoutCallBack;
    public Activity activity;

    public void setLogoutCallBack(AnyCallBack callBack) {
        this.logoutCallBack = callBack;
    }

    public void init(Activity activity, final AnyCallBack cb) {
        // The listener reads logoutCallBack when the event fires, so a setLogoutCallBack call made
        // after init still takes effect.
        UnionSDK.getInstance().setLogoutCallBack(new UnionCallBack() {
            public String onSuccess(Object response) {
                if (logoutCallBack != null) {
                    logoutCallBack.onSuccess("");
                } else {
                    // Falls back to the global callback; if both are null, the logout goes
                    // unreported. Logout failures are ignored.
                    if (AnyChannelInterface.logoutCallBack != null) {
                        AnyChannelInterface.logoutCallBack.onSuccess("");
                    }
                }
                return "";
            }

            public void onFailure(String reason) {
            }
        });
        // cb must be non-null; it receives the SDK's JSONObject unchanged on success and the
        // reason string on failure.
        UnionSDK.getInstance().init(activity, new UnionCallBack<JSONObject>() {
            @Override
            public String onSuccess(JSONObject response) {
                LogUtil.i("UnionChannelAPI sdk init ok");
                cb.onSuccess(response);
                return null;
            }

            public void onFailure(String reason) {
                LogUtil.e("UnionChannelAPI sdk init fail");
                cb.onFailure(reason);
            }
        });
    }


    /**
     * The platform argument is not used. The superclass login runs first with the same callback,
     * and then the UnionSDK login is started.
     */
    public void login(Activity activity, final AnyCallBack cb, String platform) {
        super.login(activity, cb);
        loginCallBack = cb;

        LogUtil.d("UnionChannelAPI login");
        UnionSDK.getInstance().login(activity, null, new UnionCallBack<LoginResponse>() {
            @Override
            public String onSuccess(LoginResponse response) {
                LogUtil.i("UnionChannelAPI login success");
                // Only the authorize code and the union account are copied into the anycore
                // response type; no other fields of the SDK response are carried over.
                com.solnevik.anycore.bean.LoginResponse anyLoginResponse = new com.solnevik.anycore.bean.LoginResponse();
                anyLoginResponse.setAuthorizeCode(response.getAuthorizeCode());
                anyLoginResponse.setUnionUserAccount(response.getUnionUserAccount());

                cb.onSuccess(anyLoginResponse);
                return null;
            }

            public void onFailure(String reason) {
                cb.onFailure(reason);
            }
        });
    }


    /**
     * Maps uid to union_user_id, token to access_token and the account to union_user_account, then
     * hands them to the SDK. The return value is always false.
     */
    public boolean onLoginRsp(Activity activity, UserInfo userInfo) {
        Log.e("TAG", "UnionChannelAPI onLoginRsp");
        UnionUserInfo unionUserInfo = new UnionUserInfo();
        unionUserInfo.setUnion_user_id(userInfo.getUid());
        unionUserInfo.setAccess_token(userInfo.getToken());
        unionUserInfo.setUnion_user_account(userInfo.getUserAccount());
        UnionSDK.getInstance().onLoginRsp(activity, unionUserInfo);
        return false;
    }


    /**
     * Reports success at once without contacting the SDK, so anyCallBack must be non-null.
     */
    public void uploadUserData(Activity context, RoleInfo roleInfo, AnyCallBack anyCallBack) {
        anyCallBack.onSuccess("");
    }

    public void uploadPropData(Activity context, RoleInfo roleInfo, AnyCallBack anyCallBack) {
        anyCallBack.onSuccess("");
    }

    /**
     * Always null, so callers must handle a missing channel id.
     */
    public String getGameChannelId() {
        return null;
    }


    public void logout(Activity activity) {
        // The result of the logout is not delivered here but through the logout listener
        // registered in init.
        this.activity = activity;
        UnionSDK.getInstance().logout(activity);
    }


    public void pay(Activity activity, String out_trade_no, String total_charge, String access_token, String product_id, int product_amount, String product_desc, String role_id, String role_name, String server_id, String extend, Object obj, String notifyUrl, final AnyCallBack cb) {
        PayInfo payInfoBean = new PayInfo();
        payInfoBean.setOut_trade_no(out_trade_no);
        // total_charge must be an integer string. For example "600" becomes 600, while "6.00"
        // throws NumberFormatException before the SDK is called. The obj and notifyUrl arguments
        // are not copied into PayInfo.
        payInfoBean.setTotal_charge(Integer.parseInt(total_charge));
        payInfoBean.setAccess_token(access_token);
        payInfoBean.setProduct_id(product_id);
        payInfoBean.setProduct_amount(product_amount);
        payInfoBean.setProduct_desc(product_desc);
        payInfoBean.setRole_id(role_id);
        payInfoBean.setRole_name(role_name);
        payInfoBean.setServer_id(server_id);
        payInfoBean.setExtend(extend);
        UnionSDK.getInstance().pay(activity, payInfoBean, new UnionCallBack() {
            public String onSuccess(Object response) {
                cb.onSuccess(response);
                return null;
            }

            public void onFailure(String reason) {
                cb.onFailure(reason);
            }
        });
    }

    public void exit(Activity activity, final AnyCallBack cb) {
        LogUtil.d("UnionChannelAPI EXIT");
        UnionSDK.getInstance().exit(activity, new ExitCallBack() {
            // Choosing to keep playing is reported as a failure whose message is "继续游戏" ("continue
            // game"), so callers must not treat this failure as an error.
            public void onContinueGame() {
                cb.onFailure("继续游戏");
            }

            public void onExitGame() {
                cb.onSuccess("");
            }
        });
    }


    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // The overridden lifecycle methods call the superclass first and then UnionSDK. onResume
        // and onPause below forward only to UnionSDK.
        super.onCreate(activity, savedInstanceState);
        UnionSDK.getInstance().onCreate(activity, savedInstanceState);
        LogUtil.d("UnionChannelAPI onCreate");
    }

    public void onResume(Activity activity) {
        LogUtil.d("UnionChannelAPI onResume");
        UnionSDK.getInstance().onResume(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        LogUtil.d("UnionChannelAPI onDestroy");
        UnionSDK.getInstance().onDestroy(activity);
    }

    public void onPause(Activity activity) {
        LogUtil.d("UnionChannelAPI onPause");
        UnionSDK.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        LogUtil.d("UnionChannelAPI onStop");
        UnionSDK.getInstance().onStop(activity);
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        LogUtil.d("UnionChannelAPI onActivityResult");
        // The activity argument is not passed on; UnionSDK receives only the request code, result
        // code and intent.
        UnionSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
