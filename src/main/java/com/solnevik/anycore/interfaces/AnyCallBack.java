/*
 * The result's type depends on the call: JSONObject for init, LoginResponse for login.
 */
package com.solnevik.anycore.interfaces;

/**
 * Result of a channel call, handed back to the game.
 */
public interface AnyCallBack {
    void onSuccess(Object result);

    void onFailure(String reason);
}
