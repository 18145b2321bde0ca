package com.bririvio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Helpers shared by the tests. */
public final class TestSupport {

    /** Runs the app's delayed work for ms of app time while letting network answers arrive in real time. */
    public static void waitMs(long ms) throws InterruptedException {
        // App time moves in 50 ms steps, with the last step shortened to what is left: 120 gives
        // 50, 50, 20. A zero or negative ms does nothing.
        for (; ms > 0; ms -= 50) {
            // The real sleep gives network threads time to deliver before the looper runs what
            // they posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms)));
        }
    }

    /** Checks that the app's next started activity is the expected one and opens it, as the system would. */
    public static <T extends Activity> T openNext(Class<T> expected) {
        // getNextStartedActivity removes the intent, so each start can be opened only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The activity is built from the started intent, so its extras arrive as they were sent.
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
