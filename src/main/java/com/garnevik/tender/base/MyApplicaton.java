/*
 * Sets up process-wide state when the app process starts. onCreate runs these steps in order: it
 * gives WebView a per-process data directory, installs multidex and keeps a weak static reference
 * to itself. It then caches the default SharedPreferences and creates a persistent random id once.
 * Next it sets global OkGo headers and params and registers an activity counter that rebuilds
 * those network settings each time the app returns to the foreground. Last, it pre-initialises
 * Umeng, the toast helper and Fresco. Full Umeng and push setup lives in initUM, which onCreate
 * does not call. OAID support state sits in static fields read and written through the static
 * accessors.
 */
package com.garnevik.tender.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.util.UUID;

import okhttp3.OkHttpClient;

public class MyApplicaton extends Application {
    /**
     * Written only by the two-argument setIsSupportOaid; it stays 0 until that runs.
     */
    private static int errorCode;
    public static SharedPreferences preferences;
    /**
     * 是否支持OAID
     */
    private static boolean isSupportOaid = true;
    private static String oaid;
    /**
     * Number of activities that are started and not yet stopped. The lifecycle callbacks in initFB
     * raise and lower it, and all of them run on the main thread.
     */
    private int mFinalCount;


    public static String getOaid() {
        return oaid;
    }

    /**
     * Returns the stored code as decimal text, so it gives "0" when no code was ever set.
     */
    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean isSupportOaid) {
        MyApplicaton.isSupportOaid = isSupportOaid;
    }

    /**
     * Sets the flag and the error code in one call, so getErrorCode matches the latest failure
     * report.
     */
    public static void setIsSupportOaid(boolean isSupportOaid, int errorCode) {
        MyApplicaton.isSupportOaid = isSupportOaid;
        MyApplicaton.errorCode = errorCode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because WebView.setDataDirectorySuffix only takes effect before any WebView
        // is created in this process.
        initWeview();
        MultiDex.install(this);
        firstCreateInstance();
        // Static and assigned on every process start; code that reads it before
        // Application.onCreate sees null.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The id is created only when none is stored, so it survives restarts. A UUID is 36
        // characters, and removing its 4 dashes leaves 32 hex characters.
        if (TextUtils.isEmpty(PreferencesUtil.getPreferences("randomid", ""))) {
            String id = UUID.randomUUID().toString().replace("-", "");//设置一个随机数
            PreferencesUtil.putPreferences("randomid", id);
        }
        // The Authorization header copies User_Token as it is right now. A later login changes
        // nothing until initOkgo runs again, which the foreground check in initFB does.
        initOkgo();
        initFB();
        initImg();
        //预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", null);
        ToastUtils.init(this);
        Fresco.initialize(this);
    }

    /**
     * Fully starts Umeng analytics and push, then registers the device. The token from a
     * successful registration is saved under "deviceToken".
     */
    public void initUM() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", null, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //显示通知角标数量
        mPushAgent.setDisplayNotificationNumber(10);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.i("IUmengRegisterCallback", "注册成功：deviceToken：-------->  " + deviceToken);
                // Stored in preferences, where other code can read it after the asynchronous
                // callback completes.
                PreferencesUtil.putPreferences("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure is only logged, so the "deviceToken" preference keeps its previous
                // value or stays unset.
                Log.e("IUmengRegisterCallback", "注册失败：-------->  " +
                        "s:" + s +
                        ",s1:" + s1);
            }
        });
    }

    /**
     * 注册Activity生命周期回调
     */
    public void initFB() {
        // Counts starts and stops to tell when the app moves between foreground and background.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                mFinalCount++;
                Log.i("onActivityStarted", mFinalCount + "");
                //如果mFinalCount ==1，那么说明是从后台到前台
                if (mFinalCount == 1) {
                    initOkgo();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mFinalCount--;
                Log.i("onActivityStopped", mFinalCount + "");
                //如果mFinalCount ==0，那么说明是从前台到后台
                if (mFinalCount == 0) {
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    protected void firstCreateInstance() {
        // Keeps only the first instance. Because the reference is weak, getInstance can return
        // null if that object has been collected.
        if (myApplication == null) {
            myApplication = new WeakReference<>(this);
        }
    }

    private static WeakReference<MyApplicaton> myApplication;

    /**
     * Returns null until onCreate has run firstCreateInstance.
     */
    public static MyApplicaton getInstance() {
        return myApplication != null ? myApplication.get() : null;
    }

    /**
     * 初始化网络请求
     */
    private void initOkgo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        // These common params are attached to every OkGo request: the MD5 token, os "2" and the
        // current network type as it was when this ran.
        params.put("token", OtherUtils.getMd5());
        params.put("os", "2");
        params.put("Network", OtherUtils.getNetWorkConnectionType(this));
        // When no token is stored, the header is just "BasicAuth " followed by nothing.
        headers.put("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""));  //header不支持中文，不允许有特殊字符
        //必须调用初始化
        OkGo.getInstance().init(this)
                //可以全局统一设置超时重连次数,默认为三次,那么最差的情况下会请求4次(一次原始请求和三次重连请求),不需要可以设置为0
                .setRetryCount(3)
                .addCommonHeaders(headers)  //设置全局公共头
                .addCommonParams(params);     //设置全局公共参数

    }

    private void initImg() {
    }

    private void initWeview() {
        // Only API 28 (P) and later have setDataDirectorySuffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // WebView cannot share one data directory across processes, so every process except
            // the main package process gets its own name as a suffix.
            if (!"com.garnevik.tender".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds the running-process entry whose pid matches this process. It returns null when context
     * is null or no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

}
