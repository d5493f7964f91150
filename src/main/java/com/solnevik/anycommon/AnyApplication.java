/*
 * Sets up the app's entry point. It reads a JSON asset to find the name of a proxy class, creates
 * that class by reflection, and passes the app's attach, configuration-change and create events on
 * to it. The proxy is built in attachBaseContext, before onCreate runs. onCreate stores the
 * application context in a static field and sets up SdkInfo, DeviceInfo and the channel
 * implementation before it notifies the proxy. If the config or the class cannot be loaded,
 * listener stays null and no events are passed on.
 */
package com.solnevik.anycommon;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.bean.DeviceInfo;
import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class AnyApplication extends Application {
    /**
     * Path inside the APK's assets folder, opened through getAssets(), not a file on device
     * storage.
     */
    private static final String ANY_JSON_CONFIG_PATH = "chameleon" + File.separator + "any_channel_config.json";
    private static final String DEFAULT_PKG_NAME = "com.solnevik.anycommon";
    private static final String PROXY_NAME = "UnionByApplication";
    private IApplicationListener listener;
    /**
     * Set only in onCreate, so getContext returns null earlier, for example while
     * attachBaseContext or the proxy's onProxyAttachBaseContext is running.
     */
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // super.attachBaseContext must run first, because getAssets() inside initProxyApplication
        // goes through the base context that call attaches.
        listener = initProxyApplication();
        if (listener != null) {
            listener.onProxyAttachBaseContext(base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }


    /**
     * A missing file, key or empty value falls back to DEFAULT_PKG_NAME + "." + PROXY_NAME. A
     * leading dot is resolved against DEFAULT_PKG_NAME, so ".Foo" becomes
     * "com.solnevik.anycommon.Foo".
     */
    private IApplicationListener initProxyApplication() {
        JSONObject jsonObject = getAnyConfigJson();
        String className = null;
        try {
            if (jsonObject != null) {
                // getString throws JSONException when the key is absent, and the catch below then
                // leaves className null so the default is used.
                className = jsonObject.getString("APPLICATIONPATH_NAME");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("APPLICATION=========================" + className);
        // Example: {"APPLICATIONPATH_NAME":""} or a missing config both give
        // "com.solnevik.anycommon.UnionByApplication".
        if (className == null || TextUtils.isEmpty(className)) {
            className = DEFAULT_PKG_NAME + "." + PROXY_NAME;
        }
        LogUtil.d("APPLICATION================" + className);
        if (className.startsWith(".")) {
            className = DEFAULT_PKG_NAME + className;
        }
        LogUtil.d("APPLICATION=========" + className);
        try {
            Class<?> clazz = Class.forName(className);
            LogUtil.d("APPLICATION==" + clazz);
            // The named class needs an accessible no-arg constructor and must implement
            // IApplicationListener. A missing class or a failed construction falls through to the
            // null return below.
            return (IApplicationListener) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before onProxyCreate runs, so the proxy can already use getContext() there.
        sContext = getApplicationContext();

        SdkInfo.getInstance().init(getApplicationContext());
        DeviceInfo.getInstance().init(getApplicationContext());
        AnyChannelInterface.loadChannelImp();
        LogUtil.d("application onCreate");
        // The proxy is notified only after the SDK, device and channel setup above has finished.
        if (listener != null) {
            listener.onProxyCreate();
        }
    }

    /***
     * 读取config json配置文件
     *
     * @return config json, or null on failure
     */
    protected final JSONObject getAnyConfigJson() {
        // Declared protected final, so subclasses may call this reader but cannot replace it.
        LogUtil.d("CONTEXT==" + this);
        JSONObject configObj = null;
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open(ANY_JSON_CONFIG_PATH);
            LogUtil.d("JSON_CONFIG_PATH: " + ANY_JSON_CONFIG_PATH);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String temp;
            StringBuilder stringBuilder = new StringBuilder();
            // readLine drops line terminators, so the file's lines are joined with no separator
            // before parsing.
            while ((temp = bufferedReader.readLine()) != null) {
                stringBuilder.append(temp);
            }
            LogUtil.d("json from StringBuilder, json string: " + stringBuilder.toString());
            configObj = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            LogUtil.e("getConfigJson, JSONException. error=" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.e("getConfigJson, IOException. error=" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil.e("getConfigJson, Exception. error=" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closing the underlying stream is enough, because the BufferedReader and
            // InputStreamReader hold no other resource.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return configObj;
    }


}
