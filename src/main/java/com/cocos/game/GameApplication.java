/*
 * Pre-initializes Umeng analytics with an app key and channel name when the application process
 * starts.
 */
package com.cocos.game;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.preInit(getApplicationContext(),"YOUR_UMENG_APP_KEY","haoyoukuaibao");
    }
}
