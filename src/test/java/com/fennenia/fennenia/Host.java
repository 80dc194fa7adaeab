package com.fennenia.fennenia;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host gives the app in tests: the server stand-in (started once per JVM), and time for the
 * main looper to run while the app's requests go out to it and come back.
 */
final class Host {
    private Host() {}

    static void server() {
        stubserver.Backend.start();
    }

    /** Runs the main looper, with the clock moving on, until done holds; fails after about 15 s. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            pass(50);
        }
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /** Lets ms of the app's time pass on the main looper (its Handler delays and CountDownTimers). */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(Math.min(ms, 50));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
