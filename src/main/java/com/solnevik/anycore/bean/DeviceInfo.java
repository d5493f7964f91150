/*
 * Eagerly created singleton holding the device model and OS release read from Build; both stay
 * null until init runs.
 */
package com.solnevik.anycore.bean;

import android.content.Context;
import android.os.Build;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    public String model;
    public String osVersion;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
    }
}
