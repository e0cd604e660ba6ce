/*
 * Robolectric tests of the launch flow. On first launch GameActivity shows an agreement and
 * releases data into the files directory. Agreeing records consent in gamedata.txt and starts
 * AppActivity, whose start sets the SDK managers going. Later launches with that consent skip the
 * agreement and jump on after a delay. Other test classes reuse the static launch and screen
 * helpers.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /** Starts the launcher activity that the manifest names, as a phone does. */
    public static GameActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest names another launcher activity.
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /** The texts that a view shows, one a line, depth first. */
    public static String screen(View view) {
        StringBuilder text = new StringBuilder();
        // Only visible TextViews count, and buttons are TextViews too.
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            // An empty field shows its hint in brackets, for example "[请输入您的真实姓名]" for an empty
            // name box.
            text.append(textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screen(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void firstLaunchShowsAgreementAndReleasesData() throws Exception {
        // The file is pre-filled with "stale", so the test proves that releasing the data
        // overwrites it.
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/version.txt");
        data.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(data)) {
            out.write("stale".getBytes());
        }
        GameActivity activity = launch();
        String shown = screen(activity.getWindow().getDecorView());
        // Printed only for a person reading the test output; nothing asserts on it.
        System.out.println("== GameActivity ==\n" + shown + "== dialog ==\n"
                + screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        assertTrue(shown.contains(activity.getString(R.string.agreement)));
        assertNotNull(activity.findViewById(R.id.agree_btn));
        assertEquals("placeholder game data\n", read(data));
    }

    @Test
    public void agreeRecordsConsentAndStartsTheGameAndItsSdks() throws Exception {
        GameActivity activity = launch();
        activity.findViewById(R.id.agree_btn).performClick();

        // Consent is the literal text "succeed" in gamedata.txt.
        assertEquals("succeed", read(new File(activity.getFilesDir(), "gamedata.txt")));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());

        // Umeng's app key is already set once consent is given, before AppActivity exists.
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        Robolectric.buildActivity(AppActivity.class, next).setup();
        // One second of main-looper time lets the SDKs' posted callbacks run before the logs are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logged("HaoYouKuaiBaoManager", "onSucceed:gameId=YOUR_HYKB_GAME_ID,channel=1"));
        assertTrue(logged("TaKuManager", "onRewardedVideoAdLoaded:chenggong"));
        assertTrue(logged("initYouMengSDK", "initYouMengSDK"));
        assertTrue(UMConfigure.getInitStatus());
    }

    static boolean logged(String tag, String message) {
        // Matches the whole message text, not a part of it.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void cancelLeavesWithoutConsent() {
        GameActivity activity = launch();
        activity.findViewById(R.id.cancel_btn).performClick();

        assertTrue(activity.isFinishing());
        // Cancelling must not record consent, so the next launch asks again.
        assertFalse(new File(activity.getFilesDir(), "gamedata.txt").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWithConsentJumpsToGameAfterTwoSeconds() throws Exception {
        // Mode 0 is MODE_PRIVATE; writing "succeed" here stands for an earlier agreement.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("gamedata.txt", 0)) {
            out.write("succeed".getBytes());
        }
        GameActivity activity = launch();
        assertNull(activity.findViewById(R.id.agree_btn));

        // The jump is scheduled 2000 ms after launch: nothing has started at 1900 ms, and it has
        // after another 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyConsentFileShowsAgreementAgain() throws Exception {
        // An empty gamedata.txt does not count as consent.
        RuntimeEnvironment.getApplication().openFileOutput("gamedata.txt", 0).close();
        assertNotNull(launch().findViewById(R.id.agree_btn));
    }
}
