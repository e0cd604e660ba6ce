/*
 * Tests the rewarded-video path from TaKuManager to the game script. Each test starts AppActivity
 * to set the SDKs going, then checks the JsbBridge messages logged for a completed, unready,
 * closed or failed video.
 */
package com.cocos.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.cocos.game.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SdkManagersTest {

    @Before
    public void startGame() {
        // Clears the TaKuManager singleton before the activity starts, so each test loads a fresh
        // ad instead of reusing the previous test's ad.
        TaKuManager._instance = null;
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void idle() {
        // One second of main-looper time lets the ad's load callback arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** What the game script was told, one message each. */
    private static List<String> told() {
        return ShadowLog.getLogsForTag("JsbBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void watchedVideoCompletes() {
        idle();
        TaKuManager.getInstance().playSP();
        // The message is the name and payload joined by a comma, and completion has an empty
        // payload.
        assertEquals(Collections.singletonList("sendToScript:spComplete,"), told());
    }

    @Test
    public void videoNotReadyFailsWith888AndLoadsAgain() {
        // Called before idling, so the ad has not loaded yet.
        TaKuManager.getInstance().playSP();
        assertEquals(Collections.singletonList("sendToScript:ldSPFail,888"), told());
        idle();
        // Two load callbacks: the first load and the one started after the failure.
        assertEquals(2, ShadowLog.getLogsForTag("TaKuManager").stream()
                .filter(log -> log.msg.equals("onRewardedVideoAdLoaded:chenggong")).count());
    }

    @Test
    public void videoClosedWithoutRewardFailsWith666() throws Exception {
        idle();
        ATRewardVideoAd ad = read(TaKuManager.getInstance(), "mRewardVideoAd");
        // The SDK's listener is reached through private fields, so the tests can fire its
        // callbacks directly.
        ATRewardVideoListener listener = read(ad, "listener");
        listener.onRewardedVideoAdClosed(new ATAdInfo());
        assertEquals(Collections.singletonList("sendToScript:ldSPFail,666"), told());
        // The ad is ready again after closing.
        assertTrue(ad.isAdReady());
    }

    @Test
    public void videoThatFailsToPlayFailsWith888() throws Exception {
        idle();
        ATRewardVideoListener listener = read(read(TaKuManager.getInstance(), "mRewardVideoAd"), "listener");
        listener.onRewardedVideoAdPlayFailed(new AdError("play failed"), new ATAdInfo());
        assertEquals(Collections.singletonList("sendToScript:ldSPFail,888"), told());
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not at its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
