/*
 * Relays three application lifecycle events to the UnionSDK singleton, each to its onApp
 * counterpart, passing the new configuration or base context through unchanged and returning
 * nothing.
 */
package com.solnevik.anycommon;

import android.content.Context;
import android.content.res.Configuration;

import com.solnevik.core.UnionSDK;

/**
 * The default application listener: hands AnyApplication's lifecycle on to UnionSDK.
 */
public class UnionByApplication implements IApplicationListener {

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        UnionSDK.getInstance().onAppConfigurationChanged(newConfig);
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        UnionSDK.getInstance().onAppAttachBaseContext(base);
    }

    @Override
    public void onProxyCreate() {
        UnionSDK.getInstance().onAppCreate();
    }
}
