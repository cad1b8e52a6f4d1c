/*
 * Polls a condition: it idles the main looper, then checks the condition, then sleeps 20 ms, until
 * the condition holds or 10 seconds pass, when it throws AssertionError.
 */
package cn.dordanor.SlingCart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Idles the main looper (bounded) until the backend replacement's answer has been delivered. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked only after idling, so queued main-thread work always runs at least once,
            // even when the condition already holds.
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
