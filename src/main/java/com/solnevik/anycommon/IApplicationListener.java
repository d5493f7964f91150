/*
 * Callbacks through which AnyApplication passes its attach, configuration and create events to a
 * reflectively loaded proxy.
 */
package com.solnevik.anycommon;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();
}
