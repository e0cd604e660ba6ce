/*
 * Keeps one lazily created instance that initializes the HaoYouKuaiBao SDK for a given activity.
 * initHaoYouKuaiBaoSDK stores the context and activity, builds a config with the b_2.a_2 builder
 * and passes it to c.b with a callback. Success is only logged, while failure calls c.c() and then
 * shuts the app down.
 */
package com.cocos.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.m3839.sdk.single.b_2;
import com.m3839.sdk.single.c;
import com.m3839.sdk.single.d;
import com.m3839.sdk.single.e;

public class HaoYouKuaiBaoManager {
    static HaoYouKuaiBaoManager _instance;
    private Context _context = null;
    private Activity _activity = null;
    private String TAG = "HaoYouKuaiBaoManager";
    public static HaoYouKuaiBaoManager getInstance() {
        if(_instance == null){
            _instance = new HaoYouKuaiBaoManager();
        }
        return _instance;
    }

    public void initHaoYouKuaiBaoSDK(Context context, Activity act) {
        _context = context;
        _activity = act;
        b_2.a_2 mBuilder = new b_2.a_2();
        // 设置产品ID
        mBuilder.b("YOUR_HYKB_GAME_ID");
        // 设置渠道ID
        mBuilder.c(1);
        b_2 mConfig = mBuilder.a();
        // 开始初始化
        Log.e(TAG, "beginchushihua:");
        c.b(act, mConfig, new e() {
            @Override
            public void a(d result) {
                // 初始化成功
                if(result != null){
                    Log.e(TAG, "onSucceed:" + result.toString());
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // 初始化失败
                Log.e(TAG, "onFailedhykb:code = " + i + ",message = " + s);
                // The failure path uses the stored _activity field, so it finishes whichever
                // activity was passed to the latest init call before ending the process with
                // System.exit(0).
                c.c();
                _activity.finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

    }
}
