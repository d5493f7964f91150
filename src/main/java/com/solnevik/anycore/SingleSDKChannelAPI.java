/*
 * Defines the base channel type, whose login and activity hooks all do nothing, so a subclass
 * loaded by AnyChannelInterface overrides only the hooks it needs.
 */
package com.solnevik.anycore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnevik.anycore.interfaces.AnyCallBack;

public class SingleSDKChannelAPI {

    /**
     * Base of a channel implementation: hooks that a channel overrides, calling super first.
     */
    public static class SingleSDK {
        /**
         * The base ignores cb, so a caller gets no answer unless a subclass overrides login.
         */
        public void login(Activity activity, AnyCallBack cb) {
        }

        public void onCreate(Activity activity, Bundle savedInstanceState) {
        }

        public void onDestroy(Activity activity) {
        }

        public void onStop(Activity activity) {
        }

        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        }
    }
}
