/*
 * Lazily created singleton around Umeng analytics. initYouMengSDK stores the context and activity
 * and runs UMConfigure.init on the activity's UI thread, and umEvent forwards a named event with
 * its parameter map to MobclickAgent.
 */
package com.cocos.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class YouMengManager {
    static YouMengManager _instance;
    private Context _context = null;
    private Activity _activity = null;

    public static YouMengManager getInstance() {
        if(_instance == null){
            _instance = new YouMengManager();
        }
        return _instance;
    }

    public void initYouMengSDK(Context context, Activity act) {
        _context = context;
        _activity = act;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("initYouMengSDK", "initYouMengSDK");
                UMConfigure.init(context,"YOUR_UMENG_APP_KEY","haoyoukuaiobao", UMConfigure.DEVICE_TYPE_PHONE, "");
            }
        });
    }

    public void umEvent(final String eventTag, Map<String, Object> params){
        Log.e("YouMeng", eventTag);
        // Uses the _context saved by initYouMengSDK, so umEvent relies on that init having run
        // first.
        MobclickAgent.onEventObject(_context, eventTag, params);
    }
}
