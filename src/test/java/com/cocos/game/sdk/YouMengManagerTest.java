/*
 * Starts the game so Umeng is set up, records one event, moves the app to the background and
 * counts that event in Umeng's local database.
 */
package com.cocos.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.cocos.game.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

/**
 * Umeng follows the first Application it is set up with for the whole process, as on a phone, so
 * this test has a class, and so a JVM (surefire reuses no fork), of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class YouMengManagerTest {

    @Test
    public void eventIsRecordedByUmeng() throws Exception {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // Gives Umeng's setup callbacks a second of main-looper time before the event is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        YouMengManager.getInstance().umEvent("level_start", Collections.singletonMap("level", 3));
        // Umeng stores the session's events when the app goes to the background.
        game.pause().stop();
        File db = game.get().getDatabasePath("ua.db");
        // Polls up to 300 times at 10 ms, about 3 seconds, because the row may appear only after
        // stop returns.
        for (int i = 0; i < 300 && events(db, "level_start") == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, events(db, "level_start"));
    }

    private static long events(File db, String name) {
        // Before the database exists there are no events, so 0.
        if (!db.exists()) {
            return 0;
        }
        // Opened read-only and closed in finally after the cursor, so the test never leaves it
        // open.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM __et WHERE __e = ?", new String[]{name})) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            database.close();
        }
    }
}
