/*
 * Singleton keeping the Context given to init; mContext is null until then.
 */
package com.solnevik.anycore.bean;

import android.content.Context;

public class SdkInfo {
    private static final SdkInfo INSTANCE = new SdkInfo();
    public Context mContext;

    public static SdkInfo getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }
}
