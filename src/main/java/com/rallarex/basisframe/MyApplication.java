/*
 * Sets up process-wide state when the app starts. onCreate publishes the static instance and
 * context, builds the global app component once, opens the MMKV stores, gives each secondary
 * process its own WebView data directory, then calls initSdks. initSdks starts the push, crash,
 * location, map and skin libraries only after the first-run dialog has been passed or the user is
 * logged in. getResources pins the font scale to 1, so enlarged system text does not change
 * layouts.
 */
package com.rallarex.basisframe;

import app.location.LocationHelper;
import app.diary.core.AppPrefs;
import app.inject.provider.ContextHolder;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.AppComponentImpl;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.rallarex.peltavik.tool.MkvTool;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinActivityLifecycle;
import skin.support.app.SkinLayoutInflater;
import skin.support.design.app.SkinMaterialViewInflater;
import skin.support.utils.SkinPreference;
import skin.support.utils.Slog;

public class MyApplication extends Application {
    /**
     * Both statics are set at the start of onCreate, so they are null if read before the
     * application object exists.
     */
    public static MyApplication instance;
    public LocationHelper appHelper;
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

     public void initSdks() {
         // Gate: either the "saveUsedDialogIsShow" flag in the "UsedDialog" store is set or the
         // login state is 1. If neither holds, nothing below runs and appHelper stays null.
         if (MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow", false) || AppPrefs.getLoginState() == 1) {
             JCollectionAuth.setAuth(appContext, true);
             //极光推送
             JPushInterface.init(this);
             AppPrefs.setJPushId(JPushInterface.getRegistrationID(this));
             //Bugly
             CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
             appHelper = new LocationHelper(getApplicationContext());
             //百度地图
             SDKInitializer.initialize(this);
             SDKInitializer.setCoordType(CoordType.BD09LL);
             Slog.DEBUG = false;

             // Each skin singleton is created only when absent, with a recheck inside the class
             // lock. The restore step below reads SkinPreference.instance and
             // SkinCompatManager.instance, so these must exist first.
             if (SkinCompatManager.instance == null) {
                 synchronized (SkinCompatManager.class) {
                     if (SkinCompatManager.instance == null) {
                         SkinCompatManager.instance = new SkinCompatManager(this);
                     }
                 }
             }
             if (SkinPreference.instance == null) {
                 synchronized (SkinPreference.class) {
                     if (SkinPreference.instance == null) {
                         SkinPreference.instance = new SkinPreference(getApplicationContext());
                     }
                 }
             }

             if (SkinActivityLifecycle.instance == null) {
                 synchronized (SkinActivityLifecycle.class) {
                     if (SkinActivityLifecycle.instance == null) {
                         SkinActivityLifecycle.instance = new SkinActivityLifecycle(this);
                     }
                 }
             }
             SkinCompatManager skinManager = SkinCompatManager.instance;

             // 注册换肤用的布局加载器
             SkinAppCompatViewInflater firstSkinListener = new SkinAppCompatViewInflater();
             skinManager.layoutInflaters.add(firstSkinListener);
             skinManager.hookInflaters.add(firstSkinListener);
             SkinMaterialViewInflater secondSkinInflater = new SkinMaterialViewInflater();
             // The Material inflater always joins hookInflaters, but it joins layoutInflaters only
             // when it is also a SkinLayoutInflater.
             if (secondSkinInflater instanceof SkinLayoutInflater) {
                 skinManager.layoutInflaters.add((SkinLayoutInflater) secondSkinInflater);
             }
             skinManager.hookInflaters.add(secondSkinInflater);

             // 恢复上次使用的皮肤
             String currentSkinName = SkinPreference.instance.preferences.getString("skin-name", "");
             int currentSkinStrategy = SkinPreference.instance.preferences.getInt("skin-strategy", -1);
             // A skin is reloaded only when both a name and a strategy were saved. An empty name
             // or the -1 default keeps the built-in look, and the null listener means no load
             // result is reported.
             if (!TextUtils.isEmpty(currentSkinName) && currentSkinStrategy != -1) {
                 skinManager.loadSkin(currentSkinName, null, currentSkinStrategy);
             }
         }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        // Built only when no component exists yet, with a recheck under the class lock; its
        // ContextHolder wraps this application.
        if (GlobalAppComponentHolder.appComponent == null) {
            synchronized (GlobalAppComponentHolder.class) {
                if (GlobalAppComponentHolder.appComponent == null) {
                    AppComponentImpl.AppComponentBuilder builder = new AppComponentImpl.AppComponentBuilder();
                    builder.contextHolder = new ContextHolder(this);
                    GlobalAppComponentHolder.appComponent = new AppComponentImpl(builder);
                }
            }
        }

        //MMKV
        MMKV.initialize(this);
        // Must follow MMKV.initialize, and must run before initSdks, whose gate calls
        // AppPrefs.getLoginState.
        AppPrefs.kv = MMKV.defaultMMKV(2, "user");
        MkvTool.init();

        //多进程下为WebView设置独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // Only secondary processes, whose name differs from the package name, get a suffix.
            // From Android P on, WebView data directories cannot be shared between processes, and
            // the suffix must be set before any WebView is created in that process.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
         initSdks();

        /**
         *  支持vectordrawable
         */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * 获取系统配置的Resource对象、非default的时候修改字体大小为标准字体 ，主要是为了解决 系统 字体 放大
     *
     * @return Resource
     */
    @Override
    public Resources getResources() {

        Resources res = super.getResources();
        if (res != null) {
            //非默认值
            if (res.getConfiguration().fontScale != 1) {
                // Any non-default scale, for example 1.3 from large system text, is written back
                // as 1.0 on the shared Configuration and applied, so sp-sized text renders at its
                // nominal size.
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1.0f;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }
}
