/*
 * Drives the real-name dialog end to end: each test launches the app, takes the shown AuthDialog,
 * fills its fields through their hints and clicks submit. A local AuthServer listens on the port
 * from R.string.auth_url, so requests reach it unless a test leaves it unstarted. Results reach
 * the test through the dialog's listener.
 */
package com.wh.authsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.game.GameActivityTest;
import com.cocos.game.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import authservice.AuthServer;

@RunWith(RobolectricTestRunner.class)
public class AuthDialogTest {
    /**
     * Two 18-character numbers that the local service accepts, one as an adult and one as a minor.
     */
    private static final String ADULT_ID = "110105199003071239";
    private static final String MINOR_ID = "110105202006151239";

    private HttpServer service;
    private AuthDialog dialog;
    /**
     * Holds the boolean the listener received, true for the adult and false for the minor; null
     * means the listener never ran.
     */
    private final AtomicReference<Boolean> heard = new AtomicReference<>();

    @After
    public void stopService() {
        if (service != null) {
            service.stop(0);
        }
    }

    private void startService() throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.auth_url));
        // Binds to the port of the configured URL, so the dialog's requests reach this server.
        service = AuthServer.start(url.getPort());
    }

    /** Launches the app and takes the authentication dialog that it shows. */
    private void launch() {
        GameActivityTest.launch();
        // The launch shows the dialog, and the most recent dialog is taken to be it.
        dialog = (AuthDialog) ShadowDialog.getLatestDialog();
        dialog.setAuthListener(heard::set);
    }

    /** The dialog's view that shows this text or hint. */
    private TextView view(String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Matches either the shown text or the hint, so empty input boxes can be found by
            // their prompt.
            if (text.contentEquals(textView.getText()) || text.contentEquals(String.valueOf(textView.getHint()))) {
                return textView;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private TextView submit(String name, String idCard) {
        view("请输入您的真实姓名").setText(name);
        view("请输入18位真实有效的身份证号").setText(idCard);
        TextView button = view("确认提交");
        button.performClick();
        return button;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Waits up to 500 rounds of 10 ms, 5 seconds in all, idling the main looper each round so
        // callbacks posted there can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void firstLaunchShowsDialogUntilAPassIsRecorded() {
        launch();
        assertTrue(dialog.isShowing());
        assertTrue(GameActivityTest.screen(dialog.getWindow().getDecorView()).contains("确认提交"));
        // Built with false, so there is no quick-auth entry.
        assertEquals(null, view("快速认证>"));

        AuthManager.getInstance().onAuthSuccess();
        int shown = ShadowDialog.getShownDialogs().size();
        GameActivityTest.launch();
        // With a stored pass, a second launch shows no new dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void incompleteInputIsHintedAndNotSent() {
        launch();
        TextView button = submit("", ADULT_ID);
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        // The button stays enabled, so no request was started.
        assertTrue(button.isEnabled());

        submit("张三", "");
        assertEquals("请输入18位真实有效的身份证号", ShadowToast.getTextOfLatestToast());
        // Resets the toast record, so the same hint seen next must come from a new toast.
        ShadowToast.reset();
        // A 14-character number is rejected locally, like an empty one.
        submit("张三", "11010519900307");
        assertEquals("请输入18位真实有效的身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
    }

    @Test
    public void adultPassesAndIsRecorded() throws Exception {
        startService();
        launch();
        submit("张三", ADULT_ID);
        await(() -> heard.get() != null);

        assertTrue(heard.get());
        assertFalse(dialog.isShowing());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AuthManager.getInstance().isAuthPassed());
    }

    @Test
    public void minorPassesAsNotAdult() throws Exception {
        startService();
        launch();
        submit("李四", MINOR_ID);
        await(() -> heard.get() != null);

        assertFalse(heard.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void invalidIdNumberIsRefusedAndTheDialogStays() throws Exception {
        startService();
        launch();
        // Changing only the last character makes a number the service refuses.
        TextView button = submit("张三", ADULT_ID.substring(0, 17) + "0");
        // The button is disabled while the request runs and is enabled again once an answer
        // arrives.
        assertFalse(button.isEnabled());
        await(button::isEnabled);

        assertEquals("身份证号无效，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(AuthManager.getInstance().isAuthPassed());
        assertEquals(null, heard.get());
    }

    @Test
    public void serviceNotRunningIsAFailure() throws Exception {
        // No server is started, so the request cannot connect and ends as the -1 case.
        launch();
        TextView button = submit("张三", ADULT_ID);
        await(button::isEnabled);

        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, heard.get());
    }

    @Test
    public void quickAuthEntryClosesAndRunsTheCallersListener() {
        dialog = new AuthDialog(GameActivityTest.launch(), true);
        AtomicReference<View> clicked = new AtomicReference<>();
        dialog.setUseThirdListener(clicked::set);
        dialog.show();

        TextView entry = view("快速认证>");
        entry.performClick();
        // The entry closes the dialog and passes the clicked view itself to the caller's listener.
        assertFalse(dialog.isShowing());
        assertEquals(entry, clicked.get());
    }
}
