/*
 * Holds process-wide channel state: the channel object, built by reflection from a fixed class
 * name, and a global logout callback that logout falls back to when the channel has none of its
 * own.
 */
package com.solnevik.anycore;

import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.LogUtil;

public class AnyChannelInterface {
    private static final String CHANNEL_IMP_NAME = "com.solnevik.anycommon.union.UnionChannelAPI";
    public static AnyCallBack logoutCallBack;
    public static SingleSDKChannelAPI.SingleSDK channelImp;

    /**
     * Creates the channel implementation by its class name; a load error leaves channelImp null.
     */
    public static void loadChannelImp() {
        try {
            // The named class needs a public no-argument constructor and must extend SingleSDK, or
            // the cast throws, which the catch also absorbs.
            channelImp = (SingleSDKChannelAPI.SingleSDK) Class.forName(CHANNEL_IMP_NAME).newInstance();
        } catch (Exception e) {
            channelImp = null;
            LogUtil.e("loadChannelImp, error=" + e);
        }
    }
}
