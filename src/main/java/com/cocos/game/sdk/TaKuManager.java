/*
 * Wraps one Taku rewarded-video placement behind a lazily created singleton. initTakuSDK must run
 * first: it stores the context and activity, starts ATSDK and calls loadAd. playSP shows the ad
 * when it is ready. The listener reports the outcome to PlatformManager: spComplete after a
 * reward, or ldSPFail with a code when the ad closes unrewarded, fails to play or is not ready.
 */
package com.cocos.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.cocos.game.platform.PlatformManager;

import java.util.HashMap;
import java.util.Map;

public class TaKuManager {
    static TaKuManager _instance;
    private Context _context = null;
    private Activity _activity = null;
    private ATRewardVideoAd mRewardVideoAd = null;
    private String TAG = "TaKuManager";
    private boolean isFinishAD = false;
    private String appid = "YOUR_TAKU_APP_ID";
    private String appkey = "YOUR_TAKU_APP_KEY";
    private String adid = "YOUR_TAKU_PLACEMENT_ID";

    public static TaKuManager getInstance() {
        if(_instance == null){
            _instance = new TaKuManager();
        }
        return _instance;
    }

    public void initTakuSDK(Context context, Activity act) {
        _context = context;
        _activity = act;
        ATSDK.init(context, appid, appkey);
        ATSDK.start();
        loadAd();
    }

    public void loadAd() {
        // The ad object is created only on the first call and reused afterwards. Later calls reset
        // the extras and replace the listener before loading again.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(this._context, adid);
        }

        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", "jishikjiid");
        extra.put("user_custom_data", "jishikjiiddata");
        mRewardVideoAd.setLocalExtra(extra);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // isFinishAD carries the reward from onReward to the later close event. It is
                // cleared only on the rewarded close path, leaving it false for the next play.
                isFinishAD = true;
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                if(!isFinishAD){
                    PlatformManager.getInstance().ldSPFail("666");
                }
                else{
                    Log.e(TAG, "beiguanbi");
                    isFinishAD = false;
                    PlatformManager.getInstance().spComplete();
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Loading starts as soon as playback begins, so the next ad can be ready by the
                // time this one closes and playSP is called again.
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                PlatformManager.getInstance().ldSPFail("888");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded:chenggong");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            }
        });
        mRewardVideoAd.load();
    }

    public void playSP() {

        ATRewardVideoAd.entryAdScenario("YOUR_TAKU_SCENARIO_PLACEMENT_ID", "zhengshi1");
        // mRewardVideoAd stays null until loadAd has run, so playSP depends on initTakuSDK having
        // been called first. When no ad is ready, the caller gets ldSPFail("888") and a reload
        // starts for the next attempt.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(this._activity,"zhengshi1");
        } else {
            PlatformManager.getInstance().ldSPFail("888");
            mRewardVideoAd.load();
        }
    }
}
