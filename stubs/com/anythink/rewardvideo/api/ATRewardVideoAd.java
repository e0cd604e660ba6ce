// Stand-in for TopOn's rewarded-video ad (an ad service, not served here): a load completes a moment
// later on the main looper, and a ready ad shown plays through to its reward and close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATRewardVideoAd {
    private static final long LOAD_DELAY_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private boolean ready = false;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.d("ATRewardVideoAd", "entryAdScenario:" + placementId + "," + scenarioId);
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds half a second later and never calls the failure callback, where TopOn's load
     * can fail.
     */
    public void load() {
        handler.postDelayed(() -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, LOAD_DELAY_MS);
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Fires start, end, reward and close at once, without showing any video.
     */
    public void show(Activity activity, String scenarioId) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo();
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
